package com.quanovio.data.indicator.api.service;

import com.quanovio.data.indicator.api.bo.CodeValueBO;
import com.quanovio.data.indicator.api.bo.QryIndicatorTreeRspBO;
import com.quanovio.data.indicator.api.bo.QuotaAtomDimenInfo;
import com.quanovio.data.indicator.api.bo.QuotaDataPeriodRspBO;
import com.quanovio.data.indicator.api.bo.QuotaDeriveInfoRspBO;
import com.quanovio.data.indicator.api.bo.QuotaDeriveReqBO;
import com.quanovio.data.indicator.api.bo.QuotaDeriveRspBO;
import com.quanovio.data.indicator.api.bo.TrialCalListRspBo;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * 指标管理-衍生指标service
 */
public interface QuotaDeriveService {

    /**
     * 指标衍生，查询衍生指标列表
     * @param reqBO
     */
    QuotaDeriveRspBO queryQuotaDeriveList(QuotaDeriveReqBO reqBO) throws ZTBusinessException ;

    /**
     * 指标衍生，查询衍生指标详情
     * @param reqBO
     */
    QuotaDeriveInfoRspBO queryQuotaDeriveInfo(QuotaDeriveReqBO reqBO) throws ZTBusinessException ;

    /**
     * 指标衍生，新增衍生指标
     * @param reqBO
     */
    void addQuotaDerive(QuotaDeriveReqBO reqBO) throws ZTBusinessException ;

    /**
     * 指标衍生，编辑衍生指标
     * @param reqBO
     */
    void updateQuotaDerive(QuotaDeriveReqBO reqBO) throws ZTBusinessException ;

    /**
     * 指标衍生，删除衍生指标
     * @param reqBO
     */
    void deleteQuotaDerive(QuotaDeriveReqBO reqBO) throws ZTBusinessException ;

    /**
     * 查询复合指标树
     * @param reqBO
     */
    QryIndicatorTreeRspBO queryIndicatorTree(QuotaDeriveReqBO reqBO);

    /**
     * 查询主题维度树
     * @param reqBO
     */
    QryIndicatorTreeRspBO queryThemeTree(QuotaDeriveReqBO reqBO);

    /**
     * 根据所选的码表查询码表对应的值
     * @param dimenInfo
     */
    List<CodeValueBO> queryDimensionValue (QuotaAtomDimenInfo dimenInfo);

    /**
     * 衍生指标试算
     * @param reqBO
     */
    TrialCalListRspBo trialCalculation (QuotaDeriveReqBO reqBO);


    /**
     * 查询衍生指标或复合指标的周期
     * @param reqBO
     */
    QuotaDataPeriodRspBO queryDataReriodList (QuotaDeriveReqBO reqBO);

}
