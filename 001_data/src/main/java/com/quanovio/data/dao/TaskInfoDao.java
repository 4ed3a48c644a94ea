/*
 * Declares mapper calls for task records: the usual insert, delete, update, lookup and listing by
 * id or filled-in PO, plus a max-id query taking a prefix, a batch config-state update over task
 * codes and a status update taking a whole record.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.TaskInfoPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 任务dao
 */
@Repository
public interface TaskInfoDao {
	
    int insert(TaskInfoPO taskInfoPO);
	
    int deleteById(long id);
	
    int deleteByIds(int[] ids);
	
    int deleteBy(TaskInfoPO taskInfoPO);
	
    int updateById(TaskInfoPO taskInfoPO);
	
    TaskInfoPO getModelById(long id);
	
    TaskInfoPO getModelBy(TaskInfoPO taskInfoPO);
	
    List<TaskInfoPO> getList(TaskInfoPO taskInfoPO);

    List<TaskInfoPO> getListPage(Page<TaskInfoPO> page, TaskInfoPO taskInfoPO);

    int getCheckById(long id);

    int getCheckBy(TaskInfoPO taskInfoPO);
 	
	/**
	 * Returns void, so the caller gets no count of inserted rows.
	 */
	void insertBatch(List<TaskInfoPO> records);

    /**
     * 获取最大的任务id
     * @param taskIdPrefix
     * @return
     */
    String maxTaskId(String taskIdPrefix);

    /**
     * 批量修改task配置状态(立即生效)
     * @param taskCodes
     */
    void updateBatchConfigState(Long[] taskCodes);

    /**
     * 更新状态(立即生效、修改失效)
     * @param taskInfoPO
     * @return
     */
    int updateStatusByTaskId(TaskInfoPO taskInfoPO);
}
