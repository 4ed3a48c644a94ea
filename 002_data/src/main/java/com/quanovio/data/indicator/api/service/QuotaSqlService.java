package com.quanovio.data.indicator.api.service;

import com.quanovio.data.indicator.api.bo.QuotaSqlBO;
import com.quanovio.data.indicator.api.bo.QuotaSqlReqBO;
import com.quanovio.data.indicator.api.bo.QuotaSqlRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 基础指标接口
 */
public interface QuotaSqlService {
    /**
     * 指标管理，查询基础指标列表
     * @param reqBO
     */
    QuotaSqlRspBO queryQuotaSqlList(QuotaSqlReqBO reqBO) throws ZTBusinessException ;

    /**
     * 指标管理，新增基础指标
     * @param reqBO
     */
    void addQuotaSql(QuotaSqlReqBO reqBO) throws ZTBusinessException ;

    /**
     * 指标管理，编辑基础指标
     * @param reqBO
     */
    void updateQuotaSql(QuotaSqlReqBO reqBO) throws ZTBusinessException ;

    /**
     * 指标管理，删除基础指标
     * @param reqBO
     */
    void deleteQuotaSql(QuotaSqlReqBO reqBO) throws ZTBusinessException ;

    /**
     * 指标管理，查询指标详情
     * @param reqBO
     */
    QuotaSqlBO queryQuotaSqlInfo(QuotaSqlReqBO reqBO) throws ZTBusinessException;
}
