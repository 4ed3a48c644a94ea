/*
 * Declares key-based CRUD for ColumnJoinRelationPO records, a filter list query and a delete keyed
 * by mapping code.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.ColumnJoinRelationPO;

import java.util.List;

public interface ColumnJoinRelationMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ColumnJoinRelationPO record);

    int insertSelective(ColumnJoinRelationPO record);

    ColumnJoinRelationPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ColumnJoinRelationPO record);

    int updateByPrimaryKey(ColumnJoinRelationPO record);

    List<ColumnJoinRelationPO> getList(ColumnJoinRelationPO columnJoinRelationPO);

    /**
     * Takes a boxed Long, so a null code can reach the statement; the int result is the deleted
     * row count.
     */
    int deleteByMappingCode(Long mappingCode);
}
