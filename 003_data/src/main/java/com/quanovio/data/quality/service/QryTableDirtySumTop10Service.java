/*
 * Declares one Dubbo-exposed query that turns a dirty-sum top-10 request BO into its response BO.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.QryTableDirtySumTop10ReqBO;
import com.quanovio.data.quality.bo.QryTableDirtySumTop10RspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * The group and version here must match the consumer side for the remote call to resolve.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QryTableDirtySumTop10Service {
    // Declares ZTBusinessException as its only checked failure path.
    QryTableDirtySumTop10RspBO qryTableDirtySumTop10(QryTableDirtySumTop10ReqBO reqBO) throws ZTBusinessException;
}
