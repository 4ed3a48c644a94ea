/*
 * Dubbo service contract for listing the columns of a source table. The request type comes from
 * the datagovernance api package and the response type from cleanrule.bo.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryCloumnInfoListRspBO;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryCloumnInfoListReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 数据标准-查询来源表字段列表
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface QueryCloumnInfoListService {

    // Declares ZTBusinessException for business failures.
    QueryCloumnInfoListRspBO queryCloumnInfoList(QueryCloumnInfoListReqBO reqBO) throws ZTBusinessException;
}
