/*
 * Declares a Dubbo-invoked contract that lists tables for building transfer rules.
 * QryTableListReqBO picks the data source by databaseUnid, and the reply holds TableInfoBO
 * entries.
 */
package com.quanovio.data.datatransfer;

import com.quanovio.data.datatransfer.bo.QryTableListReqBO;
import com.quanovio.data.datatransfer.bo.QryTableListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 转换规则-查询表列表
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface QryTableListService {

    QryTableListRspBO qryTableList(QryTableListReqBO reqBO) throws ZTBusinessException;
}
