package com.quanovio.data.intelligent.api.service;

import com.quanovio.data.indicator.api.bo.CancelMarketTaskReqBO;
import com.quanovio.data.datagovernance.api.task.bo.EditDispatchTaskInfoStatusRspBO;
import com.quanovio.data.indicator.api.bo.TrialCalListRspBo;
import com.quanovio.data.intelligent.api.bo.LabelInfoDetailRspBO;
import com.quanovio.data.intelligent.api.bo.LabelInfoReqBO;
import com.quanovio.data.intelligent.api.bo.LabelInfoRspBO;
import com.quanovio.data.intelligent.api.bo.PublishLabelSceneReqBO;
import com.quanovio.data.intelligent.api.bo.PublishTaskRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description 标签管理
 */
public interface LabelInfoService {

    /**
     * 标签管理列表查询
     * 入参：
     * @param labelInfoReqBO
     * @return
     * @throws ZTBusinessException
     */
    LabelInfoRspBO queryLabelInfoList(LabelInfoReqBO labelInfoReqBO) throws ZTBusinessException;

    /**
     * 标签管理详情
     * 入参：
     * @param labelInfoReqBO
     * @return
     * @throws ZTBusinessException
     */
    LabelInfoDetailRspBO queryLabelInfoDetail(LabelInfoReqBO labelInfoReqBO) throws ZTBusinessException;

    /**
     * 新增标签信息
     * @param labelInfoReqBO
     * @throws ZTBusinessException
     */
    void addLabelInfo(LabelInfoReqBO labelInfoReqBO) throws ZTBusinessException;

    /**
     * 修改标签信息
     * @param labelInfoReqBO
     * @throws ZTBusinessException
     */
    void updateLabelInfo(LabelInfoReqBO labelInfoReqBO) throws ZTBusinessException;

    /**
     * 删除标签
     * @param labelInfoReqBO
     * @throws ZTBusinessException
     */
    void deleteLabelInfo(LabelInfoReqBO labelInfoReqBO) throws ZTBusinessException;

    /** 标签试算
     * @Description
     * @param labelInfoReqBO
     * @return com.quanovio.data.indicator.api.bo.TrialCalListRspBo
     */
    TrialCalListRspBo trialCalculation(LabelInfoReqBO labelInfoReqBO) throws ZTBusinessException;

    /**
     * @Description 标签推荐立即运行、标签推荐周期运行
     * @param publishLabelSceneReqBO
     */
    PublishTaskRspBO publishLabelTask(PublishLabelSceneReqBO publishLabelSceneReqBO) throws ZTBusinessException;


    /**
     * @Description 标签推荐立即运行
     * @param publishLabelSceneReqBO
     */
    void runLabelTaskNow(PublishLabelSceneReqBO publishLabelSceneReqBO) throws ZTBusinessException;
    /**
     * @Description 标签作废
     * @param cancelMarketTaskReqBO
     * @return com.quanovio.data.datagovernance.api.task.bo.EditDispatchTaskInfoStatusRspBO
     */
    EditDispatchTaskInfoStatusRspBO cancelLabelTask(CancelMarketTaskReqBO cancelMarketTaskReqBO)throws ZTBusinessException;
}
