/*
 * Manages segmentation word types keyed by String id. It lists the effective entries, pages a
 * filtered list and moves an entry up or down by reading the row next to its order and rewriting
 * the order.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchAnalyticWordsType;
import com.quanovio.data.manage.api.bo.SearchAnalyticWordsTypeBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsTypeReqBO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SearchAnalyticWordsTypeMapper {
    int deleteByPrimaryKey(String id);

    int insert(SearchAnalyticWordsType record);

    int insertSelective(SearchAnalyticWordsType record);

    SearchAnalyticWordsType selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SearchAnalyticWordsType record);

    int updateByPrimaryKey(SearchAnalyticWordsType record);

    /**
     * 查询有效的分析词列表
     * @return
     */
    List<SearchAnalyticWordsType> queryEffectiveList();

    /**
     * 查询常用分词列表
     * @param page
     * @param reqBO
     * @return
     */
    List<SearchAnalyticWordsTypeBO> queryAnalyticWordsTypeList(Page<SearchAnalyticWordsTypeBO> page, SearchFrequentUsedWordsTypeReqBO reqBO);

    /**
     * Reads one row relative to currentOrder. MyBatis returns null when no row matches, for
     * example at either end of the ordering, so check for null before swapping.
     */
    SearchAnalyticWordsType selectUpOrder(@Param("currentOrder") Integer currentOrder);

    /**
     * Returns void, so the result cannot tell the caller whether a row was updated.
     */
    void updateOrderByPrimaryKey(SearchAnalyticWordsType searchAnalyticWordsType);

    SearchAnalyticWordsType selectDownOrder(@Param("currentOrder")Integer currentOrder);
}
