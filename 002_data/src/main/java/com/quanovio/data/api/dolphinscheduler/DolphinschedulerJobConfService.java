/*
 * Declares how scheduler workflow definitions are built: each create or get method turns one kind
 * of source (table names, change-task records, numeric ids, quota, label or scene records,
 * sub-table ids) into a list of DsWorkFlowBo, taking a createTaskNumber and user name, and most
 * also a job number. The last two methods return nothing and take the same create-SQL list and
 * sub-table info.
 */
package com.quanovio.data.api.dolphinscheduler;

import com.quanovio.data.api.bo.CreateSqlReqBo;
import com.quanovio.data.api.dolphinscheduler.bo.DsWorkFlowBo;
import com.quanovio.data.datagovernance.api.datatransfer.bo.ChangeTaskInfoBO;
import com.quanovio.data.dataintegration.api.collect.bo.SubTableInfoBO;
import com.quanovio.data.indicator.api.bo.QuotaMarketBO;
import com.quanovio.data.intelligent.api.bo.LabelInfoBO;
import com.quanovio.data.intelligent.api.bo.SceneInfoBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

public interface DolphinschedulerJobConfService {
    List<DsWorkFlowBo> createCollectJobDsConf(List<String> tableNames, Long createTaskNumber
            ,String userName,Integer jobId) throws ZTBusinessException;

    List<DsWorkFlowBo> createChangeJobDsConf(List<ChangeTaskInfoBO> changeTaskInfo
            ,Long createTaskNumber,String userName,Integer jobId);

    /**
     * Unlike the collect variant, the tableNames list here holds Long values and no job number is
     * passed; the quality method below has the same shape.
     */
    List<DsWorkFlowBo> getClearnJobDsConf(List<Long> tableNames, Long createTaskNumber, String userName) throws ZTBusinessException;

    List<DsWorkFlowBo> getQualityJobDsConf(List<Long> tableNames, Long createTaskNumber, String userName) throws ZTBusinessException;

    List<DsWorkFlowBo> createMarketJobDsConf(List<QuotaMarketBO> marketTaskToDsBo, Long createTaskNumber, String userName, Integer quotaJob);

    List<DsWorkFlowBo> createLabelJobDsConf(List<LabelInfoBO> labelTaskToDsBo, Long createTaskNumber, String userName, Integer labelJob);

    List<DsWorkFlowBo> createSceneJobDsConf(List<SceneInfoBO> labelTaskToDsBo, Long createTaskNumber, String userName, Integer sceneJob);

    List<DsWorkFlowBo> createSubJobDsConf(List<Long> subTableId, Long createTaskNumber, String userName, Integer subJob) throws ZTBusinessException;

    void doProSubHandler(List<CreateSqlReqBo> createCollTableList, SubTableInfoBO subTableInfoBO) throws ZTBusinessException;

    void doTestSubHandler(List<CreateSqlReqBo> createCollTableList, SubTableInfoBO subTableInfoBO) throws ZTBusinessException;
}
