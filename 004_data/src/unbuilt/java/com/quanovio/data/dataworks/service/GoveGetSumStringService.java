/*
 * HSF-published contract in group datagovernance, version 1.0.0, that builds text from one
 * CreateImportFileReqBO into a StringBuffer.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * SUM文件构建 接口
 */
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface GoveGetSumStringService {
    /**
     * Declares ZTBusinessException, so callers must catch or propagate it when the text cannot be
     * built.
     */
    StringBuffer sumStr(CreateImportFileReqBO createImportFileReqBO) throws ZTBusinessException;
}
