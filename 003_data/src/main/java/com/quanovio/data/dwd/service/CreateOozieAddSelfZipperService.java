/*
 * Declares a remote service, registered for Dubbo calls in group data-governance-service at
 * version 1.0.0, that turns a self-zipper request into a script download response.
 */
package com.quanovio.data.dwd.service;

import com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO;
import com.quanovio.data.dwd.bo.GetAddSelfZipperStrBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 调用oozie的添加自拉链 ---拼接出的SQL脚本，执行后，形成：
 * 内表
 * 外表
 * 内表show create外表
 * 内外表同步新增字段
 * 插入
 */
@TempServiceInfo(version = "1.0.0",
    group = "data-governance-service",
    invokeTypes = ServiceInvokeType.Dubbo)
public interface CreateOozieAddSelfZipperService {

    /**
     * Takes the same request type as GoveGetAddSelfZipperStringService.getStr, but answers with a
     * ScriptDownloadRspBO instead of a bare String; business failures are declared as
     * ZTBusinessException.
     */
    ScriptDownloadRspBO createConf(GetAddSelfZipperStrBO req) throws ZTBusinessException;
}
