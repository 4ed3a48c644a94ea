/*
 * Declares the data operations for DatabaseInfoPO records, plus SystemInfoBO lookups, a node-name
 * update and a batch config-state update by department codes. It also has a department-name list
 * and two counts keyed by String database and source names.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dept.bo.SystemInfoBO;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DatabaseInfoDao {

    int insert(DatabaseInfoPO record);

    int deleteById(long id);

    int deleteByIds(int[] ids);

    int deleteBy(DatabaseInfoPO record);

    int updateById(DatabaseInfoPO record);

    DatabaseInfoPO getModelById(long id);

    DatabaseInfoPO getModelBy(DatabaseInfoPO record);

    List<DatabaseInfoPO> getList(DatabaseInfoPO record);

    List<DatabaseInfoPO> getListPage(Page<DatabaseInfoPO> page, DatabaseInfoPO model);

    int getCheckById(long id);

    int getCheckBy(DatabaseInfoPO record);

    void insertBatch(List<DatabaseInfoPO> list);

    List<SystemInfoBO> getSystemInfoList(DatabaseInfoPO databaseInfoPO);

    int updateNodeName(DatabaseInfoPO databasePO);

    void updateBatchConfigState(Long[] deptCodes);

    List<DatabaseInfoPO> queryDeptName();

    int qryGetTargetCount(String database);

    int qryGetSourceCount(String source);
}
