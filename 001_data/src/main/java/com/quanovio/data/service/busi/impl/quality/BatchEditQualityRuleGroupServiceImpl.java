/*
 * Moves a batch of quality rules into one rule group inside a single transaction. The request is
 * validated, then one DAO call sets the group, operator and time on every listed rule code. Each
 * rule is then read back and copied into the rule log with flag "M", and an operation log is sent
 * through the log service last. The update must come before the read-back so the log rows hold the
 * new group. Every failure is raised as ZTBusinessException, which rolls back the database writes
 * made so far.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.QualityRuleInfoDao;
import com.quanovio.data.dao.QualityRuleInfoLogDao;
import com.quanovio.data.po.QualityRuleInfoLogPO;
import com.quanovio.data.po.QualityRuleInfoPO;
import com.quanovio.data.quality.bo.BatchEditQualityRuleGroupReqBO;
import com.quanovio.data.quality.bo.BatchEditQualityRuleGroupRspBO;
import com.quanovio.data.quality.service.BatchEditQualityRuleGroupService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Date;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 批量移动指标分类服务
 */
@Service(version = "1.0.0", interfaceClass = BatchEditQualityRuleGroupService.class, group = "data-governance-service")
public class BatchEditQualityRuleGroupServiceImpl implements BatchEditQualityRuleGroupService{


    private static final Logger logger = LoggerFactory.getLogger(BatchEditQualityRuleGroupServiceImpl.class);

    @Autowired
    private QualityRuleInfoDao qualityRuleInfoDao;

    @Autowired
    private QualityRuleInfoLogDao qualityRuleInfoLogDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    /**
     * Returns an empty response on success; the result is the updated rows and the log records.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BatchEditQualityRuleGroupRspBO batchEditQualityRuleGroup(BatchEditQualityRuleGroupReqBO batchEditQualityRuleGroupReqBO) throws ZTBusinessException {

        // The request is dereferenced here, so it must be non-null before validation runs.
        logger.info("入参信息:{}",batchEditQualityRuleGroupReqBO.toString());
        // 校验参数是否为空
        validateParam(batchEditQualityRuleGroupReqBO);

        // One timestamp is shared by the batch update, so every moved rule gets the same operTime.
        Date operTime = new Date();

        // 构建编辑PO对象
        QualityRuleInfoPO qualityRuleInfoPO = new QualityRuleInfoPO();
        // userId is optional; when it is null, operId stays null and null is passed to the update.
        if (null != batchEditQualityRuleGroupReqBO.getUserId()) {
            qualityRuleInfoPO.setOperId(String.valueOf(batchEditQualityRuleGroupReqBO.getUserId()));
        }
        qualityRuleInfoPO.setOperName(batchEditQualityRuleGroupReqBO.getName());
        qualityRuleInfoPO.setOperTime(operTime);
        qualityRuleInfoPO.setRuleGroup(batchEditQualityRuleGroupReqBO.getRuleGroup());
        // The DAO takes an array, so the list is copied in order, with any duplicates kept.
        String[] ruleCodes = batchEditQualityRuleGroupReqBO.getRuleCodeList().toArray(new String[batchEditQualityRuleGroupReqBO.getRuleCodeList().size()]);
        // 批量编辑指标分类
        try {
            // The operator fields are read back from the PO, which only holds them for this call.
            qualityRuleInfoDao.updateGroupBatchById(ruleCodes,batchEditQualityRuleGroupReqBO.getRuleGroup(),qualityRuleInfoPO.getOperTime(),qualityRuleInfoPO.getOperName(),qualityRuleInfoPO.getOperId());
        }catch (Exception e){
            logger.error("========>edit批量移动指标分类",e);
            // The cause is logged above, and callers see only the fixed message.
            throw new ZTBusinessException("批量移动指标分类失败");
        }

        // 每条规则在质量规则日志表输入一条日志
        for (String ruleCode : batchEditQualityRuleGroupReqBO.getRuleCodeList()){
            QualityRuleInfoPO qualityRuleInfoPO1 = new QualityRuleInfoPO();
            try {
                // The placeholder PO is replaced by the row read after the update, so it carries
                // the new group.
                qualityRuleInfoPO1 = qualityRuleInfoDao.getModelById(ruleCode);
            }catch (Exception e){
                logger.error("========>qry查询质量规则失败",e);
                throw new ZTBusinessException("查询质量规则失败");
            }
            QualityRuleInfoLogPO qualityRuleInfoLogPO = new QualityRuleInfoLogPO();
            // Copies same-named properties from the rule row into the log row.
            BeanUtils.copyProperties(qualityRuleInfoPO1,qualityRuleInfoLogPO);
            qualityRuleInfoLogPO.setOperFlag("M");
            try {
                qualityRuleInfoLogDao.insert(qualityRuleInfoLogPO);
            }catch (Exception e){
                logger.error("========>add添加质量规则日志失败",e);
                throw new ZTBusinessException("添加质量规则日志失败");
            }}

        //操作日志记录
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // Same-named request properties fill the log request before the specific fields are set.
        BeanUtils.copyProperties(batchEditQualityRuleGroupReqBO,swapInsertOperLogReqBO);
        swapInsertOperLogReqBO.setOperType("M");
        // For codes [R1, R2] and group G this gives "移动:[R1, R2]规则的指标分类为G".
        swapInsertOperLogReqBO.setOperContent("移动:"+batchEditQualityRuleGroupReqBO.getRuleCodeList()+"规则的指标分类为"+batchEditQualityRuleGroupReqBO.getRuleGroup());
        swapInsertOperLogReqBO.setOperMode("质量规则模板管理-移动指标");
        // A failed log call throws, so the whole move is rolled back.
        log(swapInsertOperLogReqBO);
        return new BatchEditQualityRuleGroupRspBO();
    }


    /**
     * 参数校验
     *
     * @param reqBO
     */
    private void validateParam(BatchEditQualityRuleGroupReqBO reqBO) {
        // Null or zero-length values fail, but a whitespace-only group passes.
        if (StringUtils.isEmpty(reqBO.getRuleGroup())) {
            throw new ZTBusinessException("必传参数指标分类【ruleGroup】为空");
        }
        // A null or empty code list is rejected, so the batch update never runs with no codes.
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
        // Any response code other than "0" counts as failure, including a null code.
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
