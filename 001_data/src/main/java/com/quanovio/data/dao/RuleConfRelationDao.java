/*
 * Maps RuleConfRelationPO rows by Long id and by task, table or column code. It covers batch
 * insert, deletes scoped to a task alone or with a column or table, and reads of configured column
 * and table rules as several BO types. Single-argument lookups bind their one value directly.
 */
package com.quanovio.data.dao;

import com.quanovio.data.cleanrule.bo.CleanRuleInfoBO;
import com.quanovio.data.cleanrule.bo.ColumnConfRuleInfoBO;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.po.RuleConfRelationPO;
import com.quanovio.data.po.RuleConfRelationQueryPO;
import com.quanovio.data.datagovernance.api.quality.bo.ColumnRuleBO;
import com.quanovio.data.quality.bo.ColumnRuleRelationBO;
import com.quanovio.data.datagovernance.api.quality.bo.QueryQualityRuleConfBO;
import com.quanovio.data.datagovernance.api.quality.bo.TableRuleBO;

import java.util.List;

public interface RuleConfRelationDao {

    int deleteByPrimaryKey(Long id);

    int insert(RuleConfRelationPO record);

    int insertSelective(RuleConfRelationPO record);

    RuleConfRelationPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(RuleConfRelationPO record);

    int updateByPrimaryKey(RuleConfRelationPO record);

    List<RuleConfRelationPO> getByTaskCode(Long taskCode);

    /**
     * The only write here that declares throws Exception.
     */
    void insertBatch(List<RuleConfRelationPO> ruleConfRelationPOList) throws Exception;

    void deleteByTaskCode(Long taskCode);

    /**
     * Two unannotated Long arguments bind by position as param1 and param2, so their order must
     * match the statement.
     */
    void deleteByTaskCodeAndColumnCode(Long taskCode, Long columnCode);

    /**
     * Binds like deleteByTaskCodeAndColumnCode, so taskCode must come first.
     */
    void deleteByTaskCodeAndTableCode(Long taskCode, Long tableCode);

    List<ColumnBO> getRuleConfRelationByTaskCode(RuleConfRelationQueryPO ruleConfRelationQueryPO);

    List<CleanRuleInfoBO> getTableRuleConfByTaskCode(RuleConfRelationQueryPO ruleConfRelationQueryPO);

    List<ColumnConfRuleInfoBO> getConfedColumnRuleByTaskCode(Long taskCode)throws Exception;

    List<QueryQualityRuleConfBO> getConfedTableRuleByTaskCode(Long taskCode)throws Exception;

    List<TableRuleBO> getConfedTableRuleByTableCode(Long tableCode)throws Exception;

    List<ColumnRuleBO> getConfedColumnInfoByTableCode(Long tableCode) throws Exception;

    /**
     * Takes columnCode before taskCode, the reverse of the delete methods, and binds both by
     * position.
     */
    List<ColumnRuleRelationBO> getConfedColumnRuleByColumnCode(Long columnCode,Long taskCode) throws Exception;

    /**
     * Takes a table name String rather than a code and returns an int.
     */
    int getCountTable(String tableName);

    List<RuleConfRelationPO> qryRuleConfRelationByTableCode(Long tableCode);

}
