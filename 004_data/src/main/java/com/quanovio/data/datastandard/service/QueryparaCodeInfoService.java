/*
 * Single request/response HSF call in group datagovernance, version 1.0.0, that turns a
 * QueryparaCodeInfoReqBO into a QueryparaCodeInfoRspBO.
 */
package com.quanovio.data.datastandard.service;

import com.quanovio.data.datastandard.bo.QueryparaCodeInfoReqBO;
import com.quanovio.data.datastandard.bo.QueryparaCodeInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "datagovernance", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface QueryparaCodeInfoService {


    // Results come back only in the response object, and ZTBusinessException ends the call without
    // one.
    QueryparaCodeInfoRspBO queryparaCodeInfo(QueryparaCodeInfoReqBO queryparaCodeInfoReqBO) throws ZTBusinessException;
}
