/*
 * HSF-published contract in group datagovernance, version 1.0.0, that turns one
 * CreateImportFileReqBO into text returned as a StringBuffer.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Folder_DI文件构建 接口
 */
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface CreateFolderDiTxtFileService {
    /**
     * Declares no checked exception, unlike the GoveGet contracts.
     */
    StringBuffer createFolderDiTxt(CreateImportFileReqBO createImportFileReqBO);
}
