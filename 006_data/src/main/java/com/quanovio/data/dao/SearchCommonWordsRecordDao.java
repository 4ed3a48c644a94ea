/*
 * Manages common words keyed by Long id, with a paged list, status updates, a name existence check
 * and the reads that feed word caches, either for one word or for the whole set.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchCommonWordsRecordPO;
import com.quanovio.data.manage.api.bo.SearchCommonBO;
import com.quanovio.data.searchengine.bo.cache.WordCacheBO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SearchCommonWordsRecordDao {
    int deleteByPrimaryKey(Long id);

    int insert(SearchCommonWordsRecordPO record);

    int insertSelective(SearchCommonWordsRecordPO record);

    SearchCommonWordsRecordPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SearchCommonWordsRecordPO record);

    int updateByPrimaryKey(SearchCommonWordsRecordPO record);

    /**
     * 查询常用词列表
     * @param page
     * @param reqBO
     * @return
     */
    List<SearchCommonBO> queryCommonWordsList(Page<SearchCommonBO> page, SearchCommonBO reqBO);

    /**
     * 通过ID 修改
     * @param record
     */
    void updateStatusByPrimaryKey(SearchCommonWordsRecordPO record);

    /**
     * 校验业务名称
     * @param cBusName
     * @return
     */
    SearchCommonWordsRecordPO checkCommWordExist(String cBusName);

    /**
     * 查询状态为在用的词
     * @param wName
     * @return
     */
    WordCacheBO queryCacheInfo(@Param("wName") String wName);

    /**
     * 查询模型
     * @return
     */
    List<WordCacheBO> queryInitCacheInfo();

    /**
     * A second full cache read beside queryInitCacheInfo. Both return the same list type and take
     * no filter, so any difference between them lies only in their mapped statements.
     */
    List<WordCacheBO> queryCacheInfoSearch();
}
