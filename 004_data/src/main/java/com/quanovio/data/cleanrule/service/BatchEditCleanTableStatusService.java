/*
 * Declares a single void operation accepting a BatchEditCleanTableStatusReqBO, exposed through the
 * datagovernance group with HSF as its invoke type.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.BatchEditCleanTableStatusReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface BatchEditCleanTableStatusService {
    // Returns nothing, so callers learn of a business failure through the declared
    // ZTBusinessException.
    void batchEditCleanTableStatus(BatchEditCleanTableStatusReqBO reqBO) throws ZTBusinessException;
}
