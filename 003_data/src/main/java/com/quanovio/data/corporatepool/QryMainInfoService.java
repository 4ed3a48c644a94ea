/*
 * Dubbo service contract, version 1.0.0, that returns headline corporate figures without any
 * input.
 */
package com.quanovio.data.corporatepool;

import com.quanovio.data.corporatepool.bo.QryMainInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface QryMainInfoService {

    // The result is a QryMainInfoRspBO whose counts and rates are strings; callers must handle
    // ZTBusinessException.
    QryMainInfoRspBO qryMainInfo() throws ZTBusinessException;
}
