/*
 * HSF-published contract in group datagovernance, version 1.0.0, mapping a
 * SwapResourceSystemListReqBO to a SwapResourceSystemListRspBO.
 */
package com.quanovio.data.dept.service;

import com.quanovio.data.dept.bo.SwapResourceSystemListReqBO;
import com.quanovio.data.dept.bo.SwapResourceSystemListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description 获取系统列表
 **/
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface SwapRecourceSystemListService {

    /**
     * The interface is spelled Recource while its request and response types are spelled Resource,
     * so search for both spellings; it declares ZTBusinessException.
     */
    SwapResourceSystemListRspBO recourceSystemList(SwapResourceSystemListReqBO qrySystemInfoReqBO) throws ZTBusinessException;

}
