/*
 * Keeps search configuration entries keyed by Integer id and also reached by name and type. It
 * offers batch updates, listing by type, the rows behind the sort-config cache and a lookup by
 * parent id.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchConfigNew;
import com.quanovio.data.searchengine.bo.cache.SearchSortConfigCacheBO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SearchConfigNewDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SearchConfigNew record);

    int insertSelective(SearchConfigNew record);

    SearchConfigNew selectByPrimaryKey(Integer id);

    SearchConfigNew selectByNameAndType(SearchConfigNew record);

    int updateByPrimaryKeySelective(SearchConfigNew record);

    void batchUpdate(List<SearchConfigNew> searchConfigNews);

    int updateByPrimaryKey(SearchConfigNew record);

    int updateByConfName(SearchConfigNew searchConfigNew);

    List<SearchConfigNew> queryAllConfigList(Integer type);

    /**
     * 查询页面所有数据
     * @return
     */
    List<SearchSortConfigCacheBO> queryCacheInfo();

    /**
     *  通过配置名称查询
     * @param confName
     * @return
     */
    SearchConfigNew queryByConfName(@Param("confName") String confName);

    /**
     * Returns a boxed Integer, so the caller must not unbox a null result into int.
     */
    Integer selectConfigByPId(int pId);
}
