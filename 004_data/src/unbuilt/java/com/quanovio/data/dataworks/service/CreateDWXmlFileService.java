/*
 * Service contract, version 1.0.0, published for HSF calls in group datagovernance, that builds
 * text into a StringBuffer from a CreateImportFileListReqBO.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.CreateImportFileListReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 大文件XML构建 接口
 */
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface CreateDWXmlFileService {
    /**
     * Declares no checked exception, so callers need no ZTBusinessException handling.
     */
    StringBuffer createXml(CreateImportFileListReqBO createImportFileReqBO);
}
