/*
 * Declares queryColumnStandardCodeInfo, mapping a QueryColumnStandardCodeInfoReqBO to a
 * QueryColumnStandardCodeInfoRspBO; both come from com.quanovio.data.datastandard.bo, not from the
 * api bo package that holds StandardCodeRelationBO.
 */
package com.quanovio.data.datagovernance.api.datastandard.service;

import com.quanovio.data.datastandard.bo.QueryColumnStandardCodeInfoReqBO;
import com.quanovio.data.datastandard.bo.QueryColumnStandardCodeInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datastandard.service.QueryColumnStandardCodeInfoService
 */
public interface QueryColumnStandardCodeInfoService {
    QueryColumnStandardCodeInfoRspBO queryColumnStandardCodeInfo(QueryColumnStandardCodeInfoReqBO reqBO) throws ZTBusinessException;
}
