/*
 * Declares queryparaCodeInfo, mapping a QueryparaCodeInfoReqBO to a QueryparaCodeInfoRspBO; these
 * types differ from those of queryparaCodeInfoList, so the two calls cannot share a request
 * object.
 */
package com.quanovio.data.datagovernance.api.datastandard.service;

import com.quanovio.data.datastandard.bo.QueryparaCodeInfoReqBO;
import com.quanovio.data.datastandard.bo.QueryparaCodeInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datastandard.service.QueryparaCodeInfoService
 */
public interface QueryparaCodeInfoService {
    QueryparaCodeInfoRspBO queryparaCodeInfo(QueryparaCodeInfoReqBO reqBO) throws ZTBusinessException;
}
