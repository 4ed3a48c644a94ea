package com.quanovio.data.table.service;

import com.quanovio.data.table.bo.SwapQryTableColumnListReqBO;
import com.quanovio.data.table.bo.SwapQryTableColumnListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @description 查询表的字段列表信息
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapQryTableColumnListService {
    /**
     * @Description 查询表的字段列表信息
     */
    SwapQryTableColumnListRspBO qryTableColumnList(SwapQryTableColumnListReqBO reqBO) throws ZTBusinessException;

}
