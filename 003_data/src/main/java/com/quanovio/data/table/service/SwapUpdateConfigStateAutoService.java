package com.quanovio.data.table.service;

import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 *描述:更新所有状态为已配置的表为配置生成完成
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapUpdateConfigStateAutoService {

    /**
     * 描述：更新配置状态
     */
    void updateConfigStateAuto()throws ZTBusinessException;
}
