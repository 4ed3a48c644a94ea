/*
 * Service contract that takes a SwapLinkdbReqBO and returns a GetOdpsSqlListBO of create-table SQL
 * buffers, or throws ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.linkdb.service;

import com.quanovio.data.datagovernance.api.linkdb.bo.GetOdpsSqlListBO;
import com.quanovio.data.datagovernance.api.linkdb.bo.SwapLinkdbReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface SwapGetOdpsStringService {
    public GetOdpsSqlListBO createOdpsTable(SwapLinkdbReqBO swapLinkdbReqBO) throws ZTBusinessException;
}
