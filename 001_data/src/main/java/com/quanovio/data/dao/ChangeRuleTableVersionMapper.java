/*
 * Declares two inserts for ChangeRuleTableVersionPO records, an id-based check count, a status
 * update by table code and a copy step keyed by task code.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.ChangeRuleTableVersionPO;

public interface ChangeRuleTableVersionMapper {
    int insert(ChangeRuleTableVersionPO record);

    int insertSelective(ChangeRuleTableVersionPO record);

    int getCheckById(long id);

    int updateVersionStatus(long tableCode);

    int copyInfoByTaskCode(long taskCode);
}
