/*
 * Declares reads and writes for search input log rows: the usual select, delete, insert and
 * update, plus condition lookups for history commodities, searches without a detail click and rows
 * by user.
 */
package com.quanovio.data.behavior.dao;

import com.quanovio.data.behavior.po.SeSearchInLogPO;

import java.util.List;

/**
 * 搜索日志入参
 */
public interface SmartSeSearchInLogMapper {

    /**
     * 历史商品
     */
    List<SeSearchInLogPO> selectHisCommodityByCondition(SeSearchInLogPO querySeSearchInLogPO);

    List<SeSearchInLogPO> selectByCondition(SeSearchInLogPO seSearchInLog);

    int delete(SeSearchInLogPO seSearchInLog);

    int insert(SeSearchInLogPO seSearchInLog);

    int update(SeSearchInLogPO seSearchInLog);

    /**
     * 无点击的搜索日志
     */
    List<SeSearchInLogPO> selectNoDetailSearchLogByCondition(SeSearchInLogPO seSearchInLogPO);

    List<SeSearchInLogPO> selectSeSearchInLogPOByUserId(SeSearchInLogPO querySeSearchInLogPO);

    /**
     * The boxed Long return lets the result be null, so callers must allow for it.
     */
    Long selectSearchIdByTraceId(String traceId);
}
