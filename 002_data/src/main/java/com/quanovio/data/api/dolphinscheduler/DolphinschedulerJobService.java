package com.quanovio.data.api.dolphinscheduler;

import com.quanovio.data.api.dolphinscheduler.bo.DsBaseOutputBO;
import com.quanovio.data.api.dolphinscheduler.bo.DsWorkFlowBo;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;
import java.util.Map;

/**
 * 调度任务
 */
public interface DolphinschedulerJobService {

    /**
     * 发布工作流
     * @param dsProcessParam
     * @param tenantCode
     * @param processDefinitionId
     * @return
     */
    DsBaseOutputBO publishDsFlow(List<DsWorkFlowBo> dsProcessParam,String tenantCode,Integer processDefinitionId) throws ZTBusinessException;

    /**
     * 下线工作流
     * @param projectCode
     * @param processCode
     * @param tenantCode
     * @param psBps
     * @return
     * @throws ZTBusinessException
     */
    DsBaseOutputBO cancelPublishDsFlow(String projectCode,String processCode,String tenantCode,String psBps,Integer procId) throws ZTBusinessException;

    /**
     * 调度中心获取工作流信息
     * @param projectCode
     * @return
     */
    Map<String, Object> getFlowInfo(String projectCode,String taskNameCode,Integer procId);

    /**
     * 删除并根据需要做级联操作
     * @param projectCode
     * @param taskCode
     * @param psBps
     * @param userName
     * @return
     * @throws ZTBusinessException
     */
    DsBaseOutputBO delPublishDsFlow(String projectCode,String taskCode,String psBps,String userName) throws ZTBusinessException;


    /**
     * 获取工作流的下线/离线任务
     */
    Map<String, Object> getOffLineFlowInfo(String projectCode,String taskNameCode,Integer procId);

    /**
     * 获取工作流信息
     */
    Map<String, Object> getCCFlowInfo(String projectCode,String taskNameCode,Integer procId);

}
