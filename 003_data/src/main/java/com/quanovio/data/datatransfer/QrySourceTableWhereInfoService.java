/*
 * Declares a Dubbo-invoked contract that fetches the join and filter settings of a source table.
 * The request carries only a mapping code, and the answer is a QrySourceTableWhereInfoRspBO.
 */
package com.quanovio.data.datatransfer;

import com.quanovio.data.datatransfer.bo.QrySourceTableWhereInfoReqBO;
import com.quanovio.data.datatransfer.bo.QrySourceTableWhereInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 转换规则-查询来源表条件
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface QrySourceTableWhereInfoService {

    QrySourceTableWhereInfoRspBO qrySourceTableWhereInfo(QrySourceTableWhereInfoReqBO reqBO) throws ZTBusinessException;
}
