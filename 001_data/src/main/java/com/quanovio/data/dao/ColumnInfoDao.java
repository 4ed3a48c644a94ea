/*
 * Declares the data operations for ColumnInfoPO records and lookups of a table's columns by a
 * CleanTableInfoPO or a table code. It adds a batch delete keyed by table codes, two relation
 * counts per column task code and a single corresponding-column lookup.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ColumnInfoDao {

    int insert(ColumnInfoPO record) throws Exception;

    int deleteById(long id) throws Exception;

    int deleteByIds(int[] ids) throws Exception;

    int deleteBy(ColumnInfoPO record) throws Exception;

    int updateById(ColumnInfoPO record) throws Exception;

    ColumnInfoPO getModelById(long id) throws Exception;

    ColumnInfoPO getModelBy(ColumnInfoPO record) throws Exception;

    List<ColumnInfoPO> getList(ColumnInfoPO record) throws Exception;

    List<ColumnInfoPO> getListPage(ColumnInfoPO model, Page<ColumnInfoPO> page) throws Exception;

    int getCheckById(long id) throws Exception;

    int getCheckBy(ColumnInfoPO record) throws Exception;

    void insertBatch(List<ColumnInfoPO> list) throws Exception;

    List<ColumnInfoPO> getColumnListByTableName(CleanTableInfoPO cleanTableInfoPO) throws Exception;

    List<ColumnInfoPO> getListByColumnCOde(ColumnInfoPO columnInfoPO) throws Exception;

    int deleteBatch(@Param("tableCodes") List<Long> tableCodes) throws Exception;

    int getCountOutputColumnRelation(long columnTaskCode);

    int getCountColumnJoinRelation(long columnTaskCode);

    /**
     * Returns one ColumnInfoPO; several matching rows make MyBatis throw, and no match yields
     * null.
     */
    ColumnInfoPO getCorrespondingColumn(ColumnInfoPO columnInfoPO) throws Exception;

    List<ColumnInfoPO> getListByTaskCode(long tableCode) throws Exception;
}
