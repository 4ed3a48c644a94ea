/*
 * Declares the remote query for the resource system list. A resource-system request BO goes in,
 * the matching response BO comes out, and business failures surface as ZTBusinessException.
 */
package com.quanovio.data.dept.service;

import com.quanovio.data.dept.bo.SwapResourceSystemListReqBO;
import com.quanovio.data.dept.bo.SwapResourceSystemListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Exposed for Dubbo as version 1.0.0 in group data-governance-service.
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapRecourceSystemListService {
    /**
     * 查询资源系统列表
     *
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    SwapResourceSystemListRspBO recourceSystemList(SwapResourceSystemListReqBO reqBO)throws ZTBusinessException;

}
