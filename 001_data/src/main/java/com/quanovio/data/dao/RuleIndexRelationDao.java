/*
 * Declares mapper calls for index-to-rule relation records: insert, delete, update and lookup by
 * id or by a filled-in PO, plain and paged listings, a batch insert and a status update that takes
 * a whole record. Every method declares throws Exception, so callers must catch or rethrow it.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.RuleIndexRelationPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 指标规则关系表
 **/
@Repository
public interface RuleIndexRelationDao{
	
    int insert(RuleIndexRelationPO ruleIndexRelationPO) throws Exception;
	
    int deleteById(long id) throws Exception;
	
    /**
     * Ids arrive as int while deleteById takes long, so each id here must fit the int range.
     */
    int deleteByIds(int[] ids) throws Exception;
	
    int deleteBy(RuleIndexRelationPO ruleIndexRelationPO) throws Exception;
	
    int updateById(RuleIndexRelationPO ruleIndexRelationPO) throws Exception;
	
    RuleIndexRelationPO getModelById(long id) throws Exception;
	
    RuleIndexRelationPO getModelBy(RuleIndexRelationPO ruleIndexRelationPO) throws Exception;
    
    List<RuleIndexRelationPO> getList(RuleIndexRelationPO ruleIndexRelationPO) throws Exception;

    List<RuleIndexRelationPO> getListPage(Page<RuleIndexRelationPO> page, RuleIndexRelationPO ruleIndexRelationPO) throws Exception;

    int getCheckById(long id) throws Exception;

    int getCheckBy(RuleIndexRelationPO ruleIndexRelationPO) throws Exception;
 	
    void insertBatch(List<RuleIndexRelationPO> records) throws Exception;

    int updateStatusByRuleCode(RuleIndexRelationPO record) throws Exception;
}
