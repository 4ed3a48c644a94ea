/*
 * Declares a Dubbo contract, version 1.0.0 in group data-governance-service, that maps a
 * CreateImportFileListReqBO to a String.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.CreateImportFileListReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0" ,group = "data-governance-service" ,invokeTypes = {ServiceInvokeType.Dubbo})
public interface CreateEngineInfoTxtFileService {
    // Shares its request type with createXml and both createImportFile methods, so one list
    // request can be passed to all of them.
    String createEngineInfoTxt(CreateImportFileListReqBO createImportFileListReqBO);
}
