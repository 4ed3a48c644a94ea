/*
 * Service contract that turns a SwapLinkdbReqBO into a TableInfoListBO of TableBO records,
 * throwing ZTBusinessException on business failure.
 */
package com.quanovio.data.datagovernance.api.linkdb.service;

import com.quanovio.data.datagovernance.api.linkdb.bo.SwapLinkdbReqBO;
import com.quanovio.data.datagovernance.api.linkdb.bo.TableInfoListBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface SwapGetDbTableService {

    public TableInfoListBO getDbTable(SwapLinkdbReqBO swapLinkdbReqBO) throws ZTBusinessException;
}
