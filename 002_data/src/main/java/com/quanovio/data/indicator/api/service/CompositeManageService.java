package com.quanovio.data.indicator.api.service;

import com.quanovio.data.datagovernance.api.datatransfer.bo.BatchDeleteCompositeReqBO;
import com.quanovio.data.datagovernance.api.task.bo.EditDispatchTaskInfoRspBO;
import com.quanovio.data.indicator.api.bo.QryIndicatorTreeReqBO;
import com.quanovio.data.indicator.api.bo.QryIndicatorTreeRspBO;
import com.quanovio.data.indicator.api.bo.QuotaCompositeInfoRspBO;
import com.quanovio.data.indicator.api.bo.QuotaCompositeReqBO;
import com.quanovio.data.indicator.api.bo.QuotaDeriveReqBO;
import com.quanovio.data.indicator.api.bo.QuotaDeriveRspBO;
import com.quanovio.data.indicator.api.bo.TrialCalListRspBo;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 指标管理-复合指标service
 */
public interface CompositeManageService {

    /**
     * 指标衍生，复合指标查询列表
     * @param reqBO
     */
    QuotaDeriveRspBO queryQuotaCompositeList(QuotaDeriveReqBO reqBO) throws ZTBusinessException ;

    /**
     * 获取复合指标的树
     * @param reqBO
     */
    QryIndicatorTreeRspBO compositeTreeList(QryIndicatorTreeReqBO reqBO) throws ZTBusinessException ;

    /**
     *复合指标试算
     * @param reqBO
     */
    TrialCalListRspBo trialCalculationCom(QuotaCompositeReqBO reqBO) throws ZTBusinessException ;
    /**
     *复合指标试算edit页
     * @param reqBO
     */
    TrialCalListRspBo trialCalculationComNew(QuotaCompositeReqBO reqBO) throws ZTBusinessException ;
    /**
     * 编辑复合指标的任务信息
     * @param reqBO
     */
    EditDispatchTaskInfoRspBO editQuatoCompositeInfo(QuotaCompositeReqBO reqBO) throws ZTBusinessException ;

    /**
     * 批量删除复合指标
     * @param reqBO
     */
    void batchDeleteComposite(BatchDeleteCompositeReqBO reqBO) throws ZTBusinessException ;

    /**
     * 查看复合指标详情
     * @param reqBO
     */
    QuotaCompositeInfoRspBO queryQuotaCompositeInfo(QuotaDeriveReqBO reqBO) throws ZTBusinessException ;
}
