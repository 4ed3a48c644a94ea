/*
 * Generates Hive SQL scripts and an Oozie workflow definition for each requested table, stores
 * them as publish tasks, and hands the new tasks to Oozie publishing. createConf runs this whole
 * path in one transaction. It validates the request, loads table details through the table query
 * service, and picks the business types to generate, using every BIZ_TYPE dictionary code when the
 * request names none. For each table it builds one script per supported type, then a node chain
 * that keeps only the nodes whose script was generated. Next it marks earlier status-1 publish
 * records of the same table as status 2, inserts a new status-1 record with its files, and passes
 * the collected record keys to the Oozie publish service.
 */
package com.quanovio.data.service.busi.impl.task;

import com.quanovio.data.base.bo.SwapQrySysParaListReqBO;
import com.quanovio.data.base.bo.SwapQrySysParaListRspBO;
import com.quanovio.data.base.bo.SysParaBO;
import com.quanovio.data.base.service.SwapQrySysParaListBusiService;
import com.quanovio.data.cleanrule.bo.ScriptDownloadReqBO;
import com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO;
import com.quanovio.data.cleanrule.service.ScriptDownloadQryTableService;
import com.quanovio.data.dao.TaskPublishFileMapper;
import com.quanovio.data.dao.TaskPublishMapper;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.dataworks.bo.CreateImportFileListReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileRspBO;
import com.quanovio.data.dataworks.service.GoveGetDfStringService;
import com.quanovio.data.dataworks.service.GoveGetDmStringService;
import com.quanovio.data.dataworks.service.GoveGetDrStringService;
import com.quanovio.data.dataworks.service.GoveGetSlStringService;
import com.quanovio.data.hivedb.GoveGetHiveSumStringService;
import com.quanovio.data.hivedb.GoveHiveDDlStringService;
import com.quanovio.data.oozie.bo.OoziePublishReqBO;
import com.quanovio.data.datagovernance.api.oozie.bo.OozieWorkFlowBO;
import com.quanovio.data.datagovernance.api.oozie.bo.OozieWorkFlowNodeBO;
import com.quanovio.data.oozie.service.GetOozieWorkFlowFileService;
import com.quanovio.data.oozie.service.PublishToOozieService;
import com.quanovio.data.po.TaskPublishFilePO;
import com.quanovio.data.po.TaskPublishPO;
import com.quanovio.data.task.service.CreateOozieConfFileService;
import com.quanovio.data.task.service.GoveJobCancelService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 功 能：生成代码文件并发布
 *
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CreateOozieConfFileService.class)
public class CreateOozieConfFileServiceImpl implements CreateOozieConfFileService {

    private static final Logger log = LoggerFactory.getLogger(CreateOozieConfFileServiceImpl.class);
    @Value("${datax.bin.home}")
    private String dataxBinHome;
    /**
     * Base directory for file records whose type is json; every other file record is placed under
     * oozieHdfsPath instead.
     */
    @Value("${datax.json.home}")
    private String dataxJsonHome;
    @Value("${hive.sql.home}")
    private String hiveSqlHome;
    /**
     * Base path for every non-json file record, used as <base>/TP003-workflow/<workflow name>.
     */
    @Value("${oozie.hdfs.path}")
    private String oozieHdfsPath;
    @Autowired
    private ScriptDownloadQryTableService scriptDownloadQryTableService;
    @Autowired
    private SwapQrySysParaListBusiService swapQrySysParaListBusiService;
    @Autowired
    private GoveHiveDDlStringService goveHiveDDlStringService;
    @Autowired
    private GoveGetDfStringService goveGetDfStringService;
    @Autowired
    private GoveGetDrStringService goveGetDrStringService;
    @Autowired
    private GoveGetSlStringService goveGetSlStringService;
    @Autowired
    private GoveGetHiveSumStringService goveGetHiveSumStringService;
    @Autowired
    private GoveGetDmStringService goveGetDmStringService;
    @Autowired
    private GetOozieWorkFlowFileService getOozieWorkFlowFileService;
    @Autowired
    private TaskPublishMapper taskPublishMapper;
    @Autowired
    private TaskPublishFileMapper taskPublishFileMapper;
    @Autowired
    private GoveJobCancelService goveJobCancelService;
    @Autowired
    private PublishToOozieService publishToOozieService;

