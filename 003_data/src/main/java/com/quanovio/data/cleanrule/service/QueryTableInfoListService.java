/*
 * Dubbo service contract for listing the tables in a source database; both the request and
 * response types come from the datagovernance api cleanrule package.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTableInfoListReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTableInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 数据标准-查询来源库表列表
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface QueryTableInfoListService {

    // Declares ZTBusinessException for business failures.
    QueryTableInfoListRspBO queryTableInfoList(QueryTableInfoListReqBO reqBO) throws ZTBusinessException;
}
