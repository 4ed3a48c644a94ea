/*
 * Service contract taking a SwapLinkdbReqBO and returning a TableInfoListBO, the same result type
 * as getDbTable; failures surface as ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.linkdb.service;

import com.quanovio.data.datagovernance.api.linkdb.bo.SwapLinkdbReqBO;
import com.quanovio.data.datagovernance.api.linkdb.bo.TableInfoListBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface SwapInsertTableColInfoService {

    public TableInfoListBO insertTableColInfo(SwapLinkdbReqBO swapLinkdbReqBO) throws ZTBusinessException;
}
