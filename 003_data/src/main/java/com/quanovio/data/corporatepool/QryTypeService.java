/*
 * Dubbo service contract, version 1.0.0, that returns corporate type data.
 */
package com.quanovio.data.corporatepool;

import com.quanovio.data.corporatepool.bo.QryTypeRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface QryTypeService {

    // Unlike its sibling queries, it declares no ZTBusinessException.
    QryTypeRspBO qryType();
}
