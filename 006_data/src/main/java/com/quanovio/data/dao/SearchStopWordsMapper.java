/*
 * Manages search stop words through MyBatis. It offers key operations, duplicate checks by word,
 * status updates, a paged listing, a full list filtered by status and a last-modified lookup.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchStopWordsPO;
import com.quanovio.data.manage.api.bo.SearchStopWordsBO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SearchStopWordsMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SearchStopWordsPO record);

    int insertSelective(SearchStopWordsPO record);

    SearchStopWordsPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SearchStopWordsPO record);

    int updateByPrimaryKey(SearchStopWordsPO record);

    /**
     * The method declares Exception. Its filter is the stored PO type rather than a request BO.
     */
    List<SearchStopWordsBO> querySearchStopWordsList(Page<SearchStopWordsBO> page,SearchStopWordsPO req) throws Exception;

    /**
     * Returns one row or null, and MyBatis throws if the word matches several rows.
     */
    SearchStopWordsPO selectForCheck(@Param("stopWord") String stopWord);

    int updateStatusByPrimaryKey(SearchStopWordsPO record);

    List<SearchStopWordsPO> selectForCheckUpdate(@Param("stopWord") String stopWord,@Param("id") Long id);

    /**
     * sStatus is bound by name and chooses which status the full list returns.
     */
    List<SearchStopWordsBO>  queryAllStopWordsList(@Param("sStatus") Integer sStatus);

    /**
     * Returns a single String, so null means no row, and several rows cause an error.
     */
    String selectLastModified();
}
