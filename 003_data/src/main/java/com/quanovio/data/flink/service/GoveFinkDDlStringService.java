/*
 * Declares a Dubbo service, in group data-governance-service at version 1.0.0, that builds a Flink
 * DDL string from a CreateImportFileReqBO.
 */
package com.quanovio.data.flink.service;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 通用获取大数据DDL的流计算模块
 */
@TempServiceInfo(version = "1.0.0",
    group = "data-governance-service",
    invokeTypes = ServiceInvokeType.Dubbo)
public interface GoveFinkDDlStringService {
    /**
     * Shares CreateImportFileReqBO with GoveGetFlinkDfStringService.flinkDfStr; business failures
     * are declared as ZTBusinessException.
     */
    String getFlinkDDlString(CreateImportFileReqBO createImportFileReqBO) throws ZTBusinessException;
}
