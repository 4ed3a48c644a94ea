/*
 * Declares a Dubbo service contract that stores a new node from the data in
 * SwapInsertNodeInfoReqBO.
 */
package com.quanovio.data.node.service;

import com.quanovio.data.node.bo.SwapInsertNodeInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapInsertNodeInfoService {

    /**
     * Returns nothing, so a caller learns that the insert failed only through the declared
     * ZTBusinessException.
     */
    void insertNodeInfo(SwapInsertNodeInfoReqBO swapInsertNodeInfoReqBO) throws ZTBusinessException;

}
