/*
 * Holds one source table's configuration as a query returns it: where the table lives, its alias,
 * its filter and partition, and how it joins another table.
 */
package com.quanovio.data.datatransfer.bo;


import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 来源表配置(查询返回)
 */
@Data
public class SourceTableInfoRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sourceDatabaseCode;    // 来源表所属数据库编码
    private String sourceServerName;    // 来源表所属数据源
    private Long sourceTableCode;    // 来源表编码
    private String sourceTableName;    // 来源表名
    private String sourceTableDesc;    // 来源表说明
    private String sourceTableAlias;    // 表别名
    private String masterTableAlias;    // 主表别名
    private String partitionColumn;    // 分区字段
    private String whereInfo;    // 筛选条件
    private String joinType;    // 关联类型
    /**
     * relationTableCode and relationTableName name the table being joined to. joinType and
     * columnJoinRelationBOList give the kind of join and the paired columns.
     */
    private Long relationTableCode;    // 关联表编码
    private String relationTableName;    // 关联表名
    private List<ColumnJoinRelationBO> columnJoinRelationBOList;    // 关联字段关系
}
