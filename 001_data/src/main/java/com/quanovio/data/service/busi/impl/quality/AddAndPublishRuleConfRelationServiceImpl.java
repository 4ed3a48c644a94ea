/*
 * Saves a rule configuration and publishes it in one transaction.
 * addRuleConfRelationService.saveRuleConf stores the configuration and supplies the task code that
 * every later step uses. That task code is then sent to the batch status service with operFlag "1"
 * and isSubmit true. If version rows already exist for the task, both version mappers update their
 * status before both copy calls run. Only the task code is returned.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.dao.RuleConfRelationVersionMapper;
import com.quanovio.data.dao.RuleConfTaskInfoVersionMapper;
import com.quanovio.data.quality.bo.QualityRuleConfReqBO;
import com.quanovio.data.quality.bo.QualityRuleConfRspBO;
import com.quanovio.data.quality.service.AddAndPublishRuleConfRelationService;
import com.quanovio.data.quality.service.AddRuleConfRelationService;
import com.quanovio.data.quality.service.BatchEditQualityTableStatusReqBO;
import com.quanovio.data.quality.service.BatchEditQualityTableStatusService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Exposed as a Dubbo service (version 1.0.0, group data-governance-service); the collaborators
 * below are injected by Spring.
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = AddAndPublishRuleConfRelationService.class)
public class AddAndPublishRuleConfRelationServiceImpl implements AddAndPublishRuleConfRelationService {
    private static final Logger log = LoggerFactory.getLogger(AddAndPublishRuleConfRelationServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(AddAndPublishRuleConfRelationServiceImpl.class);

    @Autowired
    private AddRuleConfRelationService addRuleConfRelationService;
    @Autowired
    private BatchEditQualityTableStatusService batchEditQualityTableStatusService;
    @Autowired
    private RuleConfTaskInfoVersionMapper ruleConfTaskInfoVersionMapper;
    @Autowired
    private RuleConfRelationVersionMapper relationVersionMapper;

    /**
     * rollbackFor = Exception.class rolls back the saved configuration, the status change and all
     * version-table writes if any later step throws, including checked exceptions.
     */
    @Transactional(rollbackFor = Exception.class)
    public QualityRuleConfRspBO saveAndEditStatus(QualityRuleConfReqBO reqBO) throws ZTBusinessException {

        logger.info("入参{}",reqBO.toString());
        QualityRuleConfRspBO rspBO=new QualityRuleConfRspBO();


        //保存规则配置入库
        QualityRuleConfRspBO qualityRuleConfRspBO = addRuleConfRelationService.saveRuleConf(reqBO);

        //更改表状态已发布
        BatchEditQualityTableStatusReqBO batchEditQualityTableStatusRqBO=new BatchEditQualityTableStatusReqBO();
        // Copies same-named properties from the request, such as operator fields, into the status
        // request; the task list and flags set after this override anything copied.
        BeanUtils.copyProperties(reqBO,batchEditQualityTableStatusRqBO);

        List<Long> taskCodeList=new ArrayList<>();
        // The status service takes a list, so the single task code returned by saveRuleConf is
        // wrapped in a one-element list.
        taskCodeList.add(qualityRuleConfRspBO.getTaskCode());
        batchEditQualityTableStatusRqBO.setTaskCodeList(taskCodeList);
        //已发布状态
        batchEditQualityTableStatusRqBO.setOperFlag("1");
        batchEditQualityTableStatusRqBO.setIsSubmit(true);
        batchEditQualityTableStatusService.batchEditQualityTableStatus(batchEditQualityTableStatusRqBO);

        //版本 任务是否存在
        int count=ruleConfTaskInfoVersionMapper.getCheckById(qualityRuleConfRspBO.getTaskCode());
        // The status update runs only when getCheckById counts at least one version row for the
        // task; on a first publish only the two copy calls run.
        if (count>0){
            //原来的版本号版本状态改为历史版本
           ruleConfTaskInfoVersionMapper.updateVersionStatus(qualityRuleConfRspBO.getTaskCode());
           // The rule-info and relation version tables are always handled as a pair, rule info
           // first, in both the update branch and the copy step.
           relationVersionMapper.updateVersionStatus(qualityRuleConfRspBO.getTaskCode());
        }

        ruleConfTaskInfoVersionMapper.copyRuleInfoByTaskCode(qualityRuleConfRspBO.getTaskCode());
        relationVersionMapper.copyRuleInfoByTaskCode(qualityRuleConfRspBO.getTaskCode());
        // The response carries only the task code; the rest of saveRuleConf's result is not passed
        // back.
        rspBO.setTaskCode(qualityRuleConfRspBO.getTaskCode());
        return rspBO;
    }

    private void validateParam(QualityRuleConfReqBO reqBO) {
    }
}
