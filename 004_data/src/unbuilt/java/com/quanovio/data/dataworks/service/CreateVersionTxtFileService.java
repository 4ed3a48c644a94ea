/*
 * HSF-published contract in group datagovernance, version 1.0.0, acting on one
 * CreateImportFileReqBO.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 版本文件构建 接口
 */
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface CreateVersionTxtFileService {
    /**
     * Returns nothing, so any output must come through side effects or the request object.
     */
    void createVersionTxt(CreateImportFileReqBO createImportFileReqBO);
}
