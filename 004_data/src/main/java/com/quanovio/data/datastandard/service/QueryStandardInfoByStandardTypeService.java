/*
 * One-call HSF contract in group datagovernance that takes a QueryStandardInfoByStandardTypeReqBO
 * and answers with a QueryStandardInfoByStandardTypeRspBO.
 */
package com.quanovio.data.datastandard.service;

import com.quanovio.data.datastandard.bo.QueryStandardInfoByStandardTypeReqBO;
import com.quanovio.data.datastandard.bo.QueryStandardInfoByStandardTypeRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "datagovernance", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface QueryStandardInfoByStandardTypeService {
    // Unlike the sibling services, the parameter name ends in Req rather than ReqBO, though its
    // type is still the ReqBO class; a failure throws ZTBusinessException instead of returning.
    QueryStandardInfoByStandardTypeRspBO queryStandardInfoByStandardType(QueryStandardInfoByStandardTypeReqBO queryStandardInfoByStandardTypeReq) throws ZTBusinessException;
}
