/*
 * Declares the same mapper call set as TableResourceInfoDao for its log records, keyed by long ids
 * or filled-in POs, with plain and paged listings and a batch insert.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.TableResourceInfoLogPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 表与资源目录关联关系log日志表dao层
 **/
@Repository
public interface TableResourceInfoLogDao{
	
    int insert(TableResourceInfoLogPO tableResourceInfoLogPO);
	
    int deleteById(long id);
	
    int deleteByIds(int[] ids);
	
    int deleteBy(TableResourceInfoLogPO tableResourceInfoLogPO);
	
    int updateById(TableResourceInfoLogPO tableResourceInfoLogPO);
	
    TableResourceInfoLogPO getModelById(long id);
	
    /**
     * Returns one record, so under MyBatis a PO filter matching several rows throws, and no match
     * gives null.
     */
    TableResourceInfoLogPO getModelBy(TableResourceInfoLogPO tableResourceInfoLogPO);
	
    List<TableResourceInfoLogPO> getList(TableResourceInfoLogPO tableResourceInfoLogPO);

    List<TableResourceInfoLogPO> getListPage(Page<TableResourceInfoLogPO> page, TableResourceInfoLogPO tableResourceInfoLogPO);

    int getCheckById(long id);

    int getCheckBy(TableResourceInfoLogPO tableResourceInfoLogPO);
 	
	void insertBatch(List<TableResourceInfoLogPO> records);
}
