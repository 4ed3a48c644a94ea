/*
 * Declares the data operations for DatabaseInfoLogPO records: single and batch insert; delete by
 * id, int id array or filter; update by id; reads and counts by id or filter; and a Page-first
 * list query. None declare checked exceptions.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.DatabaseInfoLogPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface DatabaseInfoLogDao {

    int insert(DatabaseInfoLogPO databaseInfoLogPO);

    int deleteById(long id);

    int deleteByIds(int[] ids);

    int deleteBy(DatabaseInfoLogPO record);

    int updateById(DatabaseInfoLogPO record);

    DatabaseInfoLogPO getModelById(long id);

    DatabaseInfoLogPO getModelBy(DatabaseInfoLogPO record);

    List<DatabaseInfoLogPO> getList(DatabaseInfoLogPO record);

    List<DatabaseInfoLogPO> getListPage(Page<DatabaseInfoLogPO> page, DatabaseInfoLogPO model);

    int getCheckById(long id);

    int getCheckBy(DatabaseInfoLogPO record);

    void insertBatch(List<DatabaseInfoLogPO> list);

}
