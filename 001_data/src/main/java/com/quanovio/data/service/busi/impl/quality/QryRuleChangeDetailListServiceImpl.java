/*
 * Lists the names of rules attached to a table whose rule-info version differs from the relation's
 * rule version. A table code is required, and every rule-configuration relation for that code is
 * loaded through the DAO. A rule's name is kept when its two version values are not equal under
 * equals. Names are collected in relation order and duplicates are not removed.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.dao.RuleConfRelationDao;
import com.quanovio.data.po.RuleConfRelationPO;
import com.quanovio.data.datagovernance.api.quality.bo.QryRuleChangeDetailListReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryRuleChangeDetailListRspBO;
import com.quanovio.data.quality.service.QryRuleChangeDetailListService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 规则变更详情列表
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryRuleChangeDetailListService.class)
public class QryRuleChangeDetailListServiceImpl implements QryRuleChangeDetailListService {

    private static final Logger log = LoggerFactory.getLogger(QryRuleChangeDetailListServiceImpl.class);

    @Autowired
    private RuleConfRelationDao ruleConfRelationDao;

    @Override
    public QryRuleChangeDetailListRspBO qryRuleChangeDetailList(QryRuleChangeDetailListReqBO reqBO) throws ZTBusinessException {
        // 返回VO
        QryRuleChangeDetailListRspBO rspBO = new QryRuleChangeDetailListRspBO();

        // Only null is rejected here; any other value is passed to the DAO unchanged.
        if(null == reqBO.getTableCode()){
            throw new ZTBusinessException("必填参数表编码不能为空");
        }

        List<String> ruleNameList = new ArrayList<>();
        List<RuleConfRelationPO> ruleConfRelationPOList = ruleConfRelationDao.qryRuleConfRelationByTableCode(reqBO.getTableCode());
        for(RuleConfRelationPO ruleConfRelationPO : ruleConfRelationPOList){
            // For example, relation rows with versions 2/2 and 3/2 add only the second rule's
            // name, and a rule linked twice with mismatched versions is listed twice.
            if(!ruleConfRelationPO.getRuleInfoVersion().equals(ruleConfRelationPO.getRuleVersion())){
                ruleNameList.add(ruleConfRelationPO.getRuleName());
            }
        }

        rspBO.setRuleNameList(ruleNameList);

        return rspBO;
    }
}
