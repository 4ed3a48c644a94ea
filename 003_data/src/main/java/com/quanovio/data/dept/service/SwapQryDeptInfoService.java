/*
 * Declares a remote query for the department information list. It takes no arguments, so every
 * call sends the same empty input, and failures arrive as ZTBusinessException.
 */
package com.quanovio.data.dept.service;

import com.quanovio.data.dept.bo.SwapQryDeptInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapQryDeptInfoService {

    /**
     * 查询部门信息列表
     */
    SwapQryDeptInfoRspBO qryDeptInfoList()throws ZTBusinessException;
}
