/*
 * Turns one request into a scheduled Hive job. createConf first checks the required fields, then
 * puts the HiveQL text from GoveGetAddSelfZipperStringService into a "TP005_<target table>.sql"
 * file and asks GetOozieWorkFlowFileService for the Oozie files of a one-node workflow that runs
 * that script. Older pending TaskPublish rows for the same table are set to status 2. The files
 * are then stored as a new pending TaskPublish row with one TaskPublishFile row per file. The new
 * row ids go to PublishToOozieService, and all of this runs in one transaction declared to roll
 * back on any Exception.
 */
package com.quanovio.data.service.busi.impl.dwd;

import com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO;
import com.quanovio.data.dao.TaskPublishFileMapper;
import com.quanovio.data.dao.TaskPublishMapper;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.dataworks.bo.CreateImportFileRspBO;
import com.quanovio.data.dwd.bo.GetAddSelfZipperStrBO;
import com.quanovio.data.dwd.service.CreateOozieAddSelfZipperService;
import com.quanovio.data.dwd.service.GoveGetAddSelfZipperStringService;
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

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Exposed as a Dubbo service under version 1.0.0 and group data-governance-service, so callers
 * must ask for the same version and group to reach it.
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CreateOozieAddSelfZipperService.class)
public class CreateOozieAddSelfZipperServiceImpl implements CreateOozieAddSelfZipperService {

    private static final Logger log = LoggerFactory.getLogger(CreateOozieAddSelfZipperServiceImpl.class);

    @Value("${datax.bin.home}")
    private String dataxBinHome;

    /**
     * Base directory for the stored file path of files whose type is json.
     */
    @Value("${datax.json.home}")
    private String dataxJsonHome;

    @Value("${hive.sql.home}")
    private String hiveSqlHome;

    /**
     * Base path for the stored file path of every file whose type is not json, which includes the
     * generated sql file.
     */
    @Value("${oozie.hdfs.path}")
    private String oozieHdfsPath;

    /**
     * Produces the HiveQL body that is placed after "use default;" in the script file.
     */
    @Autowired
    private GoveGetAddSelfZipperStringService goveGetAddSelfZipperStringService;

