package com.quanovio.data.api.dolphinscheduler;

import com.quanovio.data.api.dolphinscheduler.bo.DsBaseOutputBO;
import com.quanovio.data.dataassets.api.database.bo.AlertInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * Alert setup and cascade handling for scheduler workflows. The two cascade methods return void,
 * so callers see their result only through side effects or an exception.
 */
public interface DolphinschedulerAlertService {
    /**
     * 告警配置
     * @param alertInfoReqBO
     * @return
     * @throws ZTBusinessException
     */
    DsBaseOutputBO alertDsService(AlertInfoReqBO alertInfoReqBO) throws ZTBusinessException;

    /**
     * 级联查询相关任务
     * @param projectCode
     * @param processDefinitionCode
     * @param processInstanceId
     * @param isSingleTask
     * @param userName
     */
    void queryAssociatedTasks(String projectCode,Long processDefinitionCode,Integer processInstanceId,
                              Boolean isSingleTask,String userName);

    /**
     * 级联下线工作流 逻辑处理
     * @param projectCode
     * @param processDefinitionCode
     * @param processInstanceId
     * @param taskCode
     * @param userName
     */
    void dealCascadingTasks(String projectCode,Long processDefinitionCode,Integer processInstanceId,
                            Long taskCode,String userName);
}
