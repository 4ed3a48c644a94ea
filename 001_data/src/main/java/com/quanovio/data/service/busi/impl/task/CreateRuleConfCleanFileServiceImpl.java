/*
 * Builds the list of Hive SQL script files for a data-cleaning task. A configured list of business
 * type codes decides which scripts are produced. Each recognised code goes to its own generator
 * service, which turns the request's table and rule data into the script body. Every file shares
 * one name stem, the table name plus an optional suffix chosen by task type, and the stem is also
 * the workflow name, so the caller can group the files under one workflow directory. Nothing is
 * stored here; the list is returned for the caller to persist.
 */
package com.quanovio.data.service.busi.impl.task;

import com.quanovio.data.base.bo.SwapQrySysParaListReqBO;
import com.quanovio.data.base.bo.SwapQrySysParaListRspBO;
import com.quanovio.data.base.bo.SysParaBO;
import com.quanovio.data.base.service.SwapQrySysParaListBusiService;
import com.quanovio.data.constant.SwapCommConstant;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.service.GoveGetDfStringService;
import com.quanovio.data.dataworks.service.GoveGetDmStringService;
import com.quanovio.data.dataworks.service.GoveGetDrStringService;
import com.quanovio.data.dataworks.service.GoveGetSlStringService;
import com.quanovio.data.hivedb.GoveGetHiveSumStringService;
import com.quanovio.data.hivedb.GoveHiveDDlStringService;
import com.quanovio.data.task.service.CreateRuleConfCleanFileService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 生成配置文件服务
 */
@Service(version = "1.0.0",group = "data-governance-service",interfaceClass = CreateRuleConfCleanFileService.class)
public class CreateRuleConfCleanFileServiceImpl implements CreateRuleConfCleanFileService {

    private static final Logger log = LoggerFactory.getLogger(CreateRuleConfCleanFileServiceImpl.class);

    /**
     * Supplies the system parameter list whose codes decide which scripts are generated and in
     * what order.
     */
    @Autowired
    private SwapQrySysParaListBusiService swapQrySysParaListBusiService;

    /**
     * Each generator below produces the body of one script kind, and each is called with the whole
     * request object.
     */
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

