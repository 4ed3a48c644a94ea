/*
 * Declares a query contract from QueryCleanTableInfoListReqBO to QueryCleanTableInfoListRspBO,
 * tagged by TempServiceInfo for group datagovernance and HSF invocation.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryCleanTableInfoListReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanTableInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface QueryCleanTableInfoListService {
    // Callers read results from the returned response object and must handle the declared
    // ZTBusinessException.
    QueryCleanTableInfoListRspBO queryCleanTableInfoList(QueryCleanTableInfoListReqBO reqBO) throws ZTBusinessException;
}
