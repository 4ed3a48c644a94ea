/*
 * HSF-published contract in group datagovernance, version 1.0.0, that accepts a
 * SwapInsertDeptInfoReqBO and returns nothing.
 */
package com.quanovio.data.dept.service;

import com.quanovio.data.dept.bo.SwapInsertDeptInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description 批量插入部门信息 Service
 **/
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface SwapInsertDeptInfoBusiService {

    /**
     * Failure surfaces only as ZTBusinessException, since there is no return value to inspect.
     */
    void insertDeptInfoBusi(SwapInsertDeptInfoReqBO qryDeptListReqBO) throws ZTBusinessException;
}
