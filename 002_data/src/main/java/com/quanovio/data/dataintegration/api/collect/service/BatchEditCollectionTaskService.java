/*
 * Declares collection-task operations that return nothing; four of them take a
 * BatchEditCollectionTaskReqBO, handlerDiffColInfo takes plain strings, and updateCollectCacheInfo
 * takes its own request type.
 */
package com.quanovio.data.dataintegration.api.collect.service;

import com.quanovio.data.dataintegration.api.collect.bo.BatchEditCollectionTaskReqBO;
import com.quanovio.data.dataintegration.api.collect.bo.UpdateCollectCacheInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * description 批量更新采集任务
 */
public interface BatchEditCollectionTaskService {

    void batchEditCollectionTask(BatchEditCollectionTaskReqBO batchEditCollectionTaskReqBO) throws ZTBusinessException;
    void publishProCollectionTask(BatchEditCollectionTaskReqBO batchEditCollectionTaskReqBO) throws ZTBusinessException;

    /**
     * Takes five plain String values rather than a request BO, so callers must keep the declared
     * order of the task, routine col, model rule, collection rule ids and collect number
     * arguments.
     */
    void handlerDiffColInfo(String collectionTaskId, String routineColId, String modelRuleId, String collectionRuleIds,String collectNumber ) throws ZTBusinessException;

    /**
     * 立即发布非生产环境的采集任务
     * @param batchEditCollectionTaskReqBO
     * @throws ZTBusinessException
     */
    void publishCollectionTaskNow(BatchEditCollectionTaskReqBO batchEditCollectionTaskReqBO) throws ZTBusinessException;

    /**
     * 立即发布至生产环境的采集任务
     * @param batchEditCollectionTaskReqBO
     * @throws ZTBusinessException
     */
    void publishProCollectionTaskNow(BatchEditCollectionTaskReqBO batchEditCollectionTaskReqBO) throws ZTBusinessException;

    /**
     * Unlike every other method in this interface, its signature has no throws clause for
     * ZTBusinessException.
     */
    void updateCollectCacheInfo(UpdateCollectCacheInfoReqBO updateCollectCacheInfoReqBO);
}
