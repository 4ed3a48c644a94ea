/*
 * Publishes generated script files for a list of rule-configuration tasks. For each task code it
 * loads the task, its table and its column-level and table-level Hive rules, and packs them into
 * one request. That request goes to the cleaning or quality file generator, chosen by the task's
 * big type. It then inserts one publish header row and one publish file row per generated file.
 * Each file row is linked to the header by the header's id and gets a path built from a configured
 * base directory and a workflow type code. All tasks in one call share one transaction.
 */
package com.quanovio.data.service.busi.impl.task;

import com.quanovio.data.cleanrule.bo.CleanRuleInfoBO;
import com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.RuleConfRelationDao;
import com.quanovio.data.dao.RuleConfTaskInfoDao;
import com.quanovio.data.dao.TaskPublishFileMapper;
import com.quanovio.data.dao.TaskPublishMapper;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.RuleConfRelationQueryPO;
import com.quanovio.data.po.RuleConfTaskInfoPO;
import com.quanovio.data.po.TaskPublishFilePO;
import com.quanovio.data.po.TaskPublishPO;
import com.quanovio.data.task.bo.CreateRuleConfFileReqBO;
import com.quanovio.data.task.service.CreateRuleConfCleanFileService;
import com.quanovio.data.task.service.CreateRuleConfFileService;
import com.quanovio.data.task.service.CreateRuleConfQualityFileService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.text.SimpleDateFormat;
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

@Service(version = "1.0.0",group = "data-governance-service",interfaceClass = CreateRuleConfFileService.class)
public class CreateRuleConfFileServiceImpl implements CreateRuleConfFileService {

    private static final Logger log = LoggerFactory.getLogger(CreateRuleConfFileServiceImpl.class);

    @Value("${datax.bin.home}")
    private String dataxBinHome;

    /**
     * Base directory for files whose type is json; every other file type goes under oozieHdfsPath.
     */
    @Value("${datax.json.home}")
    private String dataxJsonHome;

    @Value("${hive.sql.home}")
    private String hiveSqlHome;

    /**
     * Base directory for every non-json file path.
     */
    @Value("${oozie.hdfs.path}")
    private String oozieHdfsPath;

    /**
     * Generator used for tasks whose big type is "30".
     */
    @Autowired
    private CreateRuleConfQualityFileService createRuleConfQualityFileService;

    /**
     * Inserts the publish header, whose id is read back afterwards to link the file rows.
     */
    @Autowired
    private TaskPublishMapper taskPublishMapper;

    /**
     * Stores all file rows of one task in a single batch insert.
     */
    @Autowired
    private TaskPublishFileMapper taskPublishFileMapper;

    @Autowired
    private RuleConfTaskInfoDao ruleConfTaskInfoDao;

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private RuleConfRelationDao ruleConfRelationDao;

    /**
     * Generator used for tasks whose big type is "10".
     */
    @Autowired
    private CreateRuleConfCleanFileService createRuleConfCleanFileService;

