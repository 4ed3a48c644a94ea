/*
 * Declares the data operations for CleanTaskInfoPO records: the usual insert, delete, update, read
 * and count calls. Two batch updates set a switch by task codes or a status by table codes,
 * together with a time and operator. A third status update takes only codes and a status. The
 * read-only queries return DwsProcessCountDfPO, QueryDeptDataPO and QueryDeptTableDataPO rows.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.CleanTaskInfoPO;
import com.quanovio.data.po.DwsProcessCountDfPO;
import com.quanovio.data.po.QueryDeptDataPO;
import com.quanovio.data.po.QueryDeptTableDataPO;
import com.quanovio.plugin.db.Page;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 库表清洗任务配置表 存储接口层
 */
@Repository
public interface CleanTaskInfoDao {

    int insert(CleanTaskInfoPO record) throws Exception;

    int deleteById(long id) throws Exception;

    int deleteByIds(int[] ids) throws Exception;

    int deleteBy(CleanTaskInfoPO record) throws Exception;

    int updateById(CleanTaskInfoPO record) throws Exception;

    CleanTaskInfoPO getModelById(long id) throws Exception;

    /**
     * Unlike the neighbouring reads, this one declares no checked exception.
     */
    CleanTaskInfoPO getModelBy(CleanTaskInfoPO record);

    List<CleanTaskInfoPO> getList(CleanTaskInfoPO record) throws Exception;

    /**
     * Here the filter comes before the Page, the reverse of the CleanTableInfoDao and
     * CleanRuleInfoDao order, so callers must match this signature.
     */
    List<CleanTaskInfoPO> getListPage(CleanTaskInfoPO model, Page<CleanTaskInfoPO> page) throws Exception;

    int getCheckById(long id) throws Exception;

    int getCheckBy(CleanTaskInfoPO record) throws Exception;

    void insertBatch(List<CleanTaskInfoPO> list) throws Exception;

    void updateBatchCleanSwitch(@Param("taskCodes") Long[] taskCodes,
                                @Param("cleanSwitch") String cleanSwitch,
                                @Param("updateTime") Date now,
                                @Param("operName") String operName,
                                @Param("operId") String operId) throws Exception;

    /**
     * Its codes are bound as tableCodes, unlike updateBatchCleanSwitch, which binds taskCodes; the
     * two are not interchangeable.
     */
    void updateBatchCleanStatus(@Param("tableCodes") Long[] tableCodes,
                                @Param("cleanStatus") String cleanStatus,
                                @Param("updateTime") Date now,
                                @Param("operName") String operName,
                                @Param("operId") String operId)throws Exception;

    List<CleanTaskInfoPO> getCleanTaskInfoPO() throws Exception;

    /**
     * Uses the same table-code key as updateBatchCleanStatus but takes no time or operator
     * parameters, so callers pass only codes and the new status.
     */
    void updateBatchCleanStatusNoUpdateTime(@Param("tableCodes") Long[] tableCodes,
                                            @Param("cleanStatus") String cleanStatus) throws Exception;


    List<DwsProcessCountDfPO> getTableName() throws Exception;

    /**
     * Returns one row, so MyBatis throws if the query yields more than one and returns null if it
     * yields none.
     */
    DwsProcessCountDfPO getTime(DwsProcessCountDfPO record) throws Exception;

    /* 查询部门汇总数据 */
    List<QueryDeptDataPO> queryDfDataTotal(QueryDeptDataPO record);

    /* 查询部门各表数据 */
    List<QueryDeptTableDataPO> queryDeptTableTotal(QueryDeptTableDataPO record);
}
