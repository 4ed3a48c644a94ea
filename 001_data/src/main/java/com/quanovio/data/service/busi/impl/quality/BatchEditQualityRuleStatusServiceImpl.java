/*
 * Changes the status of a batch of quality rules, where flag "0" deletes and flag "2" submits, all
 * in one transaction. A first pass loads each rule, collects its name and checks a precondition:
 * deletion needs a table-binding count of 0, and submission needs draft status "1". Any other flag
 * is rejected in that pass, so nothing is written. Next, one DAO call sets the status, operator
 * and time on all codes. A second pass reads each rule back, updates its version status when
 * version rows exist, copies the rule and its expressions into version records, and writes a rule
 * log row. The operation log is sent last, and any failure throws ZTBusinessException and rolls
 * back.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.constant.SwapCommConstant;
import com.quanovio.data.dao.QualityRuleInfoDao;
import com.quanovio.data.dao.QualityRuleInfoLogDao;
import com.quanovio.data.dao.RuleConfRelationDao;
import com.quanovio.data.dao.RuleExpressionVersionMapper;
import com.quanovio.data.dao.RuleInfoVersionMapper;
import com.quanovio.data.po.QualityRuleInfoLogPO;
import com.quanovio.data.po.QualityRuleInfoPO;
import com.quanovio.data.quality.bo.BatchEditQualityRuleStatusReqBO;
import com.quanovio.data.quality.bo.BatchEditQualityRuleStatusRspBO;
import com.quanovio.data.quality.service.BatchEditQualityRuleStatusService;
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
 * 批量修改质量规则状态  0 删除   2 提交
 */
@Service(version = "1.0.0", interfaceClass = BatchEditQualityRuleStatusService.class, group = "data-governance-service")
public class BatchEditQualityRuleStatusServiceImpl implements BatchEditQualityRuleStatusService{


    private static final Logger logger = LoggerFactory.getLogger(BatchEditQualityRuleStatusServiceImpl.class);


    @Autowired
    private QualityRuleInfoDao qualityRuleInfoDao;

    @Autowired
    private QualityRuleInfoLogDao qualityRuleInfoLogDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private RuleConfRelationDao ruleConfRelationDao;

    @Autowired
    private RuleInfoVersionMapper ruleInfoVersionMapper;

