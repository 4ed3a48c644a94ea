/*
 * Generates Flink-related SQL files for each table configured for the FLINK target and records
 * them as a publish batch in the database. Table and column settings are fetched from the
 * script-download query service. The list of file kinds to build comes from the request, or else
 * from the FINK_BIZ_TYPE system parameters. Each table's files are built in memory through the
 * DDL, DF and local SQL builders. Then each table gets one task_publish row and a batch of
 * publish-file rows holding the file contents, linked by the publish row's unid.
 */
package com.quanovio.data.service.busi.impl.flink;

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
import com.quanovio.data.dataworks.service.GoveGetDmStringService;
import com.quanovio.data.dataworks.service.GoveGetDrStringService;
import com.quanovio.data.dataworks.service.GoveGetSlStringService;
import com.quanovio.data.dataworks.service.GoveGetSumStringService;
import com.quanovio.data.flink.service.GoveFinkDDlStringService;
import com.quanovio.data.flink.service.GoveGetFlinkDfStringService;
import com.quanovio.data.oozie.service.GetOozieWorkFlowFileService;
import com.quanovio.data.po.TaskPublishFilePO;
import com.quanovio.data.po.TaskPublishPO;
import com.quanovio.data.service.busi.impl.dataworks.DataworksUtil;
import com.quanovio.data.task.service.CreateFlinkConfFileService;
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
import org.springframework.util.CollectionUtils;

