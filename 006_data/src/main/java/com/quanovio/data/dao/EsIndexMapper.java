/*
 * Maps the index registry. Single rows are keyed by String id, and further queries find the
 * enabled indexes, resolve an index name from a type code, page a management list and report
 * enabled counts by type.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.EsIndex;
import com.quanovio.data.manage.api.bo.QueryESIndexManageBO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface EsIndexMapper {
    /**
     * Write methods return the affected-row count that MyBatis reports, so 0 means no row had that
     * id.
     */
    int deleteByPrimaryKey(String id);

    int insert(EsIndex record);

    int insertSelective(EsIndex record);

    EsIndex selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(EsIndex record);

    int updateByPrimaryKey(EsIndex record);

    /**
     * 查询当前启用索引
     * @return
     */
    List<EsIndex> queryEnableIndex();

    /**
     * 查询索引名称
     * @return
     */
    String queryIndexNameByIType(@Param("iType")Byte iType);

    /**
     * 查询索引管理信息列表
     * @param page
     * @param esIndex
     * @return
     */
    List<QueryESIndexManageBO> queryEsIndexList( Page<QueryESIndexManageBO> page, EsIndex esIndex);

    /**
     * 按类型查询索引启用数
     * @param esIndex
     */
    QueryESIndexManageBO queryIndexStartNumByType(EsIndex esIndex);

    /**
     * 查询Milvus或ES索引的启用类型
     */
    QueryESIndexManageBO queryIndexStartTypeWithMilOrEs();
}