    /**
     * 生成配置文件
     * 1、查询任务、表及规则信息
     * 2、判断是哪种模块的服务（10数据清洗/30数据质量）
     * 3、根据不同模块调用内部的服务生成oozie能执行的配置文件
     * 4、记录发布主表，并将配置文件保存到发布文件表中
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ScriptDownloadRspBO createConf(CreateRuleConfFileReqBO reqBO) throws ZTBusinessException {

        // Returned without any field set here; the results of the call are the rows written to the
        // publish tables.
        ScriptDownloadRspBO rspBO = new ScriptDownloadRspBO();

        //校验入参
        validateParam(reqBO);

        //每创建1个任务配置发布1条记录
        for(Long taskCode : reqBO.getTaskCodeList()){

            //1、查询资产信息
            CreateImportFileReqBO createImportFileReqBO = new CreateImportFileReqBO();
            // Every request is built for Hive, matching the HIVE rule expression filter below and
            // the HIVE node type on the publish row.
            createImportFileReqBO.setSuitDb("HIVE");
            RuleConfTaskInfoPO ruleConfTaskInfoPO;
            try {
                // A database failure and a missing row raise different messages. Either one ends
                // the whole call, and because of the transaction annotation, rows already inserted
                // for earlier task codes in the list are rolled back.
                ruleConfTaskInfoPO = ruleConfTaskInfoDao.selectByPrimaryKey(taskCode);
            }
            catch (Exception e){
                log.error("========>查询任务信息失败",e);
                throw new ZTBusinessException("查询配置任务信息失败");
            }

            if (null == ruleConfTaskInfoPO) {
                throw new ZTBusinessException("配置任务信息不存在");
            }
            List<String> tableNameList = new ArrayList<>();
            CleanTableInfoPO qryCleanTableInfoPO = new CleanTableInfoPO();
            // The table is found through the task's table code. Its name becomes the file name
            // stem and the workflow name in the generators.
            qryCleanTableInfoPO.setTableCode(ruleConfTaskInfoPO.getTableCode());
            CleanTableInfoPO cleanTableInfoPO1 = null;
            try {
                cleanTableInfoPO1 = cleanTableInfoDao.getModelBy(qryCleanTableInfoPO);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new ZTBusinessException("查询表信息失败");
            }
            if (null == cleanTableInfoPO1) {
                throw new ZTBusinessException("表信息不存在");
            }
            tableNameList.add(cleanTableInfoPO1.getTableName());

            //查询字段规则信息
            List<ColumnBO> columnBoList = new ArrayList<>();
            RuleConfRelationQueryPO ruleConfRelationQueryPO = new RuleConfRelationQueryPO();
            ruleConfRelationQueryPO.setTaskCode(taskCode);
            // Only rules whose expression targets Hive are loaded, for both the column-level and
            // the table-level query.
            ruleConfRelationQueryPO.setExpressionSuitDb("HIVE");

            List<CleanRuleInfoBO> tableCleanRuleInfoBO;
            try {
                // Column rules come back as ColumnBO entries for the generators. Table-level rules
                // are queried separately with the same filter and failures get their own message.
                columnBoList = ruleConfRelationDao.getRuleConfRelationByTaskCode(ruleConfRelationQueryPO);
                tableCleanRuleInfoBO = null;
            } catch (Exception e) {
                e.printStackTrace();
                throw new ZTBusinessException("查询字段规则信息失败");
            }

            try {
                tableCleanRuleInfoBO = ruleConfRelationDao.getTableRuleConfByTaskCode(ruleConfRelationQueryPO);
            } catch (Exception e) {
                e.printStackTrace();
                throw new ZTBusinessException("查询表级规则信息失败");
            }

            createImportFileReqBO.setTableCleanRuleInfoBO(tableCleanRuleInfoBO);
            createImportFileReqBO.setColumnBo(columnBoList);
            createImportFileReqBO.setTableName(cleanTableInfoPO1.getTableName());
            createImportFileReqBO.setDeptNo(cleanTableInfoPO1.getDeptCode());
            createImportFileReqBO.setDeptName(cleanTableInfoPO1.getDeptName());
            createImportFileReqBO.setTableNameContent(cleanTableInfoPO1.getTableDesc());
            // The table's parent table name is passed on as the swap table name.
            createImportFileReqBO.setSwapTableName(cleanTableInfoPO1.getParentTableName());
            createImportFileReqBO.setTaskCode(taskCode);
            //设置任务大小类型
            createImportFileReqBO.setTaskBigType(ruleConfTaskInfoPO.getTaskBigType());
            createImportFileReqBO.setTaskSubType(ruleConfTaskInfoPO.getTaskSubType());

            //2，根据任务所处模块不同，调用不同方法生成配置文件
            List<CreateImportFileBO> reateImportFileListBO = new ArrayList<>();
            // Big type "30" selects the quality generator and "10" the cleaning one. Any other
            // value leaves the file list empty, so the header row is still inserted and
            // insertBatch receives an empty list.
            if("30".equals(ruleConfTaskInfoPO.getTaskBigType())){
                //数据质量
                reateImportFileListBO = createRuleConfQualityFileService.qryConfFile(createImportFileReqBO);
            }
            else if("10".equals(ruleConfTaskInfoPO.getTaskBigType())){
                //数据清洗
                reateImportFileListBO = createRuleConfCleanFileService.qryConfFile(createImportFileReqBO);
            }

            Date sysDate = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            format.format(sysDate);
            //记录发布主表
            TaskPublishPO taskPublishPO = new TaskPublishPO();
            taskPublishPO.setOperName(reqBO.getName());
            taskPublishPO.setCreateTime(new Date());
            if(null != reqBO.getUserId())
            {
                taskPublishPO.setOperId(String.valueOf(reqBO.getUserId()));
            }
            taskPublishPO.setTaskCode(taskCode);
            taskPublishPO.setPublishName(cleanTableInfoPO1.getTableName());
            taskPublishPO.setNodeType("HIVE");
            // String concatenation turns the task's rule configuration version into text, e.g. 3
            // becomes "3".
            taskPublishPO.setModifyType(ruleConfTaskInfoPO.getRuleConfVersion()+"");
            // The id is cleared before insert. The file rows below read it back with getUnid, so
            // the insert must set the generated key on this object; otherwise toString throws
            // NullPointerException.
            taskPublishPO.setUnid(null);
            taskPublishPO.setStatus("1");
            taskPublishPO.setOperName(reqBO.getName());
            taskPublishPO.setCreateTime(new Date());
            if(null != reqBO.getUserId())
            {
                taskPublishPO.setOperId(String.valueOf(reqBO.getUserId()));
            }
            taskPublishMapper.insert(taskPublishPO);

            String oozieWorkFlowType = "";
            // The workflow type follows the same big type split as the generator choice: "10"
            // gives TP003, "30" gives TP004, and anything else gives TP999.
            if("10".equals(ruleConfTaskInfoPO.getTaskBigType())  ){
                oozieWorkFlowType = "TP003";
            }
            else if("30".equals(ruleConfTaskInfoPO.getTaskBigType())){
                oozieWorkFlowType = "TP004";
            }
            else{
                oozieWorkFlowType = "TP999";
            }

            //将文件内容保存到发布文件表中
            List<TaskPublishFilePO> record = new ArrayList<>();
            for(CreateImportFileBO createImportFileBOFor : reateImportFileListBO){
                TaskPublishFilePO taskPublishFilePO = new TaskPublishFilePO();
                taskPublishFilePO.setPublishId(taskPublishPO.getUnid().toString());
                taskPublishFilePO.setDatabaseTableId(createImportFileReqBO.getTableName());
                taskPublishFilePO.setFileType(createImportFileBOFor.getFileType());
                if("json".equalsIgnoreCase(createImportFileBOFor.getFileType())){
                    // Example: with dataxJsonHome "/data/json", type TP003 and workflow name
                    // "t_user_abc", a json file goes to "/data/json/TP003-workflow/t_user_abc".
                    // The file name is stored in its own column and is not appended to the path.
                    taskPublishFilePO.setFilePath(dataxJsonHome + "/" + oozieWorkFlowType + "-workflow/" + createImportFileBOFor.getWorkFlowName());
                }
                else {
                    // Non-json files use oozieHdfsPath with the same layout; this includes the
                    // "sql" files that both generator services here return.
                    taskPublishFilePO.setFilePath(oozieHdfsPath + "/" + oozieWorkFlowType + "-workflow/" + createImportFileBOFor.getWorkFlowName());
                }
                taskPublishFilePO.setFileName(createImportFileBOFor.getFileName());
                // toString is called on the content, so a null content throws NullPointerException
                // and rolls back the call.
                taskPublishFilePO.setFileContent(createImportFileBOFor.getFileContent().toString());
                taskPublishFilePO.setCreateTime(new Date());

                if(null != reqBO.getUserId())
                {
                    taskPublishFilePO.setOperId(String.valueOf(reqBO.getUserId()));
                }
                taskPublishFilePO.setOperName(reqBO.getName());
                record.add(taskPublishFilePO);

            }

            // All file rows for one task go in one batch, after the header row exists.
            taskPublishFileMapper.insertBatch(record);
        }

        return rspBO;
    }

    /**
     * Checks only that the task code list is non-null and non-empty; Spring's
     * CollectionUtils.isEmpty covers both cases. Individual codes are not checked here.
     */
    private void validateParam(CreateRuleConfFileReqBO reqBO){
        if(CollectionUtils.isEmpty(reqBO.getTaskCodeList())){
            throw new ZTBusinessException("必传任务编码列表【TaskCodeList】为空");
        }
    }
}
