/*
 * HSF-published contract in group datagovernance, version 1.0.0, that yields a
 * SwapQryDeptInfoRspBO wrapping a DeptInfoBO list.
 */
package com.quanovio.data.dept.service;

import com.quanovio.data.dept.bo.SwapQryDeptInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description 获取部门列表 Service
 **/
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface SwapQryDeptInfoService {

    /**
     * Takes no arguments, so the result cannot be narrowed by the caller; failures arrive as
     * ZTBusinessException.
     */
    SwapQryDeptInfoRspBO qryDeptInfoList() throws ZTBusinessException;
}
