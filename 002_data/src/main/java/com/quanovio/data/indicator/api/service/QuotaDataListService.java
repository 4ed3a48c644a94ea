/*
 * Declares one read operation mapping QueryQuotaDataListReqBO to QueryQuotaDataListRspBO,
 * declaring no checked exception.
 */
package com.quanovio.data.indicator.api.service;

import com.quanovio.data.indicator.api.bo.QueryQuotaDataListReqBO;
import com.quanovio.data.indicator.api.bo.QueryQuotaDataListRspBO;

/**
 * 指标管理-查看服务
 */
public interface QuotaDataListService {

    QueryQuotaDataListRspBO queryQuotaDataList(QueryQuotaDataListReqBO reqBO);

}
