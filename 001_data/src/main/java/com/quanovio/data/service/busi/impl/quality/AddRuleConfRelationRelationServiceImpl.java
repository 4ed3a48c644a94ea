/*
 * Saves a data-quality rule configuration for one table inside one transaction. The flow validates
 * the request, finds or creates the source table record, and rejects a second task with the same
 * big type and sub type for that table. It then creates a task under a code that no other task
 * uses. Next it builds relation rows for the table-level rules and for each column, creating
 * missing column records and, for big type "10", registering column standards. All relation rows
 * go in with one batch insert, followed by an operation log entry. Every failure surfaces as
 * ZTBusinessException, and because rollbackFor covers Exception, earlier writes in the call are
 * rolled back.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.cleanrule.bo.ColumnInfoBO;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.dao.QualityRuleInfoDao;
import com.quanovio.data.dao.RuleConfRelationDao;
import com.quanovio.data.dao.RuleConfRelationVersionMapper;
import com.quanovio.data.dao.RuleConfTaskInfoDao;
import com.quanovio.data.dao.RuleConfTaskInfoVersionMapper;
import com.quanovio.data.datastandard.bo.AddColumnParaReqBO;
import com.quanovio.data.datastandard.service.AddColumnParaService;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.data.po.QualityRuleInfoPO;
import com.quanovio.data.po.RuleConfRelationPO;
import com.quanovio.data.po.RuleConfTableInfoPO;
import com.quanovio.data.po.RuleConfTaskInfoPO;
import com.quanovio.data.quality.bo.QualityRuleConfReqBO;
import com.quanovio.data.quality.bo.QualityRuleConfRspBO;
import com.quanovio.data.quality.service.AddRuleConfRelationService;
import com.quanovio.data.utils.CodeUtil;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Registered as a Dubbo service with version 1.0.0 and group data-governance-service, so callers
 * must ask for that same version and group to reach this implementation.
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = AddRuleConfRelationService.class)
public class AddRuleConfRelationRelationServiceImpl implements AddRuleConfRelationService {

    /**
     * Both loggers use the same category, and the methods below use one or the other
     * interchangeably.
     */
    private static final Logger log = LoggerFactory.getLogger(AddRuleConfRelationRelationServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(AddRuleConfRelationRelationServiceImpl.class);

    /**
     * Injected from the is.rely.recource property and written as databaseSource, but only on table
     * records that insertTableInfo creates; existing tables keep their value.
     */
    @Value("${is.rely.recource}")
    private String isRelyRecource;

    @Autowired
    private DispatchTaskInfoDao dispatchTaskInfoDao;
    @Autowired
    private DatabaseInfoDao databaseInfoDao;
    @Autowired
    private RuleConfTaskInfoDao ruleConfTaskInfoDao;
    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;
    @Autowired
    private ColumnInfoDao columnInfoDao;
    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;
    @Autowired
    private RuleConfRelationDao ruleConfRelationDao;
    @Autowired
    private QualityRuleInfoDao qualityRuleInfoDao;
    @Autowired
    private RuleConfTaskInfoVersionMapper ruleConfTaskInfoVersionMapper;
    @Autowired
    private RuleConfRelationVersionMapper relationVersionMapper;
    @Autowired
    private AddColumnParaService addColumnParaService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public QualityRuleConfRspBO saveRuleConf(QualityRuleConfReqBO reqBO) throws ZTBusinessException {
        logger.info("入参{}", reqBO.toString());
        QualityRuleConfRspBO rspBO = new QualityRuleConfRspBO();
        //1、参数校验
        validateParam(reqBO);
        //2、新增源表信息
        CleanTableInfoPO tableInfo = insertTableInfo(reqBO);
        //3、新增任务表
        RuleConfTableInfoPO ruleConfTableInfoPOCheck = new RuleConfTableInfoPO();
        // The duplicate check uses the big type, sub type and resolved table code together, so one
        // table may carry one task for each type pair.
        ruleConfTableInfoPOCheck.setTaskBigType(reqBO.getTaskBigType());
        ruleConfTableInfoPOCheck.setTaskSubType(reqBO.getTaskSubType());
        ruleConfTableInfoPOCheck.setTableCode(tableInfo.getTableCode());
        // The ZTBusinessException branch rethrows as is, so the duplicate message reaches the
        // caller instead of being replaced by the generic query-failure message below.
        try {
            if(ruleConfTaskInfoDao.getCheckBy(ruleConfTableInfoPOCheck) > 0){
                throw new ZTBusinessException("当前表已存在，不能重复新增！");
            }
        }catch (ZTBusinessException e){
            throw e;
        }catch (Exception e){
            e.printStackTrace();
            throw new ZTBusinessException("查询任务信息失败！");
        }
        // The task must exist before relations are built, because its code, table code, operator
        // and timestamp are copied onto every relation row and every newly created column.
        RuleConfTaskInfoPO ruleConfTaskInfoPO = insertTaskInfo(reqBO,tableInfo);
        //4、新增规则配置关系表
        List<RuleConfRelationPO> ruleConfRelationPOList = new ArrayList<>();
        List<String> roleCode = new ArrayList<>();
        //4-1 表数据
        if(!StringUtils.isEmpty(reqBO.getTableRuleRelationList())){
            RuleConfRelationPO ruleConfRelationPO = new RuleConfRelationPO();
            // Passing null as the column code marks these rows as table-level rules, unlike the
            // column rules added in the loop below.
            addRuleConfRelation(ruleConfRelationPOList, reqBO.getTableRuleRelationList(), ruleConfTaskInfoPO, null, roleCode);
        }
        //4-2 字段数据
        if(!StringUtils.isEmpty(reqBO.getColumnInfoList())){
            // validateParam already rejected an empty columnInfoList, so this branch always runs;
            // each element is one column with its own optional rule and standard data.
            List<ColumnInfoBO> columnInfoBOList = JSON.parseArray(reqBO.getColumnInfoList(),ColumnInfoBO.class);
            for (ColumnInfoBO columnInfoBO : columnInfoBOList) {
                ColumnInfoPO checkColumnInfoPO = new ColumnInfoPO();
                checkColumnInfoPO.setTableCode(tableInfo.getTableCode());
                checkColumnInfoPO.setColumnName(columnInfoBO.getColumnName());
                ColumnInfoPO columnInfoPO = null;
                try{
                    // Columns are matched by table code plus column name, and a match is reused as
                    // stored, so request fields for an existing column are not written back.
                    columnInfoPO = columnInfoDao.getModelBy(checkColumnInfoPO);
                }catch (Exception e){
                    logger.error("========>qry查询字段信息失败",e);
                    throw new ZTBusinessException("查询字段信息失败");
                }
                // Only a missing column gets a generated code; that code is what the standards
                // registration and the column's rule relations then reference.
                if(null == columnInfoPO){
                    columnInfoPO = new ColumnInfoPO();
                    BeanUtils.copyProperties(columnInfoBO,columnInfoPO);
                    columnInfoPO.setColumnCode(CodeUtil.generateColumnCode());
                    columnInfoPO.setTableCode(tableInfo.getTableCode());
                    // Empty primary and nullable flags default to "0", so a column sent as
                    // {"columnName":"id"} is stored with isPrimary "0" and isNull "0".
                    columnInfoPO.setIsPrimary(StringUtils.isEmpty(columnInfoBO.getIsPrimary()) ? "0" : columnInfoBO.getIsPrimary());
                    columnInfoPO.setIsNull(StringUtils.isEmpty(columnInfoBO.getIsNull()) ? "0" : columnInfoBO.getIsNull());
                    columnInfoPO.setColumnFlag("1");
                    columnInfoPO.setOperId(ruleConfTaskInfoPO.getOperId());
                    columnInfoPO.setOperName(ruleConfTaskInfoPO.getOperName());
                    columnInfoPO.setUpdateTime(ruleConfTaskInfoPO.getUpdateTime());

                    try{
                        columnInfoDao.insert(columnInfoPO);
                    }catch (Exception e){
                        logger.error("========>插入字段信息表失败",e);
                        throw new ZTBusinessException("插入字段信息表失败");
                    }
                }

                // 任务大类型为10时登记字段标准
                if("10".equals(reqBO.getTaskBigType())){
                    // Both standardType and columnStandardList must be non-empty, otherwise no
                    // standard is registered for this column.
                    if(!StringUtils.isEmpty(columnInfoBO.getStandardType()) && !StringUtils.isEmpty(columnInfoBO.getColumnStandardList())){
                        AddColumnParaReqBO addColumnParaReqBO = new AddColumnParaReqBO();
                        addColumnParaReqBO.setColumnCode(columnInfoPO.getColumnCode());
                        addColumnParaReqBO.setParaType(columnInfoBO.getParaType());
                        addColumnParaReqBO.setStandardType(columnInfoBO.getStandardType());
                        addColumnParaReqBO.setColumnStandardList(columnInfoBO.getColumnStandardList());
                        addColumnParaService.addColumnPara(addColumnParaReqBO);
                    }
                }

                // Column rules carry the code of the column row, whether it was found or just
                // inserted.
                if(!StringUtils.isEmpty(columnInfoBO.getColumnCleanruleRelationStr())){
                    addRuleConfRelation(ruleConfRelationPOList, columnInfoBO.getColumnCleanruleRelationStr(), ruleConfTaskInfoPO, columnInfoPO.getColumnCode(), roleCode);
                }
            }
        }
        //4-3 批量新增规则配置关联表
        if(!CollectionUtils.isEmpty(ruleConfRelationPOList)){
            try{
                ruleConfRelationDao.insertBatch(ruleConfRelationPOList);
            }catch (Exception e){
                logger.error("========>批量插入规则配置关系表失败",e);
                throw new ZTBusinessException("批量插入规则配置关系表失败");
            }
        }
        //5、新增操作日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // copyProperties fills the log request from same-named request properties, after which
        // type, content and mode are set explicitly.
        BeanUtils.copyProperties(reqBO,swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("R");
        swapInsertOperLogReqBO.setOperContent("规则配置:[" + reqBO.getTableName() + "]表");
        swapInsertOperLogReqBO.setOperMode("规则配置");
        log(swapInsertOperLogReqBO);

        // The response carries only the new task code, which the caller needs to address this
        // configuration later.
        rspBO.setTaskCode(ruleConfTaskInfoPO.getTaskCode());
        return rspBO;
    }

    //1、参数校验
    private void validateParam(QualityRuleConfReqBO reqBO) {
        // 校验
        if(StringUtils.isEmpty(reqBO.getDatabaseCode())){
            throw new ZTBusinessException("必传参数数据源编码【databaseCode】为空");
        }
        if(StringUtils.isEmpty(reqBO.getTableName())){
            throw new ZTBusinessException("必传参数表英文名称【tableName】为空");
        }
        if(StringUtils.isEmpty(reqBO.getColumnInfoList())){
            throw new ZTBusinessException("必传参数字段【columnInfoList】为空");
        }
        if(StringUtils.isEmpty(reqBO.getTaskBigType())){
            throw new ZTBusinessException("任务大类型【taskBigType】不能为空");
        }
        if(StringUtils.isEmpty(reqBO.getTaskSubType())){
            throw new ZTBusinessException("任务子类型【taskSubType】不能为空");
        }
    }

    //2、新增源表信息
    private CleanTableInfoPO insertTableInfo(QualityRuleConfReqBO reqBO) {
        // The lookup includes status "1", so a table with the same database code and name but
        // another status is not matched and a new record is created.
        CleanTableInfoPO QryCleanTableInfoPO = new CleanTableInfoPO();
        QryCleanTableInfoPO.setDatabaseCode(reqBO.getDatabaseCode());
        QryCleanTableInfoPO.setTableName(reqBO.getTableName());
        QryCleanTableInfoPO.setTableStatus("1");
        CleanTableInfoPO cleanTableInfoPO;
        try{
            cleanTableInfoPO = cleanTableInfoDao.getModelBy(QryCleanTableInfoPO);
        }catch (Exception e){
            logger.error("========>qry查询表信息失败",e);
            throw new ZTBusinessException("查询表信息失败");
        }
        if(null == cleanTableInfoPO){
            // A new table record takes a code from CodeUtil, its own name as the parent table
            // name, and status "1", so later calls with the same database and table name find it.
            Long tableCode = CodeUtil.generateTableCode();
            cleanTableInfoPO = new CleanTableInfoPO();
            cleanTableInfoPO.setTableCode(tableCode);
            cleanTableInfoPO.setTableName(reqBO.getTableName());
            cleanTableInfoPO.setTableDesc(reqBO.getTableDesc());
            cleanTableInfoPO.setDeptCode(reqBO.getDeptCode());
            cleanTableInfoPO.setDeptName(reqBO.getDeptName());
            cleanTableInfoPO.setDatabaseCode(reqBO.getDatabaseCode());
            cleanTableInfoPO.setDatabaseName(reqBO.getDatabaseName());
            cleanTableInfoPO.setTableStatus("1");
            cleanTableInfoPO.setUpdateTime(new Date());
            cleanTableInfoPO.setParentTableName(reqBO.getTableName());
            // operId is set only when userId is present; otherwise it stays null, and that null
            // propagates to the task and relation rows.
            if(null != reqBO.getUserId()) cleanTableInfoPO.setOperId(String.valueOf(reqBO.getUserId()));
            cleanTableInfoPO.setOperName(reqBO.getName());
            cleanTableInfoPO.setDatabaseSource(isRelyRecource);
            try{
                cleanTableInfoDao.insert(cleanTableInfoPO);
            }catch (Exception e){
                log.error("========>新增表信息失败",e);
                throw new ZTBusinessException("新增表信息失败");
            }
        }
        return cleanTableInfoPO;
    }

    //3、新增任务表
    private RuleConfTaskInfoPO insertTaskInfo(QualityRuleConfReqBO reqBO,CleanTableInfoPO tableInfo) {
        RuleConfTaskInfoPO ruleConfTaskInfoPO = new RuleConfTaskInfoPO();
        // The first candidate code is drawn here, and the loop below replaces it until
        // getCheckById reports no existing task with it; each retry costs one query.
        Long taskCode = CodeUtil.generateTaskCode();
        ruleConfTaskInfoPO.setTaskBigType(reqBO.getTaskBigType());
        ruleConfTaskInfoPO.setTaskSubType(StringUtils.isEmpty(reqBO.getTaskSubType()) ? "1" : reqBO.getTaskSubType());
        ruleConfTaskInfoPO.setTableCode(tableInfo.getTableCode());
        ruleConfTaskInfoPO.setConfStatus("1");
        ruleConfTaskInfoPO.setUpdateTime(new Date());
        if (null != reqBO.getUserId()) ruleConfTaskInfoPO.setOperId(String.valueOf(reqBO.getUserId()));
        ruleConfTaskInfoPO.setOperName(reqBO.getName());
        // Version 1.0 matches the ruleConfVersion that addRuleConfRelation sets on each relation
        // row, so task and relations start on the same version.
        ruleConfTaskInfoPO.setRuleConfVersion(1.0);
        try{
            // 生成未被占用的任务编码
            while(ruleConfTaskInfoDao.getCheckById(taskCode) > 0){
                taskCode = CodeUtil.generateTaskCode();
            }
            ruleConfTaskInfoPO.setTaskCode(taskCode);
            ruleConfTaskInfoDao.insert(ruleConfTaskInfoPO);
            return ruleConfTaskInfoPO;
        }catch (Exception e){
            log.error("========>新增任务信息失败",e);
            throw new ZTBusinessException("新增任务信息失败");
        }
    }

    /**
     * 表数据、字段规则关系新增
     * @param ruleConfRelationPOList
     * @param ruleRelation
     * @param ruleConfTaskInfoPO
     * @param ColumnCode
     * @param roleCode
     */
    private void addRuleConfRelation(List<RuleConfRelationPO> ruleConfRelationPOList,String ruleRelation,RuleConfTaskInfoPO ruleConfTaskInfoPO,Long ColumnCode,List<String> roleCode){
        // Each JSON element supplies at least the rule code; task, table, column, status, operator
        // and time fields are then overwritten from the task, so any values for them in the JSON
        // are ignored.
        List<RuleConfRelationPO> ruleConfRelationPOSubList = JSON.parseArray(ruleRelation,RuleConfRelationPO.class);
        for (RuleConfRelationPO ruleConfRelationPO : ruleConfRelationPOSubList) {
            ruleConfRelationPO.setTaskCode(ruleConfTaskInfoPO.getTaskCode());
            ruleConfRelationPO.setRuleConfVersion(1.0);
            ruleConfRelationPO.setTableCode(ruleConfTaskInfoPO.getTableCode());
            ruleConfRelationPO.setColumnCode(ColumnCode);
            ruleConfRelationPO.setStatus("1");
            ruleConfRelationPO.setOperId(ruleConfTaskInfoPO.getOperId());
            ruleConfRelationPO.setOperName(ruleConfTaskInfoPO.getOperName());
            ruleConfRelationPO.setUpdateTime(ruleConfTaskInfoPO.getUpdateTime());
            QualityRuleInfoPO qualityRuleInfoPO = new QualityRuleInfoPO();
            try{
                // The rule is read by its code so that its current version can be stored on the
                // relation, recording which rule version the configuration was made against.
                qualityRuleInfoPO = qualityRuleInfoDao.getModelById(ruleConfRelationPO.getRuleCode());
            }catch (Exception e){
                log.error("========>查询规则版本号失败",e);
                throw new ZTBusinessException("查询规则版本号失败");
            }
            // This check sits outside the try block, so the "rule does not exist" message naming
            // the code reaches the caller unwrapped.
            if(null == qualityRuleInfoPO){
                throw new ZTBusinessException("规则不存在：" + ruleConfRelationPO.getRuleCode());
            }
            ruleConfRelationPO.setRuleInfoVersion(qualityRuleInfoPO.getRuleVersion());
            // Rows accumulate in the caller's list and are not inserted here; saveRuleConf writes
            // them all at once after every column is processed.
            ruleConfRelationPOList.add(ruleConfRelationPO);
            roleCode.add(ruleConfRelationPO.getRuleCode());
        }
    }

    //5、新增操作日志
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        // A response code of "0" means the log was written; any other code throws, which rolls
        // back the whole configuration.
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if(!"0".equals(swapInsertOperLogRspBO.getCode())){
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
