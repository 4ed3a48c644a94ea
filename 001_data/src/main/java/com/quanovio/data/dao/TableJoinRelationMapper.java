/*
 * Declares primary-key insert, select, update and delete mapper calls for table join relation
 * records, keyed by a Long table relation id.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.TableJoinRelationPO;

public interface TableJoinRelationMapper {
    int deleteByPrimaryKey(Long tableRelationId);

    int insert(TableJoinRelationPO record);

    int insertSelective(TableJoinRelationPO record);

    TableJoinRelationPO selectByPrimaryKey(Long tableRelationId);

    int updateByPrimaryKeySelective(TableJoinRelationPO record);

    int updateByPrimaryKey(TableJoinRelationPO record);
}
