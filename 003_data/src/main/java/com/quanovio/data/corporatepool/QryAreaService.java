/*
 * Dubbo service contract, version 1.0.0, that returns area data for the corporate pool without any
 * input.
 */
package com.quanovio.data.corporatepool;

import com.quanovio.data.corporatepool.bo.QryAreaRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface QryAreaService {

    // Takes no filter, and its result wraps a list of CorporateAreaInfoBO; callers must handle
    // ZTBusinessException.
    QryAreaRspBO qryArea() throws ZTBusinessException;
}
