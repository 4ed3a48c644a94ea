/*
 * Declares queryparaCodeInfoList, taking a QueryparaCodeInfoListReqBO and returning a
 * QueryparaCodeInfoListRspBO; it sits beside QueryparaCodeInfoService, whose queryparaCodeInfo
 * uses its own request and response types.
 */
package com.quanovio.data.datagovernance.api.datastandard.service;

import com.quanovio.data.datastandard.bo.QueryparaCodeInfoListReqBO;
import com.quanovio.data.datastandard.bo.QueryparaCodeInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datastandard.service.QueryparaCodeInfoListService
 */
public interface QueryparaCodeInfoListService {
    QueryparaCodeInfoListRspBO queryparaCodeInfoList (QueryparaCodeInfoListReqBO reqBO) throws ZTBusinessException;
}
