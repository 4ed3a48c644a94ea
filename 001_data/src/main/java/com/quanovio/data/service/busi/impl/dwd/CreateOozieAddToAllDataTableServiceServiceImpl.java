/*
 * Builds a scheduled Hive job from one request. createConf wraps the HiveQL text from
 * GoveGetAddToAllDataTableStringService in a "TP005_<table A name>.sql" file and asks
 * GetOozieWorkFlowFileService for the Oozie files of a workflow with one hive node. Pending
 * TaskPublish rows already recorded for that table are moved to status 2. The files are then saved
 * as a new status 1 TaskPublish row with a TaskPublishFile row per file. The new ids are passed to
 * PublishToOozieService inside one transaction that rolls back on any Exception.
 */
package com.quanovio.data.service.busi.impl.dwd;

import com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO;
import com.quanovio.data.dao.TaskPublishFileMapper;
import com.quanovio.data.dao.TaskPublishMapper;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.dataworks.bo.CreateImportFileRspBO;
import com.quanovio.data.dwd.bo.GetAddToAllDataTableStrBO;
import com.quanovio.data.dwd.service.CreateOozieAddToAllDataTableService;
import com.quanovio.data.dwd.service.GoveGetAddToAllDataTableStringService;
import com.quanovio.data.oozie.bo.OoziePublishReqBO;
import com.quanovio.data.datagovernance.api.oozie.bo.OozieWorkFlowBO;
import com.quanovio.data.datagovernance.api.oozie.bo.OozieWorkFlowNodeBO;
import com.quanovio.data.oozie.service.GetOozieWorkFlowFileService;
import com.quanovio.data.oozie.service.PublishToOozieService;
import com.quanovio.data.po.TaskPublishFilePO;
import com.quanovio.data.po.TaskPublishPO;
import com.quanovio.data.task.service.GoveJobCancelService;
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

