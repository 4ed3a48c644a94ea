/*
 * Maps DispatchTaskInfoPO rows, keyed by a Long task code, to MyBatis statements. It covers
 * primary-key insert, read, update and delete, paged and filtered queries, lookups of related
 * department, table and rule-config data, and a batch status change. Every query method from
 * getListPage through getConfigRuleTableList declares throws Exception, so callers must catch or
 * rethrow it. The primary-key methods and getTempCheckByTableCode declare nothing.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dept.bo.DeptInfoBO;
import com.quanovio.data.po.DispatchTaskDeptInfoPO;
import com.quanovio.data.po.DispatchTaskInfoPO;
import com.quanovio.data.po.DispatchTaskInfoQryPO;
import com.quanovio.data.po.DispatchTaskTableInfoPO;
import com.quanovio.data.po.GetConfigRuleTableListPO;
import com.quanovio.data.quality.bo.QualityTableInfoBO;
import com.quanovio.data.quality.bo.QueryQualityRuleConfListBO;
import com.quanovio.data.datagovernance.api.task.bo.DispatchTaskInfoBO;
import com.quanovio.plugin.db.Page;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface DispatchTaskInfoDao {
    int deleteByPrimaryKey(Long taskCode);

    int insert(DispatchTaskInfoPO record);

    int insertSelective(DispatchTaskInfoPO record);

    DispatchTaskInfoPO selectByPrimaryKey(Long taskCode);

    int updateByPrimaryKeySelective(DispatchTaskInfoPO record);

    int updateByPrimaryKey(DispatchTaskInfoPO record);

    List<DispatchTaskInfoBO> getListPage(DispatchTaskInfoQryPO dispatchTaskInfoQryPO, Page<DispatchTaskInfoQryPO> page)throws Exception;

    int getCheckBy(DispatchTaskInfoPO dispatchTaskInfoPO)throws Exception;

    List<DeptInfoBO> getDeptInfo( DispatchTaskDeptInfoPO dispatchTaskDeptInfoPO)throws Exception;

    List<DispatchTaskTableInfoPO> getTaskTableInfo( DispatchTaskTableInfoPO dispatchTaskTableInfoPO)throws Exception;

    List<DispatchTaskInfoPO> getListByTaskCodeList(List<Long> list) throws Exception;

    List<QualityTableInfoBO> getRuleConfTaskOrDispatchTask(QueryQualityRuleConfListBO queryQualityRuleConfListBO) throws Exception;

    void updateBatchTaskStatus(@Param("taskCodes") Long[] taskCodes , @Param("taskStatus")  String taskStatus, @Param("updateTime") Date updateTime,
                               @Param("operName")String operName, @Param("operId")String operId)throws Exception;

    /**
     * Takes a primitive long, so a null code cannot be passed. MyBatis returns null when no row
     * matches and fails when more than one does.
     */
    DispatchTaskTableInfoPO getCheckByTableCode(long tableCode)throws Exception;

    List<GetConfigRuleTableListPO> getConfigRuleTableList(GetConfigRuleTableListPO getConfigRuleTableListPO)throws Exception;

    DispatchTaskTableInfoPO getTempCheckByTableCode(long tableCode);
}
