/*
 * Declares the data-access calls for OperLogPO rows: inserts, deletes, update by id, single, list
 * and paged lookups, and int checks. It adds one argument-free query returning LogDeptInfoBO
 * entries.
 */
package com.quanovio.data.dao;

import com.quanovio.data.log.bo.LogDeptInfoBO;
import com.quanovio.data.po.OperLogPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface OperLogDao {

    int insert(OperLogPO operLog);

    int deleteById(long id);

    int deleteByIds(int[] ids);

    int deleteBy(OperLogPO operLog);

    int updateById(OperLogPO operLog);

    OperLogPO getModelById(long id);

    OperLogPO getModelBy(OperLogPO operLog);

    List<OperLogPO> getList(OperLogPO operLog);

    List<OperLogPO> getListPage(Page<OperLogPO> page, OperLogPO operLog);

    int getCheckById(long id);

    int getCheckBy(OperLogPO operLog);

    void insertBatch(List<OperLogPO> operLogPOList);

    /**
     * Takes no arguments, so its statement cannot filter on caller input. It yields an empty list,
     * not null, when nothing matches.
     */
    List<LogDeptInfoBO> qryDeptInfo();
}
