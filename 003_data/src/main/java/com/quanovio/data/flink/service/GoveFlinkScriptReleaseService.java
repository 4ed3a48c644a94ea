/*
 * Declares a Dubbo service, in group data-governance-service at version 1.0.0, that runs a Flink
 * script release for one script and returns a list of strings.
 */
package com.quanovio.data.flink.service;

import com.quanovio.data.flink.bo.FlinkScriptReleaseBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 脚本测试服务
 */
@TempServiceInfo(version = "1.0.0",
    group = "data-governance-service",
    invokeTypes = ServiceInvokeType.Dubbo)
public interface GoveFlinkScriptReleaseService {
    /**
     * Takes the single script id packed into FlinkScriptReleaseBO; any business failure is
     * declared as ZTBusinessException.
     */
    List<String> flinkScriptRelease(FlinkScriptReleaseBO flinkScriptReleaseBO) throws ZTBusinessException;
}
