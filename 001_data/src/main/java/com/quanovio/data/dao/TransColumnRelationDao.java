/*
 * Declares key-based create, read, update and delete for TransColumnRelationPO rows keyed by a
 * Long unid.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.TransColumnRelationPO;

public interface TransColumnRelationDao {
    int deleteByPrimaryKey(Long unid);

    int insert(TransColumnRelationPO record);

    int insertSelective(TransColumnRelationPO record);

    TransColumnRelationPO selectByPrimaryKey(Long unid);

    int updateByPrimaryKeySelective(TransColumnRelationPO record);

    int updateByPrimaryKey(TransColumnRelationPO record);
}
