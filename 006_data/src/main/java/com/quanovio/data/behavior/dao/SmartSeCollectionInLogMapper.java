/*
 * Declares select, delete, insert and update operations for collection input log rows, each taking
 * a single SeCollectionInLogPO as its argument.
 */
package com.quanovio.data.behavior.dao;

import com.quanovio.data.behavior.po.SeCollectionInLogPO;

import java.util.List;

/**
 * 收藏日志入参表
 */
public interface SmartSeCollectionInLogMapper {
    List<SeCollectionInLogPO> selectByCondition(SeCollectionInLogPO seCollectionInLog);

    int delete(SeCollectionInLogPO seCollectionInLog);

    int insert(SeCollectionInLogPO seCollectionInLog);

    int update(SeCollectionInLogPO seCollectionInLog);
}