    /**
     * 生成oozie能执行的配置文件
     * SwapQrySysParaListBusiService
     * 生成的文件：
     * 1、******_ddl.sql
     * use ods;
     * xxx 使用GoveHiveDDlStringService生成
     * 2、******_dr.sql
     * use ods;
     * xxx 使用GoveGetDrStringService生成
     * 3、******_df.sql
     * use ods;
     * xxx 使用GoveGetDfStringService生成
     * 4、******_sl.sql
     * use ods;
     * xxx 使用GoveGetSlStringService生成
     * 5、******_sum.sql
     * use ods;
     * xxx 使用GoveGetHiveSumStringService生成
     * 6、******_dm.sql
     * xxx 使用GoveGetDmStringService生成
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<CreateImportFileBO> qryConfFile(CreateImportFileReqBO reqBO) throws ZTBusinessException {

        // The suffix key joins the big and sub task type with an underscore, e.g. big type "10"
        // and sub type "01" give key "10_01". A missing or empty entry leaves the stem as the bare
        // table name.
        String fc = SwapCommConstant.tableSuffix.get(reqBO.getTaskBigType()+"_"+reqBO.getTaskSubType());

        // Spring's StringUtils.isEmpty treats null and "" alike. A found suffix gets a leading
        // underscore, so table "t_user" with suffix "abc" gives "t_user_abc_ddl.sql", and without
        // one the file is "t_user_ddl.sql".
        if(!StringUtils.isEmpty(fc))
        {
            fc = "_" + fc;
        }
        else {
            fc = "";
        }

        //1、根据查询值集
        SwapQrySysParaListReqBO sysParaReqBO = new SwapQrySysParaListReqBO();
        // Only parameters of type BIZ_TYPE are read, so this parameter set alone controls which
        // cleaning scripts exist.
        sysParaReqBO.setParaType("BIZ_TYPE");
        SwapQrySysParaListRspBO dictRspBO = swapQrySysParaListBusiService.qrySysParaList(sysParaReqBO);
        // Only each parameter's code is kept. An empty parameter list yields an empty file list,
        // and a code repeated in the list produces the same file twice.
        List<String> sysparalist = dictRspBO.getSysParaBOList().stream().map(SysParaBO :: getParaCode).collect(Collectors.toList());

        List<CreateImportFileBO> reateImportFileBO = new ArrayList<>();
        //2、根据性值循环调用接口生成配置文件
        for (String bizType : sysparalist ){

            // The "sync" code is skipped explicitly. Any other code not matched below is skipped
            // as well, because no branch handles it.
            if("sync".equalsIgnoreCase(bizType)) continue;

            // Matching is case-insensitive, so "DDL" and "ddl" both produce the DDL script. Each
            // branch ends with continue, so one code adds at most one file.
            if("ddl".equalsIgnoreCase(bizType)){
                CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                folderDiFileBO.setFileName(reqBO.getTableName() + fc +"_ddl.sql");
                folderDiFileBO.setFileType("sql");
                folderDiFileBO.setWorkFlowName(reqBO.getTableName() + fc);
                // The prepended "use ods;" line selects the ods Hive database before the generated
                // statements run.
                folderDiFileBO.setFileContent("use ods;\n" +goveHiveDDlStringService.getHiveDDlString(reqBO));
                reateImportFileBO.add(folderDiFileBO);
                continue;
            }
            if("dr".equalsIgnoreCase(bizType)){
                CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                folderDiFileBO.setFileName(reqBO.getTableName() + fc + "_dr.sql");
                folderDiFileBO.setFileType("sql");
                folderDiFileBO.setWorkFlowName(reqBO.getTableName() + fc);
                folderDiFileBO.setFileContent("use ods;\n" +goveGetDrStringService.drStr(reqBO));
                reateImportFileBO.add(folderDiFileBO);
                continue;
            }

            if("df".equalsIgnoreCase(bizType)){
                CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                folderDiFileBO.setFileName(reqBO.getTableName() + fc +"_df.sql");
                folderDiFileBO.setFileType("sql");
                folderDiFileBO.setWorkFlowName(reqBO.getTableName() + fc);
                folderDiFileBO.setFileContent("use ods;\n" +goveGetDfStringService.dfStr(reqBO));
                reateImportFileBO.add(folderDiFileBO);
                continue;
            }

            if("sl".equalsIgnoreCase(bizType)){
                CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                folderDiFileBO.setFileName(reqBO.getTableName() + fc +"_sl.sql");
                folderDiFileBO.setFileType("sql");
                folderDiFileBO.setWorkFlowName(reqBO.getTableName() + fc);
                folderDiFileBO.setFileContent("use ods;\n" +goveGetSlStringService.slStr(reqBO));
                reateImportFileBO.add(folderDiFileBO);
                continue;
            }

            if("sum".equalsIgnoreCase(bizType)){
                CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                folderDiFileBO.setFileName(reqBO.getTableName() + fc +"_sum.sql");
                folderDiFileBO.setFileType("sql");
                folderDiFileBO.setWorkFlowName(reqBO.getTableName() + fc);
                folderDiFileBO.setFileContent("use ods;\n" +goveGetHiveSumStringService.sumStr(reqBO));
                reateImportFileBO.add(folderDiFileBO);
                continue;
            }

            // Unlike the other scripts, the dm content is the generator output alone, with no "use
            // ods;" line prepended.
            if("dm".equalsIgnoreCase(bizType)){
                CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                folderDiFileBO.setFileName(reqBO.getTableName() + fc +"_dm.sql");
                folderDiFileBO.setFileType("sql");
                folderDiFileBO.setWorkFlowName(reqBO.getTableName() + fc);
                folderDiFileBO.setFileContent(goveGetDmStringService.dmStr(reqBO));
                reateImportFileBO.add(folderDiFileBO);
            }
        }

        // The returned list keeps the order in which the codes came back from the parameter query.
        return reateImportFileBO;

    }

}
