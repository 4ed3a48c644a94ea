/*
 * Stores search sort configurations keyed by a String id through MyBatis. A cache query returns
 * rows shaped as SearchSortConfigCacheBO for the search engine cache package.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchSortConfig;
import com.quanovio.data.searchengine.bo.cache.SearchSortConfigCacheBO;

import java.util.List;

public interface SearchSortConfigMapper {
    int deleteByPrimaryKey(String id);

    int insert(SearchSortConfig record);

    int insertSelective(SearchSortConfig record);

    SearchSortConfig selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SearchSortConfig record);

    int updateByPrimaryKeyWithBLOBs(SearchSortConfig record);

    int updateByPrimaryKey(SearchSortConfig record);

    /**
     * Takes no filter and returns an empty list when no rows exist.
     */
    List<SearchSortConfigCacheBO> queryCacheInfo();
}
