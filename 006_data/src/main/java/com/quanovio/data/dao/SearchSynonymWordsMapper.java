/*
 * Manages synonym groups, each with a main word and a type, through MyBatis. It covers key
 * operations, lookups by word set, word list or main-word set, batch insert and update, paged and
 * full listings, and existence checks on a main word.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchSynonymWords;
import com.quanovio.data.manage.api.bo.SearchSynonymWordsBO;
import com.quanovio.plugin.db.Page;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface SearchSynonymWordsMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SearchSynonymWords record);

    int insertSelective(SearchSynonymWords record);

    SearchSynonymWords selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SearchSynonymWords record);

    int updateByPrimaryKey(SearchSynonymWords record);

    List<SearchSynonymWords> queryCacheInfo();

    /**
     * This takes a Set while queryByWordList takes a List, and both are bound as words. No match
     * gives an empty list.
     */
    List<SearchSynonymWords> queryByWord(@Param("words") Set<String> words);
    List<SearchSynonymWords> queryByWordList(@Param("words") List<String> words);
    List<SearchSynonymWords> queryByMainWord(@Param("mainWords") Set<String> mainWords);
    int insertBatch(List<SearchSynonymWords> records);

    int updateBatch(List<SearchSynonymWords> records);

    /**
     * Both listing methods declare Exception, so callers must handle it.
     */
    List<SearchSynonymWordsBO> querySearchSynonymWordsList(Page<SearchSynonymWordsBO> page, SearchSynonymWordsBO req) throws Exception;

    List<SearchSynonymWordsBO>  querySynonymWordsList() throws Exception;

    /**
     * Returns one record or null for a main word and type. MyBatis throws if more than one row
     * matches.
     */
    SearchSynonymWords checkMainWordExist(@Param("mainWord") String mainWord,@Param("type") Integer type);

    int updateStatusByPrimaryKey(SearchSynonymWords synonymWords);

    /**
     * Returns a list, so several matches with the given id are allowed here, unlike
     * checkMainWordExist.
     */
    List<SearchSynonymWords> checkMainWordExistForUpdate(@Param("mainWord") String mainWord,@Param("id") Long id);

    List<SearchSynonymWordsBO> queryAllSynonymWordsList();
    String selectLastModified();
}
