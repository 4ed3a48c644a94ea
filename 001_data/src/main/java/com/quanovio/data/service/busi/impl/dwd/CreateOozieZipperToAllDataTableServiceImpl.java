/*
 * Builds a Hive script that turns a zipper table into a full table, wraps it in a one-node Oozie
 * workflow, saves both to the publish tables and then starts publishing. createConf checks the
 * request, takes the SQL body from GoveGetZipperToAllDataTableStringService and the workflow files
 * from GetOozieWorkFlowFileService. All of these files share the workflow name
 * TP005_<targetTableName>. Each table's files are stored as one TaskPublishPO row plus
 * TaskPublishFilePO rows linked by its generated unid, and the collected unids go to
 * PublishToOozieService. The method is transactional with rollback on any exception, so if the
 * publish call throws, the inserts and status updates made in the same transaction are undone.
 */
package com.quanovio.data.service.busi.impl.dwd;

import com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO;
import com.quanovio.data.dao.TaskPublishFileMapper;
import com.quanovio.data.dao.TaskPublishMapper;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.dataworks.bo.CreateImportFileRspBO;
import com.quanovio.data.dwd.bo.GetZipperToAllDataTableStrBO;
import com.quanovio.data.dwd.service.CreateOozieZipperToAllDataTableService;
import com.quanovio.data.dwd.service.GoveGetZipperToAllDataTableStringService;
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
 * Exposed as a Dubbo provider, so callers reach it only with version 1.0.0 in group
 * data-governance-service.
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CreateOozieZipperToAllDataTableService.class)
public class CreateOozieZipperToAllDataTableServiceImpl implements CreateOozieZipperToAllDataTableService {

    private static final Logger log = LoggerFactory.getLogger(CreateOozieZipperToAllDataTableServiceImpl.class);

    @Value("${datax.bin.home}")
    private String dataxBinHome;

    /**
     * Base directory for the recorded path of json files only.
     */
    @Value("${datax.json.home}")
    private String dataxJsonHome;

    @Value("${hive.sql.home}")
    private String hiveSqlHome;

    /**
     * Base directory for the recorded path of every file that is not json, which includes the sql
     * script.
     */
    @Value("${oozie.hdfs.path}")
    private String oozieHdfsPath;

    @Autowired
    private GoveGetZipperToAllDataTableStringService goveGetZipperToAllDataTableStringService;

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

