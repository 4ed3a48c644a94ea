/*
 * Stores search configuration rows keyed by String id, and lists them all for the cache.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchConfig;

import java.util.List;

public interface SearchConfigMapper {
    int deleteByPrimaryKey(String id);

    int insert(SearchConfig record);

    int insertSelective(SearchConfig record);

    SearchConfig selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SearchConfig record);

    int updateByPrimaryKey(SearchConfig record);

    /**
     * 查询模型
     * @return
     */
    List<SearchConfig> queryCacheInfo();
}
