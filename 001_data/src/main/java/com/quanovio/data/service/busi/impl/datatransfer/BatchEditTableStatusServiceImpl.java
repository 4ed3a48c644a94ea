/*
 * Submits or prepares a batch of table-mapping rules and records the outcome in an operation log.
 * batchEditTableStatus validates the request, then walks each mapping code in order. For each one
 * it makes sure the rule has a task code and, on submit, moves the rule out of draft, upserts the
 * dispatch task and snapshots the rule version. It then stores a publish record plus one
 * publish-file row per generated script. Every write runs in one transaction, so a failure on any
 * mapping, including the final log call, rolls back the whole batch.
 */
package com.quanovio.data.service.busi.impl.datatransfer;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.constant.SwapCommConstant;
import com.quanovio.data.dao.ChangeRuleTableMapper;
import com.quanovio.data.dao.ChangeRuleTableVersionMapper;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.dao.TaskPublishFileMapper;
import com.quanovio.data.dao.TaskPublishMapper;
import com.quanovio.data.datatransfer.BatchEditTableStatusService;
import com.quanovio.data.datatransfer.bo.BatchEditTableStatusReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.dataworks.bo.CreateScriptFileReqBO;
import com.quanovio.data.po.ChangeRuleTablePO;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.DispatchTaskInfoPO;
import com.quanovio.data.po.TaskPublishFilePO;
import com.quanovio.data.po.TaskPublishPO;
import com.quanovio.data.task.service.CreateRuleConfBusiGoveFileService;
import com.quanovio.data.utils.CodeUtil;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Exposed as a Dubbo service in a versioned group, so callers must ask for the same version and
 * group to reach this implementation.
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = BatchEditTableStatusService.class)
public class BatchEditTableStatusServiceImpl implements BatchEditTableStatusService {

    private static final Logger log = LoggerFactory.getLogger(BatchEditTableStatusServiceImpl.class);

    /**
     * Base directory for non-JSON publish files; each one is written under
     * "/TP005-workflow/<workflow name>" below this path.
     */
    @Value("${oozie.hdfs.path}")
    private String oozieHdfsPath;
    /**
     * Base directory for JSON publish files, which get the same "/TP005-workflow/<workflow name>"
     * suffix as the HDFS path.
     */
    @Value("${datax.json.home}")
    private String dataxJsonHome;

    @Autowired
    private ChangeRuleTableMapper changeRuleTableMapper;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private ChangeRuleTableVersionMapper changeRuleTableVersionMapper;

    @Autowired
    private DispatchTaskInfoDao dispatchTaskInfoDao;

    @Autowired
    private TaskPublishMapper taskPublishMapper;

    @Autowired
    private TaskPublishFileMapper taskPublishFileMapper;

    @Autowired
    private CreateRuleConfBusiGoveFileService createRuleConfBusiGoveFileService;


