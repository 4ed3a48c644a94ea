/*
 * Declares mapper calls for source table where-info records: primary-key insert, select, update
 * and delete, a lookup returning a response BO for a mapping code, join-relation listings by join
 * code or by mapping code, and an update and a delete keyed by mapping code.
 */
package com.quanovio.data.dao;

import com.quanovio.data.datatransfer.bo.ColumnJoinRelationBO;
import com.quanovio.data.datatransfer.bo.QrySourceTableWhereInfoRspBO;
import com.quanovio.data.po.SourceTableWhereInfoPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 表内置配置信息
 */
public interface SourceTableWhereInfoMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SourceTableWhereInfoPO record);

    int insertSelective(SourceTableWhereInfoPO record);

    SourceTableWhereInfoPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SourceTableWhereInfoPO record);

    int updateByPrimaryKey(SourceTableWhereInfoPO record);

    /**
     * 根据mappingCode查询信息
     * @param mappingCode
     * @return
     */
    QrySourceTableWhereInfoRspBO getSourceTableWhereInfo(@Param("mappingCode") Long mappingCode);

    /**
     * 根据joinCode查询join列表
     * @param joinCode
     * @return
     */
    List<ColumnJoinRelationBO> getColumnJoinRelationList(@Param("joinCode") Long joinCode);

    /**
     * Returns one record, so under MyBatis a filter that matches several rows throws instead of
     * picking one, and no match gives null.
     */
    SourceTableWhereInfoPO getModelBy(SourceTableWhereInfoPO sourceTableWhereInfo);

    int updateByMappingCodeAndSourceTableCode(SourceTableWhereInfoPO sourceTableWhereInfo);

    List<SourceTableWhereInfoPO> getColumnJoinRelationListByMappingCode(@Param("mappingCode") Long mappingCode);

    int deleteByMappingCode(Long mappingCode);
}
