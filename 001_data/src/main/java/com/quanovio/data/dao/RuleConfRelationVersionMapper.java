/*
 * Primary-key insert, read, update and delete for RuleConfRelationVersionPO rows, plus a copy and
 * a version-status update per task code.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.RuleConfRelationVersionPO;

public interface RuleConfRelationVersionMapper {

    int deleteByPrimaryKey(Long id);

    int insert(RuleConfRelationVersionPO record);

    int insertSelective(RuleConfRelationVersionPO record);

    RuleConfRelationVersionPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(RuleConfRelationVersionPO record);

    int updateByPrimaryKey(RuleConfRelationVersionPO record);

    /**
     * Takes a primitive long, so a null task code cannot be passed.
     */
    int copyRuleInfoByTaskCode(long taskCode);

    int updateVersionStatus(long taskCode);
}
