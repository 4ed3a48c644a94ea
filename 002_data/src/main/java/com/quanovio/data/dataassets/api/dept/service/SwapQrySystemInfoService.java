/*
 * Contract for a system lookup: one SwapQrySystemListReqBO goes in, one SwapQrySystemListRspBO
 * comes out, and failures are raised as ZTBusinessException.
 */
package com.quanovio.data.dataassets.api.dept.service;

import com.quanovio.data.dept.bo.SwapQrySystemListReqBO;
import com.quanovio.data.dept.bo.SwapQrySystemListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface SwapQrySystemInfoService {
    SwapQrySystemListRspBO qrySystemInfo(SwapQrySystemListReqBO reqBO) throws ZTBusinessException;
}
