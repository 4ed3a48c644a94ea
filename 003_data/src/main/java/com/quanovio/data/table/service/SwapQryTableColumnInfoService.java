package com.quanovio.data.table.service;

import com.quanovio.data.table.bo.SwapQryTableColumnInfoReqBO;
import com.quanovio.data.table.bo.SwapQryTableColumnInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @description 查询表字段信息，校验比对
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapQryTableColumnInfoService {
    /**
     * @Description  查询表字段信息，校验比对
     */
    SwapQryTableColumnInfoRspBO qryTableColumnInfo(SwapQryTableColumnInfoReqBO reqBO) throws ZTBusinessException;
}
