/*
 * Contract published over HSF in group datagovernance, version 1.0.0, that turns a
 * CreateImportFileListReqBO into text held in a StringBuffer.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.CreateImportFileListReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Engine信息文件构建 接口
 */
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface CreateEngineInfoTxtFileService {
    /**
     * Takes the list form of the request and declares no checked exception.
     */
    StringBuffer createEngineInfoTxt(CreateImportFileListReqBO createImportFileReqBO);
}
