/*
 * Declares a Dubbo contract in group data-governance-service that returns a String built from one
 * CreateImportFileReqBO.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0" ,group = "data-governance-service" ,invokeTypes = {ServiceInvokeType.Dubbo})
public interface GoveGetDfStringService {
    // Declares the checked ZTBusinessException, so every caller must catch it or rethrow it.
    String dfStr(CreateImportFileReqBO createImportFileReqBO) throws ZTBusinessException;
}
