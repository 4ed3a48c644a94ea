/*
 * Declares a Dubbo contract in group data-governance-service that turns a single
 * CreateImportFileReqBO into a String.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0" ,group = "data-governance-service" ,invokeTypes = {ServiceInvokeType.Dubbo})
public interface CreateFolderDiTxtFileService {
    // Takes the single-file request type that the Gove string contracts also accept.
    String createFolderDiTxt(CreateImportFileReqBO createImportFileReqBO);
}
