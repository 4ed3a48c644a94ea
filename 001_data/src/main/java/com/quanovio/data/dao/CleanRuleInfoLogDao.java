/*
 * Declares the data operations for CleanRuleInfoLogPO records, matching the rule-info interface's
 * basic set. It covers single and batch insert; deletes by id, int id array or filter; update by
 * id; reads and counts by id or by a filter record; and a list query that takes a Page before the
 * filter. Every method declares throws Exception.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.CleanRuleInfoLogPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 清洗信息 存储接口层
 */
@Repository
public interface CleanRuleInfoLogDao {

    int insert(CleanRuleInfoLogPO record) throws Exception;

    int deleteById(long id) throws Exception;

    int deleteByIds(int[] ids) throws Exception;

    int deleteBy(CleanRuleInfoLogPO record) throws Exception;

    int updateById(CleanRuleInfoLogPO record) throws Exception;

    CleanRuleInfoLogPO getModelById(long id) throws Exception;

    CleanRuleInfoLogPO getModelBy(CleanRuleInfoLogPO record) throws Exception;

    List<CleanRuleInfoLogPO> getList(CleanRuleInfoLogPO record) throws Exception;

    List<CleanRuleInfoLogPO> getListPage(Page<CleanRuleInfoLogPO> page, CleanRuleInfoLogPO record) throws Exception;

    int getCheckById(long id) throws Exception;

    int getCheckBy(CleanRuleInfoLogPO record) throws Exception;

    void insertBatch(List<CleanRuleInfoLogPO> list) throws Exception;

}
