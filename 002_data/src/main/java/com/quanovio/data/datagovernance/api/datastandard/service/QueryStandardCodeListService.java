/*
 * Declares queryStandardCodeList, which turns a QueryStandardCodeListReqBO into a
 * QueryStandardCodeListRspBO; both types are imported from com.quanovio.data.datastandard.bo, and
 * ZTBusinessException is declared.
 */
package com.quanovio.data.datagovernance.api.datastandard.service;

import com.quanovio.data.datastandard.bo.QueryStandardCodeListReqBO;
import com.quanovio.data.datastandard.bo.QueryStandardCodeListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datastandard.service.QueryStandardCodeListService
 */
public interface QueryStandardCodeListService {
    QueryStandardCodeListRspBO queryStandardCodeList(QueryStandardCodeListReqBO req) throws ZTBusinessException;
}