    /**
     * Because rollbackFor covers all exceptions, checked ones included, a failure anywhere rolls
     * back the status changes and inserts made earlier in this call. That includes a failure in
     * the final Oozie publish.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ScriptDownloadRspBO createConf(ScriptDownloadReqBO scriptDownloadReqBO) throws ZTBusinessException {
        ScriptDownloadRspBO rspBO = new ScriptDownloadRspBO();
        // Holds one entry per table, each carrying that table's SQL scripts followed by its
        // workflow files.
        List<CreateImportFileRspBO> createImportFileRspBOList = new ArrayList<>();

        //必传字段判断
        validateParam(scriptDownloadReqBO);

        //指定建表语句表达式
        scriptDownloadReqBO.setExpressionSuitDb("HIVE");
        //查询表信息
        CreateImportFileListReqBO createImportFileListReqBO = scriptDownloadQryTableService.qryTable(scriptDownloadReqBO);

        //查询工作流类型字典列表， 当没有传业务类型时，默认使用所有业务类型生成各自代码
        SwapQrySysParaListReqBO reqBO = new SwapQrySysParaListReqBO();
        // The codes of dictionary type BIZ_TYPE form the default list of business types when the
        // caller passes none.
        reqBO.setParaType("BIZ_TYPE");
        SwapQrySysParaListRspBO dictRspBO = swapQrySysParaListBusiService.qrySysParaList(reqBO);
        // Codes keep the dictionary's order, which becomes the order scripts are generated in when
        // no type was passed.
        List<String> sysparalist = dictRspBO.getSysParaBOList().stream()
                .map(SysParaBO::getParaCode)
                .collect(Collectors.toList());

        //未传业务类型时使用全部业务类型
        if (StringUtils.isEmpty(createImportFileListReqBO.getBizType())) {
            // The codes are joined with commas so that the single split below handles both a
            // caller-given list and the default. For example, codes ddl, dr and sum give
            // "ddl,dr,sum".
            createImportFileListReqBO.setBizType(String.join(",", sysparalist));
        }
        // Each table gets its own script list and workflow; apart from the response list, nothing
        // carries over between iterations.
        for (CreateImportFileReqBO importFileBO : createImportFileListReqBO.getListCreateImportFileReqBO()) {
            CreateImportFileRspBO createImportFileRspBO = new CreateImportFileRspBO();
            // 组织建表文件列表信息
            List<CreateImportFileBO> reateImportFileBO = new ArrayList<>();
            //表达式套用的数据库类型
            importFileBO.setSuitDb("HIVE");
            // Types are handled in the order given, so the file list follows the bizType string,
            // not the workflow order. Matching ignores case but not spaces, so " dr" is skipped.
            // sync and any type other than the five below produce no file, and a type listed twice
            // yields two files with the same name.
            for (String bizType : createImportFileListReqBO.getBizType().split(",")) {
                if ("sync".equalsIgnoreCase(bizType)) {
                    continue;
                } else if ("ddl".equalsIgnoreCase(bizType)) {
                    // 生成ddl语句文件
                    CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                    // Script names follow <table>_<type>.sql. The workflow nodes below locate
                    // their script by exactly this name, so changing the pattern here makes the
                    // node filter drop those nodes.
                    folderDiFileBO.setFileName(importFileBO.getTableName() + "_ddl.sql");
                    folderDiFileBO.setFileType("sql");
                    folderDiFileBO.setWorkFlowName(importFileBO.getTableName());
                    // Every script is prefixed with "use ods;" so its statements run against the
                    // ods database.
                    folderDiFileBO.setFileContent("use ods;\n" + goveHiveDDlStringService.getHiveDDlString(importFileBO));
                    reateImportFileBO.add(folderDiFileBO);
                } else if ("dr".equalsIgnoreCase(bizType)) {
                    // 生成dr语句文件
                    CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                    folderDiFileBO.setFileName(importFileBO.getTableName() + "_dr.sql");
                    folderDiFileBO.setFileType("sql");
                    folderDiFileBO.setWorkFlowName(importFileBO.getTableName());
                    folderDiFileBO.setFileContent("use ods;\n" + goveGetDrStringService.drStr(importFileBO));
                    reateImportFileBO.add(folderDiFileBO);
                } else if ("df".equalsIgnoreCase(bizType)) {
                    // 生成df语句文件
                    CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                    folderDiFileBO.setFileName(importFileBO.getTableName() + "_df.sql");
                    folderDiFileBO.setFileType("sql");
                    folderDiFileBO.setWorkFlowName(importFileBO.getTableName());
                    // Built the same way as the ddl and dr files; only the name suffix and the
                    // generating service differ.
                    folderDiFileBO.setFileContent("use ods;\n" + goveGetDfStringService.dfStr(importFileBO));
                    reateImportFileBO.add(folderDiFileBO);
                } else if ("sl".equalsIgnoreCase(bizType)) {
                    // 生成sl语句文件
                    CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                    folderDiFileBO.setFileName(importFileBO.getTableName() + "_sl.sql");
                    folderDiFileBO.setFileType("sql");
                    folderDiFileBO.setWorkFlowName(importFileBO.getTableName());
                    folderDiFileBO.setFileContent("use ods;\n" + goveGetSlStringService.slStr(importFileBO));
                    reateImportFileBO.add(folderDiFileBO);
                } else if ("sum".equalsIgnoreCase(bizType)) {
                    // 生成sum语句文件
                    CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                    folderDiFileBO.setFileName(importFileBO.getTableName() + "_sum.sql");
                    folderDiFileBO.setFileType("sql");
                    folderDiFileBO.setWorkFlowName(importFileBO.getTableName());
                    // The sum script is the last branch; a table whose type list holds only sync
                    // or unknown codes ends this loop with no scripts at all.
                    folderDiFileBO.setFileContent("use ods;\n" + goveGetHiveSumStringService.sumStr(importFileBO));
                    reateImportFileBO.add(folderDiFileBO);
                }
            }
            /**
             * 生成oozie的workFlow请求对象信息
             * */
            List<OozieWorkFlowNodeBO> nodeList = new ArrayList<>();
            // The full chain is built first: switch -> ddl -> dr -> sl -> df -> sum -> end. For
            // table "orders" the nodes are orders_switch_check, orders_ddl, orders_dr, orders_sl,
            // orders_df and orders_sum. Nodes whose script was not generated are dropped below.
            OozieWorkFlowNodeBO oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
            //生成oozie开始节点信息
            oozieWorkFlowNodeBO.setNodeType("switch");
            oozieWorkFlowNodeBO.setNodeName(importFileBO.getTableName() + "_switch_check");
            // Unlike the hive nodes, the switch node's script name has no ".sql" suffix
            // ("orders_ddl"), and its next node skips ddl to go straight to the node after it.
            oozieWorkFlowNodeBO.setScriptFileName(importFileBO.getTableName() + "_ddl");
            oozieWorkFlowNodeBO.setNextNodeName(importFileBO.getTableName() + "_dr");
            nodeList.add(oozieWorkFlowNodeBO);
            //生成oozie生成生成DDL节点信息
            oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
            // Hive nodes point at their .sql script. The next-node names set in this block are
            // only placeholders, because the relinking loop below overwrites every one of them.
            oozieWorkFlowNodeBO.setNodeType("hive");
            oozieWorkFlowNodeBO.setNodeName(importFileBO.getTableName() + "_ddl");
            oozieWorkFlowNodeBO.setScriptFileName(importFileBO.getTableName() + "_ddl.sql");
            oozieWorkFlowNodeBO.setNextNodeName(importFileBO.getTableName() + "_dr");
            nodeList.add(oozieWorkFlowNodeBO);

