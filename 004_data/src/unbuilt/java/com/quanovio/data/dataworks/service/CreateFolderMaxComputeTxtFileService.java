/*
 * HSF-published contract in group datagovernance, version 1.0.0, that builds a StringBuffer of
 * text from one CreateImportFileReqBO.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * FolderMaxCompute文件构建 接口
 */
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface CreateFolderMaxComputeTxtFileService {
    /**
     * Takes the single-item request, not the list form, and throws no checked exception.
     */
    StringBuffer createFolderMaxComputeStgTxt(CreateImportFileReqBO createImportFileReqBO);
}
