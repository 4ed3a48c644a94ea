/*
 * Service contract with a single parameterless query whose result wraps a list of LogDeptInfoBO
 * department pairs; the method declares ZTBusinessException for failures.
 */
package com.quanovio.data.log.service;

import com.quanovio.data.log.bo.SwapQryLogOperDeptListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface SwapQryLogOperDeptListService {

    SwapQryLogOperDeptListRspBO qryLogOperDeptList() throws ZTBusinessException;

    
}
