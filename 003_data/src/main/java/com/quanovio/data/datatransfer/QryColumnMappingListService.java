/*
 * Declares a Dubbo-invoked contract that returns the source-table and target-table columns of a
 * transfer rule. Both are packed in a QryColumnMappingListRspBO, as a map of source tables plus
 * one target table.
 */
package com.quanovio.data.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.QryColumnMappingListReqBO;
import com.quanovio.data.datatransfer.bo.QryColumnMappingListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 转换规则-查询目标表与来源表字段
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface QryColumnMappingListService {

    QryColumnMappingListRspBO qryColumnMappingList(QryColumnMappingListReqBO reqBO) throws ZTBusinessException;
}
