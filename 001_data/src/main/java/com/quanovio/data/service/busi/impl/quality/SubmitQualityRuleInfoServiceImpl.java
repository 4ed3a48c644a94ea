/*
 * Submits a quality rule. It sets the rule's status to "2", then snapshots the rule and its
 * expression into the version tables, all in one transaction that rolls back on any exception.
 * Existing version rows get their status updated before the new copy is made, so that update does
 * not touch the fresh snapshot.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.dao.QualityRuleInfoDao;
import com.quanovio.data.dao.RuleExpressionVersionMapper;
import com.quanovio.data.dao.RuleInfoVersionMapper;
import com.quanovio.data.po.QualityRuleInfoPO;
import com.quanovio.data.datagovernance.api.quality.bo.SubmitQualityRuleInfoReqBO;
import com.quanovio.data.quality.service.SubmitQualityRuleInfoService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SubmitQualityRuleInfoService.class)
public class SubmitQualityRuleInfoServiceImpl implements SubmitQualityRuleInfoService {
	private static final Logger log = LoggerFactory.getLogger(SubmitQualityRuleInfoServiceImpl.class);

	@Autowired
	private QualityRuleInfoDao qualityRuleInfoDao;
	@Autowired
	private RuleInfoVersionMapper ruleInfoVersionMapper;
	@Autowired
	private RuleExpressionVersionMapper ruleExpressionVersionMapper;

	@Transactional(rollbackFor = Exception.class)
	@Override
	public void submitQualityRuleInfo(SubmitQualityRuleInfoReqBO reqBO) throws ZTBusinessException {
		//1.封装质量规则实体类对象
		QualityRuleInfoPO updateQualityRuleInfoPO = new QualityRuleInfoPO();
		//2.为规则编码和规则状态赋值
		updateQualityRuleInfoPO.setRuleCode(reqBO.getRuleCode());
		// The update object carries only the rule code as key and status "2"; every other field is
		// left unset.
		updateQualityRuleInfoPO.setRuleStatus("2");
		//3.更新规则信息
		try {
			qualityRuleInfoDao.updateById(updateQualityRuleInfoPO);
		} catch (Exception e) {
			log.error("========>修改状态为已提交失败", e);
			// The cause is logged, and callers get a fixed business message; being thrown inside
			// the transaction, it rolls the work back.
			throw new ZTBusinessException("修改状态为已提交失败");
		}
		//4.已有版本记录时更新规则信息版本表的版本状态
		int count = ruleInfoVersionMapper.getCheckById(reqBO.getRuleCode());
		// The version-status update is skipped when the rule has no version rows yet.
		if (count > 0) {
			ruleInfoVersionMapper.updateVersionStatus(reqBO.getRuleCode());
		}
		//5.向规则版本信息表复制最新的规则信息
		ruleInfoVersionMapper.copyRuleInfoByRuleCode(reqBO.getRuleCode());
		//6.向规则表达式版本信息表复制最新的规则表达式信息
		ruleExpressionVersionMapper.copyRuleInfoByRuleCode(reqBO.getRuleCode());
	}

}
