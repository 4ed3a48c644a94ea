/*
 * Declares mapper calls for task version records; the copy and status calls take a primitive long,
 * so a null boxed code fails on unboxing before any query runs.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.RuleConfTaskInfoVersionPO;

public interface RuleConfTaskInfoVersionMapper {
    int insert(RuleConfTaskInfoVersionPO record);

    int insertSelective(RuleConfTaskInfoVersionPO record);

    int getCheckById(long versionCode);

    int updateVersionStatus(long versionCode);

    int copyRuleInfoByTaskCode(long taskCode);

    int updateStatus(long versionCode);
}
