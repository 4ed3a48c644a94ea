/*
 * Declares mapper calls for task log records: insert, delete, update and lookup by long id or
 * filled-in PO, plain and paged listings, check calls and a batch insert.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.TaskInfoLogPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * TaskInfoLogDao层
 **/
@Repository
public interface TaskInfoLogDao{
	
    int insert(TaskInfoLogPO taskInfoLogPO);
	
    int deleteById(long id);
	
    int deleteByIds(int[] ids);
	
    int deleteBy(TaskInfoLogPO taskInfoLogPO);
	
    int updateById(TaskInfoLogPO taskInfoLogPO);
	
    TaskInfoLogPO getModelById(long id);
	
    TaskInfoLogPO getModelBy(TaskInfoLogPO taskInfoLogPO);
	
    List<TaskInfoLogPO> getList(TaskInfoLogPO taskInfoLogPO);

    /**
     * The page comes before the filter here, the reverse of StandardCodeAllDao and
     * StandardCodeRelationDao.
     */
    List<TaskInfoLogPO> getListPage(Page<TaskInfoLogPO> page, TaskInfoLogPO taskInfoLogPO);

    int getCheckById(long id);

    int getCheckBy(TaskInfoLogPO taskInfoLogPO);
 	
	void insertBatch(List<TaskInfoLogPO> records);
}
