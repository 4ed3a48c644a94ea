/*
 * Declares select, delete, insert and update operations for detail input log rows, plus two sku id
 * reads: one that takes no arguments and one that receives a list of trace ids under the parameter
 * name ids.
 */
package com.quanovio.data.behavior.dao;

import com.quanovio.data.behavior.po.SeCommDetailInLogPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 商品详情日志入参表
 */
public interface SmartSeCommDetailInLogMapper {
    List<SeCommDetailInLogPO> selectByCondition(SeCommDetailInLogPO seCommDetailInLog);

    int delete(SeCommDetailInLogPO seCommDetailInLog);

    int insert(SeCommDetailInLogPO seCommDetailInLog);

    int update(SeCommDetailInLogPO seCommDetailInLog);

    /**
     * 按月查询商品详情的skuId列表
     */
    List<SeCommDetailInLogPO> selectMonthSkuIdList();

    /**
     * 根据traceId 查询skuId
     */
    List<SeCommDetailInLogPO> selectSkuIdByTraceId(@Param("ids") List<String> traceIds);
}
