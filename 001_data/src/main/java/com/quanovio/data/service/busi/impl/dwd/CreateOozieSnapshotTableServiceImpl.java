/*
 * Generates the Hive SQL for a snapshot table, wraps it in a one-node Oozie workflow, stores the
 * result as a new HIVE publish row with its files, and sends that row's id to the Oozie publisher.
 * createConf gets the SQL from GoveGetSnapshotTableStringService and the workflow files from
 * GetOozieWorkFlowFileService. It then moves earlier status-1 rows of the same name to status 2
 * before inserting the new row and its file rows. Publishing is the last step, and the whole call
 * runs in one transaction that is rolled back on any exception.
 */
package com.quanovio.data.service.busi.impl.dwd;

import com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO;
import com.quanovio.data.dao.TaskPublishFileMapper;
import com.quanovio.data.dao.TaskPublishMapper;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.dataworks.bo.CreateImportFileRspBO;
import com.quanovio.data.dwd.bo.GetSnapshotTableStrBO;
import com.quanovio.data.dwd.service.CreateOozieSnapshotTableService;
import com.quanovio.data.dwd.service.GoveGetSnapshotTableStringService;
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
 * Exported through Dubbo under version 1.0.0 and group data-governance-service; a consumer must
 * ask for the same version and group to reach this implementation.
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CreateOozieSnapshotTableService.class)
public class CreateOozieSnapshotTableServiceImpl implements CreateOozieSnapshotTableService {

    private static final Logger log = LoggerFactory.getLogger(CreateOozieSnapshotTableServiceImpl.class);

    @Value("${datax.bin.home}")
    private String dataxBinHome;

    @Value("${datax.json.home}")
    private String dataxJsonHome;

    /**
     * hive sql 文件下载位置
     */
    @Value("${hive.sql.home}")
    private String hiveSqlHome;

    @Value("${oozie.hdfs.path}")
    private String oozieHdfsPath;

    @Autowired
    private GoveGetSnapshotTableStringService goveGetSnapshotTableStringService;

    @Autowired
    private GetOozieWorkFlowFileService getOozieWorkFlowFileService;

    /**
     * Used to find earlier rows of the same name, retire them and insert the new row; the code
     * reads the new row's unid right after insert, so insert must write the generated key back
     * into the object.
     */
    @Autowired
    private TaskPublishMapper taskPublishMapper;

    @Autowired
    private TaskPublishFileMapper taskPublishFileMapper;

    @Autowired
    private GoveJobCancelService goveJobCancelService;

    @Autowired
    private PublishToOozieService publishToOozieService;

