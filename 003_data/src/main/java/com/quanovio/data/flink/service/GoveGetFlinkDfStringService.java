/*
 * Declares a Dubbo service, in group data-governance-service at version 1.0.0, that assembles a
 * Flink df string from the DDL pieces carried in a CreateImportFileReqBO.
 */
package com.quanovio.data.flink.service;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 封装flink df字符串功能，将请求中的sourceTableDdls，lackCleanRuleDdls进行替换，再拼接lackChannel，sinkTableDdl
 */
@TempServiceInfo(version = "1.0.0",
    group = "data-governance-service",
    invokeTypes = ServiceInvokeType.Dubbo)
public interface GoveGetFlinkDfStringService {
    /**
     * Uses the same request type as GoveFinkDDlStringService.getFlinkDDlString and, like it,
     * returns plain text.
     */
    String flinkDfStr(CreateImportFileReqBO createImportFileReqBO)  throws ZTBusinessException;
}
