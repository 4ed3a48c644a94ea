/*
 * Handles a request to download cleaning scripts for a set of tables. It rejects a request without
 * table codes and forces the expression-suit value to ODPS. It then lets
 * ScriptDownloadQryTableService gather per-table data and passes that to CreateImportFileService
 * to produce the files. Finally it writes an operation log before returning the file responses.
 * The log is written only after file creation succeeds, and a failed log write throws, so the
 * caller gets either the full response or an exception.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.cleanrule.bo.ScriptDownloadReqBO;
import com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO;
import com.quanovio.data.cleanrule.service.ScriptDownloadQryTableService;
import com.quanovio.data.cleanrule.service.ScriptDownloadService;
import com.quanovio.data.dao.CleanRuleInfoDao;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.dao.StandardCodeAllDao;
import com.quanovio.data.dataworks.bo.CreateImportFileListReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileRspBO;
import com.quanovio.data.dataworks.service.CreateImportFileService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = ScriptDownloadService.class)
public class ScriptDownloadServiceImpl implements ScriptDownloadService {

    private static final Logger log = LoggerFactory.getLogger(ScriptDownloadServiceImpl.class);


    @Autowired
    private ColumnInfoDao columnInfoDao;

    @Autowired
    private CleanRuleInfoDao cleanRuleInfoDao;

    @Autowired
    private StandardCodeAllDao standardCodeAllDao;

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private CreateImportFileService createImportFileService;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private ScriptDownloadQryTableService scriptDownloadQryTableService ;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ScriptDownloadRspBO scriptDownload(ScriptDownloadReqBO scriptDownloadReqBO) {

        ScriptDownloadRspBO rspBO = new ScriptDownloadRspBO();
        this.validateParam(scriptDownloadReqBO);

        // Overwrites any value sent by the client. It must be set before qryTable, because that
        // method passes it into the column-rule query.
        scriptDownloadReqBO.setExpressionSuitDb("ODPS");

        CreateImportFileListReqBO  createImportFileListReqBO = scriptDownloadQryTableService.qryTable(scriptDownloadReqBO);

        List<CreateImportFileRspBO> createImportFileRspBOList = createImportFileService.createImportFile(createImportFileListReqBO);

//        记录日志

        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // Copies every property present with a compatible type on both beans into the log request
        // before the fixed log fields are set.
        BeanUtils.copyProperties(scriptDownloadReqBO,swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("O");
        // The table-name list is rendered with List.toString, so names a and b give 下载:[a,
        // b]表dataworks脚本.
        swapInsertOperLogReqBO.setOperContent("下载:"+createImportFileListReqBO.getTableNameList()+"表dataworks脚本");
        swapInsertOperLogReqBO.setOperMode("清洗任务管理");
        this.log(swapInsertOperLogReqBO) ;

        rspBO.setCreateImportFileRspBOList(createImportFileRspBOList);


        return  rspBO;
    }




    /**
     * Rejects a null or empty table-code list. This guard is what lets qryTable loop over the list
     * without its own null check.
     */
    private void validateParam(ScriptDownloadReqBO reqBO) {
        if (CollectionUtils.isEmpty(reqBO.getTableCodeList())) {
            throw new ZTBusinessException("必传参数表编码列表【TableCodeList】为空");
        }
    }

    /**
     * Only the code "0" counts as success; any other code, including null, throws, so the
     * surrounding transaction rolls back.
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