    @Transactional(rollbackFor = Exception.class)
    @Override
    public ScriptDownloadRspBO createConf(GetZipperToAllDataTableStrBO reqBO) throws ZTBusinessException {

        // Returned without any field set, so callers get an empty response and learn of failure
        // only through exceptions.
        ScriptDownloadRspBO rspBO = new ScriptDownloadRspBO();

        // Holds exactly one entry, for the target table, although the save loop below can handle
        // several.
        List<CreateImportFileRspBO> createImportFileRspBOList = new ArrayList<CreateImportFileRspBO>();

//        校验
        validateParam(reqBO);

//        生成拉链表转全量表脚本
        CreateImportFileRspBO createImportFileRspBO = new CreateImportFileRspBO();
        // Gets the SQL script first and the workflow files after it, and the save loop stores them
        // in that order.
        List<CreateImportFileBO> reateImportFileBO = new ArrayList<CreateImportFileBO>();
        CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
        // Example: targetTableName dw_user gives the file TP005_dw_user.sql and the workflow name
        // TP005_dw_user, which then names both the Hive node and the workflow.
        folderDiFileBO.setFileName("TP005_" + reqBO.getTargetTableName() + ".sql");
        folderDiFileBO.setFileType("sql");
        folderDiFileBO.setWorkFlowName("TP005_" + reqBO.getTargetTableName());
        // Puts use default in front of the generated SQL, so the script runs in the default Hive
        // database unless the body names another one.
        folderDiFileBO.setFileContent("use default;\n" + goveGetZipperToAllDataTableStringService.getStr(reqBO));
        reateImportFileBO.add(folderDiFileBO);

//        生成TP005流程文件

        List<OozieWorkFlowNodeBO> nodeList = new ArrayList<OozieWorkFlowNodeBO>();
        OozieWorkFlowNodeBO oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
        oozieWorkFlowNodeBO.setNodeType("hive");
        oozieWorkFlowNodeBO.setNodeName(folderDiFileBO.getWorkFlowName());
        oozieWorkFlowNodeBO.setScriptFileName(folderDiFileBO.getFileName());
        // A single hive node that leads straight to the end node, so the workflow runs only this
        // script.
        oozieWorkFlowNodeBO.setNextNodeName("end");
        nodeList.add(oozieWorkFlowNodeBO);

        OozieWorkFlowBO oozieWorkFlowBO = new OozieWorkFlowBO();
        oozieWorkFlowBO.setWorkFlowName(folderDiFileBO.getWorkFlowName());
        oozieWorkFlowBO.setWorkFlowType("TP005");
        // Schedule, start time and end time are passed through from the request without checks.
        oozieWorkFlowBO.setRunCycle(reqBO.getCrontabExpression());
        oozieWorkFlowBO.setWorkStartTime(reqBO.getEffDate());
        oozieWorkFlowBO.setWorkEndTime(reqBO.getExpDate());
        oozieWorkFlowBO.setNodeList(nodeList);
        // Whatever files the workflow service returns are added after the SQL file.
        reateImportFileBO.addAll(getOozieWorkFlowFileService.getOozieFile(oozieWorkFlowBO));

        createImportFileRspBO.setTableName(reqBO.getTargetTableName());
        createImportFileRspBO.setReateImportFileBO(reateImportFileBO);

        createImportFileRspBOList.add(createImportFileRspBO);

//        插入发布表
        Date sysDate = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String sysDateStr = format.format(sysDate);

//       最后调用接口，传入unid组，批量发起一键发布
        List<Long> publishUnid = new ArrayList<Long>();

        for (CreateImportFileRspBO createImportFileRspBOFor : createImportFileRspBOList) {
            //保存发布表

            TaskPublishPO taskPublishPO = new TaskPublishPO();
            taskPublishPO.setOperName(reqBO.getName());
            taskPublishPO.setCreateTime(new Date());
            if (null != reqBO.getUserId()) {
                taskPublishPO.setOperId(String.valueOf(reqBO.getUserId()));
            }
            //新增前，先查询是否发布表中是否已有该表的脚本
            TaskPublishPO taskPublishPOQry = new TaskPublishPO();
            taskPublishPOQry.setPublishName(createImportFileRspBOFor.getTableName());
            taskPublishPOQry.setNodeType("HIVE");
            // Finds earlier HIVE publish rows with the same publish name whose status is 1 or 3.
            taskPublishPOQry.setStatusList("1,3".split(","));
            List<TaskPublishPO> taskPublishPOList = taskPublishMapper.getListByPublishName(taskPublishPOQry);
            if (!CollectionUtils.isEmpty(taskPublishPOList)) {
                for (TaskPublishPO taskPublishPOFor : taskPublishPOList) {
                    // Only status 1 rows are moved to 2 and stamped with this request's operator
                    // and time; status 3 rows stay as they are but still count as an earlier
                    // publish.
                    if ("1".equalsIgnoreCase(taskPublishPOFor.getStatus())) {
                        taskPublishPOFor.setStatus("2");
                        taskPublishPOFor.setOperName(reqBO.getName());
                        taskPublishPOFor.setPublishTime(taskPublishPO.getCreateTime());
                        taskPublishPOFor.setOperId(taskPublishPO.getOperId());
                        taskPublishMapper.updateByPrimaryKeySelective(taskPublishPOFor);
                    }
                }
                // modifyType is 2 when any earlier row with status 1 or 3 exists, and 1 otherwise.
                taskPublishPO.setModifyType("2");
            } else {
                taskPublishPO.setModifyType("1");
            }

            taskPublishPO.setPublishName(createImportFileRspBOFor.getTableName());
            taskPublishPO.setNodeType("HIVE");
            // unid is cleared so the insert generates it; the mapper must write the generated key
            // back, or the toString call in the file loop throws NullPointerException.
            taskPublishPO.setUnid(null);
            // The new row gets status 1, so a later run for the same table finds it and moves it
            // to 2.
            taskPublishPO.setStatus("1");
            taskPublishPO.setOperName(reqBO.getName());
            // createTime is set again with a new Date, so it can differ slightly from the
            // publishTime stamped on the older rows.
            taskPublishPO.setCreateTime(new Date());
            if (null != reqBO.getUserId()) {
                taskPublishPO.setOperId(String.valueOf(reqBO.getUserId()));
            }
            taskPublishMapper.insert(taskPublishPO);
            publishUnid.add(taskPublishPO.getUnid());

            List<TaskPublishFilePO> record = new ArrayList<TaskPublishFilePO>();
            for (CreateImportFileBO createImportFileBOFor : createImportFileRspBOFor.getReateImportFileBO()) {
                //保存发布表文件
                TaskPublishFilePO taskPublishFilePO = new TaskPublishFilePO();
                taskPublishFilePO.setPublishId(taskPublishPO.getUnid().toString());
                taskPublishFilePO.setDatabaseTableId(createImportFileRspBOFor.getTableName());
                taskPublishFilePO.setFileType(createImportFileBOFor.getFileType());
                // Only json files go under the DataX json home; the rest go under the Oozie HDFS
                // path. Example: oozieHdfsPath /oozie with workflow TP005_dw_user gives
                // /oozie/TP005-workflow/TP005_dw_user, and the file name is stored in its own
                // field.
                if ("json".equalsIgnoreCase(createImportFileBOFor.getFileType())) {
                    taskPublishFilePO.setFilePath(dataxJsonHome + "/" + "TP005" + "-workflow/" + createImportFileBOFor.getWorkFlowName());
                } else {
                    taskPublishFilePO.setFilePath(oozieHdfsPath + "/" + "TP005" + "-workflow/" + createImportFileBOFor.getWorkFlowName());
                }

                taskPublishFilePO.setFileName(createImportFileBOFor.getFileName());
                // Throws NullPointerException if a generated file has null content, which rolls
                // back the whole transaction.
                taskPublishFilePO.setFileContent(createImportFileBOFor.getFileContent().toString());
                taskPublishFilePO.setCreateTime(new Date());
                if (null != reqBO.getUserId()) {
                    taskPublishFilePO.setOperId(String.valueOf(reqBO.getUserId()));
                }
                taskPublishFilePO.setOperName(reqBO.getName());

                record.add(taskPublishFilePO);
            }
            // All files of one table are written in one batch, after their parent row exists.
            taskPublishFileMapper.insertBatch(record);

        }

        //发布
        OoziePublishReqBO ooziePublishReqBO = new OoziePublishReqBO();
        // Publishing starts only after every table's rows are saved, and it gets all the new unids
        // in one call.
        ooziePublishReqBO.setUnidList(publishUnid);
        publishToOozieService.publishOozie(ooziePublishReqBO);


        return rspBO;
    }

    /**
     * 参数校验
     *
     * @param reqBO
     */
    private void validateParam(GetZipperToAllDataTableStrBO reqBO) {
        // Only the source and target table names are checked. A null or empty name fails with
        // ZTBusinessException before anything is generated or stored, but a name of only
        // whitespace passes, because isEmpty is used.
        if (StringUtils.isEmpty(reqBO.getSourceTableName())) {
            throw new ZTBusinessException("必传参数来源表【sourceTableName】为空");
        }
        if (StringUtils.isEmpty(reqBO.getTargetTableName())) {
            throw new ZTBusinessException("必传参数目标表【targetTableName】为空");
        }
    }
}
