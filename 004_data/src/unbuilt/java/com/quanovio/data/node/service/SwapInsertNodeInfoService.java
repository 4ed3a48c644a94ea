/*
 * Service contract for inserting node information from a SwapInsertNodeInfoReqBO; the method
 * returns nothing and declares ZTBusinessException in its throws clause.
 */
package com.quanovio.data.node.service;

import com.quanovio.data.node.bo.SwapInsertNodeInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface SwapInsertNodeInfoService {

    void insertNodeInfo(SwapInsertNodeInfoReqBO reqBO) throws ZTBusinessException;
}
