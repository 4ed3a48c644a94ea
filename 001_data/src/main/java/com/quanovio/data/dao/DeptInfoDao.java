/*
 * Declares the MyBatis mapper calls for DeptInfoPO rows. It covers single and batch inserts,
 * deletes by id, id array or example object, update by id, single, list and paged lookups,
 * int-returning checks, and a lookup from a department name to a String.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.DeptInfoPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DeptInfoDao {

    int insert(DeptInfoPO deptInfo);

    int deleteById(long id);

    /**
     * Ids arrive as an int array, so each must fit in int range, unlike the long id that
     * deleteById takes.
     */
    int deleteByIds(int[] ids);

    int deleteBy(DeptInfoPO deptInfo);

    int updateById(DeptInfoPO deptInfo);

    DeptInfoPO getModelById(long id);

    DeptInfoPO getModelBy(DeptInfoPO deptInfo);

    List<DeptInfoPO> getList(DeptInfoPO deptInfo);

    List<DeptInfoPO> getListPage(Page<DeptInfoPO> page, DeptInfoPO deptInfo);

    int getCheckById(long id);

    int getCheckBy(DeptInfoPO deptInfo);

    void insertBatch(List<DeptInfoPO> deptInfoPOList);

    /**
     * The result is a single String, so MyBatis returns null when no row matches.
     */
    String abbrDeptName(String deptName);
}