    /**
     * Turns the workflow description into the Oozie definition files, which are appended after the
     * sql file.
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
     * The returned ScriptDownloadRspBO has no field set here. Because rollback covers any
     * Exception, a ZTBusinessException from validateParam or a failure from publishOozie undoes
     * the cancellations and inserts made in this transaction.
     */
    @Override
    @Transactional(
            rollbackFor = {Exception.class}
    )
    public ScriptDownloadRspBO createConf(GetAddSelfZipperStrBO reqBO) throws ZTBusinessException {

        ScriptDownloadRspBO rspBO = new ScriptDownloadRspBO();

        List<CreateImportFileRspBO> createImportFileRspBOList = new ArrayList();
        //验证必传入参
        validateParam(reqBO);
        //表名
        CreateImportFileRspBO createImportFileRspBO = new CreateImportFileRspBO();
        //hive脚本
        List<CreateImportFileBO> reateImportFileBO = new ArrayList<>();
        // The script and the workflow share one name. For example, target table dwd_user gives
        // workflow TP005_dwd_user and file TP005_dwd_user.sql, and that file name is what the hive
        // node runs.
        CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
        folderDiFileBO.setFileName("TP005_" + reqBO.getTargetTableName() + ".sql");
        folderDiFileBO.setFileType("sql");
        folderDiFileBO.setWorkFlowName("TP005_" + reqBO.getTargetTableName());
        // The "use default;" prefix makes the generated statements run against Hive's default
        // database.
        folderDiFileBO.setFileContent("use default;\n" + goveGetAddSelfZipperStringService.getStr(reqBO));
        reateImportFileBO.add(folderDiFileBO);

        //Oozie 调度文件
        List<OozieWorkFlowNodeBO> nodeList = new ArrayList();
        OozieWorkFlowNodeBO oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
        oozieWorkFlowNodeBO.setNodeType("hive");
        oozieWorkFlowNodeBO.setNodeName(folderDiFileBO.getWorkFlowName());
        oozieWorkFlowNodeBO.setScriptFileName(folderDiFileBO.getFileName());
        // Since nextNodeName is "end", the only node leads straight to the workflow end, so the
        // workflow is this single Hive step.
        oozieWorkFlowNodeBO.setNextNodeName("end");
        // 第一个节点
        nodeList.add(oozieWorkFlowNodeBO);

        OozieWorkFlowBO oozieWorkFlowBO = new OozieWorkFlowBO();
        oozieWorkFlowBO.setWorkFlowName(folderDiFileBO.getWorkFlowName());
        oozieWorkFlowBO.setWorkFlowType("TP005");
        // The schedule comes straight from the request's crontab, effective date and expiry date;
        // validateParam does not check any of these.
        oozieWorkFlowBO.setRunCycle(reqBO.getCrontabExpression());
        oozieWorkFlowBO.setWorkStartTime(reqBO.getEffDate());
        oozieWorkFlowBO.setWorkEndTime(reqBO.getExpDate());
        oozieWorkFlowBO.setNodeList(nodeList);

        // The Oozie files are appended after the sql file, so the sql file is always first in the
        // list saved below.
        reateImportFileBO.addAll(getOozieWorkFlowFileService.getOozieFile(oozieWorkFlowBO));

        createImportFileRspBO.setTableName(reqBO.getTargetTableName());
        createImportFileRspBO.setReateImportFileBO(reateImportFileBO);
        // The list holds exactly one entry, so the loop below runs once.
        createImportFileRspBOList.add(createImportFileRspBO);

        Date sysDate = new Date();
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyyMMdd");
        sFormat.format(sysDate);

        // Collects the generated id of each inserted TaskPublish row for the Oozie publish call.
        List<Long> publishUnid = new ArrayList<>();

        //第二步 遍历 以表名为key的
        for (CreateImportFileRspBO createImportFileRspBOFor : createImportFileRspBOList) {
            //保存主表
            //新增
            TaskPublishPO taskPublishPO = new TaskPublishPO();
            // Operator and time are set before the lookup because cancelled rows copy this create
            // time as their publishTime and copy this operId.
            taskPublishPO.setOperName(reqBO.getName());
            taskPublishPO.setCreateTime(new Date());
            if (null != reqBO.getUserId()) {
                taskPublishPO.setOperId(String.valueOf(reqBO.getUserId()));
            }

            TaskPublishPO taskPublishPOQry = new TaskPublishPO();
            taskPublishPOQry.setPublishName(createImportFileRspBOFor.getTableName());
            taskPublishPOQry.setNodeType("HIVE");
            // Finds rows with the same table name and HIVE node type whose status is 1 or 3.
            taskPublishPOQry.setStatusList("1,3".split(","));
            List<TaskPublishPO> taskPublishPOList = taskPublishMapper.getListByPublishName(taskPublishPOQry);

            // Any match, even one that stays at status 3, marks the new row as modifyType 2; no
            // match gives modifyType 1.
            if (!CollectionUtils.isEmpty(taskPublishPOList)) {
                for (TaskPublishPO taskPublishPOFor : taskPublishPOList) {
                    // Only status 1 rows are moved to status 2; status 3 rows are left unchanged.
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
            // Unid is cleared so the insert makes a new row. The id read back right after this
            // depends on insert filling it in.
            taskPublishPO.setUnid(null);
            taskPublishPO.setStatus("1");
            taskPublishPO.setOperName(reqBO.getName());
            // Create time is taken again, so the inserted row can carry a slightly later time than
            // the publishTime given to cancelled rows.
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
                // Each child row refers to its parent through the parent's id as a string.
                taskPublishFilePO.setPublishId(taskPublishPO.getUnid().toString());
                taskPublishFilePO.setDatabaseTableId(createImportFileRspBOFor.getTableName());
                taskPublishFilePO.setFileType(createImportFileBOFor.getFileType());
                // For example, with oozieHdfsPath /data/oozie the file TP005_dwd_user.sql gets the
                // path /data/oozie/TP005-workflow/TP005_dwd_user. Only json files use
                // dataxJsonHome instead.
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
            // All of the table's files are written in one batch call after the loop has built
            // them.
            taskPublishFileMapper.insertBatch(record);
        }

        // oozie下发
        OoziePublishReqBO ooziePublishReqBO = new OoziePublishReqBO();
        // Publishing happens only after every parent and child row has been inserted, so the
        // publisher receives ids of rows already written in this transaction.
        ooziePublishReqBO.setUnidList(publishUnid);
        publishToOozieService.publishOozie(ooziePublishReqBO);

        return rspBO;
    }

    /**
     * 验证该任务的一些必传参数，非空等校验
     */
    private void validateParam(GetAddSelfZipperStrBO reqBO) {
        // Checks run in the listed order and the first empty field throws, so the message names
        // only that field. StringUtils.isEmpty treats null and "" as empty but lets a blank such
        // as "  " through.
        if (StringUtils.isEmpty(reqBO.getSourceTableName())) {
            throw new ZTBusinessException("必传参数来源表【sourceTableName】为空");
        }
        if (StringUtils.isEmpty(reqBO.getTargetTableName())) {
            throw new ZTBusinessException("必传参数目标表【targetTableName】为空");
        }

        if (StringUtils.isEmpty(reqBO.getSourceTableSort())) {
            throw new ZTBusinessException("必传参数源表排序字段【sourceTableSort】为空");
        }
        if (StringUtils.isEmpty(reqBO.getSourceTableWindowKeys())) {
            throw new ZTBusinessException("必传参数开窗键【sourceTableWindowKeys】为空");
        }

        if (StringUtils.isEmpty(reqBO.getSourceTablePartitionKey())) {
            throw new ZTBusinessException("必传参数源表分区字段【sourceTablePartitionKey】为空");
        }
        if (StringUtils.isEmpty(reqBO.getSourceTablePartitionValue())) {
            throw new ZTBusinessException("必传参数源表分区值【sourceTablePartitionValue】为空");
        }
    }

}