            //生成oozie生成DR节点信息
            oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
            oozieWorkFlowNodeBO.setNodeType("hive");
            oozieWorkFlowNodeBO.setNodeName(importFileBO.getTableName() + "_dr");
            oozieWorkFlowNodeBO.setScriptFileName(importFileBO.getTableName() + "_dr.sql");
            oozieWorkFlowNodeBO.setNextNodeName(importFileBO.getTableName() + "_sl");
            nodeList.add(oozieWorkFlowNodeBO);

            //生成oozie生成SL节点信息
            oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
            oozieWorkFlowNodeBO.setNodeType("hive");
            oozieWorkFlowNodeBO.setNodeName(importFileBO.getTableName() + "_sl");
            oozieWorkFlowNodeBO.setScriptFileName(importFileBO.getTableName() + "_sl.sql");
            oozieWorkFlowNodeBO.setNextNodeName(importFileBO.getTableName() + "_df");
            nodeList.add(oozieWorkFlowNodeBO);

            //生成oozie生成DF节点信息
            oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
            oozieWorkFlowNodeBO.setNodeType("hive");
            oozieWorkFlowNodeBO.setNodeName(importFileBO.getTableName() + "_df");
            oozieWorkFlowNodeBO.setScriptFileName(importFileBO.getTableName() + "_df.sql");
            oozieWorkFlowNodeBO.setNextNodeName(importFileBO.getTableName() + "_sum");
            nodeList.add(oozieWorkFlowNodeBO);

            //生成oozie生成SUM节点信息
            oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
            oozieWorkFlowNodeBO.setNodeType("hive");
            oozieWorkFlowNodeBO.setNodeName(importFileBO.getTableName() + "_sum");
            oozieWorkFlowNodeBO.setScriptFileName(importFileBO.getTableName() + "_sum.sql");
            oozieWorkFlowNodeBO.setNextNodeName("end");
            nodeList.add(oozieWorkFlowNodeBO);

