/*
 * Declares one Dubbo query that reads column information for a task, mapping a request BO to a
 * list response BO.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.QryTaskColumnInfoListReqBO;
import com.quanovio.data.quality.bo.QryTaskColumnInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Registers the contract under data-governance-service at version 1.0.0.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QryTaskColumnInfoListService {

    // Implementations may throw ZTBusinessException, which callers must handle.
    QryTaskColumnInfoListRspBO qryTaskColumnInfoList(QryTaskColumnInfoListReqBO reqVO) throws ZTBusinessException;


}
