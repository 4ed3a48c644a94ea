/*
 * Declares the data operations for DatabaseDbidInfoPO records: single and batch insert; delete by
 * id, int id array or filter; update by id; reads and counts by id or filter; and a list query
 * taking a Page before the filter. None of its methods declare checked exceptions.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.DatabaseDbidInfoPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface DatabaseDbidInfoDao {

    int insert(DatabaseDbidInfoPO databaseDbidInfoPO);

    int deleteById(long id);

    int deleteByIds(int[] ids);

    int deleteBy(DatabaseDbidInfoPO record);

    int updateById(DatabaseDbidInfoPO record);

    DatabaseDbidInfoPO getModelById(long id);

    DatabaseDbidInfoPO getModelBy(DatabaseDbidInfoPO record);

    List<DatabaseDbidInfoPO> getList(DatabaseDbidInfoPO record);

    List<DatabaseDbidInfoPO> getListPage(Page<DatabaseDbidInfoPO> page, DatabaseDbidInfoPO model);

    int getCheckById(long id);

    int getCheckBy(DatabaseDbidInfoPO record);

    void insertBatch(List<DatabaseDbidInfoPO> list);
}
