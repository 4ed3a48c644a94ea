/*
 * Declares the data operations for DatabaseDbidInfoLogPO records, mirroring DatabaseDbidInfoDao
 * method for method. These cover single and batch insert, three delete forms, update by id, reads
 * and counts by id or filter, and a Page-first list query. None declare checked exceptions.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.DatabaseDbidInfoLogPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface DatabaseDbidInfoLogDao {

    int insert(DatabaseDbidInfoLogPO record);

    int deleteById(long id);

    int deleteByIds(int[] ids);

    int deleteBy(DatabaseDbidInfoLogPO record);

    int updateById(DatabaseDbidInfoLogPO record);

    DatabaseDbidInfoLogPO getModelById(long id);

    DatabaseDbidInfoLogPO getModelBy(DatabaseDbidInfoLogPO record);

    List<DatabaseDbidInfoLogPO> getList(DatabaseDbidInfoLogPO record);

    List<DatabaseDbidInfoLogPO> getListPage(Page<DatabaseDbidInfoLogPO> page, DatabaseDbidInfoLogPO model);

    int getCheckById(long id);

    int getCheckBy(DatabaseDbidInfoLogPO record);

    void insertBatch(List<DatabaseDbidInfoLogPO> list);

}
