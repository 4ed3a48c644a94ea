package com.quanovio.data.table.service;

import com.quanovio.data.table.bo.SwapUpdateTableInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 *描述:更新表基本信息
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapUpdateTableInfoService {

    /**
     * 描述：更新表信息
     */
    void updateTableInfo(SwapUpdateTableInfoReqBO reqBO)throws ZTBusinessException;
}