/**
 * Registered with Dubbo under version 1.0.0 and group data-governance-service; a consumer must
 * request that same version and group.
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CreateOozieAddToAllDataTableService.class)
public class CreateOozieAddToAllDataTableServiceServiceImpl implements CreateOozieAddToAllDataTableService {

    private static final Logger log = LoggerFactory.getLogger(CreateOozieAddToAllDataTableServiceServiceImpl.class);

    @Value("${datax.bin.home}")
    private String dataxBinHome;

    /**
     * Prefix of the stored path for json files only.
     */
    @Value("${datax.json.home}")
    private String dataxJsonHome;

    @Value("${hive.sql.home}")
    private String hiveSqlHome;

    /**
     * Prefix of the stored path for all other files, the generated sql file among them.
     */
    @Value("${oozie.hdfs.path}")
    private String oozieHdfsPath;

    /**
     * Supplies the insert statements that follow "use default;" in the script.
     */
    @Autowired
    private GoveGetAddToAllDataTableStringService goveGetAddToAllDataTableStringService;

    /**
     * Builds the Oozie definition files for the workflow; they are added after the sql file.
     */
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
     * The result object is returned without any field set here. Any Exception, including one from
     * publishOozie, rolls back the status changes and inserts made by this call.
     */
    @Override
    @Transactional(
            rollbackFor = {Exception.class}
    )
    public ScriptDownloadRspBO createConf(GetAddToAllDataTableStrBO reqBO) throws ZTBusinessException {

        ScriptDownloadRspBO rspBO = new ScriptDownloadRspBO();

        List<CreateImportFileRspBO> createImportFileRspBOList = new ArrayList();
        //验证必传入参
        validateParam(reqBO);
        //表名
        CreateImportFileRspBO createImportFileRspBO = new CreateImportFileRspBO();
        //hive脚本
        List<CreateImportFileBO> reateImportFileBO = new ArrayList<>();
        CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
        // The table A name drives every name. For example, ods_order yields file
        // TP005_ods_order.sql and workflow TP005_ods_order, and the hive node points at that file
        // name.
        folderDiFileBO.setFileName("TP005_" + reqBO.getTargetTableAName() + ".sql");
        folderDiFileBO.setFileType("sql");
        folderDiFileBO.setWorkFlowName("TP005_" + reqBO.getTargetTableAName());
        // 获取插入语句
        folderDiFileBO.setFileContent("use default;\n" + goveGetAddToAllDataTableStringService.getStr(reqBO));

        reateImportFileBO.add(folderDiFileBO);

        //Oozie 调度文件
        List<OozieWorkFlowNodeBO> nodeList = new ArrayList();
        OozieWorkFlowNodeBO oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
        oozieWorkFlowNodeBO.setNodeType("hive");
        oozieWorkFlowNodeBO.setNodeName(folderDiFileBO.getWorkFlowName());
        oozieWorkFlowNodeBO.setScriptFileName(folderDiFileBO.getFileName());
        // The single node's next step is "end", so the workflow contains only this Hive action.
        oozieWorkFlowNodeBO.setNextNodeName("end");
        // 第一个节点
        nodeList.add(oozieWorkFlowNodeBO);

        OozieWorkFlowBO oozieWorkFlowBO = new OozieWorkFlowBO();
        oozieWorkFlowBO.setWorkFlowName(folderDiFileBO.getWorkFlowName());
        oozieWorkFlowBO.setWorkFlowType("TP005");
        // Crontab, effective date and expiry date are passed through from the request as given.
        oozieWorkFlowBO.setRunCycle(reqBO.getCrontabExpression());
        oozieWorkFlowBO.setWorkStartTime(reqBO.getEffDate());
        oozieWorkFlowBO.setWorkEndTime(reqBO.getExpDate());
        oozieWorkFlowBO.setNodeList(nodeList);

        // The Oozie files come after the sql file in the list, keeping the script as the first
        // saved file.
        reateImportFileBO.addAll(getOozieWorkFlowFileService.getOozieFile(oozieWorkFlowBO));

        createImportFileRspBO.setTableName(reqBO.getTargetTableAName());
        createImportFileRspBO.setReateImportFileBO(reateImportFileBO);
        // Only one entry is ever added, so the loop runs a single time.
        createImportFileRspBOList.add(createImportFileRspBO);

        Date sysDate = new Date();
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyyMMdd");
        sFormat.format(sysDate);

        // Gathers the id of each newly inserted TaskPublish row for the publish request.
        List<Long> publishUnid = new ArrayList<>();

        //第二步 遍历 以表名为key的
        for (CreateImportFileRspBO createImportFileRspBOFor : createImportFileRspBOList) {
            //保存主表
            //新增
            TaskPublishPO taskPublishPO = new TaskPublishPO();
            // These are filled before the lookup because cancelled rows take this create time as
            // publishTime and take this operId.
            taskPublishPO.setOperName(reqBO.getName());
            taskPublishPO.setCreateTime(new Date());
            if (null != reqBO.getUserId()) {
                taskPublishPO.setOperId(String.valueOf(reqBO.getUserId()));
            }

            TaskPublishPO taskPublishPOQry = new TaskPublishPO();
            taskPublishPOQry.setPublishName(createImportFileRspBOFor.getTableName());
            taskPublishPOQry.setNodeType("HIVE");
            // Matches earlier rows by table name and node type HIVE, limited to status 1 or 3.
            taskPublishPOQry.setStatusList("1,3".split(","));
            List<TaskPublishPO> taskPublishPOList = taskPublishMapper.getListByPublishName(taskPublishPOQry);

            // ModifyType is 2 when any earlier row matched, including one that stays at status 3,
            // and 1 when none matched.
            if (!CollectionUtils.isEmpty(taskPublishPOList)) {
                for (TaskPublishPO taskPublishPOFor : taskPublishPOList) {
                    // Status 1 rows become status 2; status 3 rows are not touched.
                    if ("1".equalsIgnoreCase(taskPublishPOFor.getStatus())) {
                        // old 模式为待发布的去撤销
                        taskPublishPOFor.setStatus("2");
                        taskPublishPOFor.setOperName(reqBO.getName());
                        taskPublishPOFor.setPublishTime(taskPublishPO.getCreateTime());
                        taskPublishPOFor.setOperId(taskPublishPO.getOperId());
                        taskPublishMapper.updateByPrimaryKeySelective(taskPublishPOFor);
                    }
                }
                taskPublishPO.setModifyType("2");
            } else {
                taskPublishPO.setModifyType("1");
            }

            taskPublishPO.setPublishName(createImportFileRspBOFor.getTableName());
            taskPublishPO.setNodeType("HIVE");
            // Unid is set to null so insert adds a new row. The id used for children and
            // publishing is read from this object after insert, so it relies on insert filling it
            // in.
            taskPublishPO.setUnid(null);
            taskPublishPO.setStatus("1");
            taskPublishPO.setOperName(reqBO.getName());
            // A fresh timestamp here can be later than the publishTime already written to the
            // cancelled rows.
            taskPublishPO.setCreateTime(new Date());
            if (null != reqBO.getUserId()) {
                taskPublishPO.setOperId(String.valueOf(reqBO.getUserId()));
            }
            taskPublishMapper.insert(taskPublishPO);
            publishUnid.add(taskPublishPO.getUnid());

            List<TaskPublishFilePO> record = new ArrayList<>();
            for (CreateImportFileBO createImportFileBOFor : createImportFileRspBOFor.getReateImportFileBO()) {
                //保存子表
                //文件拼装入库
                TaskPublishFilePO taskPublishFilePO = new TaskPublishFilePO();
                // Children link to the parent through its id converted to a string.
                taskPublishFilePO.setPublishId(taskPublishPO.getUnid().toString());
                taskPublishFilePO.setDatabaseTableId(createImportFileRspBOFor.getTableName());
                taskPublishFilePO.setFileType(createImportFileBOFor.getFileType());
                // For example, with dataxJsonHome /data/json a json file of workflow
                // TP005_ods_order is stored under /data/json/TP005-workflow/TP005_ods_order. The
                // sql file uses oozieHdfsPath with the same suffix.
                if ("json".equalsIgnoreCase(createImportFileBOFor.getFileType())) {
                    taskPublishFilePO.setFilePath(dataxJsonHome + "/" + "TP005" + "-workflow/" + createImportFileBOFor.getWorkFlowName());
                } else {
                    taskPublishFilePO.setFilePath(oozieHdfsPath + "/" + "TP005" + "-workflow/" + createImportFileBOFor.getWorkFlowName());
                }
                taskPublishFilePO.setFileName(createImportFileBOFor.getFileName());
                taskPublishFilePO.setFileContent(createImportFileBOFor.getFileContent().toString());
                taskPublishFilePO.setCreateTime(new Date());
                if (null != reqBO.getUserId()) {
                    taskPublishFilePO.setOperId(String.valueOf(reqBO.getUserId()));
                }
                taskPublishFilePO.setOperName(reqBO.getName());
                record.add(taskPublishFilePO);
            }
            // One batch insert per table writes every file row collected above.
            taskPublishFileMapper.insertBatch(record);
        }

        // oozie下发
        OoziePublishReqBO ooziePublishReqBO = new OoziePublishReqBO();
        // Publishing comes after all inserts, so every id in the list belongs to a row written in
        // this transaction.
        ooziePublishReqBO.setUnidList(publishUnid);
        publishToOozieService.publishOozie(ooziePublishReqBO);

        return rspBO;
    }

    private void validateParam(GetAddToAllDataTableStrBO reqBO) {
    }

}
