/*
 * Declares one query invoked over Dubbo, in group data-governance-service at version 1.0.0. It
 * takes a quality.bo request and returns a datagovernance.api.quality.bo response.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.QryDirtyFieldTop10ReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryDirtyFieldTop10RspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询脏数据top10 notes
 * 查询脏数据top10
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface QryDirtyFieldTop10Service {
    // The signature fixes no result count, so any limit lives in the implementation or the
    // response type; failures surface as ZTBusinessException.
    QryDirtyFieldTop10RspBO qryDirtyFieldTop10(QryDirtyFieldTop10ReqBO qryDirtyFieldTop10ReqBO ) throws ZTBusinessException;
}