    /**
     * rollbackFor = Exception.class makes checked exceptions roll back too, so rules, dispatch
     * tasks, version copies and publish rows written for earlier mapping codes are undone if a
     * later one fails.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchEditTableStatus(BatchEditTableStatusReqBO reqBO) throws ZTBusinessException {
        // Rejects an empty operation flag or an empty mapping list before anything is read or
        // written.
        validateParam(reqBO);
        // Collects one table name per mapping code, in request order, for the log text built after
        // the loop.
        List<String> tableNameList = new ArrayList<>();
        //遍历表映射编码列表
        for (Long mappingCode : reqBO.getMappingCodeList()) {
            // The row is used without a null check, so every mapping code must exist.
            ChangeRuleTablePO changeRuleTablePO = changeRuleTableMapper.selectByPrimaryKey(mappingCode);

            //若操作标识为提交
            if("1".equals(reqBO.getOperFlag()) && !"1".equals(changeRuleTablePO.getTableStatus())){
                throw new ZTBusinessException("只有草稿状态下可以执行提交操作");
            }
            // The rule is written back only when it lacks a task code or the operation is a
            // submit; for any other flag, a rule that already has a task code is left untouched.
            if(null == changeRuleTablePO.getTaskCode() || "1".equals(reqBO.getOperFlag())){
                if(null == changeRuleTablePO.getTaskCode()){
                    changeRuleTablePO.setTaskCode(CodeUtil.generateTaskCode());
                }
                if("1".equals(reqBO.getOperFlag())){
                    changeRuleTablePO.setTableStatus("2");
                }
                changeRuleTableMapper.updateByPrimaryKeySelective(changeRuleTablePO);
            }
            // The empty object is replaced on success; on lookup failure the cause is logged and
            // rethrown as a business error, which rolls back the batch.
            CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
            try {
                cleanTableInfoPO = cleanTableInfoDao.getModelById(changeRuleTablePO.getTableCode());
                tableNameList.add(cleanTableInfoPO.getTableName());
            } catch (Exception e) {
                log.error("BatchEditTableStatusService========>qry查询清洗表失败",e);
                throw new  ZTBusinessException("查询清洗表失败");
            }

            //如果是提交操作，改统一调度任务管理表以及代码版本
            if("1".equals(reqBO.getOperFlag())){
                // Looks up the dispatch task by the rule's task code, which is guaranteed here
                // because a missing code was generated and saved above.
                DispatchTaskInfoPO dispatchTaskInfoPO = dispatchTaskInfoDao.selectByPrimaryKey(changeRuleTablePO.getTaskCode());
                // An existing task only gets its rule version and operator refreshed; without one,
                // a new task is built from scratch.
                if(null != dispatchTaskInfoPO && null != dispatchTaskInfoPO.getTaskCode()){
                    dispatchTaskInfoPO.setRuleConfVersion(changeRuleTablePO.getRuleVersion());
                    dispatchTaskInfoPO.setUpdateTime(new Date());
                    dispatchTaskInfoPO.setOperId(null == reqBO.getUserId() ? null : (reqBO.getUserId() + ""));
                    dispatchTaskInfoPO.setOperName(reqBO.getName());
                    dispatchTaskInfoDao.updateByPrimaryKey(dispatchTaskInfoPO);
                }else{
                    //统一调度新增任务管理表
                    dispatchTaskInfoPO = new DispatchTaskInfoPO();
                    // 此处20-1特殊处理
                    dispatchTaskInfoPO.setTaskBigType("20");
                    dispatchTaskInfoPO.setTaskSubType("1");
                    // Task name is table name, big type and sub type joined by underscores, e.g.
                    // table "orders" gives "orders_20_1".
                    dispatchTaskInfoPO.setTaskName(cleanTableInfoPO.getTableName()+"_"+dispatchTaskInfoPO.getTaskBigType()+"_"+dispatchTaskInfoPO.getTaskSubType());
                    dispatchTaskInfoPO.setTaskCode(changeRuleTablePO.getTaskCode());
                    // A newly created dispatch task always starts at rule version 1.0, whatever
                    // version the rule itself carries.
                    dispatchTaskInfoPO.setRuleConfVersion(1.0);
                    dispatchTaskInfoPO.setTableCode(cleanTableInfoPO.getTableCode());
                    dispatchTaskInfoPO.setTaskStatus("1");
                    dispatchTaskInfoPO.setUpdateTime(new Date());
                    dispatchTaskInfoPO.setOperId(null == reqBO.getUserId() ? null : (reqBO.getUserId() + ""));
                    dispatchTaskInfoPO.setOperName(reqBO.getName());
                    dispatchTaskInfoDao.insert(dispatchTaskInfoPO);
                }



                //如果已经提交了就要将原来提交的改成有效
                int count = changeRuleTableVersionMapper.getCheckById(changeRuleTablePO.getTaskCode());
                // Earlier version rows for this task code have their status changed only when at
                // least one exists. The current rule is then copied in as a new version row.
                if(count > 0){
                    changeRuleTableVersionMapper.updateVersionStatus(changeRuleTablePO.getTaskCode());
                }

                ///做一个代码版本复制
                changeRuleTableVersionMapper.copyInfoByTaskCode(changeRuleTablePO.getTaskCode());

                //oozie工作流编码 规则下都是TP005
                String oozieWorkFlowType = "TP005";
                //保存发布记录
                TaskPublishPO taskPublishPO = new TaskPublishPO();
                // The operator name, create time and operator id are set here and again below with
                // the same values, so the later assignments decide what is stored.
                taskPublishPO.setOperName(reqBO.getName());
                taskPublishPO.setCreateTime(new Date());
                if(null != reqBO.getUserId()){
                    taskPublishPO.setOperId(String.valueOf(reqBO.getUserId()));
                }
                taskPublishPO.setTaskCode(changeRuleTablePO.getTaskCode());

                // Publish name is the workflow type prefix plus the table name, e.g.
                // "TP005_orders".
                taskPublishPO.setPublishName(oozieWorkFlowType + "_" + cleanTableInfoPO.getTableName());

                taskPublishPO.setNodeType("HIVE");
                // Modify type stores the rule version as text, e.g. 2.0 becomes "2.0".
                taskPublishPO.setModifyType(changeRuleTablePO.getRuleVersion() + "");
                taskPublishPO.setUnid(null);
                taskPublishPO.setStatus("1");
                taskPublishPO.setOperName(reqBO.getName());
                taskPublishPO.setCreateTime(new Date());
                if(null != reqBO.getUserId()){
                    taskPublishPO.setOperId(String.valueOf(reqBO.getUserId()));
                }
                //保存
                taskPublishMapper.insert(taskPublishPO);
                //获取最新代码（代码发布明细）

                CreateScriptFileReqBO createScriptFileReqBO = new CreateScriptFileReqBO();
                createScriptFileReqBO.setTableName(cleanTableInfoPO.getTableName());
                createScriptFileReqBO.setTableNameContent(cleanTableInfoPO.getTableDesc());
                createScriptFileReqBO.setMappingCode(changeRuleTablePO.getMappingCode());
                createScriptFileReqBO.setTaskCode(changeRuleTablePO.getTaskCode());
                // Task types come from whichever dispatch task was just updated or inserted, so an
                // existing task keeps its own types rather than "20"/"1".
                createScriptFileReqBO.setTaskBigType(dispatchTaskInfoPO.getTaskBigType());
                createScriptFileReqBO.setTaskSubType(dispatchTaskInfoPO.getTaskSubType());
                List<CreateImportFileBO> reateImportFileListBO = new ArrayList<>();
                //根据 taskcode 去查询实时并且最新的文件内容
                reateImportFileListBO = createRuleConfBusiGoveFileService.qryConfFile(createScriptFileReqBO);

                // One publish-file row is built per file returned by qryConfFile, then all are
                // saved with a single batch insert.
                List<TaskPublishFilePO> record = new ArrayList<>();
                for (CreateImportFileBO createImportFileBOFor : reateImportFileListBO) {
                    TaskPublishFilePO taskPublishFilePO = new TaskPublishFilePO();
                    // The publish id is read from taskPublishPO after its insert, even though unid
                    // was set to null before it. This line therefore depends on the insert filling
                    // unid in and must stay after it.
                    taskPublishFilePO.setPublishId(taskPublishPO.getUnid().toString());
                    taskPublishFilePO.setDatabaseTableId(cleanTableInfoPO.getTableName());
                    taskPublishFilePO.setFileType(createImportFileBOFor.getFileType());

                    // JSON files go under dataxJsonHome and every other type under oozieHdfsPath.
                    // For example, with dataxJsonHome "/opt/datax" and workflow "wf1", the path is
                    // "/opt/datax/TP005-workflow/wf1".
                    if("json".equalsIgnoreCase(createImportFileBOFor.getFileType())){
                        // 生成到dataxjsonhome目录中
                        taskPublishFilePO.setFilePath(dataxJsonHome + "/" + oozieWorkFlowType + "-workflow/" + createImportFileBOFor.getWorkFlowName());
                    }else{
                        taskPublishFilePO.setFilePath(oozieHdfsPath + "/" + oozieWorkFlowType + "-workflow/" + createImportFileBOFor.getWorkFlowName());
                    }
                    taskPublishFilePO.setFileName(createImportFileBOFor.getFileName());
                    // File content is stored through toString(), so a null content would fail here
                    // and roll back the batch.
                    taskPublishFilePO.setFileContent(createImportFileBOFor.getFileContent().toString());
                    taskPublishFilePO.setCreateTime(new Date());
                    if(null != reqBO.getUserId()){
                        taskPublishFilePO.setOperId(String.valueOf(reqBO.getUserId()));
                    }
                    taskPublishFilePO.setOperName(reqBO.getName());
                    record.add(taskPublishFilePO);
                }
                //保存实时代码
                taskPublishFileMapper.insertBatch(record);
            }
        }


        //记录日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // Copies matching request fields, such as the user and name, into the log request before
        // the operation-specific fields are set.
        BeanUtils.copyProperties(reqBO, swapInsertOperLogReqBO);
        // Operation type and content are set only for submit; for other flags they keep whatever
        // the copy produced. Submit content lists every processed table, e.g. "提交:[orders,
        // users]表".
        if ("1".equals(reqBO.getOperFlag())) {
            swapInsertOperLogReqBO.setOperType(SwapCommConstant.OperType.SUBMIT);
            swapInsertOperLogReqBO.setOperContent("提交:" + tableNameList + "表");
        }
        swapInsertOperLogReqBO.setOperMode("转换规则配置");
        // Runs last and inside the transaction, so a failed log write undoes all the status,
        // dispatch and publish changes above.
        log(swapInsertOperLogReqBO);
    }

    /**
     * 参数校验
     * @param reqBO
     */
    private void validateParam(BatchEditTableStatusReqBO reqBO) {
        // Only emptiness is checked; a flag other than "1" passes and limits the loop to assigning
        // missing task codes and reading table names.
        if(StringUtils.isEmpty(reqBO.getOperFlag())){
            throw new ZTBusinessException("必传参数操作标识(1.提交)【flag】为空");
        }
        // A null or empty mapping list is rejected, so the loop always runs at least once.
        if(CollectionUtils.isEmpty(reqBO.getMappingCodeList())){
            throw new ZTBusinessException("必传参数表映射编码列表【mappingCodeList】为空");
        }
    }

    /**
     * Any response code other than "0" is turned into a business exception, which makes the
     * caller's transaction roll back.
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO){
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