    @Autowired
    private RuleExpressionVersionMapper  ruleExpressionVersionMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BatchEditQualityRuleStatusRspBO batchEditQualityRuleStatus(BatchEditQualityRuleStatusReqBO batchEditQualityRuleStatusReqBO) throws ZTBusinessException {

        logger.info("入参信息:{}",batchEditQualityRuleStatusReqBO.toString());
        // 校验参数是否为空
        validateParam(batchEditQualityRuleStatusReqBO);
        // Rule names are collected in request order and later form the operation log content.
        List<String> ruleNmae = new ArrayList<>();
        // 判断是否可以变更状态
        for (String ruleCode : batchEditQualityRuleStatusReqBO.getRuleCodeList()){
            QualityRuleInfoPO qualityRuleInfoPO = new QualityRuleInfoPO();
            try {
                // The lookup and getRuleName share this try, so a missing rule also fails as
                // "查询质量规则失败".
                qualityRuleInfoPO = qualityRuleInfoDao.getModelById(ruleCode);
                ruleNmae.add(qualityRuleInfoPO.getRuleName());
            }catch (Exception e){
                logger.error("AddCleanRuleInfoService========>qry查询质量规则失败",e);
                throw new ZTBusinessException("查询质量规则失败");
            }
            if ("0".equals(batchEditQualityRuleStatusReqBO.getFlag())){
                // A rule is deletable only while getCountTable reports zero bindings for its code.
                if (ruleConfRelationDao.getCountTable(ruleCode)>0){
                    throw new ZTBusinessException("只有绑定表个数为0的时候可以删除");
                }
            }else if ("2".equals(batchEditQualityRuleStatusReqBO.getFlag())){
                // Only status "1" can be submitted; the first rule that fails stops the batch
                // before any update.
                if (!"1".equals(qualityRuleInfoPO.getRuleStatus()) ){
                    throw new ZTBusinessException("只有草稿状态下可以对规则进行提交");
                }
            }else {
                // Rejecting here means no row changes for an unsupported flag.
                throw new ZTBusinessException("不支持当前状态的变更");
            }
        }

        // By this point the flag is "0" or "2", so ruleStatus ends up equal to the flag.
        String ruleStatus = null;
        Date operTime = new Date();
        String operName = null;
        String operId = null;
        // A null userId leaves operId null in the update.
        if (null != batchEditQualityRuleStatusReqBO.getUserId()) {
            operId = String.valueOf(batchEditQualityRuleStatusReqBO.getUserId());
        }
        operName = batchEditQualityRuleStatusReqBO.getName();

        if ("0".equals(batchEditQualityRuleStatusReqBO.getFlag())){
            ruleStatus ="0";
        }
        else if ("2".equals(batchEditQualityRuleStatusReqBO.getFlag())){
            ruleStatus = "2";
        }
        else if ("3".equals(batchEditQualityRuleStatusReqBO.getFlag())){
            ruleStatus = "3";
        }
        try {
            String[] ruleCodes = batchEditQualityRuleStatusReqBO.getRuleCodeList().toArray(new String[batchEditQualityRuleStatusReqBO.getRuleCodeList().size()]);
            // One statement updates every code with the same status, time and operator.
            qualityRuleInfoDao.updateBatchRuleStatus0(ruleCodes,ruleStatus,operTime,operName,operId);
        }catch (Exception e){
            logger.error("AddCleanRuleInfoService========>edit批量删除失败",e);
            throw new ZTBusinessException("批量删除失败");
        }

        // 每条规则记录质量规则日志，并保存规则信息及表达式的版本
        for (String ruleCode : batchEditQualityRuleStatusReqBO.getRuleCodeList()){
            QualityRuleInfoPO qualityRuleInfoPO1 = new QualityRuleInfoPO();
            try {
                // The row is re-read after the update, so the log and version copies see the new
                // status.
                qualityRuleInfoPO1 = qualityRuleInfoDao.getModelById(ruleCode);
            }catch (Exception e){
                logger.error("AddCleanRuleInfoService========>qry查询质量规则失败",e);
                throw new ZTBusinessException("查询质量规则失败");
            }

            int count = ruleInfoVersionMapper.getCheckById(ruleCode);
            // updateVersionStatus runs only when getCheckById counts rows for this code, and it
            // always runs before the two copies below.
            if (count > 0 ) {
                ruleInfoVersionMapper.updateVersionStatus(ruleCode);
            }
            // Both the rule info and its expressions are copied by rule code for every rule in the
            // batch.
            ruleInfoVersionMapper.copyRuleInfoByRuleCode(ruleCode);
            ruleExpressionVersionMapper.copyRuleInfoByRuleCode(ruleCode);
            QualityRuleInfoLogPO qualityRuleInfoLogPO = new QualityRuleInfoLogPO();
            BeanUtils.copyProperties(qualityRuleInfoPO1,qualityRuleInfoLogPO);
            // Both delete and submit write "M" as the rule log flag.
            qualityRuleInfoLogPO.setOperFlag("M");
            try {
                qualityRuleInfoLogDao.insert(qualityRuleInfoLogPO);
            }catch (Exception e){
                logger.error("AddCleanRuleInfoService========>add添加质量规则日志失败",e);
                throw new ZTBusinessException("添加质量规则日志失败");
            }}

        //操作日志记录
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // Same-named request properties fill the log request before type and content are set.
        BeanUtils.copyProperties(batchEditQualityRuleStatusReqBO,swapInsertOperLogReqBO);
        // Delete is recorded as "D" and submit as OperType.SUBMIT ("T"). The content lists the rule
        // names collected in the first loop, in request order.
        if ("0".equals(batchEditQualityRuleStatusReqBO.getFlag())){
            swapInsertOperLogReqBO.setOperType("D");
            // For names [A, B] this gives "删除:[A, B]规则".
            swapInsertOperLogReqBO.setOperContent("删除:"+ruleNmae+"规则");
        }
        if ("2".equals(batchEditQualityRuleStatusReqBO.getFlag())){
            swapInsertOperLogReqBO.setOperType(SwapCommConstant.OperType.SUBMIT);
            swapInsertOperLogReqBO.setOperContent("提交:"+ruleNmae+"规则");
        }

        // Delete and submit share this operation mode.
        swapInsertOperLogReqBO.setOperMode("质量规则模板管理");
        // If the operation log fails, the status change and the version copies are rolled back.
        log(swapInsertOperLogReqBO);
        return new BatchEditQualityRuleStatusRspBO();
    }


    /**
     * 参数校验
     *
     * @param reqBO
     */
    private void validateParam(BatchEditQualityRuleStatusReqBO reqBO) {
        // Only presence is checked here; the flag's value is checked in the first loop.
        if (StringUtils.isEmpty(reqBO.getFlag())) {
            throw new ZTBusinessException("必传参数操作标识【flag】为空");
        }

        // An empty list is rejected, so both loops and the batch update always have at least one
        // code.
        if (CollectionUtils.isEmpty(reqBO.getRuleCodeList())) {
            throw new ZTBusinessException("必传参数主键列表【ruleCodeList】为空");
        }
    }

    /**
     * 记录操作日志
     *
     * @param swapInsertOperLogReqBO
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        // Any code other than "0" counts as failure.
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
