/*
 * HSF-published contract in group datagovernance, version 1.0.0, mapping a SwapQryDeptListReqBO to
 * a SwapQryDeptListRspBO.
 */
package com.quanovio.data.dept.service;

import com.quanovio.data.dept.bo.SwapQryDeptListReqBO;
import com.quanovio.data.dept.bo.SwapQryDeptListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description 获取部门列表 Service
 **/
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface SwapQryDeptListBusiService {

    /**
     * Unlike qryDeptInfoList, this takes a request object, so callers can pass criteria; it may
     * throw ZTBusinessException, which callers must handle.
     */
    SwapQryDeptListRspBO qryDeptListBusi(SwapQryDeptListReqBO qryDeptListReqBO) throws ZTBusinessException;
}
