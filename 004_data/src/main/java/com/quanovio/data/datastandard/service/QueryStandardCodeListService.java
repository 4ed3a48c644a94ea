/*
 * HSF contract in group datagovernance, version 1.0.0, that exchanges a QueryStandardCodeListReqBO
 * for a QueryStandardCodeListRspBO in one call.
 */
package com.quanovio.data.datastandard.service;

import com.quanovio.data.datastandard.bo.QueryStandardCodeListReqBO;
import com.quanovio.data.datastandard.bo.QueryStandardCodeListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询对应字段的字段含义列表信息
 */
@TempServiceInfo(group = "datagovernance", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface QueryStandardCodeListService {

    // Callers read the outcome only from the returned response object and must handle
    // ZTBusinessException when the call fails.
    QueryStandardCodeListRspBO queryStandardCodeList(QueryStandardCodeListReqBO queryStandardCodeListReqBO) throws ZTBusinessException;

}
