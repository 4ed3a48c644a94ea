/*
 * Maps OutputColumnRelationPO rows by Long id and by mapping code. It also reads target tables and
 * columns, source tables and columns, and join relations from request and table objects. Each
 * lookup that returns a single object expects at most one row.
 */
package com.quanovio.data.dao;

import com.quanovio.data.datagovernance.api.datatransfer.bo.QryColumnMappingListReqBO;
import com.quanovio.data.datatransfer.bo.QryOutputColumnRelationBO;
import com.quanovio.data.datatransfer.bo.SourceColumnBO;
import com.quanovio.data.datatransfer.bo.SourceTableBO;
import com.quanovio.data.datatransfer.bo.SourceTableInfoRspBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.TargetColumnBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.TargetTableBO;
import com.quanovio.data.po.OutputColumnRelationPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OutputColumnRelationMapper {
    int deleteByPrimaryKey(Long id);

    int insert(OutputColumnRelationPO record);

    int insertSelective(OutputColumnRelationPO record);

    OutputColumnRelationPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(OutputColumnRelationPO record);

    int updateByPrimaryKey(OutputColumnRelationPO record);

    /**
     * Returns a single TargetTableBO. MyBatis gives null when no row matches and fails when more
     * than one does.
     */
    TargetTableBO getTargetTableInfo(QryColumnMappingListReqBO qryColumnMappingListReqBO);

    List<TargetColumnBO> getTargetColumnInfoList(TargetTableBO targetTableBO);

    List<SourceTableBO> getSourceTableInfo(TargetTableBO targetTableBO);

    List<SourceColumnBO> getSourceColumnInfoList(@Param("sourceTableCode") long sourceTableCode, @Param("targetTableCode") long targetTableCode);

    List<OutputColumnRelationPO> getListByMappingCode(@Param("mappingCode") long mappingCode);

    int deleteByMappingCode(Long mappingCode);

    QryOutputColumnRelationBO getOutputColumnRelationByMappingCode(@Param("mappingCode") long mappingCode);

    List<SourceTableInfoRspBO> getColumnJoinRelationByMappingCode(@Param("mappingCode") long mappingCode);
}
