/*
 * Declares the data operations for CleanRuleInfoPO records: reads, deletes and counts by id or by
 * a filter record, single and batch insert, a name check and a status change across several rule
 * ids. It also has lookups by column code and by table code that return CleanRuleInfoBO or
 * ColumnBO views. Most methods declare throws Exception, but the two BO-returning lookups do not,
 * so their callers need no checked-exception handling.
 */
package com.quanovio.data.dao;

import com.quanovio.data.cleanrule.bo.CleanRuleInfoBO;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.po.CleanRuleInfoPO;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.plugin.db.Page;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 清洗信息 存储接口层
 */
@Repository
public interface CleanRuleInfoDao {

    /**
     * 新增
     * @param record
     * @return
     * @throws Exception
     */
    int insert(CleanRuleInfoPO record) throws Exception;

    /**
     * MyBatis returns the affected row count for a delete, so zero means no row matched this id.
     */
    int deleteById(long id) throws Exception;

    /**
     * Ids arrive as int[] here, while updateBatchRuleStatus0 takes Long[], so a caller holding one
     * form must convert before using the other.
     */
    int deleteByIds(int[] ids) throws Exception;

    int deleteBy(CleanRuleInfoPO record) throws Exception;

    int updateById(CleanRuleInfoPO record) throws Exception;

    CleanRuleInfoPO getModelById(long id) throws Exception;

    CleanRuleInfoPO getModelBy(CleanRuleInfoPO record) throws Exception;

    List<CleanRuleInfoPO> getList(CleanRuleInfoPO record) throws Exception;

    List<CleanRuleInfoPO> getListPage(Page<CleanRuleInfoPO> page, CleanRuleInfoPO record) throws Exception;

    /**
     * Returns a count rather than a boolean, so callers test it against zero.
     */
    int getCheckById(long id) throws Exception;

    int getCheckBy(CleanRuleInfoPO record) throws Exception;

    void insertBatch(List<CleanRuleInfoPO> list) throws Exception;

    CleanRuleInfoPO getModelByIdStateNotZero(long id) throws Exception;

    int checkRuleName(CleanRuleInfoPO record) throws Exception;


    /**
     * 根据规则id 修改规则状态
     * @param unids
     * @param ruleStatus
     * @param operTime
     * @param operName
     * @param operId
     * @throws Exception
     */
    void updateBatchRuleStatus0(@Param("unids") Long[] unids,
                                @Param("ruleStatus") String ruleStatus,
                                @Param("operTime") Date operTime,
                                @Param("operName") String operName,
                                @Param("operId") String operId) throws Exception;

    /**
     * 根据对应标准列ID 查询清洗规则列表
     * @return
     * @throws Exception
     */
    List<CleanRuleInfoPO> getListByColumnCode(ColumnInfoPO columnInfoPO) throws Exception;

    /**
     * 根据清洗表ID 查询清洗规则
     * @return
     * @throws Exception
     */
    List<CleanRuleInfoBO> getListByTableCode(CleanTableInfoPO cleanTableInfoPO);

    /**
     *  根据对应标准列ID 查询关联的
     * @param columnInfoPO
     * @return
     * @throws Exception
     */
    List<ColumnBO> getRuleInfoOrStandardByColumnCode(ColumnInfoPO columnInfoPO);
}