            // 只保留已生成脚本的节点(未生成ddl时去掉switch节点)，再把每个节点接到下一个保留节点，
            // switch节点的默认分支跳过其后的ddl节点
            List<String> fileNames = reateImportFileBO.stream().map(CreateImportFileBO::getFileName).collect(Collectors.toList());
            // A node survives if its script name matches a generated file directly or with ".sql"
            // appended. Hive nodes match the first way and the switch node only the second, so the
            // switch stays exactly when the ddl file exists. With bizType "dr,sum" for table
            // orders, only orders_dr and orders_sum remain.
            nodeList.removeIf(node -> !fileNames.contains(node.getScriptFileName())
                    && !fileNames.contains(node.getScriptFileName() + ".sql"));
            // The filter keeps the built order, so a surviving switch sits at index 0 with ddl at
            // index 1, and i + 2 is the first node after ddl. With "ddl,df", switch and ddl both
            // point to orders_df and df points to end. With "ddl" alone, the switch points to end
            // because index 2 is past the list. With "dr,sum", dr points to orders_sum and sum
            // points to end.
            for (int i = 0; i < nodeList.size(); i++) {
                int next = "switch".equals(nodeList.get(i).getNodeType()) ? i + 2 : i + 1;
                nodeList.get(i).setNextNodeName(next < nodeList.size() ? nodeList.get(next).getNodeName() : "end");
            }

            //所有结果拼装成oozWorkBo的请求结构
            OozieWorkFlowBO oozieWorkFlowBO = new OozieWorkFlowBO();
            // The workflow is named after the table, the same value every script file carries as
            // its workflow name.
            oozieWorkFlowBO.setWorkFlowName(importFileBO.getTableName());
            //固定为TP003
            oozieWorkFlowBO.setWorkFlowType("TP003");
            // Scheduling is taken unchanged from the table's clean cycle and its start and end
            // time.
            oozieWorkFlowBO.setRunCycle(importFileBO.getCleanCycle());
            oozieWorkFlowBO.setWorkStartTime(importFileBO.getWorkStartTime());
            oozieWorkFlowBO.setWorkEndTime(importFileBO.getWorkEndTime());
            oozieWorkFlowBO.setNodeList(nodeList);

            //生成oozie工作流文件
            reateImportFileBO.addAll(getOozieWorkFlowFileService.getOozieFile(oozieWorkFlowBO));

