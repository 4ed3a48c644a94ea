/*
 * Builds the data needed to generate import scripts for a batch of cleaning tables. For each table
 * code in the request, it loads the table record, the column-level rules or standards, the table's
 * cleaning task and the table-level rules, and packs them into one CreateImportFileReqBO. The
 * table names are collected alongside, in the same order. The whole call runs in one transaction.
 * A missing table or task row throws a ZTBusinessException that aborts the batch, so callers never
 * receive a partial list.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.quanovio.data.cleanrule.bo.CleanRuleInfoBO;
import com.quanovio.data.cleanrule.bo.ScriptDownloadReqBO;
import com.quanovio.data.cleanrule.service.ScriptDownloadQryTableService;
import com.quanovio.data.dao.CleanRuleInfoDao;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.CleanTaskInfoDao;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.dao.StandardCodeAllDao;
import com.quanovio.data.dataworks.bo.CreateImportFileListReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.CleanTaskInfoPO;
import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = ScriptDownloadQryTableService.class)
public class ScriptDownloadQryTableServiceImpl implements ScriptDownloadQryTableService {

    private static final Logger log = LoggerFactory.getLogger(ScriptDownloadQryTableServiceImpl.class);


    @Autowired
    private ColumnInfoDao columnInfoDao;

    @Autowired
    private CleanRuleInfoDao cleanRuleInfoDao;

    @Autowired
    private StandardCodeAllDao standardCodeAllDao;

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private CleanTaskInfoDao cleanTaskInfoDao;


    @Override
    @Transactional(rollbackFor = Exception.class)
    public CreateImportFileListReqBO qryTable(ScriptDownloadReqBO scriptDownloadReqBO) {
        CreateImportFileListReqBO  createImportFileListReqBO = new CreateImportFileListReqBO();
        List<String> tableNameList = new ArrayList<>();
        // Copies every property that exists with a compatible type on both beans, so request-level
        // fields reach the list request before the per-table fields are set.
        BeanUtils.copyProperties(scriptDownloadReqBO,createImportFileListReqBO);


        List<CreateImportFileReqBO> createImportFileReqBOList = new ArrayList<>() ;
        for (Long tableCode : scriptDownloadReqBO.getTableCodeList())
        {
            CreateImportFileReqBO createImportFileReqBO = new CreateImportFileReqBO();
            CleanTableInfoPO qryCleanTableInfoPO = new CleanTableInfoPO();
            qryCleanTableInfoPO.setTableCode(tableCode);
            // Looks the table up by code alone; no match ends the whole call with an exception.
            CleanTableInfoPO cleanTableInfoPO1 = cleanTableInfoDao.getModelBy(qryCleanTableInfoPO);
            if ( cleanTableInfoPO1 == null ) {throw new ZTBusinessException("未查询到表信息！");}
            tableNameList.add(cleanTableInfoPO1.getTableName());

//        查询字段清洗信息
            List<ColumnBO> columnBoList = new ArrayList<>();

            ColumnInfoPO columnInfoPO2 = new ColumnInfoPO();
            columnInfoPO2.setTableCode(tableCode);
            // The column query receives both the table code and the request's expression-suit
            // value, which scriptDownload always sets to ODPS.
            columnInfoPO2.setExpressionSuitDb(scriptDownloadReqBO.getExpressionSuitDb());


            columnBoList = cleanRuleInfoDao.getRuleInfoOrStandardByColumnCode(columnInfoPO2);

            CleanTaskInfoPO cleanTaskInfoPO = new CleanTaskInfoPO();
            cleanTaskInfoPO.setTableCode(tableCode);
            // The task row supplies the cleaning cycle and the validity window copied below.
            // Without it the batch fails, even though this table's name was already collected.
            CleanTaskInfoPO cleanTaskInfoPOQry = cleanTaskInfoDao.getModelBy(cleanTaskInfoPO);
            if ( cleanTaskInfoPOQry == null ) {throw new ZTBusinessException("未查询到任务信息！");}
            createImportFileReqBO.setColumnBo(columnBoList);
            createImportFileReqBO.setTableName(cleanTableInfoPO1.getTableName());
            createImportFileReqBO.setDeptNo(cleanTableInfoPO1.getDeptCode());
            createImportFileReqBO.setDeptName(cleanTableInfoPO1.getDeptName());
            createImportFileReqBO.setTableNameContent(cleanTableInfoPO1.getTableDesc());
            // The swap target is the table's parent table name, not the table itself.
            createImportFileReqBO.setSwapTableName(cleanTableInfoPO1.getParentTableName());
            createImportFileReqBO.setSwapMode(cleanTableInfoPO1.getSwapMode());
            createImportFileReqBO.setCleanCycle(cleanTaskInfoPOQry.getCleanCycle());
            createImportFileReqBO.setWorkStartTime(cleanTaskInfoPOQry.getEffDate());
            createImportFileReqBO.setWorkEndTime(cleanTaskInfoPOQry.getExpDate());


            // Table-level rules are queried with the loaded table record, not just the code.
            List<CleanRuleInfoBO> tableCleanRuleInfoBO = cleanRuleInfoDao.getListByTableCode(cleanTableInfoPO1);
            createImportFileReqBO.setTableCleanRuleInfoBO(tableCleanRuleInfoBO);

            createImportFileReqBOList.add(createImportFileReqBO) ;
        }
        createImportFileListReqBO.setTableNameList(tableNameList);
        createImportFileListReqBO.setListCreateImportFileReqBO(createImportFileReqBOList);
        return  createImportFileListReqBO;
    }

}
