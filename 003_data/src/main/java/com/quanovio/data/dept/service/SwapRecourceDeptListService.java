/*
 * Declares the remote query for the resource department list. Callers send a request BO over Dubbo
 * and get a list response BO back, or a ZTBusinessException on a business failure.
 */
package com.quanovio.data.dept.service;

import com.quanovio.data.dept.bo.SwapRecourceDeptListReqBO;
import com.quanovio.data.dept.bo.SwapRecourceDeptListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Tagged with version 1.0.0 and group data-governance-service.
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapRecourceDeptListService {

    /**
     * 查询资源部门列表-remote
     *
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    SwapRecourceDeptListRspBO qryRecourceDeptList(SwapRecourceDeptListReqBO reqBO)throws ZTBusinessException;

}
