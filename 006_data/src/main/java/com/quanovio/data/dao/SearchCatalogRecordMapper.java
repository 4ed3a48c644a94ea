/*
 * Manages the catalog tree, whose rows are keyed by String id and looked up by parent id. Queries
 * list a parent's children by flag or level, build cache models, reorder siblings, check names,
 * change status in bulk, and batch insert or update.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchCatalogRecord;
import com.quanovio.data.manage.api.bo.CatalogTreeBO;
import com.quanovio.data.searchengine.bo.cache.FourLevelCatalogBO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SearchCatalogRecordMapper {
    int deleteByPrimaryKey(String id);

    int insert(SearchCatalogRecord record);

    int insertSelective(SearchCatalogRecord record);

    SearchCatalogRecord selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SearchCatalogRecord record);

    int updateByPrimaryKey(SearchCatalogRecord record);

    /**
     * 查询模型
     * @return
     */
    List<FourLevelCatalogBO> queryCacheInfo();
    /**
     * 通过C_ID 查询目录模型
     * @param pCId
     * @return
     */
    List<CatalogTreeBO> selectBoByCId(String pCId);

    /**
     * 删除
     * @param cName
     * @param pCId
     * @return
     */
    int deleteByNameAndPId(String cName,String pCId);

    /**
     * 查询目录
     * @param pCId
     * @param cFlag
     * @return
     */
    List<SearchCatalogRecord> selectCatalogData(String pCId, Integer cFlag);

    /**
     * 查询目录
     * @param pCId
     * @param cLevel
     * @return
     */
    List<CatalogTreeBO> selectCatalogBoData(String pCId, Integer cLevel);


    /**
     *  通过父ID 查询所有
     * @param pCId
     * @param cFlag
     * @return
     */
    List<String> selectCatalogIdList(String pCId, Integer cFlag);

    /**
     * Both order lookups take pCId together with currentOrder. Each returns a single row, so
     * MyBatis gives null when nothing matches and throws TooManyResultsException when several rows
     * match.
     */
    SearchCatalogRecord selectUpOrderCatalog(@Param("pCId") String pCId,@Param("currentOrder") Integer currentOrder);

    SearchCatalogRecord selectDownOrderCatalog(@Param("pCId") String pCId,@Param("currentOrder") Integer currentOrder);

    int updateOrderByPrimaryKey(SearchCatalogRecord searchCatalogRecord);


    SearchCatalogRecord selectByCName(String cName,String pCId);

    void changeFourCatalogStatus(String cId, Integer  value);

    void updateByCaralogIdList(@Param("cBOList") List<SearchCatalogRecord> cBOList,@Param("cStatus") Integer cStatus);

    /**
     * 通过类型查询对于目录信息
     * @param cataName
     */
    List<String> queryByCataName(@Param("cataName") String cataName);

    /**
     * Overloads the no-argument queryCacheInfo. This version narrows the result by cataName, which
     * it binds under that name.
     */
    List<FourLevelCatalogBO> queryCacheInfo(@Param("cataName") String cataName);

    /**
     * 通过cID 查询namePath
     * @param cId
     */
    String selectByCId(@Param("cId") String cId);

    /**
     * 查询所有目录信息
     * @param status
     * @return
     */
    List<SearchCatalogRecord> selectAllCatalogData(Integer status);

    /**
     * 查询根节点名称
     */
    String selectPrentName(String namePath);

    int batchInsert(List<SearchCatalogRecord> securityResult);

    int batchUpdate(@Param("list") List<SearchCatalogRecord> searchCatalogRecords);
}
