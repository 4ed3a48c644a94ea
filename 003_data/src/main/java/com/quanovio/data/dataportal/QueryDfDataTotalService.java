/*
 * Dubbo service contract returning the data volume of each department and the overall total for a
 * date range.
 */
package com.quanovio.data.dataportal;

import com.quanovio.data.dataportal.bo.QueryDfDataTotalReqBO;
import com.quanovio.data.dataportal.bo.QueryDfDataTotalRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询部门的数据量或数据总量
 */
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryDfDataTotalService {

    // Uses group datagovernance, like the department table-total service.
    QueryDfDataTotalRspBO queryDfDataTotal(QueryDfDataTotalReqBO reqBO) throws ZTBusinessException;
}
