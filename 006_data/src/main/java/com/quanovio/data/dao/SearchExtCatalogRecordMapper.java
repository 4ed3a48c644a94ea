/*
 * Reads and writes extension catalog records keyed by a String id through MyBatis. It covers
 * ordered child listings under a parent id, nearest-neighbour lookups by order, status changes and
 * several batch writes. Methods returning one record yield null when nothing matches, and MyBatis
 * throws if such a statement returns more than one row. List methods return an empty list rather
 * than null.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchExtCatalogRecordPO;
import com.quanovio.data.manage.api.bo.CatalogTreeBO;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface SearchExtCatalogRecordMapper {
    int deleteByPrimaryKey(String id);

    int insert(SearchExtCatalogRecordPO record);

    int insertSelective(SearchExtCatalogRecordPO record);

    SearchExtCatalogRecordPO selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SearchExtCatalogRecordPO record);

    int updateByPrimaryKey(SearchExtCatalogRecordPO record);

    List<SearchExtCatalogRecordPO> selectCatalogData(String parentsId, Integer orderType);

    List<CatalogTreeBO> selectCatalogBoData(String parentsId, Integer orderType);

    List<SearchExtCatalogRecordPO> selectAllCatalogData(Integer orderType);

    /**
     * Returns at most one record, so the statement has to narrow the result to a single neighbour,
     * or MyBatis fails with a too-many-results error.
     */
    SearchExtCatalogRecordPO selectDownOrderCatalog(String parentsId, Integer orderType);

    void updateOrderByPrimaryKey(SearchExtCatalogRecordPO updatePoOne);

    SearchExtCatalogRecordPO selectUpOrderCatalog(String parentsId, Integer orderType);

    SearchExtCatalogRecordPO selectByCName(String parentsId, String catalogName);

    void changeFourCatalogStatus(String parentsId, Integer changeStatus);

    void updateByCaralogIdList(List<SearchExtCatalogRecordPO> records,Integer status);

    /**
     * Returns a single String, so null means no match and more than one row is an error.
     */
    String selectByExtCId(String preCatalogExtId);

    void batchInsert(List<SearchExtCatalogRecordPO> catalogRecordPOS);

    void batchInsertAndUpdate(List<SearchExtCatalogRecordPO> records);

    void batchUpdate(List<SearchExtCatalogRecordPO> records);

    List<String> queryCacheInfo();

    String selectPrentName(String parentsId);

    List<CatalogTreeBO> selectBoByCId(String parentsId);

    /**
     * The set is bound under the name parentSet, and the result lists the ids the query finds,
     * empty when none match.
     */
    List<String> queryIsExist(@Param("parentSet") Set<String> parentSet);

    /**
     * The list is bound as list, the name the statement iterates over.
     */
    void insertBatch(@Param("list") List<SearchExtCatalogRecordPO> needInsertCatalog);
}
