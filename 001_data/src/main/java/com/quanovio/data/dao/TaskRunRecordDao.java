/*
 * Declares the mapper for task run records, with key-based create, read, update and delete plus
 * list queries.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.TaskRunRecordPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

public interface TaskRunRecordDao {
    public int deleteByPrimaryKey(Long unid);

    public int insert(TaskRunRecordPO record);

    public int insertSelective(TaskRunRecordPO record);

    /**
     * Unlike the key-based methods, this one declares throws Exception, so callers must handle or
     * rethrow it.
     */
    public void insertBatch(List<TaskRunRecordPO> list) throws Exception;

    public TaskRunRecordPO selectByPrimaryKey(Long unid);

    public int updateByPrimaryKeySelective(TaskRunRecordPO record);

    public int updateByPrimaryKey(TaskRunRecordPO record);

    /**
     * This overload takes a Page as well. The overload below takes only the PO.
     */
    public List<TaskRunRecordPO> getList(TaskRunRecordPO taskRunRecordPO, Page page) throws Exception;

    public List<TaskRunRecordPO> getList(TaskRunRecordPO taskRunRecordPO) throws Exception;
}
