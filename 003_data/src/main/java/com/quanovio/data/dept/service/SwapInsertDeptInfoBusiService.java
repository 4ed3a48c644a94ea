/*
 * Declares a remote operation that adds department information from a request BO. It returns
 * nothing, so a caller learns of failure only through ZTBusinessException.
 */
package com.quanovio.data.dept.service;

import com.quanovio.data.dept.bo.SwapInsertDeptInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapInsertDeptInfoBusiService {
    /**
     * 新增部门信息
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    void insertDeptInfoBusi(SwapInsertDeptInfoReqBO reqBO)throws ZTBusinessException;
}
