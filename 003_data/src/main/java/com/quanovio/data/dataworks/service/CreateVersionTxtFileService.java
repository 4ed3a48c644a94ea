/*
 * Declares a Dubbo contract in group data-governance-service that acts on a single
 * CreateImportFileReqBO.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0" ,group = "data-governance-service" ,invokeTypes = {ServiceInvokeType.Dubbo})
public interface CreateVersionTxtFileService {
    // Returns void and declares no checked exception, so the caller gets no value back to confirm
    // the outcome.
    void createVersionTxt(CreateImportFileReqBO createImportFileReqBO);
}
