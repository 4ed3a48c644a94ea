/*
 * Dubbo service contract returning a department's table count, its total data volume and the
 * volume of each table.
 */
package com.quanovio.data.dataportal;

import com.quanovio.data.dataportal.bo.QueryDeptTableTotalReqBO;
import com.quanovio.data.dataportal.bo.QueryDeptTableTotalRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询部门的表数量和表总数据量
 */
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryDeptTableDataTotalService {

    // Registered under group datagovernance, not data-governance-service, so consumers must name
    // this group to reach it.
    QueryDeptTableTotalRspBO queryDeptTableTotal(QueryDeptTableTotalReqBO reqBO) throws ZTBusinessException;
}
