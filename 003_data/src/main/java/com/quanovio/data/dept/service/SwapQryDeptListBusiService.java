/*
 * Declares a remote department list query: criteria go in a request BO, a list response BO comes
 * back, and business errors are raised as ZTBusinessException.
 */
package com.quanovio.data.dept.service;

import com.quanovio.data.dept.bo.SwapQryDeptListReqBO;
import com.quanovio.data.dept.bo.SwapQryDeptListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Registered for Dubbo as version 1.0.0 in group data-governance-service.
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapQryDeptListBusiService {

    /**
     * 查询部门列表
     * @param reqBO
     * @return
     */
    SwapQryDeptListRspBO qryDeptListBusi(SwapQryDeptListReqBO reqBO) throws ZTBusinessException;

}
