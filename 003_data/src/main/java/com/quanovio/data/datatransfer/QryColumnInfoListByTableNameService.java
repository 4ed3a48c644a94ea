/*
 * Declares a Dubbo-invoked contract that lists the columns of one table for editing transfer
 * rules.
 */
package com.quanovio.data.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.QryColumnInfoListByTableNameReqBO;
import com.quanovio.data.datatransfer.bo.QryColumnInfoListByTableNameRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 转换规则-按表查询字段
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface QryColumnInfoListByTableNameService {

    // The request type lives in the datagovernance api package, while the response is the local
    // QryColumnInfoListByTableNameRspBO, whose columnBOList carries the result.
    QryColumnInfoListByTableNameRspBO qryColumnInfoListByTableName(QryColumnInfoListByTableNameReqBO reqBO) throws ZTBusinessException;
}
