/*
 * HSF-published contract in group datagovernance, version 1.0.0, that returns a
 * SwapRecourceDeptListRspBO holding RecourceDeptInfoBO entries.
 */
package com.quanovio.data.dept.service;

import com.quanovio.data.dept.bo.SwapRecourceDeptListReqBO;
import com.quanovio.data.dept.bo.SwapRecourceDeptListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface SwapRecourceDeptListService {

    /**
     * Takes a SwapRecourceDeptListReqBO and may throw ZTBusinessException; the result list can be
     * null if the implementation never sets it.
     */
    SwapRecourceDeptListRspBO qryRecourceDeptList(SwapRecourceDeptListReqBO reqBO) throws ZTBusinessException;
}
