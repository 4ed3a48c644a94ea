/*
 * Reads and writes the types that group frequently used search words through MyBatis. It offers
 * key operations, uniqueness checks on both type name and index field, a paged listing and
 * full-table reads. Two of those reads return maps keyed by one property.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchFrequentUsedWordsTypePO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsTypeBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsTypeReqBO;
import com.quanovio.plugin.db.Page;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 搜索常用词条分类目录    mapper
 */
public interface SearchFrequentUsedWordsTypeMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SearchFrequentUsedWordsTypePO record);

    int insertSelective(SearchFrequentUsedWordsTypePO record);

    SearchFrequentUsedWordsTypePO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SearchFrequentUsedWordsTypePO record);

    int updateByPrimaryKey(SearchFrequentUsedWordsTypePO record);

    /**
     * Returns one type or null. If more than one row has this name, MyBatis throws, so this check
     * relies on type names being unique, and the same holds for index fields below.
     */
    SearchFrequentUsedWordsTypePO selectCheck(@Param("tName") String tName);
    SearchFrequentUsedWordsTypePO selectCheckIndexField(@Param("indexField") String indexField);

    /**
     * The Page argument is passed first. The method declares Exception, so callers must handle it.
     */
    List<SearchFrequentUsedWordsTypeBO> querySearchFrequentUsedWordsTypeList(Page<SearchFrequentUsedWordsTypeBO> page, SearchFrequentUsedWordsTypeReqBO req) throws Exception;

    int updateStatus(SearchFrequentUsedWordsTypePO record);

    /**
     * Returns a list rather than one row, so duplicates do not raise an error, and typeId is bound
     * beside the name.
     */
    List<SearchFrequentUsedWordsTypePO> selectCheckForUpdate(@Param("tName") String tName,@Param("typeId") Long typeId);
    List<SearchFrequentUsedWordsTypePO> selectCheckIndexForUpdate(@Param("indexField") String indexField,@Param("typeId") Long typeId);


    List<SearchFrequentUsedWordsTypeBO> queryAllUsedWordsTypeList();

    List<SearchFrequentUsedWordsTypeBO> queryAllWordsTypeList();

    List<SearchFrequentUsedWordsTypeBO> queryNotUsedFrequentUsedWords();

    /**
     * MyBatis keys each row by its tName property. Rows sharing a tName collapse to one entry, the
     * last read winning.
     */
    @MapKey(value = "tName")
    Map<String,SearchFrequentUsedWordsTypePO> selectAllDataKeyTName();

    /**
     * The same collapsing applies here, keyed by indexField.
     */
    @MapKey(value = "indexField")
    Map<String,SearchFrequentUsedWordsTypePO> selectAllDataKeyIndexField();

    List<SearchFrequentUsedWordsTypePO> queryAll();
}
