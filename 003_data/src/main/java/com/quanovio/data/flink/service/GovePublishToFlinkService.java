/*
 * Declares a Dubbo service, in group data-governance-service at version 1.0.0, that publishes
 * real-time Flink jobs named by the unid list in the request.
 */
package com.quanovio.data.flink.service;

import com.quanovio.data.flink.bo.FlinkPublishReqBO;
import com.quanovio.data.flink.bo.FlinkPublishRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 实时计算上架服务
 */
@TempServiceInfo(version = "1.0.0",
    group = "data-governance-service",
    invokeTypes = ServiceInvokeType.Dubbo)
public interface GovePublishToFlinkService {
    /**
     * Unlike the other Flink services here, it declares no checked ZTBusinessException, and its
     * response type carries no fields.
     */
    FlinkPublishRspBO publishFlink(FlinkPublishReqBO flinkPublishReqBO);
}
