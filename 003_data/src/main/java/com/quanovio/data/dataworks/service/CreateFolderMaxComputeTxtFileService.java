/*
 * Declares a Dubbo contract in group data-governance-service that maps a single
 * CreateImportFileReqBO to a String.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0" ,group = "data-governance-service" ,invokeTypes = {ServiceInvokeType.Dubbo})
public interface CreateFolderMaxComputeTxtFileService {
    // Has the same signature shape as createFolderDiTxt, so only the method and interface names
    // tell the two apart.
    String createFolderMaxComputeStgTxt(CreateImportFileReqBO createImportFileReqBO);
}
