/*
 * Declares mapper calls for standard code relation records: insert, delete, update and lookup by
 * long id or by a filled-in PO, plain and paged listings and a batch insert, each declaring throws
 * Exception.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.StandardCodeRelationPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface StandardCodeRelationDao {
    int insert(StandardCodeRelationPO standardCodeRelationPO) throws Exception;

    int deleteById(long id) throws Exception;

    /**
     * Ids arrive as int while deleteById and getModelById take long, so each id here must fit the
     * int range.
     */
    int deleteByIds(int[] ids) throws Exception;

    int deleteBy(StandardCodeRelationPO standardCodeRelationPO) throws Exception;

    int updateById(StandardCodeRelationPO standardCodeRelationPO) throws Exception;

    StandardCodeRelationPO getModelById(long id) throws Exception;

    StandardCodeRelationPO getModelBy(StandardCodeRelationPO standardCodeRelationPO) throws Exception;

    List<StandardCodeRelationPO> getList(StandardCodeRelationPO standardCodeRelationPO) throws Exception;

    /**
     * As in StandardCodeAllDao, the filter precedes the page here.
     */
    List<StandardCodeRelationPO> getListPage(StandardCodeRelationPO standardCodeRelationPO, Page<StandardCodeRelationPO> page) throws Exception;

    int getCheckById(long id) throws Exception;

    int getCheckBy(StandardCodeRelationPO standardCodeRelationPO) throws Exception;

    void insertBatch(List<StandardCodeRelationPO> records) throws Exception;
}
