/*
 * Declares a Dubbo-invoked contract, version 1.0.0 in group data-governance-service, that turns a
 * list request into one String.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.CreateImportFileListReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0" ,group = "data-governance-service" ,invokeTypes = {ServiceInvokeType.Dubbo})
public interface CreateDWXmlFileService {
    // Takes the whole list request, unlike createFolderDiTxt, which takes a single-file request.
    String createXml(CreateImportFileListReqBO createImportFileListReqBO);
}
