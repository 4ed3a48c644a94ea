/*
 * Builds the inputs for creating import files, one entry for each task code in the request. Each
 * task is loaded by its key, its table record is found by the task's table code, and the task's
 * column-level and table-level rule configurations are fetched. These are combined with
 * department, schedule and validity data into one CreateImportFileReqBO per task. A missing task
 * or table stops the whole call with ZTBusinessException, so no partial result is returned.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.quanovio.data.cleanrule.bo.CleanRuleInfoBO;
import com.quanovio.data.cleanrule.service.QueryRuleConfRelationService;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.dao.RuleConfRelationDao;
import com.quanovio.data.dao.StandardCodeAllDao;
import com.quanovio.data.dataworks.bo.CreateImportFileListReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.DispatchTaskInfoPO;
import com.quanovio.data.po.RuleConfRelationQueryPO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QueryRuleConfRelationReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@Service(
    version = "1.0.0",
    group = "data-governance-service",
    interfaceClass = QueryRuleConfRelationService.class)
public class QueryRuleConfRelationServiceImpl implements QueryRuleConfRelationService {
    private static final Logger log = LoggerFactory.getLogger(QueryRuleConfRelationServiceImpl.class);
    @Autowired
    private ColumnInfoDao columnInfoDao;
    @Autowired
    private RuleConfRelationDao ruleConfRelationDao;
    @Autowired
    private StandardCodeAllDao standardCodeAllDao;
    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;
    @Autowired
    private DispatchTaskInfoDao DispatchTaskInfoDao;


    @Override
    public CreateImportFileListReqBO qryTable(QueryRuleConfRelationReqBO reqBO) {
        CreateImportFileListReqBO createImportFileListReqBO = new CreateImportFileListReqBO();
        List<String> tableNameList = new ArrayList<>();
        // Same-named properties are copied from the request first, so the two lists set at the end
        // overwrite any copied values with those names.
        BeanUtils.copyProperties(reqBO, createImportFileListReqBO);
        List<CreateImportFileReqBO> createImportFileReqBOList = new ArrayList<>();
        for (Long taskCode : reqBO.getTaskCodeList()) {
            CreateImportFileReqBO createImportFileReqBO = new CreateImportFileReqBO();
            DispatchTaskInfoPO dispatchTaskInfoPOQry = DispatchTaskInfoDao.selectByPrimaryKey(taskCode);
            if (dispatchTaskInfoPOQry == null) {
                throw new ZTBusinessException("未查询到任务信息！");
            }
            //获取表信息
            CleanTableInfoPO qryCleanTableInfoPO = new CleanTableInfoPO();
            qryCleanTableInfoPO.setTableCode(dispatchTaskInfoPOQry.getTableCode());
            // The query object carries only the table code, so the table is looked up by that
            // single field.
            CleanTableInfoPO cleanTableInfoPO1 = cleanTableInfoDao.getModelBy(qryCleanTableInfoPO);
            if (cleanTableInfoPO1 == null) {
                throw new ZTBusinessException("未查询到表信息！");
            }
            // Index i of tableNameList matches index i of the request list; repeated task codes or
            // shared tables give repeated names, which are not removed.
            tableNameList.add(cleanTableInfoPO1.getTableName());
            List<ColumnBO> columnBoList = new ArrayList<>();
            RuleConfRelationQueryPO ruleConfRelationQueryPO = new RuleConfRelationQueryPO();
            ruleConfRelationQueryPO.setTaskCode(taskCode);
            // One query object, holding the task code and the request's expressionSuitDb, is
            // passed to both the column rule query and the table rule query, so both results are
            // selected by the same pair of values.
            ruleConfRelationQueryPO.setExpressionSuitDb(reqBO.getExpressionSuitDb());
            columnBoList = ruleConfRelationDao.getRuleConfRelationByTaskCode(ruleConfRelationQueryPO);
            List<CleanRuleInfoBO> tableCleanRuleInfoBO  = ruleConfRelationDao.getTableRuleConfByTaskCode(ruleConfRelationQueryPO);
            createImportFileReqBO.setTableCleanRuleInfoBO(tableCleanRuleInfoBO);
            createImportFileReqBO.setColumnBo(columnBoList);
            createImportFileReqBO.setTableName(cleanTableInfoPO1.getTableName());
            //部门编号
            createImportFileReqBO.setDeptNo(cleanTableInfoPO1.getDeptCode());
            createImportFileReqBO.setDeptName(cleanTableInfoPO1.getDeptName());
            createImportFileReqBO.setTableNameContent(cleanTableInfoPO1.getTableDesc());
            createImportFileReqBO.setSwapTableName(cleanTableInfoPO1.getParentTableName());
            createImportFileReqBO.setSwapMode(cleanTableInfoPO1.getSwapMode());
            createImportFileReqBO.setCleanCycle(dispatchTaskInfoPOQry.getCrontabExpression());
            //任务子类型为1时开始时间取当前时间，否则取配置的生效时间
            if ("1".equals(dispatchTaskInfoPOQry.getTaskSubType())) {
                createImportFileReqBO.setWorkStartTime(new Date());
            } else {
                createImportFileReqBO.setWorkStartTime(dispatchTaskInfoPOQry.getEffDate());
            }
            createImportFileReqBO.setWorkEndTime(dispatchTaskInfoPOQry.getExpDate());
            createImportFileReqBO.setTaskCode(taskCode);
            createImportFileReqBO.setTaskBigType(dispatchTaskInfoPOQry.getTaskBigType());
            createImportFileReqBO.setTaskSubType(dispatchTaskInfoPOQry.getTaskSubType());
            createImportFileReqBOList.add(createImportFileReqBO);
        }
        createImportFileListReqBO.setTableNameList(tableNameList);
        createImportFileListReqBO.setListCreateImportFileReqBO(createImportFileReqBOList);
        return createImportFileListReqBO;
    }
}
