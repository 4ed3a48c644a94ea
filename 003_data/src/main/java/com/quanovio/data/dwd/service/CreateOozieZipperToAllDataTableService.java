/*
 * Declares a Dubbo service, in group data-governance-service at version 1.0.0, that returns the
 * script for adding a zipper table into a centralized table as a download response.
 */
package com.quanovio.data.dwd.service;

import com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO;
import com.quanovio.data.dwd.bo.GetZipperToAllDataTableStrBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 调用oozie的拉链表加入集中表 ---拼接出的SQL脚本
 */
@TempServiceInfo(version = "1.0.0",
    group = "data-governance-service",
    invokeTypes = ServiceInvokeType.Dubbo)
public interface CreateOozieZipperToAllDataTableService {

    /**
     * Uses the same request type as GoveGetZipperToAllDataTableStringService.getStr, but returns a
     * ScriptDownloadRspBO instead of text.
     */
    ScriptDownloadRspBO createConf(GetZipperToAllDataTableStrBO req) throws ZTBusinessException;
}
