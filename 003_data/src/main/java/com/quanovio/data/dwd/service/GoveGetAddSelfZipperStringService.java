/*
 * Declares a Dubbo service, in group data-governance-service at version 1.0.0, that returns the
 * self-zipper SQL script as a plain String.
 */
package com.quanovio.data.dwd.service;

import com.quanovio.data.dwd.bo.GetAddSelfZipperStrBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 获取添加自拉链 ---拼接出的SQL脚本，执行后，形成：
 * 内表
 * 外表
 * 内表show create外表
 * 内外表同步新增字段
 * 插入
 */
@TempServiceInfo(version = "1.0.0",
    group = "data-governance-service",
    invokeTypes = ServiceInvokeType.Dubbo)
public interface GoveGetAddSelfZipperStringService {

    /**
     * Returns the script text itself, whereas CreateOozieAddSelfZipperService.createConf takes the
     * same request and returns a ScriptDownloadRspBO.
     */
    String getStr(GetAddSelfZipperStrBO req) throws ZTBusinessException;
}
