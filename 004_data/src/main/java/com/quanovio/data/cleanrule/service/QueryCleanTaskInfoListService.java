/*
 * Defines a single request-response operation over QueryCleanTaskInfoListReqBO and
 * QueryCleanTaskInfoListRspBO, exposed in group datagovernance with HSF as invoke type.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryCleanTaskInfoListReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanTaskInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface QueryCleanTaskInfoListService {
    // Its request and response types differ from those of queryCleanTaskInfo, so the list and
    // single queries are not interchangeable.
    QueryCleanTaskInfoListRspBO queryCleanTaskInfoList(QueryCleanTaskInfoListReqBO reqBO) throws ZTBusinessException;
}