    /**
     * 描述：创建oozie 文件
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ScriptDownloadRspBO createConf(GetSnapshotTableStrBO reqBO) throws ZTBusinessException {
        ScriptDownloadRspBO rspBO = new ScriptDownloadRspBO();
        // Only one entry is ever added below, so the storing loop runs exactly once per call.
        List<CreateImportFileRspBO> createImportFileRspBOList = new ArrayList<>();

        //入参校验
        validateParam(reqBO);

        CreateImportFileRspBO createImportFileRspBO = new CreateImportFileRspBO();
        List<CreateImportFileBO> reateImportFileBO = new ArrayList<>();

        //生成快照表 sql 文件
        CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
        // With tableZkName orders, the script is TP005_orders.sql, and the workflow, its node and
        // the stored path segment are all named TP005_orders.
        folderDiFileBO.setFileName("TP005_" + reqBO.getTableZkName() + ".sql");
        folderDiFileBO.setFileType("sql");
        folderDiFileBO.setWorkFlowName("TP005_" + reqBO.getTableZkName() );
        // The script switches to the default Hive database before the generated snapshot
        // statements run.
        folderDiFileBO.setFileContent("use default;\n" +
                goveGetSnapshotTableStringService.getStr(reqBO));
        reateImportFileBO.add(folderDiFileBO);

        //生成工作流配置文件
        List<OozieWorkFlowNodeBO> nodeList  = new ArrayList<>();
        OozieWorkFlowNodeBO oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
        oozieWorkFlowNodeBO.setNodeType("hive");
        // One hive action, named after the workflow, runs the sql file by its name and then goes
        // straight to end, so the workflow has this single step.
        oozieWorkFlowNodeBO.setNodeName(folderDiFileBO.getWorkFlowName());
        oozieWorkFlowNodeBO.setScriptFileName(folderDiFileBO.getFileName());
        oozieWorkFlowNodeBO.setNextNodeName("end");
        nodeList.add(oozieWorkFlowNodeBO);

        OozieWorkFlowBO oozieWorkFlowBO = new OozieWorkFlowBO();
        oozieWorkFlowBO.setWorkFlowName(folderDiFileBO.getWorkFlowName());
        oozieWorkFlowBO.setWorkFlowType("TP005");
        // The schedule comes from the request: the crontab expression sets the run cycle, and
        // effDate and expDate bound the active period.
        oozieWorkFlowBO.setRunCycle(reqBO.getCrontabExpression());
        oozieWorkFlowBO.setWorkStartTime(reqBO.getEffDate());
        oozieWorkFlowBO.setWorkEndTime(reqBO.getExpDate());
        oozieWorkFlowBO.setNodeList(nodeList);
        // The sql file stays first and the workflow files follow; all of them are stored under the
        // same publish row below.
        reateImportFileBO.addAll(getOozieWorkFlowFileService.getOozieFile(oozieWorkFlowBO));
        createImportFileRspBO.setTableName(reqBO.getTableZkName());
        createImportFileRspBO.setReateImportFileBO(reateImportFileBO);
        createImportFileRspBOList.add(createImportFileRspBO);
        Date sysDate = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.format(sysDate);
        //文件入库,发布列表入库
        List<Long> publishUnid = new ArrayList<>();
        for (CreateImportFileRspBO createImportFileRspBOFor : createImportFileRspBOList){
            //入库
            TaskPublishPO taskPublishPO = new TaskPublishPO();
            taskPublishPO.setOperName(reqBO.getName());
            taskPublishPO.setCreateTime(new Date());
            if(null != reqBO.getUserId()){
                taskPublishPO.setOperId(String.valueOf(reqBO.getUserId()));
            }
            //判断发布列表是否已存在
            TaskPublishPO taskPublishPOQry = new TaskPublishPO();
            taskPublishPOQry.setPublishName(createImportFileRspBOFor.getTableName());
            taskPublishPOQry.setNodeType("HIVE");
            // Only earlier HIVE rows with this name whose status is 1 or 3 count as existing.
            taskPublishPOQry.setStatusList("1,3".split(","));
            List<TaskPublishPO> taskPublishPOList = taskPublishMapper.getListByPublishName(taskPublishPOQry);
            // No match gives modify type 1; one or more matches give 2.
            if(CollectionUtils.isEmpty(taskPublishPOList)){
                //不存在：变更类型为 1
                taskPublishPO.setModifyType("1");

            }else{
                //存在：变更类型为 2，原有状态为 1 的记录置为 2
                taskPublishPO.setModifyType("2");
                for (TaskPublishPO taskPublishPOFor : taskPublishPOList){
                    // Only status-1 rows are moved to 2, stamped with this operator and with the
                    // new row's creation time as publish time; status-3 rows only affect the
                    // modify type.
                    if("1".equalsIgnoreCase(taskPublishPOFor.getStatus())){
                        taskPublishPOFor.setStatus("2");
                        taskPublishPOFor.setOperName(reqBO.getName());
                        taskPublishPOFor.setPublishTime(taskPublishPO.getCreateTime());
                        taskPublishPOFor.setOperId(taskPublishPO.getOperId());
                        taskPublishMapper.updateByPrimaryKeySelective(taskPublishPOFor);
                    }
                }

            }
            taskPublishPO.setPublishName(createImportFileRspBOFor.getTableName());
            taskPublishPO.setNodeType("HIVE");
            // Unid is cleared so that the insert creates a new row with a database-assigned key;
            // status 1 makes it the live row that a later call for the same name will retire.
            taskPublishPO.setUnid(null);
            taskPublishPO.setStatus("1");
            taskPublishPO.setOperName(reqBO.getName());
            taskPublishPO.setCreateTime(new Date());
            if(null != reqBO.getUserId()){
                taskPublishPO.setOperId(String.valueOf(reqBO.getUserId()));
            }
            taskPublishMapper.insert(taskPublishPO);

            publishUnid.add(taskPublishPO.getUnid());

            List<TaskPublishFilePO> record = new ArrayList<>();
            for (CreateImportFileBO createImportFileBOFor : createImportFileRspBOFor.getReateImportFileBO()){
                TaskPublishFilePO taskPublishFilePO = new TaskPublishFilePO();
                // Every file row points at the key the insert just produced; a null unid would
                // throw here.
                taskPublishFilePO.setPublishId(taskPublishPO.getUnid().toString());
                taskPublishFilePO.setDatabaseTableId(createImportFileRspBOFor.getTableName());
                taskPublishFilePO.setFileType(createImportFileBOFor.getFileType());
                // The path is a directory without the file name: a json file goes under
                // dataxJsonHome, and anything else, such as the .sql script, goes under
                // oozieHdfsPath, each followed by /TP005-workflow/<workflow name>.
                if("json".equalsIgnoreCase(createImportFileBOFor.getFileType())){
                    taskPublishFilePO.setFilePath(this.dataxJsonHome + "/" + "TP005" + "-workflow/" + createImportFileBOFor.getWorkFlowName());
                }else{
                    taskPublishFilePO.setFilePath(this.oozieHdfsPath + "/" + "TP005" + "-workflow/" + createImportFileBOFor.getWorkFlowName());
                }
                taskPublishFilePO.setFileName(createImportFileBOFor.getFileName());
                // Content is stored in its string form, so a file with null content would throw.
                taskPublishFilePO.setFileContent(createImportFileBOFor.getFileContent().toString());
                taskPublishFilePO.setCreateTime(new Date());
                if(null != reqBO.getUserId()){
                    taskPublishFilePO.setOperId(String.valueOf(reqBO.getUserId()));
                }
                taskPublishFilePO.setOperName(reqBO.getName());
                record.add(taskPublishFilePO);
            }
            // All file rows of this publish row are written in one batch, inside the same
            // transaction as the status updates.
            taskPublishFileMapper.insertBatch(record);

        }
        // The publisher gets only the ids inserted in this call; if it throws, the transaction
        // rolls back the inserted and updated rows.
        OoziePublishReqBO ooziePublishReqBO = new OoziePublishReqBO();
        ooziePublishReqBO.setUnidList(publishUnid);
        publishToOozieService.publishOozie(ooziePublishReqBO);
        return rspBO;
    }

    /**
     * 描述：入参校验
     */
    private void validateParam(GetSnapshotTableStrBO reqBO) {

    }
}
