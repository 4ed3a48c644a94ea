/*
 * Declares mapper calls linking tables to resource catalog records: insert, delete, update and
 * lookup by long id or filled-in PO, plain and paged listings, check calls and a batch insert.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.TableResourceInfoPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 表与资源目录关联关系dao层
 **/
@Repository
public interface TableResourceInfoDao {
	
    int insert(TableResourceInfoPO tableResourceInfoPO);
	
    int deleteById(long id);
	
    /**
     * Ids arrive as int while deleteById takes long, so each id here must fit the int range.
     */
    int deleteByIds(int[] ids);
	
    int deleteBy(TableResourceInfoPO tableResourceInfoPO);

    int updateById(TableResourceInfoPO tableResourceInfoPO);
	
    TableResourceInfoPO getModelById(long id);
	
    TableResourceInfoPO getModelBy(TableResourceInfoPO tableResourceInfoPO);
	
    List<TableResourceInfoPO> getList(TableResourceInfoPO tableResourceInfoPO);

    List<TableResourceInfoPO> getListPage(Page<TableResourceInfoPO> page, TableResourceInfoPO tableResourceInfoPO);

    int getCheckById(long id);

    int getCheckBy(TableResourceInfoPO tableResourceInfoPO);
 	
	void insertBatch(List<TableResourceInfoPO> records);
}