/**
 * 生成FLINK脚本文件并记录发布信息
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CreateFlinkConfFileService.class)
public class CreateFlinkConfFileServiceImpl implements CreateFlinkConfFileService {

    private static final Logger log = LoggerFactory.getLogger(CreateFlinkConfFileServiceImpl.class);
    @Value("${datax.bin.home}")
    private String dataxBinHome;/*  linux 脚本执行路径 */
    @Value("${datax.json.home}")
    private String dataxJsonHome;/*  linux 的json存放路径 */
    @Value("${hive.sql.home}")
    private String hiveSqlHome;/*  linux hive sql的存放路径 */
    /**
     * Used as the base path for every generated file whose type is not json.
     */
    @Value("${oozie.hdfs.path}")
    private String oozieHdfsPath;

    @Autowired
    private ScriptDownloadQryTableService scriptDownloadQryTableService;
    @Autowired
    private SwapQrySysParaListBusiService swapQrySysParaListBusiService;

    @Autowired
    private GoveFinkDDlStringService goveFinkDDlStringService;
    @Autowired
    private GoveGetFlinkDfStringService goveGetFlinkDfStringService;

    @Autowired
    private GoveGetDrStringService goveGetDrStringService;
    @Autowired
    private GoveGetSlStringService goveGetSlStringService;
    @Autowired
    private GoveGetSumStringService goveGetSumStringService;
    @Autowired
    private GoveGetDmStringService goveGetDmStringService;
    @Autowired
    private GetOozieWorkFlowFileService getOozieWorkFlowFileService;
    @Autowired
    private TaskPublishMapper taskPublishMapper;
    @Autowired
    private TaskPublishFileMapper taskPublishFileMapper;


    /**
     * Results are written only through the two mappers, and nothing is returned. The request
     * object is changed in place: its expression-suit database is set to FLINK and later read back
     * as the node type.
     */
    public void createFlinkConf(ScriptDownloadReqBO scriptDownloadReqBO) throws ZTBusinessException {
        ScriptDownloadRspBO scriptDownloadRspBO = new ScriptDownloadRspBO();
        List<CreateImportFileRspBO> createImportFileRspBOList = new ArrayList<>();
        // 参数校验
        this.validateParam(scriptDownloadReqBO);

        // 获取表数据
        scriptDownloadReqBO.setExpressionSuitDb("FLINK");//设置执行的数据库
        CreateImportFileListReqBO createImportFileListReqBO = scriptDownloadQryTableService.qryTable(scriptDownloadReqBO);
        if (CollectionUtils.isEmpty(createImportFileListReqBO.getListCreateImportFileReqBO())) {
            throw new ZTBusinessException("未查询到规则配置信息！");
        }

        //从数据库中读取需要生成哪些sql
        SwapQrySysParaListReqBO reqBO = new SwapQrySysParaListReqBO();
        reqBO.setParaType("FINK_BIZ_TYPE");//sql类型
        SwapQrySysParaListRspBO dictRspBO = swapQrySysParaListBusiService.qrySysParaList(reqBO);
        // Only the parameter codes are kept. These are the file kinds used when the request names
        // none.
        List<String> sysparalist = dictRspBO.getSysParaBOList().stream().map(SysParaBO::getParaCode).collect(Collectors.toList());

        if (StringUtils.isEmpty(createImportFileListReqBO.getBizType())) {
            // For example, codes ddl and df give the kind list "ddl,df".
            createImportFileListReqBO.setBizType(String.join(",", sysparalist));
        }

        for (CreateImportFileReqBO importFileBO : createImportFileListReqBO.getListCreateImportFileReqBO()) {
            CreateImportFileRspBO createImportFileRspBO = new CreateImportFileRspBO();
            List<CreateImportFileBO> reateImportFileBO = new ArrayList<>();

            // Kinds are split on commas and matched ignoring case but not trimmed, so " df" from
            // "ddl, df" matches nothing. Unknown kinds are skipped, and a repeated kind produces
            // its file twice.
            for (String bizType : createImportFileListReqBO.getBizType().split(",")) {
                // The ddl kind is the only one typed "ddl"; the other three are typed "sql". For
                // table orders with kinds "ddl,df_rt", this loop yields orders_ddl.sql and
                // orders_df_rt.sql.
                if ("ddl".equalsIgnoreCase(bizType)) {
                    CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                    folderDiFileBO.setFileName(importFileBO.getTableName() + "_ddl.sql");
                    folderDiFileBO.setFileType("ddl");
                    folderDiFileBO.setWorkFlowName(importFileBO.getTableName());
                    folderDiFileBO.setFileContent(goveFinkDDlStringService.getFlinkDDlString(importFileBO));
                    reateImportFileBO.add(folderDiFileBO);
                } else if ("df".equalsIgnoreCase(bizType)) {
                    CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                    folderDiFileBO.setFileName(importFileBO.getTableName() + "_df.sql");
                    folderDiFileBO.setFileType("sql");
                    folderDiFileBO.setWorkFlowName(importFileBO.getTableName());
                    folderDiFileBO.setFileContent(goveGetFlinkDfStringService.flinkDfStr(importFileBO));
                    reateImportFileBO.add(folderDiFileBO);
                } else if ("ad_rt".equalsIgnoreCase(bizType)) {
                    CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                    folderDiFileBO.setFileName(importFileBO.getTableName() + "_ad_rt.sql");
                    folderDiFileBO.setFileType("sql");
                    folderDiFileBO.setWorkFlowName(importFileBO.getTableName());
                    // The ad_rt file copies from the table's _ad table into its _ad_rt table.
                    folderDiFileBO.setFileContent(this.getToHiveSQl(importFileBO, "ad"));
                    reateImportFileBO.add(folderDiFileBO);
                } else if ("df_rt".equalsIgnoreCase(bizType)) {
                    CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                    folderDiFileBO.setFileName(importFileBO.getTableName() + "_df_rt.sql");
                    folderDiFileBO.setFileType("sql");
                    folderDiFileBO.setWorkFlowName(importFileBO.getTableName());
                    folderDiFileBO.setFileContent(this.getToHiveSQl(importFileBO, "df"));
                    reateImportFileBO.add(folderDiFileBO);
                }
            }
            createImportFileRspBO.setTableName(importFileBO.getTableName());
            createImportFileRspBO.setReateImportFileBO(reateImportFileBO);
            createImportFileRspBOList.add(createImportFileRspBO);
        }

        Date sysDate = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String batchNbr = format.format(sysDate);

        for (CreateImportFileRspBO createImportFileRspBOFor : createImportFileRspBOList) {
            createImportFileListReqBO.getBizType().split(",");

            // 插入publish总表
            TaskPublishPO taskPublishPO = new TaskPublishPO();
            taskPublishPO.setPublishName(createImportFileRspBOFor.getTableName());
            // 新建还是修改
            int count = taskPublishMapper.getCheckByPublishName(taskPublishPO);
            if (count > 0) {
                taskPublishPO.setModifyType("2");//修改
            } else {
                taskPublishPO.setModifyType("1");//新建
            }
            taskPublishPO.setNodeType(scriptDownloadReqBO.getExpressionSuitDb());
            taskPublishPO.setStatus("1");
            taskPublishPO.setOperName(scriptDownloadReqBO.getName());
            taskPublishPO.setCreateTime(new Date());
            if (null != scriptDownloadReqBO.getUserId()) {
                taskPublishPO.setOperId(String.valueOf(scriptDownloadReqBO.getUserId()));
            }
            // This insert has to run first, because each file row below takes its publishId from
            // the unid on this PO after the insert.
            taskPublishMapper.insert(taskPublishPO);

            List<TaskPublishFilePO> TaskPublishFilePOList = new ArrayList<>();
            for (CreateImportFileBO createImportFileBOFor : createImportFileRspBOFor.getReateImportFileBO()) {
                TaskPublishFilePO taskPublishFilePO = new TaskPublishFilePO();
                taskPublishFilePO.setPublishId(taskPublishPO.getUnid().toString());
                taskPublishFilePO.setDatabaseTableId(createImportFileRspBOFor.getTableName());
                taskPublishFilePO.setFileType(createImportFileBOFor.getFileType());
                // Files of type json go under the DataX JSON directory, and all others under the
                // configured HDFS path; both are joined with the workflow name, which is the table
                // name.
                if ("json".equalsIgnoreCase(createImportFileBOFor.getFileType())) {
                    taskPublishFilePO.setFilePath(dataxJsonHome + "/" + createImportFileBOFor.getWorkFlowName());
                } else {
                    taskPublishFilePO.setFilePath(oozieHdfsPath + "/" + createImportFileBOFor.getWorkFlowName());
                }
                taskPublishFilePO.setFileName(createImportFileBOFor.getFileName());
                // The whole generated text is stored in the row itself, so the database copy is
                // the output of this method.
                taskPublishFilePO.setFileContent(createImportFileBOFor.getFileContent().toString());
                taskPublishFilePO.setCreateTime(new Date());
                if (null != scriptDownloadReqBO.getUserId()) {
                    taskPublishFilePO.setOperId(String.valueOf(scriptDownloadReqBO.getUserId()));
                }
                taskPublishFilePO.setOperName(scriptDownloadReqBO.getName());
                TaskPublishFilePOList.add(taskPublishFilePO);
            }
            // 插入publish_file
            taskPublishFileMapper.insertBatch(TaskPublishFilePOList);
        }
    }

    /**
     * 校验参数
     *
     * @param reqBO
     */
    private void validateParam(ScriptDownloadReqBO reqBO) {
        // Only the table list is checked; an empty or null list stops the call before any query
        // runs.
        if (CollectionUtils.isEmpty(reqBO.getTableCodeList())) {
            throw new ZTBusinessException("必传参数表名列表【TableCodeList】为空");
        }
    }

    /**
     * Builds the statement that copies one Flink table into its _rt twin. For table orders and
     * kind df this gives "insert into orders_df_rt SELECT <columns> from orders_df". The column
     * list from DataworksUtil sits between SELECT and from unchanged.
     */
    private String getToHiveSQl(CreateImportFileReqBO importFileBO, String bizType) {

        StringBuffer sqlStr = new StringBuffer();
        sqlStr.append("insert into   " + importFileBO.getTableName() + "_" + bizType + "_rt\n");
        sqlStr.append("SELECT   \n");
        sqlStr.append(DataworksUtil.columnToStr(importFileBO.getColumnBo()));
        sqlStr.append("from  " + importFileBO.getTableName() + "_" + bizType);
        sqlStr.append("\n\n");
        return sqlStr.toString();
    }
}
