/*
 * Declares a remote lookup of system information: a system-list request BO goes in, a system-list
 * response BO comes out, and failures surface as ZTBusinessException.
 */
package com.quanovio.data.dept.service;

import com.quanovio.data.dept.bo.SwapQrySystemListReqBO;
import com.quanovio.data.dept.bo.SwapQrySystemListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Same version, group and Dubbo invoke type as the other department services here.
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapQrySystemInfoService {

    /** 查询系统信息
     * @param reqBO
     * @return
     */
    SwapQrySystemListRspBO qrySystemInfo(SwapQrySystemListReqBO reqBO)throws ZTBusinessException;

}