            //生成结果返回
            createImportFileRspBO.setTableName(importFileBO.getTableName());
            // The workflow files were appended after the SQL scripts, so each table's list ends
            // with them.
            createImportFileRspBO.setReateImportFileBO(reateImportFileBO);
            createImportFileRspBOList.add(createImportFileRspBO);

        }
        /**
         * 文件写入任务信息中
         */
        Date sysDate = new Date();
        SimpleDateFormat dateFormatForSnapshotBatch = new SimpleDateFormat("yyyyMMdd");
        String dateStr = dateFormatForSnapshotBatch.format(sysDate);
        List<Long> publishUnid = new ArrayList<>();
        // Persistence starts only after files for every table have been built, so a generation
        // failure for any table leaves the database untouched.
        for (CreateImportFileRspBO createImportFileRspBOFor : createImportFileRspBOList) {
            //发布目标-业务类型
            String[] expressionType = createImportFileListReqBO.getBizType().split(",");
            TaskPublishPO taskPublishPO = new TaskPublishPO();
            taskPublishPO.setOperName(scriptDownloadReqBO.getName());
            taskPublishPO.setCreateTime(new Date());
            // The operator id is stored as text and left unset when the request has no user id.
            if (null != scriptDownloadReqBO.getUserId()) {
                taskPublishPO.setOperId(String.valueOf(scriptDownloadReqBO.getUserId()));
            }
            //查询已有发布记录
            TaskPublishPO taskPublishPOQry = new TaskPublishPO();
            taskPublishPOQry.setPublishName(createImportFileRspBOFor.getTableName());
            taskPublishPOQry.setNodeType(scriptDownloadReqBO.getExpressionSuitDb());
            String s = "1,3";
            taskPublishPOQry.setStatusList(s.split(","));
            // Earlier records are matched by table name, by node type HIVE (set on the request at
            // the start) and by status 1 or 3.
            List<TaskPublishPO> taskPublishPOList = taskPublishMapper.getListByPublishName(taskPublishPOQry);
            if (!CollectionUtils.isEmpty(taskPublishPOList)) {
                //对历史修改已发布为取消
                for (TaskPublishPO taskPublishPOFor : taskPublishPOList) {
                    // Only status-1 records are moved to status 2, stamped with the current
                    // operator and time. Status-3 records are left unchanged but still make this
                    // publish a modification.
                    if ("1".equalsIgnoreCase(taskPublishPOFor.getStatus())) {
                        taskPublishPOFor.setStatus("2");
                        taskPublishPOFor.setOperName(scriptDownloadReqBO.getName());
                        taskPublishPOFor.setPublishTime(taskPublishPO.getCreateTime());
                        taskPublishPOFor.setOperId(taskPublishPO.getOperId());
                        //取消历史发布信息
                        taskPublishMapper.updateByPrimaryKeySelective(taskPublishPOFor);
                    }
                }
                // modifyType 2 marks a republish of a table that already had a status-1 or
                // status-3 record; 1 marks a first publish.
                taskPublishPO.setModifyType("2");
            } else {
                taskPublishPO.setModifyType("1");
            }
            taskPublishPO.setPublishName(createImportFileRspBOFor.getTableName());
            taskPublishPO.setNodeType(scriptDownloadReqBO.getExpressionSuitDb());
            // The unid is cleared so the insert creates a new row. The key read back after the
            // insert is what every file row and the Oozie publish request refer to.
            taskPublishPO.setUnid(null);
            taskPublishPO.setStatus("1");
            taskPublishPO.setOperName(scriptDownloadReqBO.getName());
            taskPublishPO.setCreateTime(new Date());
            if (null != scriptDownloadReqBO.getUserId()) {
                taskPublishPO.setOperId(String.valueOf(scriptDownloadReqBO.getUserId()));
            }
            //添加新的发布信息
            taskPublishMapper.insert(taskPublishPO);
            //获取发布信息的主键
            publishUnid.add(taskPublishPO.getUnid());
            List<TaskPublishFilePO> record = new ArrayList<>();
            for (CreateImportFileBO createImportFileBOFor : createImportFileRspBOFor.getReateImportFileBO()) {
                //发布文件信息
                TaskPublishFilePO taskPublishFilePO = new TaskPublishFilePO();
                // This relies on the insert having filled in the unid; a null key would throw here
                // and roll back the transaction.
                taskPublishFilePO.setPublishId(taskPublishPO.getUnid().toString());
                taskPublishFilePO.setDatabaseTableId(createImportFileRspBOFor.getTableName());
                //设置文件类型
                taskPublishFilePO.setFileType(createImportFileBOFor.getFileType());
                // json files go under dataxJsonHome and all other types under oozieHdfsPath, both
                // in a TP003-workflow folder named after the workflow. For workflow orders the
                // path is <base>/TP003-workflow/orders, and the file name is stored separately.
                if ("json".equalsIgnoreCase(createImportFileBOFor.getFileType())) {
                    taskPublishFilePO.setFilePath(dataxJsonHome + "/" + "TP003" + "-workflow/"
                            + createImportFileBOFor.getWorkFlowName());
                }else {
                    taskPublishFilePO.setFilePath(oozieHdfsPath + "/" + "TP003" + "-workflow/"
                            + createImportFileBOFor.getWorkFlowName());
                }
                taskPublishFilePO.setFileName(createImportFileBOFor.getFileName());
                taskPublishFilePO.setFileContent(createImportFileBOFor.getFileContent().toString());
                taskPublishFilePO.setCreateTime(new Date());
                if (null != scriptDownloadReqBO.getUserId()) {
                    taskPublishFilePO.setOperId(String.valueOf(scriptDownloadReqBO.getUserId()));
                }
                taskPublishFilePO.setOperName(scriptDownloadReqBO.getName());
                //文件信息批量写入发布文件信息
                record.add(taskPublishFilePO);
            }
            // Each table gets one batch insert, written after that table's publish record exists
            // so every file row can carry its key.
            taskPublishFileMapper.insertBatch(record);
        }

        /**
         * 发布到oozie中
         * */
        OoziePublishReqBO ooziePublishReqBO = new OoziePublishReqBO();
        // Only the records inserted in this call are sent, one key per table, in table order.
        ooziePublishReqBO.setUnidList(publishUnid);
        publishToOozieService.publishOozie(ooziePublishReqBO);

        return rspBO;
    }

    /**
     * Only the table code list is checked, so an empty or null list stops the call before any
     * lookup or write.
     */
    private void validateParam(ScriptDownloadReqBO reqBO) {
        if (CollectionUtils.isEmpty(reqBO.getTableCodeList()))
            throw new ZTBusinessException("必传参数表名列表【TableCodeList】为空");
    }
}
