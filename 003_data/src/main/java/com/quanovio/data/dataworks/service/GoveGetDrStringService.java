/*
 * Declares a Dubbo contract, version 1.0.0 in group data-governance-service, returning a String
 * for one CreateImportFileReqBO.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0" ,group = "data-governance-service" ,invokeTypes = {ServiceInvokeType.Dubbo})
public interface GoveGetDrStringService {
    // Declares the checked ZTBusinessException, and its quality counterpart has the same
    // signature.
    String drStr(CreateImportFileReqBO createImportFileReqBO) throws ZTBusinessException;
}
