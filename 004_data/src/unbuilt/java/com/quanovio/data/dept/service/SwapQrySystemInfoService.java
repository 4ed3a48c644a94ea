/*
 * HSF-published contract in group datagovernance, version 1.0.0, mapping a SwapQrySystemListReqBO
 * to a SwapQrySystemListRspBO.
 */
package com.quanovio.data.dept.service;

import com.quanovio.data.dept.bo.SwapQrySystemListReqBO;
import com.quanovio.data.dept.bo.SwapQrySystemListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description 获取系统下拉列表 Service
 **/
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface SwapQrySystemInfoService {

    /**
     * The request and response types are paired one to one; callers must catch or rethrow the
     * declared ZTBusinessException.
     */
    SwapQrySystemListRspBO qrySystemInfo(SwapQrySystemListReqBO qrySystemListReqBO) throws ZTBusinessException;
}
