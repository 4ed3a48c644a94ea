/*
 * Declares select, delete, insert and update operations for detail output log rows, each taking a
 * single SeCommDetailOutLogPO as its argument.
 */
package com.quanovio.data.behavior.dao;

import com.quanovio.data.behavior.po.SeCommDetailOutLogPO;

import java.util.List;

/**
 * 商品详情日志出参表
 */
public interface SmartSeCommDetailOutLogMapper {
    List<SeCommDetailOutLogPO> selectByCondition(SeCommDetailOutLogPO seCommDetailOutLog);

    int delete(SeCommDetailOutLogPO seCommDetailOutLog);

    int insert(SeCommDetailOutLogPO seCommDetailOutLog);

    int update(SeCommDetailOutLogPO seCommDetailOutLog);
}
