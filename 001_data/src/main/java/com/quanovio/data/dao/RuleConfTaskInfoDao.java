/*
 * Declares MyBatis mapper calls for rule configuration task records: primary-key insert, select,
 * update and delete, queries returning department and table views, a paged table listing, and a
 * status update over an array of task codes. No method carries a SQL annotation, so each binds by
 * its name to a mapped statement, and renaming a method or an @Param value breaks that binding.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dept.bo.DeptInfoBO;
import com.quanovio.data.po.RuleConfDeptInfoPO;
import com.quanovio.data.po.RuleConfTableInfoPO;
import com.quanovio.data.po.RuleConfTaskInfoPO;
import com.quanovio.plugin.db.Page;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface RuleConfTaskInfoDao {
    int deleteByPrimaryKey(Long id);

    int insert(RuleConfTaskInfoPO record);

    int insertSelective(RuleConfTaskInfoPO record);

    RuleConfTaskInfoPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(RuleConfTaskInfoPO record);

    int updateByPrimaryKey(RuleConfTaskInfoPO record);

    List<DeptInfoBO> getConfDeptInfo(RuleConfDeptInfoPO ruleConfDeptInfo) throws Exception;

    List<RuleConfTableInfoPO> getRuleConfListPage(Page<RuleConfTableInfoPO> page, RuleConfTableInfoPO ruleConfTableInfo) throws Exception;

    List<RuleConfTableInfoPO> getConfTableInfo(RuleConfTableInfoPO ruleConfTableInfoPO) throws Exception;

    int getCheckById(long id) throws Exception;

    List<RuleConfTaskInfoPO> getListForTaskCode(@Param("taskCodes") Long[] taskCodes) throws Exception;

    /**
     * The array is bound as taskCodes, not id, so the statement must use taskCodes; renaming the
     * Java parameter changes nothing.
     */
    void updateBatchRuleConfTaskStatus(@Param("taskCodes") Long[] id, @Param("confStatus") String confStatus,@Param("updateTime") Date updateTime,
                                       @Param("operName") String operName, @Param("operId") String operId) throws Exception;

    int getCheckBy(RuleConfTableInfoPO ruleConfTableInfoPO) throws Exception;

    RuleConfTaskInfoPO selectByTableCode(Long tableCode);
}
