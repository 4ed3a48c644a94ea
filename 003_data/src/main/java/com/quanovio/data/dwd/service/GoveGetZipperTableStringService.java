/*
 * Declares a Dubbo service, in group data-governance-service at version 1.0.0, that returns the
 * zipper-table SQL script, covering its tables and views, as a plain String.
 */
package com.quanovio.data.dwd.service;

import com.quanovio.data.dwd.bo.GetZipperTableStrBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 获取拉链表 ---拼接出的SQL脚本，执行后，形成：
 * 内表
 * ods拉链视图内表--外表
 * ods拉链视图内表--内表
 * ods拉链视图内表--视图
 * 拉链视图外表--外表
 * 拉链视图内表--内表
 * 拉链视图内表--视图
 * 初始化插入
 */
@TempServiceInfo(version = "1.0.0",
    group = "data-governance-service",
    invokeTypes = ServiceInvokeType.Dubbo)
public interface GoveGetZipperTableStringService {

    /**
     * Returns the script text itself, whereas CreateOozieZipperTableService.createConf takes the
     * same GetZipperTableStrBO and returns a ScriptDownloadRspBO.
     */
    String getStr(GetZipperTableStrBO req) throws ZTBusinessException;
}
