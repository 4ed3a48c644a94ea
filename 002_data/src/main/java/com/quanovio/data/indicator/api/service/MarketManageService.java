package com.quanovio.data.indicator.api.service;

import com.quanovio.data.datagovernance.api.datatransfer.bo.BatchDeleteMarketListReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.PublishChangeTaskReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.PublishChangeTaskRspBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.PublishMarketTaskReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QryMarketUsedNameRspBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QryTransferListReqBO;
import com.quanovio.data.indicator.api.bo.CancelMarketTaskReqBO;
import com.quanovio.data.datagovernance.api.task.bo.EditDispatchTaskInfoRspBO;
import com.quanovio.data.datagovernance.api.task.bo.EditDispatchTaskInfoStatusRspBO;
import com.quanovio.data.indicator.api.bo.EditMarkTaskInfoReqBO;
import com.quanovio.data.indicator.api.bo.QryIndicatorTreeReqBO;
import com.quanovio.data.indicator.api.bo.QryIndicatorTreeRspBO;
import com.quanovio.data.indicator.api.bo.QueryMarkTaskInfoDetailReqBO;
import com.quanovio.data.indicator.api.bo.QueryMarkTaskInfoDetailRspBO;
import com.quanovio.data.indicator.api.bo.QueryMarkTaskInfoListReqBO;
import com.quanovio.data.indicator.api.bo.QueryMarkTaskInfoListRspBO;
import com.quanovio.data.indicator.api.bo.QueryQuotaInfoReqBO;
import com.quanovio.data.indicator.api.bo.QueryQuotaInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 指标管理-集市管理service
 */
public interface MarketManageService {

    /**
     * 集市任务树
     */
    QryIndicatorTreeRspBO indicatorTreeList(QryIndicatorTreeReqBO reqBO) throws ZTBusinessException ;

    /**
     * 查询集市任务列表
     *
     * @param reqBO
     */
    QueryMarkTaskInfoListRspBO queryMarkTaskInfoList(QueryMarkTaskInfoListReqBO reqBO) throws ZTBusinessException ;

    /**
     * 查询集市表数据
     *
     * @param reqBO
     */
    QueryMarkTaskInfoDetailRspBO queryMarkTaskInfoDetail(QueryMarkTaskInfoDetailReqBO reqBO) throws ZTBusinessException ;

    /**
     * 新建指标集市信息 /修改集市表数据
     *
     * @param reqBO
     */
    EditDispatchTaskInfoRspBO editMarkTaskInfo(EditMarkTaskInfoReqBO reqBO) throws ZTBusinessException ;

    /**
     * 指标集市查询已关联指标
     *
     * @param reqBO
     */
    QueryQuotaInfoRspBO judgmentAndQueryQuotaInfo(QueryQuotaInfoReqBO reqBO) throws ZTBusinessException ;
    /**
     * 衍生指标集市查询已关联指标
     *
     * @param reqBO
     */
    QueryQuotaInfoRspBO judgmentDimenCom(QueryQuotaInfoReqBO reqBO);

    /**
     * 指标集市页面点击发布立即得到发布集市的sql
     *
     * @param reqBO
     */
    PublishChangeTaskRspBO publishMarketTask(PublishChangeTaskReqBO reqBO) throws ZTBusinessException ;

    /**
     * 集市任务： 取消
     *
     * @param reqBO
     */
    EditDispatchTaskInfoStatusRspBO cancelMarketTask(CancelMarketTaskReqBO reqBO) throws ZTBusinessException ;

    /**
     * 新增集市任务校验
     *
     * @param reqBO
     */
    QryMarketUsedNameRspBO qryUsedMarketTableNameList(QryTransferListReqBO reqBO) throws ZTBusinessException ;

    /**
     * 立即运行或定时运行一级
     *
     * @param reqBO
     */
    void runMarketTaskNow(PublishMarketTaskReqBO reqBO) throws ZTBusinessException ;

    /**
     * 批量删除集市任务
     * @param reqBO
     */
    void batchDeleteMarketList(BatchDeleteMarketListReqBO reqBO) throws ZTBusinessException ;
}
