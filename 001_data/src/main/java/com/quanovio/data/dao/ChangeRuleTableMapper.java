/*
 * Declares the data operations for ChangeRuleTablePO records: key-based insert, read, update and
 * delete, a delete over an id array, a batch status change with operator details, and list
 * queries. The transfer list comes back as ChangeRuleTableBO views built from a
 * QryTransferListReqBO filter.
 */
package com.quanovio.data.dao;

import com.quanovio.data.datatransfer.bo.ChangeRuleTableBO;
import com.quanovio.data.datatransfer.bo.QryTransferListReqBO;
import com.quanovio.data.datatransfer.bo.QueryTransferTaskInfoListReqBO;
import com.quanovio.data.po.ChangeRuleTablePO;
import com.quanovio.plugin.db.Page;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ChangeRuleTableMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ChangeRuleTablePO record);

    int insertSelective(ChangeRuleTablePO record);

    ChangeRuleTablePO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ChangeRuleTablePO record);

    int updateByPrimaryKey(ChangeRuleTablePO record);

    List<ChangeRuleTableBO> qryTransferList(Page<QryTransferListReqBO> page, QryTransferListReqBO query);
    int deleteByIds(Long[] ids);

    void updateBatchTableStatus(@Param("mappingCodes") Long[] mappingCodes,
                                @Param("tableStatus") String tableStatus,
                                @Param("updateTime") Date now,
                                @Param("operName") String operName,
                                @Param("operId") String operId) throws Exception;

    List<ChangeRuleTablePO> getTaskListPage(Page<ChangeRuleTablePO> page, QueryTransferTaskInfoListReqBO model) throws Exception;

    List<ChangeRuleTablePO> getTaskListNoPage(QueryTransferTaskInfoListReqBO model) throws Exception;
}
