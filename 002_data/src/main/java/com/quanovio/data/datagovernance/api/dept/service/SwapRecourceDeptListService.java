/*
 * Service contract mapping a SwapRecourceDeptListReqBO request to a SwapRecourceDeptListRspBO
 * holding department records; business errors surface as ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.dept.service;

import com.quanovio.data.dept.bo.SwapRecourceDeptListReqBO;
import com.quanovio.data.datagovernance.api.dept.bo.SwapRecourceDeptListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface SwapRecourceDeptListService {

    SwapRecourceDeptListRspBO qryRecourceDeptList(SwapRecourceDeptListReqBO swapRecourceDeptListReqBO) throws ZTBusinessException;

}
