/*
 * Generates data-quality import scripts for the scheduling tasks named in a request and records
 * the download in the operation log. scriptDownload first checks that task codes are present and
 * fixes the target database to ODPS. It then turns the request into a rule/table relation query,
 * and that query's result feeds the script creation service. The created file descriptions are
 * returned only after the log write succeeds. A failed log write throws, and the method's
 * rollbackFor=Exception setting then marks its transaction for rollback.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO;
import com.quanovio.data.cleanrule.service.QueryRuleConfRelationService;
import com.quanovio.data.dao.CleanRuleInfoDao;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.dao.StandardCodeAllDao;
import com.quanovio.data.dataworks.bo.CreateImportFileListReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileRspBO;
import com.quanovio.data.dataworks.service.CreateQualityImportFileService;
import com.quanovio.data.quality.bo.QualityScriptDownloadReqBO;
import com.quanovio.data.quality.service.QualityScriptDownloadService;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QueryRuleConfRelationReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 质量脚本下载实现类
 */
@Service(interfaceClass = QualityScriptDownloadService.class, version = "1.0.0", group = "data-governance-service")
public class QualityScriptDownloadServiceImpl  implements QualityScriptDownloadService {

    private static final Logger log = LoggerFactory.getLogger(QualityScriptDownloadServiceImpl.class);
    @Autowired
    private ColumnInfoDao columnInfoDao;
    @Autowired
    private CleanRuleInfoDao cleanRuleInfoDao;
    @Autowired
    private StandardCodeAllDao standardCodeAllDao;
    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private CreateQualityImportFileService createQualityImportFileService;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private QueryRuleConfRelationService queryRuleConfRelationService;

    /**
     * 质量脚本下载接口
     * 生成脚本
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public ScriptDownloadRspBO scriptDownload(QualityScriptDownloadReqBO scriptDownloadReqBO) {
        ScriptDownloadRspBO rspBO = new ScriptDownloadRspBO();

        //0:入参校验
        validateParam(scriptDownloadReqBO);
        //目标数据库固定为 ODPS
        scriptDownloadReqBO.setExpressionSuitDb("ODPS");
        //1:调用创建脚本接口
        QueryRuleConfRelationReqBO  QueryRuleConfRelationReqBO= new QueryRuleConfRelationReqBO();
        // BeanUtils copies only properties whose names and types match. The ODPS value set above
        // therefore reaches the relation query only if that request has a matching property, and
        // the task codes come across the same way.
        BeanUtils.copyProperties(scriptDownloadReqBO, QueryRuleConfRelationReqBO);
        // The relation service turns the request into the file-list request that names the tables.
        // The same object later supplies the table names for the log text.
        CreateImportFileListReqBO createImportFileListReqBO =queryRuleConfRelationService.qryTable(QueryRuleConfRelationReqBO);
        List<CreateImportFileRspBO> createImportFileRspBOList=createQualityImportFileService.createImportFile(createImportFileListReqBO);
        //2:记录日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(scriptDownloadReqBO, swapInsertOperLogReqBO);
        // A fixed operation type O and a fixed mode string label this log entry. The content text
        // embeds the table-name list from the file-list request.
        swapInsertOperLogReqBO.setOperType("O");
        swapInsertOperLogReqBO.setOperContent("下载:"+createImportFileListReqBO.getTableNameList()+"表dataworks脚本");
        swapInsertOperLogReqBO.setOperMode("清洗任务管理");
        // Logging runs after script creation because the table names only exist then. If it
        // throws, no response is returned and the created file list is lost to the caller.
        log(swapInsertOperLogReqBO);

        rspBO.setCreateImportFileRspBOList(createImportFileRspBOList);


        return rspBO;
    }


    /**
     * Only the task code list is checked: a null or empty list is rejected before any other
     * service is called. Other fields pass through unvalidated.
     */
    private void validateParam(QualityScriptDownloadReqBO reqBO){
        if(CollectionUtils.isEmpty(reqBO.getTaskCodeList())){
            throw new ZTBusinessException("必传参数调度任务编码列表【TaskCodeList】为空");
        }
    }

    /**
     * 记日志处理
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO){
        // Any response code other than the string 0 counts as failure. It raises a business
        // exception that propagates out of scriptDownload.
        SwapInsertOperLogRspBO swapInsertOperLogRspBO =swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if(!"0".equals(swapInsertOperLogRspBO.getCode())){
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
