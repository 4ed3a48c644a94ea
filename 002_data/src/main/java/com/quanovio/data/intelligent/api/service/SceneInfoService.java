package com.quanovio.data.intelligent.api.service;

import com.quanovio.data.indicator.api.bo.CancelMarketTaskReqBO;
import com.quanovio.data.datagovernance.api.task.bo.EditDispatchTaskInfoStatusRspBO;
import com.quanovio.data.indicator.api.bo.QryIntelligentTreeRspBO;
import com.quanovio.data.indicator.api.bo.QuotaDeriveReqBO;
import com.quanovio.data.indicator.api.bo.TrialCalListRspBo;
import com.quanovio.data.intelligent.api.bo.PublishLabelSceneReqBO;
import com.quanovio.data.intelligent.api.bo.PublishTaskRspBO;
import com.quanovio.data.intelligent.api.bo.SceneInfoDetailRspBO;
import com.quanovio.data.intelligent.api.bo.SceneInfoReqBO;
import com.quanovio.data.intelligent.api.bo.SceneInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description 场景管理
 */
public interface SceneInfoService {

    /**
     *
     * 场景列表查询
     * 入参：
     *
     * @param sceneInfoReqBO
     * @throws ZTBusinessException
     */
    SceneInfoRspBO querySceneInfoList(SceneInfoReqBO sceneInfoReqBO) throws ZTBusinessException;

    /**
     * 场景详情(场景下标签的相关信息)
     * 入参：
     * @param sceneInfoReqBO
     * @throws ZTBusinessException
     */
    SceneInfoDetailRspBO querySceneInfoDetail(SceneInfoReqBO sceneInfoReqBO)  throws ZTBusinessException;
    /**
     *
     * 新增场景(图模型)
     * 入参：
     *
     * @param sceneInfoReqBO
     * @throws ZTBusinessException
     */
    void addSceneInfo(SceneInfoReqBO sceneInfoReqBO)  throws ZTBusinessException;

    /**
     * 更新场景(图模型)
     * 入参：
     *
     * @param sceneInfoReqBO
     * @throws ZTBusinessException
     */
    void updateSceneInfo(SceneInfoReqBO sceneInfoReqBO)  throws ZTBusinessException;

    /**
     * 删除场景
     * 入参：
     *
     * @param sceneInfoReqBO
     * @throws ZTBusinessException
     */
    void deleteSceneInfo(SceneInfoReqBO sceneInfoReqBO) throws ZTBusinessException;
    /** 场景试算
     * @Description
     * @param sceneInfoReqBO
     * @return com.quanovio.data.indicator.api.bo.TrialCalListRspBo
     */
    TrialCalListRspBo trialCalculation(SceneInfoReqBO sceneInfoReqBO) throws ZTBusinessException;

    /** 根据指标编码获取任务树信息（图模型创建）
     * @Description
     * @param quotaDeriveReqBO
     * @return com.quanovio.data.indicator.api.bo.QryIntelligentTreeRspBO
     */
    QryIntelligentTreeRspBO queryIndicatorTree(QuotaDeriveReqBO quotaDeriveReqBO);
    /**
     * @Description 场景推荐立即运行、场景推荐周期运行
     * @param publishLabelSceneReqBO
     */
    PublishTaskRspBO publishSceneTask(PublishLabelSceneReqBO publishLabelSceneReqBO) throws ZTBusinessException;
    /**
     * @Description 场景推荐立即运行
     * @param publishLabelSceneReqBO
     */
    void runSceneTaskNow(PublishLabelSceneReqBO publishLabelSceneReqBO) throws ZTBusinessException;
    /**
     * @Description 场景作废
     * @param cancelMarketTaskReqBO
     */
    EditDispatchTaskInfoStatusRspBO cancelSceneTask(CancelMarketTaskReqBO cancelMarketTaskReqBO)throws ZTBusinessException;

}
