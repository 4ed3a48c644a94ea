/*
 * Publishes a batch of dispatch tasks to Oozie inside one transaction. createConf checks that task
 * codes were sent, loads the tasks and rejects the batch if any task's status is neither "2" nor
 * "4". For each task it then looks up the table name and builds a chain of workflow nodes shaped
 * by the task's big type. One of two workflow-file services renders that chain into files. It
 * stops any job recorded on the task's publish row, reactivates the row and replaces the row's
 * stored files. The collected publish ids go to Oozie in one call, and every requested task code
 * is then marked "3".
 */
package com.quanovio.data.service.busi.impl.task;

import com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO;
import com.quanovio.data.constant.SwapCommConstant;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.dao.TaskPublishFileMapper;
import com.quanovio.data.dao.TaskPublishMapper;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.dataworks.bo.CreateImportFileRspBO;
import com.quanovio.data.oozie.bo.OoziePublishReqBO;
import com.quanovio.data.datagovernance.api.oozie.bo.OozieWorkFlowBO;
import com.quanovio.data.datagovernance.api.oozie.bo.OozieWorkFlowNodeBO;
import com.quanovio.data.oozie.service.GetOozieQualityWorkFlowFileService;
import com.quanovio.data.oozie.service.GetOozieWorkFlowFileService;
import com.quanovio.data.oozie.service.PublishToOozieService;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.DispatchTaskInfoPO;
import com.quanovio.data.po.TaskPublishFilePO;
import com.quanovio.data.po.TaskPublishPO;
import com.quanovio.data.task.bo.DataJobCancelReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QueryRuleConfRelationReqBO;
import com.quanovio.data.task.service.CreateQualityOozieConfFileService;
import com.quanovio.data.task.service.GoveJobCancelService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Exposed as a Dubbo service in group data-governance-service, version 1.0.0; createConf is the
 * only public entry point and validateParam its only helper.
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CreateQualityOozieConfFileService.class)
public class CreateQualityOozieConfFileServiceImpl implements CreateQualityOozieConfFileService {

    private static final Logger log = LoggerFactory.getLogger(CreateQualityOozieConfFileServiceImpl.class);

    @Value("${datax.bin.home}")
    private String dataxBinHome;

    /**
     * Root of the stored path for generated files of type json; files of any other type go under
     * oozieHdfsPath instead, in the same "<type>-workflow/<workflow name>" layout.
     */
    @Value("${datax.json.home}")
    private String dataxJsonHome;

    @Value("${hive.sql.home}")
    private String hiveSqlHome;

    @Value("${oozie.hdfs.path}")
    private String oozieHdfsPath;

    /**
     * Renders node chains for big type "10" only; big types "30" and "20" go through
     * getOozieQualityWorkFlowFileService.
     */
    @Autowired
    private GetOozieWorkFlowFileService getOozieWorkFlowFileService;

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private GetOozieQualityWorkFlowFileService getOozieQualityWorkFlowFileService;

    @Autowired
    private TaskPublishMapper taskPublishMapper;

    @Autowired
    private TaskPublishFileMapper taskPublishFileMapper;

    @Autowired
    private PublishToOozieService publishToOozieService;

    @Autowired
    private DispatchTaskInfoDao dispatchTaskInfoDao;

    @Autowired
    private GoveJobCancelService goveJobCancelService;

