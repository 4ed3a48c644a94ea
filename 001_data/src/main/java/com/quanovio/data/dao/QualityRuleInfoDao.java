/*
 * Declares the data-access calls for QualityRuleInfoPO rows keyed by String ids under Spring's
 * @Repository. It covers inserts, deletes, updates, single, list and paged lookups, a name check,
 * batch status and group updates, and queries by column, table, or rule code and version. Every
 * method except getByRuleCodeAndVersion declares throws Exception.
 */
package com.quanovio.data.dao;

import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.data.po.QualityRuleInfoPO;
import com.quanovio.data.datagovernance.api.quality.bo.QualityRuleInfoBO;
import com.quanovio.data.datagovernance.api.quality.bo.RuleInfoAndExpressionBO;
import com.quanovio.plugin.db.Page;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface QualityRuleInfoDao {

    int insert(QualityRuleInfoPO qualityRuleInfo) throws Exception;

    int deleteById(String id) throws Exception;

    /**
     * Ids are Strings here, unlike the numeric ids of the other DAOs.
     */
    int deleteByIds(String[] ids) throws Exception;

    int deleteBy(QualityRuleInfoPO qualityRuleInfo) throws Exception;

    int updateById(QualityRuleInfoPO qualityRuleInfo) throws Exception;

    QualityRuleInfoPO getModelById(String id) throws Exception;

    QualityRuleInfoPO getModelBy(QualityRuleInfoPO qualityRuleInfo) throws Exception;

    List<QualityRuleInfoPO> getList(QualityRuleInfoPO qualityRuleInfo) throws Exception;

    List<QualityRuleInfoPO> getListPage(Page<QualityRuleInfoPO> page, QualityRuleInfoPO qualityRuleInfo) throws Exception;

    int getCheckById(String id) throws Exception;

    int getCheckBy(QualityRuleInfoPO qualityRuleInfo) throws Exception;

    void insertBatch(List<QualityRuleInfoPO> qualityRuleInfoPOList) throws Exception;

    int checkRuleName(QualityRuleInfoPO qualityRuleInfoPO) throws Exception;

    void updateBatchRuleStatus0(@Param("ruleCodes") String[] ruleCodes, @Param("ruleStatus") String ruleStatus,
                                @Param("operTime") Date operTime, @Param("operName") String operName, @Param("operId") String operId)throws Exception;

    List<QualityRuleInfoPO> getListByColumnCode(ColumnInfoPO columnInfoPO)throws Exception;

    List<QualityRuleInfoBO> getListByTableCode(CleanTableInfoPO cleanTableInfoPO)throws Exception;

    QualityRuleInfoPO getModelByIdStateNotZero(String id)throws Exception;

    List<ColumnBO> getRuleInfoOrStandardByColumnCode(ColumnInfoPO record) throws Exception;

    int updateGroupBatchById(@Param("ruleCodes") String[] ruleCodes, @Param("ruleGroup") String ruleGroup,@Param("operTime") Date operTime,
                             @Param("operName") String operName, @Param("operId")    String operId)throws Exception;

    /**
     * Takes a statusFlag alongside ruleStatus and no operator or time fields, unlike
     * updateBatchRuleStatus0.
     */
    void updateBatchRuleInfoStatus(@Param("ruleCodes") String[] ruleCodes, @Param("ruleStatus") String ruleStatus,@Param("statusFlag") String statusFlag) throws Exception;

    /**
     * The one method here with no throws clause. It returns a single object, so the code and
     * version must match at most one row.
     */
    RuleInfoAndExpressionBO getByRuleCodeAndVersion(RuleInfoAndExpressionBO ruleInfoAndExpressionBO);
}
