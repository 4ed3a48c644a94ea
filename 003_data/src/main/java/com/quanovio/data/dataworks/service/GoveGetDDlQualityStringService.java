/*
 * Declares a Dubbo contract in group data-governance-service that maps a single
 * CreateImportFileReqBO to a String.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface GoveGetDDlQualityStringService {
    // Has the same signature as GoveGetDDlStringService.createOdpsTable, so the two differ only by
    // interface, and both declare ZTBusinessException.
    String createOdpsTable(CreateImportFileReqBO createImportFileReqBO)  throws ZTBusinessException;
}
