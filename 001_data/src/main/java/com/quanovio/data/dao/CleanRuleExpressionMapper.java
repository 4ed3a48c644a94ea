/*
 * Declares key-based CRUD for CleanRuleExpressionPO records, plus a lookup, a list and an update
 * keyed by rule code. The rule code travels inside a CleanRuleExpressionPO rather than as a bare
 * value.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.CleanRuleExpressionPO;

import java.util.List;

public interface CleanRuleExpressionMapper {
    int deleteByPrimaryKey(Long id);

    int insert(CleanRuleExpressionPO record);

    int insertSelective(CleanRuleExpressionPO record);

    CleanRuleExpressionPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(CleanRuleExpressionPO record);

    int updateByPrimaryKey(CleanRuleExpressionPO record);

    int updateByRuleCode(CleanRuleExpressionPO cleanRulePO);

    CleanRuleExpressionPO selectByRuleCode(CleanRuleExpressionPO cleanRuleExpressionPO);

    List<CleanRuleExpressionPO> selectListByRuleCode(CleanRuleExpressionPO cleanRuleExpressionPO);

    /**
     * This is the only method here that declares throws Exception, so its callers must catch or
     * rethrow it.
     */
    int getCheckBy(CleanRuleExpressionPO record) throws Exception;
}
