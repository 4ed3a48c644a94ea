/*
 * Declares mapper calls for table column records: insert, update by id, single and list lookups, a
 * paged listing and a batch insert.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.TableColInfoPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 表的字段信息dao层
 **/
@Repository
public interface TableColInfoDao {
	
    int insert(TableColInfoPO tableColInfoPO);
	
    /**
     * Ids are a Long array, against the int arrays most DAOs here take, so values past the int
     * range can be passed.
     */
    int deleteByIds(Long[] ids);
	
    int updateById(TableColInfoPO tableColInfoPO);
	
    TableColInfoPO getModelById(long id);
	
    TableColInfoPO getModelBy(TableColInfoPO tableColInfoPO);
	
    List<TableColInfoPO> getList(TableColInfoPO tableColInfoPO);

    List<TableColInfoPO> getListPage(Page<TableColInfoPO> page, TableColInfoPO tableColInfoPO);
 	
	void insertBatch(List<TableColInfoPO> records);
}
