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
public interface GoveGetDmStringService {
    // Same request and exception shape as dfStr, so callers must catch or rethrow
    // ZTBusinessException.
    String dmStr(CreateImportFileReqBO createImportFileReqBO) throws ZTBusinessException;
}
