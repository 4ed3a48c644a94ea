/*
 * Reads and writes frequently used search words, each tied to a type id, through MyBatis. It
 * provides key operations, duplicate checks by word, a paged admin listing, batch inserts and
 * updates, and plain word lists. Collection arguments are bound by name with @Param so the
 * statements can iterate over them. Queries returning lists give an empty list rather than null
 * when nothing matches.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchFrequentUsedWordsPO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsReqBO;
import com.quanovio.data.searchengine.bo.cache.TypeFrequentBO;
import com.quanovio.plugin.db.Page;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * @Description 搜索常用词条    mapper
 */
public interface SearchFrequentUsedWordsMapper {
    int deleteByPrimaryKey(Long id);

    int deleteByFWord(String fWord,Long typeId);

    int insert(SearchFrequentUsedWordsPO record);

    int insertSelective(SearchFrequentUsedWordsPO record);

    SearchFrequentUsedWordsPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SearchFrequentUsedWordsPO record);

    int updateByPrimaryKey(SearchFrequentUsedWordsPO record);

    List<SearchFrequentUsedWordsPO> selectByTypeId(@Param("typeId") Long typeId);

    /**
     * Returns a list, so several rows sharing the word come back together rather than raising a
     * too-many-results error.
     */
    List<SearchFrequentUsedWordsPO> selectCheck(@Param("fWord") String fWord);

    /**
     * The Page argument comes before the request filter. The method declares Exception, so callers
     * must handle or rethrow it.
     */
    List<SearchFrequentUsedWordsBO> querySearchFrequentUsedWordsList(Page<SearchFrequentUsedWordsBO> page, SearchFrequentUsedWordsReqBO req) throws Exception;

    int updateStatus(SearchFrequentUsedWordsPO record);

    /**
     * Takes the row id alongside the word, both bound by name, and returns every matching row as a
     * list.
     */
    List<SearchFrequentUsedWordsPO> selectCheckForUpdate(@Param("fWord") String fWord,@Param("id") Long id);

    List<Long> queryByfWord(@Param("fWord") String fWord);

    List<TypeFrequentBO> queryCacheInfo(@Param("fWord") String fWord);

    List<SearchFrequentUsedWordsBO> queryAllFrequentUsedWordsList();
    List<String> querAllDsWordList();
    List<String> querFreWordList();
    List<String> querFourWordList();
    List<String> querSimWordWordList();
    /**
     * Returns a list, so several rows are allowed here, unlike the single-String
     * selectLastModified in the stop-word mapper.
     */
    List<String> selectLastModified();
    void batchInsert(List<SearchFrequentUsedWordsPO> searchFrequentUsedWords);

    void batchUpdate(@Param("updateList") List<SearchFrequentUsedWordsPO> updateList);

    List<SearchFrequentUsedWordsPO> selectData(@Param("fWords") Set<String> fWords);

    List<String> queryFWord(@Param("words") Set<String> words);

    void insertBatch(@Param("list") List<SearchFrequentUsedWordsPO> list);

    void insertBathByList(@Param("list") List<SearchFrequentUsedWordsPO> list);
}
