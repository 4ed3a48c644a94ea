/*
 * Declares a Dubbo service, in group data-governance-service at version 1.0.0, that returns the
 * zipper-to-centralized-table SQL script as a String.
 */
package com.quanovio.data.dwd.service;

import com.quanovio.data.dwd.bo.GetZipperToAllDataTableStrBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 拉链表加入集中表 ---拼接出的SQL脚本
 */
@TempServiceInfo(version = "1.0.0",
    group = "data-governance-service",
    invokeTypes = ServiceInvokeType.Dubbo)
public interface GoveGetZipperToAllDataTableStringService {

    /**
     * Returns the text itself, whereas CreateOozieZipperToAllDataTableService.createConf takes the
     * same request and returns a ScriptDownloadRspBO.
     */
    String getStr(GetZipperToAllDataTableStrBO req) throws ZTBusinessException;
}
