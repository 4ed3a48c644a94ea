/*
 * Declares one operation that maps a QueryCleanTaskInfoReqBO to a QueryCleanTaskInfoRspBO,
 * annotated for group datagovernance and HSF invocation.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryCleanTaskInfoReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanTaskInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface QueryCleanTaskInfoService {
    // Callers must handle the declared ZTBusinessException as well as read the returned response.
    QueryCleanTaskInfoRspBO queryCleanTaskInfo(QueryCleanTaskInfoReqBO reqBO) throws ZTBusinessException;
}
