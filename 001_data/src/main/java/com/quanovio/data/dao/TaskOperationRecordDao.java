/*
 * Declares the data-access operations for task operation records, each working on
 * TaskOperationRecordPO rows. The @Repository annotation lets Spring register it as a repository
 * bean. Single-row operations take the unid key. The remaining methods take a PO whose set fields
 * are passed to the statement behind each call.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.TaskOperationRecordPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface TaskOperationRecordDao {
    public int insert(TaskOperationRecordPO taskOperationRecordPO) throws Exception;

    public int deleteById(long unid) throws Exception;

    /**
     * Keys arrive here as an int array, while the single-row methods take a long unid.
     */
    public int deleteByIds(int[] unids) throws Exception;

    public int deleteBy(TaskOperationRecordPO taskOperationRecordPO) throws Exception;

    public int updateById(TaskOperationRecordPO taskOperationRecordPO) throws Exception;

    public TaskOperationRecordPO getModelById(long unid) throws Exception;

    public TaskOperationRecordPO getModelBy(TaskOperationRecordPO taskOperationRecordPO) throws Exception;

    public List<TaskOperationRecordPO> getList(TaskOperationRecordPO taskOperationRecordPO) throws Exception;

    /**
     * The Page argument goes in alongside the PO, so one call supplies both the values and the
     * paging for the statement.
     */
    public List<TaskOperationRecordPO> getListPage(TaskOperationRecordPO taskOperationRecordPO, Page<TaskOperationRecordPO> page) throws Exception;

    public int getCheckById(long unid) throws Exception;

    public int getCheckBy(TaskOperationRecordPO taskOperationRecordPO) throws Exception;

    /**
     * Returns void, so callers get no row count back from a batch insert, unlike insert.
     */
    public void insertBatch(List<TaskOperationRecordPO> list)  throws Exception ;

    /**
     * Passes a whole PO even though only the task code is named, so the statement decides which of
     * its fields it reads.
     */
    public List<TaskOperationRecordPO> getListByTaskCode(TaskOperationRecordPO po) throws Exception;
}
