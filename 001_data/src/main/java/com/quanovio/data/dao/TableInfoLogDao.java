/*
 * Declares mapper calls for table log records: insert, delete, update and lookup by long id or
 * filled-in PO, plain and paged listings, check calls and a batch insert.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.TableInfoLogPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * TableInfoLogDao层
 **/
@Repository
public interface TableInfoLogDao {
	
    int insert(TableInfoLogPO tableInfoLog);
	
    int deleteById(long id);
	
    int deleteByIds(int[] ids);
	
    int deleteBy(TableInfoLogPO tableInfoLog);
	
    int updateById(TableInfoLogPO tableInfoLog);
	
    TableInfoLogPO getModelById(long id);
	
    TableInfoLogPO getModelBy(TableInfoLogPO tableInfoLog);
	
    List<TableInfoLogPO> getList(TableInfoLogPO tableInfoLog);

    List<TableInfoLogPO> getListPage(Page<TableInfoLogPO> page, TableInfoLogPO tableInfoLog);

    int getCheckById(long id);

    int getCheckBy(TableInfoLogPO tableInfoLog);
 	
	/**
	 * Returns void, so a batch insert reports no row count to the caller.
	 */
	void insertBatch(List<TableInfoLogPO> records);
}
