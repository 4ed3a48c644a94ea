/*
 * Declares a request-response operation turning a QueryTaskOperationRecordListReqBO into a
 * QueryTaskOperationRecordListRspBO, tagged for group datagovernance and HSF invocation.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryTaskOperationRecordListReqBO;
import com.quanovio.data.cleanrule.bo.QueryTaskOperationRecordListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface QueryTaskOperationRecordListService {
    // Results come back in the response object, and business errors are declared as
    // ZTBusinessException.
    QueryTaskOperationRecordListRspBO queryTaskOperationRecordList(QueryTaskOperationRecordListReqBO reqBO) throws ZTBusinessException;
}
