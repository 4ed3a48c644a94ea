/*
 * Edits the quality-rule configuration of one existing task inside a single transaction.
 * editRuleConf loads the task row and stamps it with the operator and time. It then turns the JSON
 * strings in the request into relation rows through addRuleConfRelation, which appends to two
 * caller-owned lists: the rows to insert and the submitted rule codes. Old relation rows are
 * deleted before the new batch is inserted. When the task's stored status is "2", the version is
 * raised by 0.1 on the relations, the task and its dispatch record alike, and log records the
 * operation last.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.cleanrule.bo.ColumnInfoBO;
import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.dao.QualityRuleInfoDao;
import com.quanovio.data.dao.RuleConfRelationDao;
import com.quanovio.data.dao.RuleConfRelationVersionMapper;
import com.quanovio.data.dao.RuleConfTaskInfoDao;
import com.quanovio.data.dao.RuleConfTaskInfoVersionMapper;
import com.quanovio.data.datastandard.bo.AddColumnParaReqBO;
import com.quanovio.data.datastandard.service.AddColumnParaService;
import com.quanovio.data.po.DispatchTaskInfoPO;
import com.quanovio.data.po.QualityRuleInfoPO;
import com.quanovio.data.po.RuleConfRelationPO;
import com.quanovio.data.po.RuleConfTaskInfoPO;
import com.quanovio.data.quality.bo.EditQualityRuleConfReqBO;
import com.quanovio.data.quality.bo.EditQualityRuleConfRspBO;
import com.quanovio.data.quality.service.EditRuleConfRelationService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 说明:质量管控--编辑规则配置关系实现类
 *
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = EditRuleConfRelationService.class)
public class EditRuleConfRelationServiceImpl implements EditRuleConfRelationService {
    private static final Logger log = LoggerFactory.getLogger(EditRuleConfRelationServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(EditRuleConfRelationServiceImpl.class);
    @Autowired
    private RuleConfTaskInfoDao ruleConfTaskInfoDao;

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
    private DispatchTaskInfoDao dispatchTaskInfoDao;

    @Autowired
    private AddColumnParaService addColumnParaService;



    /**
     * Any exception rolls back every delete, insert and update made here, including the business
     * exceptions from the checks and from log. The task row is read first because its fields feed
     * every new relation. The deletes run before the insert so that fresh rows are not removed.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public EditQualityRuleConfRspBO editRuleConf(EditQualityRuleConfReqBO reqBO) throws ZTBusinessException {
        logger.info("入参{}",reqBO.toString());
        reqBO.getIsSubmit();

        //1.结构封装
        EditQualityRuleConfRspBO rspBO = new EditQualityRuleConfRspBO();
        //2.校验
        validateParam(reqBO);
        //3.查询任务信息
        RuleConfTaskInfoPO ruleConfTaskInfoPO;
        try {
            ruleConfTaskInfoPO = ruleConfTaskInfoDao.selectByPrimaryKey(reqBO.getTaskCode());
        } catch (Exception e) {
            // The cause is logged and replaced by a business exception with a fixed message; each
            // DAO call below is wrapped the same way.
            log.error("========>查询任务信息失败",e);
            throw new ZTBusinessException("查询任务信息失败");
        }
        //4.不为空修改任务配置信息
        if(null ==ruleConfTaskInfoPO){
            throw new ZTBusinessException("未查询到规则配置的任务信息");
        }
        // These fields are set on the loaded task before any relation is built, because
        // addRuleConfRelation copies the operator and update time from this object into every row.
        ruleConfTaskInfoPO.setUpdateTime(new Date());
        if(null != reqBO.getUserId()){
            ruleConfTaskInfoPO.setOperId(String.valueOf(reqBO.getUserId()));
        }
        ruleConfTaskInfoPO.setOperName(reqBO.getName());

        //5.存储table_rule_relation_list或者column_info_list中的数据
        List<String> roleCode = new ArrayList<>();
        List<RuleConfRelationPO> ruleConfRelationPOList = new ArrayList<>();
        // Table-level rules get a null column code; rows are only collected here and are written
        // later by the batch insert.
        if(!StringUtils.isEmpty(reqBO.getTableRuleRelationList())){
            addRuleConfRelation(ruleConfRelationPOList,reqBO.getTableRuleRelationList(),ruleConfTaskInfoPO,null,roleCode);
        }

        try {
            // The table code for this delete comes from the stored task row, not from the request.
            ruleConfRelationDao.deleteByTaskCodeAndTableCode(reqBO.getTaskCode(),ruleConfTaskInfoPO.getTableCode());
        } catch (Exception e) {
            logger.error("========>删除规则配置关系表失败",e);
            throw new ZTBusinessException("删除规则配置关系表失败");
        }

        if(!StringUtils.isEmpty(reqBO.getColumnInfoList())){
            List<ColumnInfoBO> columnInfoBOList = JSON.parseArray(reqBO.getColumnInfoList(), ColumnInfoBO.class);
            // Each column first loses its stored relations for this task and then gets its new
            // ones. A null columnCode aborts the whole edit, and the rollback undoes the deletes
            // already made.
            for (ColumnInfoBO columnInfoBO : columnInfoBOList) {
                if(null == columnInfoBO.getColumnCode()){
                    throw new ZTBusinessException("必传参数字段编码【columnCode】为空");
                }
                try {
                    ruleConfRelationDao.deleteByTaskCodeAndColumnCode(reqBO.getTaskCode(), columnInfoBO.getColumnCode());
                } catch (Exception e) {
                    logger.error("========>删除规则配置关系表失败",e);
                    throw new ZTBusinessException("删除规则配置关系表失败");
                }
                if(!StringUtils.isEmpty(columnInfoBO.getColumnCleanruleRelationStr())){
                    addRuleConfRelation(ruleConfRelationPOList,columnInfoBO.getColumnCleanruleRelationStr(),ruleConfTaskInfoPO,columnInfoBO.getColumnCode(),roleCode);
                }
                // Column parameters are passed on only when the task big type is exactly the
                // string "10" and both the standard type and the standard list are non-empty.
                if("10".equals(reqBO.getTaskBigType()) && !StringUtils.isEmpty(columnInfoBO.getStandardType()) && !StringUtils.isEmpty(columnInfoBO.getColumnStandardList())){
                    AddColumnParaReqBO addColumnParaReqBO =new AddColumnParaReqBO();
                    addColumnParaReqBO.setColumnCode(columnInfoBO.getColumnCode());
                    addColumnParaReqBO.setParaType(columnInfoBO.getParaType());
                    addColumnParaReqBO.setStandardType(columnInfoBO.getStandardType());
                    addColumnParaReqBO.setColumnStandardList(columnInfoBO.getColumnStandardList());
                    addColumnParaService.addColumnPara(addColumnParaReqBO);
                }
            }
        }

        //6.找出已存在但本次未提交的规则编码
        List<RuleConfRelationPO> qryRuleConfRelationPOList;
        try {
            // This read runs after the deletes and before the insert, so it returns only rows that
            // neither delete touched.
            qryRuleConfRelationPOList = ruleConfRelationDao.getByTaskCode(reqBO.getTaskCode());
        } catch (Exception e) {
            logger.error("========>查询规则配置关系表失败",e);
            throw new ZTBusinessException("查询规则配置关系表失败");
        }
        // Collects the rule codes of those remaining rows that are absent from the codes submitted
        // in this request, matched by equals through indexOf.
        List<String> delRoleCode =new ArrayList<>();
        for (RuleConfRelationPO ruleConfRelationPO : qryRuleConfRelationPOList) {
            if(roleCode.indexOf(ruleConfRelationPO.getRuleCode()) <0){
                delRoleCode.add(ruleConfRelationPO.getRuleCode());
            }
        }

        // Skipped when the parsed arrays held no entries, for example when a list arrives as "[]".
        if(!CollectionUtils.isEmpty(ruleConfRelationPOList)){
            try {
                ruleConfRelationDao.insertBatch(ruleConfRelationPOList);
            } catch (Exception e) {
                logger.error("========>批量插入规则配置关系表失败",e);
                throw new ZTBusinessException("批量插入规则配置关系表失败");
            }
        }
        // A fresh object holding only the key and the changed fields is used, so the selective
        // update leaves the other task columns as stored.
        RuleConfTaskInfoPO ruleConfTaskInfoPOUpdate = new RuleConfTaskInfoPO();
        ruleConfTaskInfoPOUpdate.setTaskCode(reqBO.getTaskCode());
        ruleConfTaskInfoPOUpdate.setUpdateTime(ruleConfTaskInfoPO.getUpdateTime());
        ruleConfTaskInfoPOUpdate.setOperId(ruleConfTaskInfoPO.getOperId());
        ruleConfTaskInfoPOUpdate.setOperName(ruleConfTaskInfoPO.getOperName());

        // For stored status "2" the version rises by 0.1, the status becomes "1" and the old
        // version is kept as the source version; 1.0 becomes 1.1 with source 1.0.
        // addRuleConfRelation computes the same sum, so the relations and the task match, and the
        // dispatch record gets it too.
        if("2".equals(ruleConfTaskInfoPO.getConfStatus())){
            ruleConfTaskInfoPOUpdate.setRuleConfVersion( ruleConfTaskInfoPO.getRuleConfVersion() +0.1);
            ruleConfTaskInfoPOUpdate.setConfStatus("1");
            ruleConfTaskInfoPOUpdate.setSourceVersion(ruleConfTaskInfoPO.getRuleConfVersion());
        }
        ruleConfTaskInfoDao.updateByPrimaryKeySelective(ruleConfTaskInfoPOUpdate);
        if("2".equals(ruleConfTaskInfoPO.getConfStatus())){
            DispatchTaskInfoPO dispatchTaskInfoPO =new DispatchTaskInfoPO();
            dispatchTaskInfoPO.setTaskCode(reqBO.getTaskCode());
            dispatchTaskInfoPO.setRuleConfVersion(ruleConfTaskInfoPOUpdate.getRuleConfVersion());
            dispatchTaskInfoDao.updateByPrimaryKeySelective(dispatchTaskInfoPO);
        }

        //7.操作日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // Properties with matching names are copied from the request first, then type, content and
        // mode are overwritten; task code 42 gives content 编辑规则配置任务:[42].
        BeanUtils.copyProperties(reqBO,swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("R");
        swapInsertOperLogReqBO.setOperContent("编辑规则配置任务:[" + reqBO.getTaskCode() +"]");
        swapInsertOperLogReqBO.setOperMode("规则配置");
        log(swapInsertOperLogReqBO);

        //8.结构封装
        rspBO.setTaskCode(ruleConfTaskInfoPO.getTaskCode());

        return rspBO;
    }

    /**
     * Requires a task code and at least one of the two JSON strings to be non-null and non-empty;
     * a string holding an empty array still passes.
     */
    private void validateParam(EditQualityRuleConfReqBO reqBO) {
        //必传项校验
        if(null == reqBO.getTaskCode()){
            throw new ZTBusinessException("必传参数规则配置任务编码【taskCode】为空");
        }
        if(StringUtils.isEmpty(reqBO.getTableRuleRelationList()) && StringUtils.isEmpty(reqBO.getColumnInfoList())){
            throw new ZTBusinessException("必传参数表规则或者字段【tableRuleRelationList或者columnInfoList】为空");
        }
    }

    /**
     * Parses ruleRelation as a JSON array and completes each relation from the task. A relation
     * gets the task and table code, operator, time, status "1", the given column code and a
     * version raised by 0.1 under status "2". Each rule code is then looked up to copy its rule
     * version, and an unknown code throws and rolls back the edit.
     */
    private void addRuleConfRelation(List<RuleConfRelationPO> ruleConfRelationPOList,String ruleRelation,RuleConfTaskInfoPO ruleConfTaskInfoPO,Long ColumnCode,List<String> roleCode) {
        List<RuleConfRelationPO> ruleConfRelationPOSubList= JSON.parseArray(ruleRelation,RuleConfRelationPO.class);
        for (RuleConfRelationPO ruleConfRelationPO : ruleConfRelationPOSubList) {
            ruleConfRelationPO.setTaskCode(ruleConfTaskInfoPO.getTaskCode());
            ruleConfRelationPO.setTableCode(ruleConfTaskInfoPO.getTableCode());
            if("2".equals(ruleConfTaskInfoPO.getConfStatus())){
                ruleConfRelationPO.setRuleConfVersion(ruleConfTaskInfoPO.getRuleConfVersion()+0.1);
            }else{
                ruleConfRelationPO.setRuleConfVersion(ruleConfTaskInfoPO.getRuleConfVersion());
            }
            ruleConfRelationPO.setColumnCode(ColumnCode);
            ruleConfRelationPO.setStatus("1");
            ruleConfRelationPO.setOperId(ruleConfTaskInfoPO.getOperId());
            ruleConfRelationPO.setOperName(ruleConfTaskInfoPO.getOperName());
            ruleConfRelationPO.setUpdateTime(ruleConfTaskInfoPO.getUpdateTime());

            QualityRuleInfoPO qualityRuleInfoPO = new QualityRuleInfoPO();
            try {
                qualityRuleInfoPO = qualityRuleInfoDao.getModelById(ruleConfRelationPO.getRuleCode());
            } catch (Exception e) {
                log.error("========>查询规则版本号失败",e);
                throw new ZTBusinessException("查询规则版本号失败");
            }
            if(null == qualityRuleInfoPO){
                throw new ZTBusinessException("未查询到规则信息");
            }
            ruleConfRelationPO.setRuleInfoVersion(qualityRuleInfoPO.getRuleVersion());
            ruleConfRelationPOList.add(ruleConfRelationPO);
            roleCode.add(ruleConfRelationPO.getRuleCode() );
        }

    }

    /**
     * 记录日志
     * @param swapInsertOperLogReqBO
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        // Any response code other than "0" counts as failure, and the thrown exception makes
        // editRuleConf roll back all earlier changes.
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
