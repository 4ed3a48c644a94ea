/*
 * Declares a Dubbo service contract that returns the list of operating departments found in the
 * logs.
 */
package com.quanovio.data.log.service;

import com.quanovio.data.log.bo.SwapQryLogOperDeptListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapQryLogOperDeptListService {

    /**
     * Takes no request object, so the caller cannot narrow the result; it comes back wrapped in
     * SwapQryLogOperDeptListRspBO.
     */
    SwapQryLogOperDeptListRspBO qryLogOperDeptList() throws ZTBusinessException;

}
