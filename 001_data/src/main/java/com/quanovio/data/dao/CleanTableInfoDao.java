/*
 * Declares the data operations for CleanTableInfoPO records: single and batch insert, several
 * delete forms, id and filter reads, and lookups by department, table name and table description.
 * It also has a batch status change, task list queries with and without a Page, and a lookup of
 * the table that owns a column code. Every method except getModelBy declares throws Exception.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.plugin.db.Page;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface CleanTableInfoDao {

    int insert(CleanTableInfoPO record) throws Exception;

    int deleteById(long id) throws Exception;

    int deleteByIds(int[] ids) throws Exception;

    int deleteBy(CleanTableInfoPO record) throws Exception;

    int updateById(CleanTableInfoPO record) throws Exception;

    CleanTableInfoPO getModelById(long id) throws Exception;

    CleanTableInfoPO getModelBy(CleanTableInfoPO record);

    List<CleanTableInfoPO> getList(CleanTableInfoPO record) throws Exception;

    List<CleanTableInfoPO> getListPage(Page<CleanTableInfoPO> page, CleanTableInfoPO record) throws Exception;

    int getCheckById(long id) throws Exception;

    int getCheckBy(CleanTableInfoPO record) throws Exception;

    void insertBatch(List<CleanTableInfoPO> list) throws Exception;

    //查询所有部门
    List<CleanTableInfoPO> getDeptInfo(CleanTableInfoPO record) throws Exception;

    List<CleanTableInfoPO> getTableName(CleanTableInfoPO tableName) throws Exception;

    List<CleanTableInfoPO> getTableDesc(CleanTableInfoPO tableDesc) throws Exception;

    void updateBatchTableStatus(@Param("tableCodes") Long[] tableCodes,
                                @Param("tableStatus") String tableStatus,
                                @Param("updateTime") Date now,
                                @Param("operName") String operName,
                                @Param("operId") String operId) throws Exception;

    List<CleanTableInfoPO> getTaskListPage(Page<CleanTableInfoPO> page, CleanTableInfoPO model) throws Exception;

    List<CleanTableInfoPO> getTaskListNoPage(CleanTableInfoPO model) throws Exception;

    /**
     * Returns a single table for a column code; MyBatis yields null when nothing matches and
     * throws if several rows come back.
     */
    CleanTableInfoPO getModelByColumnCode(long columnCode) throws Exception;

    List<CleanTableInfoPO> getListByNoDatabase() throws Exception;

    int deleteBatch(@Param("tableCodes") List<Long> tableCodes) throws Exception;
}
