/*
 * Declares mapper calls for rule expression version records: primary-key insert, select, update
 * and delete on Long ids, plus a copy call keyed by a String rule code.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.RuleExpressionVersionPO;

public interface RuleExpressionVersionMapper {
    int deleteByPrimaryKey(Long id);

    int insert(RuleExpressionVersionPO record);

    int insertSelective(RuleExpressionVersionPO record);

    RuleExpressionVersionPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(RuleExpressionVersionPO record);

    int updateByPrimaryKey(RuleExpressionVersionPO record);

    int copyRuleInfoByRuleCode(String ruleCode);
}
