/*
 * Declares mapper calls for rule info version records keyed by String ids and rule codes;
 * getMaxVersion returns one record, so under MyBatis it yields null on no match and fails on
 * several rows.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.RuleInfoVersionPO;

public interface RuleInfoVersionMapper {
    int deleteByPrimaryKey(String id);

    int insert(RuleInfoVersionPO record);

    int insertSelective(RuleInfoVersionPO record);

    RuleInfoVersionPO selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(RuleInfoVersionPO record);

    int updateByPrimaryKey(RuleInfoVersionPO record);

    int getCheckById(String id);

    int copyRuleInfoByRuleCode(String ruleCode);

    RuleInfoVersionPO getMaxVersion(String ruleCode);

    int updateVersionStatus(String ruleCode);
}
