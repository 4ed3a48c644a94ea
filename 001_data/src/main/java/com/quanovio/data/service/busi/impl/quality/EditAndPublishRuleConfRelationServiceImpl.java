/*
 * Edits one rule configuration and publishes it in a single transactional call. It first hands the
 * request to the edit service and then builds a one-element batch status request for the same task
 * code. That request uses flag "1" with isSubmit true, so the batch service skips its draft check
 * and runs the dispatch and version snapshot steps. Any exception from either service propagates
 * out and rolls back this method's transaction. The call returns the task code.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.RuleConfRelationVersionMapper;
import com.quanovio.data.dao.RuleConfTaskInfoVersionMapper;
import com.quanovio.data.po.RuleConfRelationPO;
import com.quanovio.data.po.RuleConfTaskInfoPO;
import com.quanovio.data.quality.bo.EditQualityRuleConfReqBO;
import com.quanovio.data.quality.bo.EditQualityRuleConfRspBO;
import com.quanovio.data.quality.service.BatchEditQualityTableStatusReqBO;
import com.quanovio.data.quality.service.BatchEditQualityTableStatusService;
import com.quanovio.data.quality.service.EditAndPublishRuleConfRelationService;
import com.quanovio.data.quality.service.EditRuleConfRelationService;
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
 * Dubbo registers this bean under its interface with version "1.0.0" and the given group, and
 * consumers must use the same version and group to reach it.
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = EditAndPublishRuleConfRelationService.class)

public class EditAndPublishRuleConfRelationServiceImpl implements EditAndPublishRuleConfRelationService {

	private static final Logger log = LoggerFactory.getLogger(EditAndPublishRuleConfRelationServiceImpl.class);
	private static final Logger logger = LoggerFactory.getLogger(EditAndPublishRuleConfRelationServiceImpl.class);

	@Autowired
	private SwapInsertOperLogService swapInsertOperLogService;
	@Autowired
	private EditRuleConfRelationService editRuleConfRelationService;

	@Autowired
	private BatchEditQualityTableStatusService batchEditQualityTableStatusService;

	@Autowired
	private RuleConfTaskInfoVersionMapper ruleConfTaskInfoVersionMapper;

	@Autowired
	private RuleConfRelationVersionMapper relationVersionMapper;


	@Transactional(rollbackFor = Exception.class)
	public EditQualityRuleConfRspBO editPublishRuleConf(EditQualityRuleConfReqBO reqBO) throws ZTBusinessException {

		logger.info("入参{}", reqBO.toString());

		EditQualityRuleConfRspBO rspBO = new EditQualityRuleConfRspBO();
		// The request is marked as a submit before it is handed to the edit service.
		reqBO.setIsSubmit(true);
		//编辑规则
		editRuleConfRelationService.editRuleConf(reqBO);

		//提交规则修改
		BatchEditQualityTableStatusReqBO publishReqBO = new BatchEditQualityTableStatusReqBO();
		// Same-named properties, such as the user id and name the batch service reads, are carried
		// over from the edit request when it has them.
		BeanUtils.copyProperties(reqBO, publishReqBO);
		List<Long> taskCodeList = new ArrayList<>();
		// The batch service receives exactly one code, the task that was just edited.
		taskCodeList.add(reqBO.getTaskCode());
		publishReqBO.setTaskCodeList(taskCodeList);
		// "1" is the only operation flag the batch service accepts. isSubmit true lets a task in
		// any status be published and enables the dispatch row and version copy steps.
		publishReqBO.setOperFlag("1");
		publishReqBO.setIsSubmit(true);
		// Exceptions from the batch update propagate unchanged, so a failure there also undoes the
		// edit under this method's rollback rule.
		batchEditQualityTableStatusService.batchEditQualityTableStatus(publishReqBO);
		rspBO.setTaskCode(reqBO.getTaskCode());
		return rspBO;
	}

	/**
	 * 参数校验
	 *
	 * @param reqBO
	 * @throws ZTBusinessException
	 */
	private void validateParam(EditQualityRuleConfReqBO reqBO) {
		// The task code is required.
		if (null == reqBO.getTaskCode()) {
			throw new ZTBusinessException( "必传参数规则配置任务编码【taskCode】为空");
		}
		// Both fields are JSON text, and the request is rejected only when both are null or empty.
		if (StringUtils.isEmpty(reqBO.getTableRuleRelationList()) && StringUtils.isEmpty(reqBO.getColumnInfoList())){
			throw new ZTBusinessException( "必传参数表规则或者字段【tableRuleRelationList或者columnInfoList】为空");
		}

	}

	/**
	 * Parses a JSON array into relation rows and appends them to the caller's list. Each row is
	 * stamped with the task's code, table code, operator and update time, the given column code
	 * and status "1". For example, a two-entry array adds two rows that share the same task code
	 * and column code.
	 */
	private void addRuleConfRelation(List<RuleConfRelationPO> ruleConfRelationPOList,String ruleRelation,RuleConfTaskInfoPO ruleConfTaskInfoPO,Long ColumnCode){
		List<RuleConfRelationPO> ruleConfRelationPOSubList = JSON.parseArray(ruleRelation, RuleConfRelationPO.class);

		for (RuleConfRelationPO ruleConfRelationPO : ruleConfRelationPOSubList) {
			ruleConfRelationPO.setTaskCode(ruleConfTaskInfoPO.getTaskCode());
			ruleConfRelationPO.setTableCode(ruleConfTaskInfoPO.getTableCode());
			ruleConfRelationPO.setColumnCode(ColumnCode);
			ruleConfRelationPO.setStatus("1");
			ruleConfRelationPO.setOperId(ruleConfTaskInfoPO.getOperId());
			ruleConfRelationPO.setOperName(ruleConfTaskInfoPO.getOperName());
			ruleConfRelationPO.setUpdateTime(ruleConfTaskInfoPO.getUpdateTime());
			ruleConfRelationPOList.add(ruleConfRelationPO);
		}

	}

	/**
	 * 入操作记录
	 *
	 * @param swapInsertOperLogReqBO
	 * @throws ZTBusinessException
	 */
	private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
		// Only the response code "0" counts as success, and any other code throws a business
		// exception.
		SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
		if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
			throw new ZTBusinessException("操作日志记录失败!");
		}
	}
}
