/*
 * HSF contract in group datagovernance whose only call exchanges a QueryparaCodeInfoListReqBO for
 * a QueryparaCodeInfoListRspBO.
 */
package com.quanovio.data.datastandard.service;

import com.quanovio.data.datastandard.bo.QueryparaCodeInfoListReqBO;
import com.quanovio.data.datastandard.bo.QueryparaCodeInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 字段含义查询(列表)
 */
@TempServiceInfo(group = "datagovernance", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface QueryparaCodeInfoListService {
    // The parameter is named queryParaCodeListReqBO even though its type is
    // QueryparaCodeInfoListReqBO; failures surface as ZTBusinessException.
    QueryparaCodeInfoListRspBO queryparaCodeInfoList(QueryparaCodeInfoListReqBO queryParaCodeListReqBO) throws ZTBusinessException;

}
