/*
 * Declares a Dubbo service, in group data-governance-service at version 1.0.0, that runs a Flink
 * clean release for a topic and a job and returns a list of strings.
 */
package com.quanovio.data.flink.service;

import com.quanovio.data.flink.bo.FlinkCleanReleaseBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 清洗测试服务
 */
@TempServiceInfo(version = "1.0.0",
    group = "data-governance-service",
    invokeTypes = ServiceInvokeType.Dubbo)
public interface GoveFlinkCleanReleaseService {
    /**
     * Takes the topic id and the job name packed into FlinkCleanReleaseBO; any business failure is
     * declared as ZTBusinessException.
     */
    List<String> flinkCleanRelease(FlinkCleanReleaseBO flinkCleanReleaseBO) throws ZTBusinessException;
}
