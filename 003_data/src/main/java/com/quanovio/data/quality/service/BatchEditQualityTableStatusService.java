/*
 * Declares an operation invoked over Dubbo, in group data-governance-service at version 1.0.0,
 * that accepts a BatchEditQualityTableStatusReqBO from this same package.
 */
package com.quanovio.data.quality.service;

import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
* 批量修改质检计划状态 notes
* 批量修改质检计划状态
*/
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface BatchEditQualityTableStatusService {
    // Returns nothing, so callers learn of a failure only through ZTBusinessException.
    void batchEditQualityTableStatus(BatchEditQualityTableStatusReqBO batchEditQualityTableStatusReqBO)throws ZTBusinessException;
}
