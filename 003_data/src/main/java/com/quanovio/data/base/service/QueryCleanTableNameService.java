/*
 * Dubbo service contract, version 1.0.0 in group data-governance-service, for fuzzy table-name
 * search driven by a QueryCleanTableNameReqBO.
 */
package com.quanovio.data.base.service;

import com.quanovio.data.base.bo.QueryCleanTableNameReqBO;
import com.quanovio.data.base.bo.QueryCleanTableNameRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 表名模糊查询
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryCleanTableNameService {

    // Filters arrive as department, clean/standard flag, name, description, model and database
    // code; failures are reported through ZTBusinessException.
    QueryCleanTableNameRspBO queryCleanTableName(QueryCleanTableNameReqBO reqBO) throws ZTBusinessException;

}
