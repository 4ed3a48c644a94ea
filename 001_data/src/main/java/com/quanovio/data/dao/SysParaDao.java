/*
 * Declares mapper calls for system parameter records: insert, delete, update and lookup by id or
 * by a filled-in PO, plain and paged listings, check calls and a batch insert.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.SysParaPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * sysParaDao层
 **/
@Repository
public interface SysParaDao  {
	
    int insert(SysParaPO sysParaPO);
	
    int deleteById(long id);
	
    int deleteByIds(int[] ids);
	
    int deleteBy(SysParaPO sysParaPO);
	
    int updateById(SysParaPO sysParaPO);
	
    SysParaPO getModelById(long id);
	
    SysParaPO getModelBy(SysParaPO sysParaPO);
	
    List<SysParaPO> getList(SysParaPO sysParaPO);

    /**
     * Only this method declares throws Exception, so callers of the paged listing must catch or
     * rethrow it.
     */
    List<SysParaPO> getListPage(Page<SysParaPO> page, SysParaPO sysParaPO) throws Exception;

    int getCheckById(long id);

    int getCheckBy(SysParaPO sysParaPO);
 	
	void insertBatch(List<SysParaPO> records);
}
