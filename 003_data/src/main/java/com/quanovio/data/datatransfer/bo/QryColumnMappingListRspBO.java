/*
 * Carries the result of a column-mapping query: the source tables keyed by mapping code and one
 * target table, plus the RspBaseBO fields.
 */
package com.quanovio.data.datatransfer.bo;

import com.quanovio.data.datagovernance.api.datatransfer.bo.TargetTableBO;
import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

/**
 * 查询字段映射
 */
@Data
public class QryColumnMappingListRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each SourceTableBO also holds its own mappingCode, so a value can be checked against the key
     * it is stored under.
     */
    private Map<Long, SourceTableBO> sourceTableMap;    // 来源表(按映射编码)
    private TargetTableBO targetTableBO;    // 目标表
}
