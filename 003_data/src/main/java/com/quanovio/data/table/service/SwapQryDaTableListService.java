package com.quanovio.data.table.service;

import com.quanovio.data.table.bo.SwapQryDaTableListReqBO;
import com.quanovio.data.table.bo.SwapQryDaTableListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @description 查询共享开放dwface表的信息
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapQryDaTableListService {
    /**
     * @Description 查询共享开放dwface表的信息
     */
    SwapQryDaTableListRspBO qryDaTableList(SwapQryDaTableListReqBO reqBO) throws ZTBusinessException;

}
