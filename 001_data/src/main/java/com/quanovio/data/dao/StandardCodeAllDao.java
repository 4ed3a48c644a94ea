/*
 * Declares mapper calls for standard code records: insert, delete, update and lookup by String id
 * or by a filled-in PO, plain, paged and grouped listings, lookups by parameter type or by a
 * column PO, and a batch insert.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.data.po.StandardCodeAllPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface StandardCodeAllDao {

    int insert(StandardCodeAllPO standardCodeAllPO) throws Exception;

    /**
     * Ids here are Strings, while getCheckById takes a primitive long, so the same id needs a
     * different type for the check.
     */
    int deleteById(String id) throws Exception;

    int deleteByIds(String[] ids) throws Exception;

    int deleteBy(StandardCodeAllPO standardCodeAllPO) throws Exception;

    int updateById(StandardCodeAllPO standardCodeAllPO) throws Exception;

    StandardCodeAllPO getModelById(String id) throws Exception;

    StandardCodeAllPO getModelBy(StandardCodeAllPO standardCodeAllPO) throws Exception;

    List<StandardCodeAllPO> getList(StandardCodeAllPO standardCodeAllPO) throws Exception;

    /**
     * The filter comes first and the page second, the reverse of most DAOs here, so arguments must
     * be passed in this order.
     */
    List<StandardCodeAllPO> getListPage(StandardCodeAllPO standardCodeAllPO, Page<StandardCodeAllPO> page) throws Exception;

    int getCheckById(long id) throws Exception;

    int getCheckBy(StandardCodeAllPO standardCodeAllPO) throws Exception;

    void insertBatch(List<StandardCodeAllPO> records) throws Exception;

    List<StandardCodeAllPO> getParaTypeByColumnCode(ColumnInfoPO columnInfoPO) throws Exception;

    void deleteByParaTypeAndStandardType(StandardCodeAllPO standardCodeAllPO) throws Exception;

    List<StandardCodeAllPO> getListByParaType(StandardCodeAllPO standardCodeAllPO) throws Exception;

    List<StandardCodeAllPO> getListGruopBy(StandardCodeAllPO standardCodeAllPO) throws Exception;
}
