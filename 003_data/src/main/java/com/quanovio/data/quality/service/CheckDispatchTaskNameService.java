/*
 * Declares one check invoked over Dubbo. Its request and response types come from the data.task.bo
 * package, not from quality.bo.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.task.bo.CheckQualityTaskNameReqBO;
import com.quanovio.data.task.bo.CheckQualityTaskNameRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Uses the same group and version as the other services here; only the attribute order differs.
 */
@TempServiceInfo(
        group = "data-governance-service",
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo}
)
public interface CheckDispatchTaskNameService {

    // Business failures surface as ZTBusinessException.
    CheckQualityTaskNameRspBO checkTaskName (CheckQualityTaskNameReqBO qualityTaskNameReq) throws ZTBusinessException;
}
