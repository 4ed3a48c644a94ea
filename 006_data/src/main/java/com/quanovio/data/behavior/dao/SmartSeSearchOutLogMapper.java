/*
 * Declares select, delete, insert and update operations for search output log rows, each taking a
 * single SeSearchOutLogPO as its argument.
 */
package com.quanovio.data.behavior.dao;

import com.quanovio.data.behavior.po.SeSearchOutLogPO;

import java.util.List;

/**
 * 搜索日志出参
 */
public interface SmartSeSearchOutLogMapper {
    List<SeSearchOutLogPO> selectByCondition(SeSearchOutLogPO seSearchOutLog);

    int delete(SeSearchOutLogPO seSearchOutLog);

    int insert(SeSearchOutLogPO seSearchOutLog);

    int update(SeSearchOutLogPO seSearchOutLog);
}
