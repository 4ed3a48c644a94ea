/*
 * Generates the Hive SQL for a zipper table, wraps it in a single-step Oozie workflow, and records
 * it as a new HIVE publish row plus one row per file before handing that row's id to the Oozie
 * publisher. createConf builds the sql file from GoveGetZipperTableStringService and appends the
 * workflow files that GetOozieWorkFlowFileService derives from a one-node description. Earlier
 * status-1 rows with the same name are moved to status 2 first, so that the new row is the live
 * one. Everything, the final publish call included, shares one transaction that rolls back on any
 * exception.
 */
package com.quanovio.data.service.busi.impl.dwd;

import com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO;
import com.quanovio.data.dao.TaskPublishFileMapper;
import com.quanovio.data.dao.TaskPublishMapper;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.dataworks.bo.CreateImportFileRspBO;
import com.quanovio.data.dwd.bo.GetZipperTableStrBO;
import com.quanovio.data.dwd.service.CreateOozieZipperTableService;
import com.quanovio.data.dwd.service.GoveGetZipperTableStringService;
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
 * Exported through Dubbo as version 1.0.0 in group data-governance-service; consumers must request
 * that same version and group.
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CreateOozieZipperTableService.class)
public class CreateOozieZipperTableServiceImpl implements CreateOozieZipperTableService {

    private static final Logger log = LoggerFactory.getLogger(CreateOozieZipperTableServiceImpl.class);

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
    private GoveGetZipperTableStringService goveGetZipperTableStringService;

    @Autowired
    private GetOozieWorkFlowFileService getOozieWorkFlowFileService;

    /**
     * Used to look up, retire and insert publish rows; the unid is read straight after insert, so
     * insert has to fill the generated key into the passed object.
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
    public ScriptDownloadRspBO createConf(GetZipperTableStrBO reqBO) throws ZTBusinessException {
        ScriptDownloadRspBO rspBO = new ScriptDownloadRspBO();
        // Exactly one entry is added below, so the storing loop runs once per call.
        List<CreateImportFileRspBO> createImportFileRspBOList = new ArrayList<>();

        //入参校验
        validateParam(reqBO);

        CreateImportFileRspBO createImportFileRspBO = new CreateImportFileRspBO();
        List<CreateImportFileBO> reateImportFileBO = new ArrayList<>();

        //生成拉链表 sql 文件
        CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
        // For tableZkName customer, the script is TP005_customer.sql, and the workflow, its node
        // and the path segment are all TP005_customer.
        folderDiFileBO.setFileName("TP005_" + reqBO.getTableZkName() + ".sql");
        folderDiFileBO.setFileType("sql");
        folderDiFileBO.setWorkFlowName("TP005_" + reqBO.getTableZkName() );
        // The zipper statements run after switching to the default Hive database.
        folderDiFileBO.setFileContent("use default;\n" +
                goveGetZipperTableStringService.getStr(reqBO));
        reateImportFileBO.add(folderDiFileBO);

        //生成工作流配置文件
        List<OozieWorkFlowNodeBO> nodeList  = new ArrayList<>();
        OozieWorkFlowNodeBO oozieWorkFlowNodeBO = new OozieWorkFlowNodeBO();
        oozieWorkFlowNodeBO.setNodeType("hive");
        // The single hive action carries the workflow's name, runs the sql file by its file name,
        // and goes directly to end.
        oozieWorkFlowNodeBO.setNodeName(folderDiFileBO.getWorkFlowName());
        oozieWorkFlowNodeBO.setScriptFileName(folderDiFileBO.getFileName());
        oozieWorkFlowNodeBO.setNextNodeName("end");
        nodeList.add(oozieWorkFlowNodeBO);

        OozieWorkFlowBO oozieWorkFlowBO = new OozieWorkFlowBO();
        oozieWorkFlowBO.setWorkFlowName(folderDiFileBO.getWorkFlowName());
        oozieWorkFlowBO.setWorkFlowType("TP005");
        // The crontab expression becomes the run cycle; effDate and expDate become the workflow's
        // start and end times.
        oozieWorkFlowBO.setRunCycle(reqBO.getCrontabExpression());
        oozieWorkFlowBO.setWorkStartTime(reqBO.getEffDate());
        oozieWorkFlowBO.setWorkEndTime(reqBO.getExpDate());
        oozieWorkFlowBO.setNodeList(nodeList);
        // The sql file is first in the list and the workflow files are appended after it; every
        // one is stored under the same publish row.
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
            // Existing means an earlier HIVE row with this name in status 1 or 3.
            taskPublishPOQry.setStatusList("1,3".split(","));
            List<TaskPublishPO> taskPublishPOList = taskPublishMapper.getListByPublishName(taskPublishPOQry);
            // An empty result sets modify type 1; any match sets 2.
            if(CollectionUtils.isEmpty(taskPublishPOList)){
                //不存在：变更类型为 1
                taskPublishPO.setModifyType("1");

            }else{
                //存在：变更类型为 2，原有状态为 1 的记录置为 2
                taskPublishPO.setModifyType("2");
                for (TaskPublishPO taskPublishPOFor : taskPublishPOList){
                    // Only status-1 rows change, to 2, taking this operator and the new row's
                    // creation time as their publish time; status-3 rows only decide the modify
                    // type.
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
            // Clearing unid lets the database assign a fresh key; status 1 marks this as the live
            // row that a later call for the same name will move to 2.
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
                // Each file row references the key produced by the insert above; a null unid would
                // throw here.
                taskPublishFilePO.setPublishId(taskPublishPO.getUnid().toString());
                taskPublishFilePO.setDatabaseTableId(createImportFileRspBOFor.getTableName());
                taskPublishFilePO.setFileType(createImportFileBOFor.getFileType());
                // The stored path is a directory: json files go under dataxJsonHome and all other
                // types, the .sql script included, under oozieHdfsPath, followed by
                // /TP005-workflow/<workflow name>; the file name is kept separately.
                if("json".equalsIgnoreCase(createImportFileBOFor.getFileType())){
                    taskPublishFilePO.setFilePath(this.dataxJsonHome + "/" + "TP005" + "-workflow/" + createImportFileBOFor.getWorkFlowName());
                }else{
                    taskPublishFilePO.setFilePath(this.oozieHdfsPath + "/" + "TP005" + "-workflow/" + createImportFileBOFor.getWorkFlowName());
                }
                taskPublishFilePO.setFileName(createImportFileBOFor.getFileName());
                // The content's string form is stored; null content would throw.
                taskPublishFilePO.setFileContent(createImportFileBOFor.getFileContent().toString());
                taskPublishFilePO.setCreateTime(new Date());
                if(null != reqBO.getUserId()){
                    taskPublishFilePO.setOperId(String.valueOf(reqBO.getUserId()));
                }
                taskPublishFilePO.setOperName(reqBO.getName());
                record.add(taskPublishFilePO);
            }
            // One batch insert per publish row, in the same transaction as the earlier updates and
            // insert.
            taskPublishFileMapper.insertBatch(record);

        }
        // Only this call's new ids are published; an exception here rolls back all rows written
        // above.
        OoziePublishReqBO ooziePublishReqBO = new OoziePublishReqBO();
        ooziePublishReqBO.setUnidList(publishUnid);
        publishToOozieService.publishOozie(ooziePublishReqBO);
        return rspBO;
    }

    /**
     * 描述：入参校验
     */
    private void validateParam(GetZipperTableStrBO reqBO) {

    }
}
