package com.quanovio.data.indicator.api.service;

import com.quanovio.data.indicator.api.bo.AllQuotaInfoReqBo;
import com.quanovio.data.indicator.api.bo.AllQuotaInfoRspBo;
import com.quanovio.data.indicator.api.bo.AllQuotaQryPageListRspBO;
import com.quanovio.data.indicator.api.bo.AllQuotaQryReqBo;
import com.quanovio.data.indicator.api.bo.GenerateQuotaAtomReqBo;
import com.quanovio.data.indicator.api.bo.QAModelFieldListRspBO;
import com.quanovio.data.indicator.api.bo.QAModelFiledReqBo;
import com.quanovio.data.indicator.api.bo.QuotaAtomDelReqBo;
import com.quanovio.data.indicator.api.bo.QuotaAtomEditRspBO;
import com.quanovio.data.indicator.api.bo.QuotaAtomInfoRspBo;
import com.quanovio.data.indicator.api.bo.QuotaAtomQryPageListRspBO;
import com.quanovio.data.indicator.api.bo.QuotaAtomQryReqBo;
import com.quanovio.data.indicator.api.bo.QuotaAtomTrialCalReqBo;
import com.quanovio.data.indicator.api.bo.QuotaDimListRspBO;
import com.quanovio.data.indicator.api.bo.SqlQuotaInfoRspBo;
import com.quanovio.data.indicator.api.bo.SqlTrialReqBo;
import com.quanovio.data.indicator.api.bo.ThemeModalTreeRspBO;
import com.quanovio.data.indicator.api.bo.TrialCalListRspBo;
import com.quanovio.data.indicator.api.bo.UpdateQuotaAtomReqBo;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 指标管理-自动派生原子指标service
 */
public interface QuotaAutoService {

    /**
     * 原子指标信息的列表查询
     * @param reqBO
     */
    QuotaAtomQryPageListRspBO queryQuotaAtomInfoList(QuotaAtomQryReqBo reqBO) throws ZTBusinessException ;

    /**
     * 查询主题维度树
     * @param reqBO
     */
    ThemeModalTreeRspBO queryThemeList(QuotaAtomQryReqBo reqBO) throws ZTBusinessException ;

    /**
     * 查询主题维度模型树
     * @param reqBO
     */
    ThemeModalTreeRspBO queryThemeModelList(QuotaAtomQryReqBo reqBO) throws ZTBusinessException ;

    /**
     * 删除原子指标
     * @param reqBO
     */
    void deleteQuotaAtom(QuotaAtomDelReqBo reqBO) throws ZTBusinessException ;

    /**
     * 编辑语句流程修改校验
     * @param reqBO
     */
    QuotaAtomEditRspBO editQueryFlag(QuotaAtomDelReqBo reqBO) throws ZTBusinessException ;

    /**
     * 查询指标维度
     * @param reqBO
     */
    QuotaDimListRspBO queryQuotaDimList(QuotaAtomQryReqBo reqBO) throws ZTBusinessException ;

    /**
     * 查询模型字段
     * @param reqBO
     */
    QAModelFieldListRspBO queryModelFieldList(QAModelFiledReqBo reqBO) throws ZTBusinessException ;

    /**
     * 保存原子指标
     * @param reqBO
     */
    void generateQuotaAtom(GenerateQuotaAtomReqBo reqBO) throws ZTBusinessException ;

    /**
     * 更新保存原子指标
     * @param reqBO
     */
    void updateQuotaAtom(UpdateQuotaAtomReqBo reqBO) throws ZTBusinessException ;

    /**
     * 查询保存的原子指标
     * @param reqBO
     */
    QuotaAtomInfoRspBo queryQuotaAtomInfo(QuotaAtomDelReqBo reqBO) throws ZTBusinessException ;

    /**
     * 原子指标试算
     * @param reqBO
     */
    TrialCalListRspBo trialCalList(QuotaAtomTrialCalReqBo reqBO) throws ZTBusinessException ;

    /**
     * 所有指标的列表查询
     * @param reqBO
     */
    AllQuotaQryPageListRspBO queryAllQuotaInfoList(AllQuotaQryReqBo reqBO) throws ZTBusinessException ;

    /**
     * 查询指标详情，全部类型
     * @param reqBO
     */
    AllQuotaInfoRspBo queryQuotaInfo(AllQuotaInfoReqBo reqBO) throws ZTBusinessException ;

    /**
     * 全部类型，查看中的试算
     * @param reqBO
     */
    TrialCalListRspBo allTrialCalList(AllQuotaInfoReqBo reqBO) throws ZTBusinessException ;

    /**
     * sql指标试算
     * @param reqBO
     */
    TrialCalListRspBo sqlTrialCalList(SqlTrialReqBo reqBO) throws ZTBusinessException ;
    /**
     * 衍生指标试算
     * @param reqBO
     */
    TrialCalListRspBo derTrialCalList(SqlTrialReqBo reqBO) throws ZTBusinessException ;
    /**
     * 查询sql指标信息
     * @param reqBO
     */
    SqlQuotaInfoRspBo querySqlQuotaInfo(QuotaAtomDelReqBo reqBO) throws ZTBusinessException ;
}