    /**
     * Precondition: the request's task code list is non-empty, else validateParam throws. The
     * returned ScriptDownloadRspBO is always new and left empty; the generated files are kept only
     * through taskPublishFileMapper and the Oozie publish call.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ScriptDownloadRspBO createConf(QueryRuleConfRelationReqBO reqBO) throws ZTBusinessException {
        ScriptDownloadRspBO rspBO = new ScriptDownloadRspBO();

        //返回创建结构体列表
        List<CreateImportFileRspBO> createImportFileRspBOList = new ArrayList<>();

        //需要同步到oozie的ID列表
        List<Long> publishUnid = new ArrayList<>();

        //公共参数校验
        validateParam(reqBO);

        // The caller's value is overwritten here because it is later used as the node type when
        // each task's publish row is looked up.
        reqBO.setExpressionSuitDb("HIVE");
        List<DispatchTaskInfoPO> dispatchTaskInfoPOList = null;
        try {
            //查询调度任务列表
            dispatchTaskInfoPOList = dispatchTaskInfoDao.getListByTaskCodeList(reqBO.getTaskCodeList());
        } catch (Exception e) {
            e.printStackTrace();
            // The lookup error is printed and replaced by a business exception, so callers see
            // only this message and the transaction rolls back.
            throw new ZTBusinessException("查询调度任务失败！");
        }
        // Every task's status is checked before any task is processed, so a single task outside
        // statuses "2" and "4" stops the whole batch before any file is built or row changed.
        if (!CollectionUtils.isEmpty(dispatchTaskInfoPOList)) {
            for (DispatchTaskInfoPO dispatchTaskInfoPO : dispatchTaskInfoPOList) {
                if (!"2".equals(dispatchTaskInfoPO.getTaskStatus()) && !"4".equals(dispatchTaskInfoPO.getTaskStatus())) {
                    throw new ZTBusinessException("当前状态下不可以启动！[" + dispatchTaskInfoPO.getTaskName() + "]");
                }
            }
        }
        for (DispatchTaskInfoPO dispatchTaskInfoPO : dispatchTaskInfoPOList) {
            // The suffix key is "bigType_subType"; for example big type "10" with sub type "1"
            // looks up "10_1". A found value S becomes "_S" in node, script and workflow names,
            // and a missing or empty value adds nothing.
            String fc = SwapCommConstant.tableSuffix.get(dispatchTaskInfoPO.getTaskBigType() + "_" + dispatchTaskInfoPO.getTaskSubType());
            if (!StringUtils.isEmpty(fc)) {
                fc = "_" + fc;
            } else {
                fc = "";
            }
            CleanTableInfoPO qryCleanTableInfoPO = new CleanTableInfoPO();
            qryCleanTableInfoPO.setTableCode(dispatchTaskInfoPO.getTableCode());
            CleanTableInfoPO cleanTableInfoPO1 = null;
            try {
                // 根据表编号获取表名称
                cleanTableInfoPO1 = cleanTableInfoDao.getModelBy(qryCleanTableInfoPO);
            } catch (Exception e) {
                e.printStackTrace();
                throw new ZTBusinessException("查询表信息失败！");
            }
            // A missing table row aborts the whole batch, since the table name is the base of
            // every node, script and workflow name built below.
            if (cleanTableInfoPO1 == null) {
                throw new ZTBusinessException("未查询到表信息！");
            }

            //返回创建结构体
            CreateImportFileRspBO createImportFileRspBO = new CreateImportFileRspBO();

            // Big type "30" builds five nodes: a switch node, then hive nodes _ddl, _dr, _sl and
            // _sum, the last leading to "end". Example with table T and suffix "_S":
            // T_switch_check, T_S_ddl running T_S_ddl.sql, T_S_dr, T_S_sl, T_S_sum.
            if ("30".equals(dispatchTaskInfoPO.getTaskBigType())) {
                List<CreateImportFileBO> reateImportFileBO = new ArrayList<>();
                List<OozieWorkFlowNodeBO> nodeList = new ArrayList<>();
                OozieWorkFlowNodeBO oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
                oozieWorkFlowNodeBO.setNodeType("switch");
                // Only the switch node's name lacks the suffix; its script name holds the _ddl
                // node name and its next node is _dr, while the _ddl node below also leads to _dr.
                oozieWorkFlowNodeBO.setNodeName(cleanTableInfoPO1.getTableName() + "_switch_check");
                oozieWorkFlowNodeBO.setScriptFileName(cleanTableInfoPO1.getTableName() + fc + "_ddl");
                oozieWorkFlowNodeBO.setNextNodeName(cleanTableInfoPO1.getTableName() + fc + "_dr");
                nodeList.add(oozieWorkFlowNodeBO);
                oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
                oozieWorkFlowNodeBO.setNodeType("hive");
                oozieWorkFlowNodeBO.setNodeName(cleanTableInfoPO1.getTableName() + fc + "_ddl");
                oozieWorkFlowNodeBO.setScriptFileName(cleanTableInfoPO1.getTableName() + fc + "_ddl" + ".sql");
                oozieWorkFlowNodeBO.setNextNodeName(cleanTableInfoPO1.getTableName() + fc + "_dr");
                nodeList.add(oozieWorkFlowNodeBO);
                oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
                oozieWorkFlowNodeBO.setNodeType("hive");
                oozieWorkFlowNodeBO.setNodeName(cleanTableInfoPO1.getTableName() + fc + "_dr");
                oozieWorkFlowNodeBO.setScriptFileName(cleanTableInfoPO1.getTableName() + fc + "_dr" + ".sql");
                oozieWorkFlowNodeBO.setNextNodeName(cleanTableInfoPO1.getTableName() + fc + "_sl");
                nodeList.add(oozieWorkFlowNodeBO);
                oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
                oozieWorkFlowNodeBO.setNodeType("hive");
                oozieWorkFlowNodeBO.setNodeName(cleanTableInfoPO1.getTableName() + fc + "_sl");
                oozieWorkFlowNodeBO.setScriptFileName(cleanTableInfoPO1.getTableName() + fc + "_sl" + ".sql");
                oozieWorkFlowNodeBO.setNextNodeName(cleanTableInfoPO1.getTableName() + fc + "_sum");
                nodeList.add(oozieWorkFlowNodeBO);
                oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
                oozieWorkFlowNodeBO.setNodeType("hive");
                oozieWorkFlowNodeBO.setNodeName(cleanTableInfoPO1.getTableName() + fc + "_sum");
                oozieWorkFlowNodeBO.setScriptFileName(cleanTableInfoPO1.getTableName() + fc + "_sum" + ".sql");
                oozieWorkFlowNodeBO.setNextNodeName("end");
                nodeList.add(oozieWorkFlowNodeBO);
                OozieWorkFlowBO oozieWorkFlowBO = new OozieWorkFlowBO();
                // The workflow name carries the suffix here; the schedule takes the task's crontab
                // expression, with the effective and expiry dates as start and end.
                oozieWorkFlowBO.setWorkFlowName(cleanTableInfoPO1.getTableName() + fc);
                oozieWorkFlowBO.setWorkFlowType("TP004");
                oozieWorkFlowBO.setRunCycle(dispatchTaskInfoPO.getCrontabExpression());
                oozieWorkFlowBO.setWorkStartTime(dispatchTaskInfoPO.getEffDate());
                oozieWorkFlowBO.setWorkEndTime(dispatchTaskInfoPO.getExpDate());
                oozieWorkFlowBO.setNodeList(nodeList);
                reateImportFileBO.addAll(getOozieQualityWorkFlowFileService.getOozieFile(oozieWorkFlowBO));
                createImportFileRspBO.setTableName(cleanTableInfoPO1.getTableName());
                createImportFileRspBO.setTaskCode(dispatchTaskInfoPO.getTaskCode());
                createImportFileRspBO.setReateImportFileBO(reateImportFileBO);
                createImportFileRspBOList.add(createImportFileRspBO);
            } else if ("10".equals(dispatchTaskInfoPO.getTaskBigType())) {
                List<CreateImportFileBO> reateImportFileBO = new ArrayList<>();
                List<OozieWorkFlowNodeBO> nodeList = new ArrayList<>();
                OozieWorkFlowNodeBO oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
                oozieWorkFlowNodeBO.setNodeType("switch");
                oozieWorkFlowNodeBO.setNodeName(cleanTableInfoPO1.getTableName() + "_switch_check");
                oozieWorkFlowNodeBO.setScriptFileName(cleanTableInfoPO1.getTableName() + fc + "_ddl");
                oozieWorkFlowNodeBO.setNextNodeName(cleanTableInfoPO1.getTableName() + fc + "_dr");
                nodeList.add(oozieWorkFlowNodeBO);
                oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
                oozieWorkFlowNodeBO.setNodeType("hive");
                oozieWorkFlowNodeBO.setNodeName(cleanTableInfoPO1.getTableName() + fc + "_ddl");
                oozieWorkFlowNodeBO.setScriptFileName(cleanTableInfoPO1.getTableName() + fc + "_ddl" + ".sql");
                oozieWorkFlowNodeBO.setNextNodeName(cleanTableInfoPO1.getTableName() + fc + "_dr");
                nodeList.add(oozieWorkFlowNodeBO);
                oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
                oozieWorkFlowNodeBO.setNodeType("hive");
                oozieWorkFlowNodeBO.setNodeName(cleanTableInfoPO1.getTableName() + fc + "_dr");
                oozieWorkFlowNodeBO.setScriptFileName(cleanTableInfoPO1.getTableName() + fc + "_dr" + ".sql");
                oozieWorkFlowNodeBO.setNextNodeName(cleanTableInfoPO1.getTableName() + fc + "_sl");
                nodeList.add(oozieWorkFlowNodeBO);
                oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
                oozieWorkFlowNodeBO.setNodeType("hive");
                oozieWorkFlowNodeBO.setNodeName(cleanTableInfoPO1.getTableName() + fc + "_sl");
                oozieWorkFlowNodeBO.setScriptFileName(cleanTableInfoPO1.getTableName() + fc + "_sl" + ".sql");
                oozieWorkFlowNodeBO.setNextNodeName(cleanTableInfoPO1.getTableName() + fc + "_df");
                nodeList.add(oozieWorkFlowNodeBO);
                oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
                oozieWorkFlowNodeBO.setNodeType("hive");
                oozieWorkFlowNodeBO.setNodeName(cleanTableInfoPO1.getTableName() + fc + "_df");
                oozieWorkFlowNodeBO.setScriptFileName(cleanTableInfoPO1.getTableName() + fc + "_df" + ".sql");
                oozieWorkFlowNodeBO.setNextNodeName(cleanTableInfoPO1.getTableName() + fc + "_sum");
                nodeList.add(oozieWorkFlowNodeBO);
                oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
                oozieWorkFlowNodeBO.setNodeType("hive");
                oozieWorkFlowNodeBO.setNodeName(cleanTableInfoPO1.getTableName() + fc + "_sum");
                oozieWorkFlowNodeBO.setScriptFileName(cleanTableInfoPO1.getTableName() + fc + "_sum" + ".sql");
                oozieWorkFlowNodeBO.setNextNodeName("end");
                nodeList.add(oozieWorkFlowNodeBO);
                OozieWorkFlowBO oozieWorkFlowBO = new OozieWorkFlowBO();
                oozieWorkFlowBO.setWorkFlowName(cleanTableInfoPO1.getTableName());
                oozieWorkFlowBO.setWorkFlowType("TP003");
                oozieWorkFlowBO.setRunCycle(dispatchTaskInfoPO.getCrontabExpression());
                // Sub type "1" starts the workflow at the current time instead of the task's
                // effective date; the same rule is used for big type "20".
                if ("1".equals(dispatchTaskInfoPO.getTaskSubType())) {
                    oozieWorkFlowBO.setWorkStartTime(new Date());
                } else {
                    oozieWorkFlowBO.setWorkStartTime(dispatchTaskInfoPO.getEffDate());
                }
                oozieWorkFlowBO.setWorkEndTime(dispatchTaskInfoPO.getExpDate());
                oozieWorkFlowBO.setNodeList(nodeList);
                reateImportFileBO.addAll(getOozieWorkFlowFileService.getOozieFile(oozieWorkFlowBO));
                // Unlike the "30" and "20" branches, no task code is set on this response element.
                createImportFileRspBO.setTableName(cleanTableInfoPO1.getTableName());
                createImportFileRspBO.setReateImportFileBO(reateImportFileBO);
                createImportFileRspBOList.add(createImportFileRspBO);
            } else if ("20".equals(dispatchTaskInfoPO.getTaskBigType())) {
                List<CreateImportFileBO> reateImportFileBO = new ArrayList<>();
                List<OozieWorkFlowNodeBO> nodeList = new ArrayList<>();
                OozieWorkFlowNodeBO oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
                oozieWorkFlowNodeBO.setNodeType("hive");
                oozieWorkFlowNodeBO.setNodeName(cleanTableInfoPO1.getTableName() + "");
                oozieWorkFlowNodeBO.setScriptFileName(cleanTableInfoPO1.getTableName() + fc + ".sql");
                oozieWorkFlowNodeBO.setNextNodeName("end");
                nodeList.add(oozieWorkFlowNodeBO);
                OozieWorkFlowBO oozieWorkFlowBO = new OozieWorkFlowBO();
                oozieWorkFlowBO.setWorkFlowName(cleanTableInfoPO1.getTableName() + fc);
                oozieWorkFlowBO.setWorkFlowType("TP005");
                oozieWorkFlowBO.setRunCycle(dispatchTaskInfoPO.getCrontabExpression());
                if ("1".equals(dispatchTaskInfoPO.getTaskSubType())) {
                    oozieWorkFlowBO.setWorkStartTime(new Date());
                } else {
                    oozieWorkFlowBO.setWorkStartTime(dispatchTaskInfoPO.getEffDate());
                }
                oozieWorkFlowBO.setWorkEndTime(dispatchTaskInfoPO.getExpDate());
                oozieWorkFlowBO.setNodeList(nodeList);
                reateImportFileBO.addAll(getOozieQualityWorkFlowFileService.getOozieFile(oozieWorkFlowBO));
                createImportFileRspBO.setTableName(cleanTableInfoPO1.getTableName());
                createImportFileRspBO.setTaskCode(dispatchTaskInfoPO.getTaskCode());
                createImportFileRspBO.setReateImportFileBO(reateImportFileBO);
                createImportFileRspBOList.add(createImportFileRspBO);
            }
            // The publish row is found by task code, node type HIVE and the task's rule-conf
            // version as text; its unid is collected for the single Oozie publish after the loop.
            TaskPublishPO taskPublishPOQry = new TaskPublishPO();
            taskPublishPOQry.setTaskCode(dispatchTaskInfoPO.getTaskCode());
            taskPublishPOQry.setNodeType(reqBO.getExpressionSuitDb());
            taskPublishPOQry.setModifyType(dispatchTaskInfoPO.getRuleConfVersion() + "");
            TaskPublishPO taskPublishPO = taskPublishMapper.getModelBy(taskPublishPOQry);
            publishUnid.add(taskPublishPO.getUnid());

            // A job id on the publish row causes that job to be stopped through
            // goveJobCancelService before the row is set back to status "1".
            if (!StringUtils.isEmpty(taskPublishPO.getJobId())) {
                DataJobCancelReqBO cancelReqBO = new DataJobCancelReqBO();
                cancelReqBO.setTaskCode(taskPublishPO.getTaskCode());
                cancelReqBO.setOperSource("TP003");
                // A null user id leaves the operator id unset; otherwise the id is passed as its
                // decimal string.
                if (null != reqBO.getUserId()) {
                    cancelReqBO.setOperId(String.valueOf(reqBO.getUserId()));
                }
                cancelReqBO.setOperName(reqBO.getName());
                goveJobCancelService.stopJob(cancelReqBO);
            }
            // The reused row is the task's current publication again (an unpublish or the stop above set it to "0").
            taskPublishPO.setStatus("1");
            taskPublishMapper.updateByPrimaryKeySelective(taskPublishPO);

            //处理文件列表
            String oozieWorkFlowType = "";
            // Maps big type to the folder prefix used in file paths, matching the workflow types
            // set in the branches above; any other big type gets TP999.
            if ("10".equals(dispatchTaskInfoPO.getTaskBigType())) {
                oozieWorkFlowType = "TP003";
            } else if ("30".equals(dispatchTaskInfoPO.getTaskBigType())) {
                oozieWorkFlowType = "TP004";
            } else if ("20".equals(dispatchTaskInfoPO.getTaskBigType())) {
                oozieWorkFlowType = "TP005";
            } else {
                oozieWorkFlowType = "TP999";
            }
            //批量插入文件信息
            List<TaskPublishFilePO> record = new ArrayList<TaskPublishFilePO>();
            // One publish-file row is built for each file the workflow service returned, all tied
            // to this task's publish unid and table name.
            for (CreateImportFileBO createImportFileBOFor : createImportFileRspBO.getReateImportFileBO()) {
                TaskPublishFilePO taskPublishFilePO = new TaskPublishFilePO();
                taskPublishFilePO.setPublishId(taskPublishPO.getUnid().toString());
                taskPublishFilePO.setFileName(createImportFileBOFor.getFileName());
                // The delete runs before the remaining fields are set, so it matches only on
                // publish id and file name; it removes an earlier row for the same file, so
                // publishing again does not duplicate rows.
                taskPublishFileMapper.deleteByPublishFileName(taskPublishFilePO);
                taskPublishFilePO.setDatabaseTableId(createImportFileRspBO.getTableName());
                taskPublishFilePO.setFileType(createImportFileBOFor.getFileType());
                if ("json".equalsIgnoreCase(createImportFileBOFor.getFileType())) {
                    // Example: a json file for workflow X of a big type "10" task is stored under
                    // "<dataxJsonHome>/TP003-workflow/X"; a non-json file goes under
                    // "<oozieHdfsPath>/TP003-workflow/X".
                    taskPublishFilePO.setFilePath(dataxJsonHome + "/" + oozieWorkFlowType + "-workflow/" + createImportFileBOFor.getWorkFlowName());
                } else {
                    taskPublishFilePO.setFilePath(oozieHdfsPath + "/" + oozieWorkFlowType + "-workflow/" + createImportFileBOFor.getWorkFlowName());
                }
                // The content is stored in its string form.
                taskPublishFilePO.setFileContent(createImportFileBOFor.getFileContent().toString());
                taskPublishFilePO.setCreateTime(new Date());
                if (null != reqBO.getUserId()) {
                    taskPublishFilePO.setOperId(String.valueOf(reqBO.getUserId()));
                }
                taskPublishFilePO.setOperName(reqBO.getName());
                record.add(taskPublishFilePO);
            }
            // Files are written with one batch insert per task, after all of that task's old rows
            // with matching names were deleted.
            taskPublishFileMapper.insertBatch(record);
        }
        // Oozie receives all collected publish ids in one call, only after every task's rows were
        // written; any exception earlier in the loop means nothing is published.
        OoziePublishReqBO ooziePublishReqBO = new OoziePublishReqBO();
        ooziePublishReqBO.setUnidList(publishUnid);
        publishToOozieService.publishOozie(ooziePublishReqBO);
        //更新调度任务状态为已发布
        try {
            // Every code in the request is set to "3", including codes the lookup returned no row
            // for. The elements must be Long for this array conversion. A null user id leaves the
            // operator id empty.
            dispatchTaskInfoDao.updateBatchTaskStatus((Long[]) reqBO.getTaskCodeList().toArray(new Long[reqBO.getTaskCodeList().size()]),
                    "3", new Date(), reqBO.getName(), null == reqBO.getUserId() ? null : reqBO.getUserId() + "");
        } catch (Exception e) {
            e.printStackTrace();
            throw new ZTBusinessException("更新调度任务状态失败！");
        }
        return rspBO;
    }

    /**
     * A null or empty task code list throws before any database lookup; no other request field is
     * checked here.
     */
    private void validateParam(QueryRuleConfRelationReqBO reqBO) {
        if (CollectionUtils.isEmpty(reqBO.getTaskCodeList())) {
            throw new ZTBusinessException("必传参数调度任务编码列表【TaskCodeList】为空");
        }
    }
}
