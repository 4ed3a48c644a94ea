/*
 * Describes the output side of one transfer rule: the target table it writes, the source tables it
 * reads and how the output columns map to them.
 */
package com.quanovio.data.datatransfer.bo;


import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 转换规则的输出字段关系
 */
@Data
public class QryOutputColumnRelationBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long unid;    // 主键
    private Long mappingCode;    // 映射编码
    private String targetDatabaseCode;    // 目标库编码
    private String targetServerName;    // 目标数据源
    private Long targetTableCode;    // 目标表编码
    private String targetTableName;    // 目标表名
    private String targetTableDesc;    // 目标表描述
    private String partitionColumn;    // 分区字段
    private String sourceTableName;    // 源表名
    private String sourceTableDesc;    // 源表描述
    private String sourceTableAlias;    // 源表别名
    /**
     * Holds one SourceTableInfoRspBO per source table, each with its own alias, join type and join
     * columns. The single sourceTable fields above hold the values for one table only.
     */
    private List<SourceTableInfoRspBO> sourceTableInfoBOList;    // 来源表配置
    /**
     * Each entry maps an output column onto a column of the sources listed above.
     */
    private List<ColumnMappingBO> columnMappingBOList;    // 输出字段映射
}
