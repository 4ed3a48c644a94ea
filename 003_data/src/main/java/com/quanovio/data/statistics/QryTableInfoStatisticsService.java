/*
 * Declares one Dubbo query that returns home-page tables that have data cleaning rules, for a
 * table info request BO.
 */
package com.quanovio.data.statistics;

import com.quanovio.data.statistics.bo.QryTableInfoReqBO;
import com.quanovio.data.datagovernance.api.statistics.bo.QryTableInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 首页带数据清洗规则的数据表
 * */

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QryTableInfoStatisticsService {

    // The request BO is local to statistics, while the response BO comes from the api package.
    QryTableInfoRspBO tableInfo(QryTableInfoReqBO reqVo) throws ZTBusinessException;

}
