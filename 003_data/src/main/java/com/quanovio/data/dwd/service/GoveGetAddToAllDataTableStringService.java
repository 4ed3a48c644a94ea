package com.quanovio.data.dwd.service;

import com.quanovio.data.dwd.bo.GetAddToAllDataTableStrBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 获取添加集中表 ---拼接出的SQL脚本，执行后，形成：
 * 内表
 * 外表
 * 内表show create外表 -----外表表面 show create表面
 * dwd层 mapping表 -----可为空
 * 新增字段
 * 插入
 * 拷贝数据
 * 不改变集中表分区
 */
@TempServiceInfo(version = "1.0.0",
    group = "data-governance-service",
    invokeTypes = ServiceInvokeType.Dubbo)
public interface GoveGetAddToAllDataTableStringService {

    /**
     * Takes the same request as CreateOozieAddToAllDataTableService but returns plain script text;
     * the mapping-table part may be empty.
     */
    String getStr(GetAddToAllDataTableStrBO req) throws ZTBusinessException;
}
