/*
 * Primary-key insert, read, update and delete for QualityRuleExpressionPO rows, plus reads,
 * updates and a check keyed by rule code, each passed as a whole PO.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.QualityRuleExpressionPO;

import java.util.List;

public interface QualityRuleExpressionMapper {
    int deleteByPrimaryKey(Long id);

    int insert(QualityRuleExpressionPO record);

    int insertSelective(QualityRuleExpressionPO record);

    QualityRuleExpressionPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(QualityRuleExpressionPO record);

    int updateByPrimaryKey(QualityRuleExpressionPO record);

    int updateByRuleCode(QualityRuleExpressionPO qualityRuleExpressionPO);

    /**
     * The only method here that declares throws Exception, so its callers must catch or rethrow
     * it.
     */
    int getCheckBy(QualityRuleExpressionPO qualityRuleExpressionPO) throws Exception;

    /**
     * Returns one object, so the rule code must match at most one row; use selectListByRuleCode
     * for several.
     */
    QualityRuleExpressionPO selectByRuleCode(QualityRuleExpressionPO qualityRuleExpressionPO);

    List<QualityRuleExpressionPO> selectListByRuleCode(QualityRuleExpressionPO record);
}
