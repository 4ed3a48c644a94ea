/*
 * Declares the data operations for CleanruleRelationPO records. It also has count queries keyed by
 * column task code or task code, and a list keyed by table code; getCountList returns
 * ColumnRelationCountPO rows.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.CleanruleRelationPO;
import com.quanovio.data.po.ColumnRelationCountPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 存储接口层
 */
@Repository
public interface CleanruleRelationDao {

    int insert(CleanruleRelationPO record) throws Exception;

    int deleteById(long id) throws Exception;

    /**
     * Takes Long[] ids, whereas the other clean-rule interfaces take int[] for the same call.
     */
    int deleteByIds(Long[] ids) throws Exception;

    int deleteBy(CleanruleRelationPO record) throws Exception;

    int updateById(CleanruleRelationPO record) throws Exception;

    CleanruleRelationPO getModelById(long id) throws Exception;

    CleanruleRelationPO getModelBy(CleanruleRelationPO record) throws Exception;

    List<CleanruleRelationPO> getList(CleanruleRelationPO record) throws Exception;

    List<CleanruleRelationPO> getListPage(CleanruleRelationPO model, Page<CleanruleRelationPO> page) throws Exception;

    int getCheckById(long id) throws Exception;

    int getCheckBy(CleanruleRelationPO record) throws Exception;

    void insertBatch(List<CleanruleRelationPO> list) throws Exception;

    List<ColumnRelationCountPO> getCountList(long columnTaskCode) throws Exception;

    List<CleanruleRelationPO> getListByTableCode(long tableCode) throws Exception;

    /**
     * The task code arrives as a String here, though getCountList and getListByTableCode take long
     * codes, so callers convert before calling.
     */
    int getCountTable(String taskCode);

    int getCountColumn(String taskCode);
}
