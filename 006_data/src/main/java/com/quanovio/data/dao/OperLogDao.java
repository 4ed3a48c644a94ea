/*
 * Stores operation log entries, with lookups by id or by example, filtered and paged lists,
 * int-returning checks and a batch insert.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.OperLogPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OperLogDao {

    int insert(OperLogPO operLogPO);

    int deleteById(long id);

    int deleteByIds(int[] ids);

    int deleteBy(OperLogPO operLogPO);

    int updateById(OperLogPO operLogPO);

    OperLogPO getModelById(long id);

    OperLogPO getModelBy(OperLogPO operLogPO);

    List<OperLogPO> getList(OperLogPO operLogPO);

    List<OperLogPO> getListPage(Page<OperLogPO> page, OperLogPO operLogPO);

    int getCheckById(long id);

    int getCheckBy(OperLogPO operLogPO);

    /**
     * Returns void, so callers get no inserted-row count from a batch.
     */
    void insertBatch(List<OperLogPO> collect);

}
