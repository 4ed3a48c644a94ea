package com.quanovio.data.table.service;

import com.quanovio.data.table.bo.GoveCreateTargetTableNameReqBO;
import com.quanovio.data.table.bo.GoveCreateTargetTableNameRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 *描述:交换模块目标表名处理
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface GoveCreateTargetTableNameService {

    /**
     * 描述：用于生成目标表名。该方法用于结构化与非结构化
     */
    GoveCreateTargetTableNameRspBO qryDfTableName(GoveCreateTargetTableNameReqBO reqBO)throws ZTBusinessException;

    /**
     * 描述：用于生成目标表名。该方法用于归档与销毁
     */
    GoveCreateTargetTableNameRspBO qryDrTableName(GoveCreateTargetTableNameReqBO reqBO)throws ZTBusinessException;
}
