/*
 * Builds the Hive SQL script files for a data-quality task. It works like the cleaning builder,
 * but reads the QUALITY_BIZ_TYPE parameter list and uses quality-specific generators. Each
 * recognised code yields one "sql" file, named from the table name, an optional task-type suffix
 * and the code. The content is the generator's text after a "use ods;" line. The list is returned
 * unsaved for the caller to store.
 */
package com.quanovio.data.service.busi.impl.task;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapQrySysParaListReqBO;
import com.quanovio.data.base.bo.SwapQrySysParaListRspBO;
import com.quanovio.data.base.bo.SysParaBO;
import com.quanovio.data.base.service.SwapQrySysParaListBusiService;
import com.quanovio.data.constant.SwapCommConstant;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.service.GoveGetDrQualityStringService;
import com.quanovio.data.dataworks.service.GoveGetSlQualityStringService;
import com.quanovio.data.hivedb.GoveGetHiveSumQualityService;
import com.quanovio.data.hivedb.GoveHiveDDlQualityService;
import com.quanovio.data.task.service.CreateRuleConfQualityFileService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 生成配置文件服务
 */
@Service(version = "1.0.0",group = "data-governance-service",interfaceClass = CreateRuleConfQualityFileService.class)
public class CreateRuleConfQualityFileServiceImpl implements CreateRuleConfQualityFileService {

    private static final Logger log = LoggerFactory.getLogger(CreateRuleConfQualityFileServiceImpl.class);

    /**
     * Supplies the codes that decide which quality scripts are produced and in which order.
     */
    @Autowired
    private SwapQrySysParaListBusiService swapQrySysParaListBusiService;

    /**
     * Each of the four generators turns the whole request into the body of one script kind.
     */
    @Autowired
    private GoveHiveDDlQualityService goveHiveDDlQualityService;

    @Autowired
    private GoveGetDrQualityStringService goveGetDrQualityStringService;

    @Autowired
    private GoveGetSlQualityStringService goveGetSlQualityStringService;

    @Autowired
    private GoveGetHiveSumQualityService goveGetHiveSumQualityService;

    /**
     * 生成oozie能执行的配置文件
     * SwapQrySysParaListBusiService
     * 生成的文件：
     * 1、******_ddl.sql
     * use ods;
     * xxx 使用GoveHiveDDlQualityService生成
     * 2、******_dr.sql
     * use ods;
     * xxx 使用GoveGetDrQualityStringService生成
     * 3、******_sl.sql
     * use ods;
     * xxx 使用GoveGetSlQualityStringService生成
     * 4、******_sum.sql
     * use ods;
     * xxx 使用GoveGetHiveSumQualityService生成
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<CreateImportFileBO> qryConfFile(CreateImportFileReqBO reqBO) throws ZTBusinessException {

        // The key is the big and sub task type joined by an underscore, e.g. "30_02", looked up in
        // the same suffix table the cleaning builder uses.
        String fc = SwapCommConstant.tableSuffix.get(reqBO.getTaskBigType()+"_"+reqBO.getTaskSubType());

        // This is Druid's StringUtils, whose isEmpty treats null and "" as empty. A missing suffix
        // leaves the bare table name, e.g. "t_order_ddl.sql", while suffix "q" gives
        // "t_order_q_ddl.sql".
        if(!StringUtils.isEmpty(fc))
        {
            fc = "_" + fc;
        }
        else {
            fc = "";
        }

        //1、根据查询值集
        SwapQrySysParaListReqBO sysParaReqBO = new SwapQrySysParaListReqBO();
        // Reads QUALITY_BIZ_TYPE rather than BIZ_TYPE, so the quality and cleaning script sets are
        // configured independently.
        sysParaReqBO.setParaType("QUALITY_BIZ_TYPE");
        SwapQrySysParaListRspBO dictRspBO = swapQrySysParaListBusiService.qrySysParaList(sysParaReqBO);
        // Only each parameter's code is kept. An empty parameter list gives an empty result, and a
        // repeated code yields a duplicate file.
        List<String> sysparalist = dictRspBO.getSysParaBOList().stream().map(SysParaBO :: getParaCode).collect(Collectors.toList());

        List<CreateImportFileBO> reateImportFileBO = new ArrayList<>();
        //2、根据性值循环调用接口生成配置文件
        for (String bizType : sysparalist ){

            // "sync" is skipped explicitly. Codes such as df or dm have no branch here, so they
            // are skipped, as is any other unmatched code.
            if("sync".equalsIgnoreCase(bizType)) continue;

            // Matching is case-insensitive, and each branch ends the iteration, so one code adds
            // at most one file.
            if("ddl".equalsIgnoreCase(bizType)){
                CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                folderDiFileBO.setFileName(reqBO.getTableName() + fc +"_ddl.sql");
                folderDiFileBO.setFileType("sql");
                folderDiFileBO.setWorkFlowName(reqBO.getTableName() + fc);
                // Every quality script starts with "use ods;", so its statements run in the ods
                // database.
                folderDiFileBO.setFileContent("use ods;\n" +goveHiveDDlQualityService.getHiveDDlString(reqBO));
                reateImportFileBO.add(folderDiFileBO);
                continue;
            }
            if("dr".equalsIgnoreCase(bizType)){
                CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                folderDiFileBO.setFileName(reqBO.getTableName() + fc + "_dr.sql");
                folderDiFileBO.setFileType("sql");
                folderDiFileBO.setWorkFlowName(reqBO.getTableName() + fc);
                folderDiFileBO.setFileContent("use ods;\n" +goveGetDrQualityStringService.drStr(reqBO));
                reateImportFileBO.add(folderDiFileBO);
                continue;
            }


            if("sl".equalsIgnoreCase(bizType)){
                CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                folderDiFileBO.setFileName(reqBO.getTableName() + fc +"_sl.sql");
                folderDiFileBO.setFileType("sql");
                folderDiFileBO.setWorkFlowName(reqBO.getTableName() + fc);
                folderDiFileBO.setFileContent("use ods;\n" +goveGetSlQualityStringService.slStr(reqBO));
                reateImportFileBO.add(folderDiFileBO);
                continue;
            }

            if("sum".equalsIgnoreCase(bizType)){
                CreateImportFileBO folderDiFileBO = new CreateImportFileBO();
                folderDiFileBO.setFileName(reqBO.getTableName() + fc +"_sum.sql");
                folderDiFileBO.setFileType("sql");
                folderDiFileBO.setWorkFlowName(reqBO.getTableName() + fc);
                folderDiFileBO.setFileContent("use ods;\n" +goveGetHiveSumQualityService.sumStr(reqBO));
                reateImportFileBO.add(folderDiFileBO);
            }
        }

        // The list follows the order of the codes returned by the parameter query.
        return reateImportFileBO;

    }

}
