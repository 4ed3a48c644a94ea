/*
 * Declares the data-access calls for QualityRuleInfoLogPO rows keyed by String ids under Spring's
 * @Repository: insert, batch insert, deletes, update by id, single, list and paged lookups, and
 * int checks. Every method declares throws Exception.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.QualityRuleInfoLogPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface QualityRuleInfoLogDao {

    int insert(QualityRuleInfoLogPO qualityRuleInfoLog) throws Exception;

    int deleteById(String id) throws Exception;

    /**
     * Ids are passed as a String array.
     */
    int deleteByIds(String[] ids) throws Exception;

    int deleteBy(QualityRuleInfoLogPO qualityRuleInfoLog) throws Exception;

    int updateById(QualityRuleInfoLogPO qualityRuleInfoLog) throws Exception;

    QualityRuleInfoLogPO getModelById(String id) throws Exception;

    QualityRuleInfoLogPO getModelBy(QualityRuleInfoLogPO qualityRuleInfoLog) throws Exception;

    List<QualityRuleInfoLogPO> getList(QualityRuleInfoLogPO qualityRuleInfoLog) throws Exception;

    List<QualityRuleInfoLogPO> getListPage(Page<QualityRuleInfoLogPO> page, QualityRuleInfoLogPO qualityRuleInfoLog) throws Exception;

    int getCheckById(String id) throws Exception;

    int getCheckBy(QualityRuleInfoLogPO qualityRuleInfoLog) throws Exception;

    void insertBatch(List<QualityRuleInfoLogPO> qualityRuleInfoLogPOList) throws Exception;
}
