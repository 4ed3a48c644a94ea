/*
 * Carries one source table's place in a transfer rule: its alias, how it joins a master table, its
 * filter and partition text, and the column pairs used in the join.
 */
package com.quanovio.data.datatransfer.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 来源表条件信息
 */
@Data
public class QrySourceTableWhereInfoRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long sourceWhereCode;    // 条件编码
    private Long mappingCode;    // 映射编码
    private Long sourceTableCode;    // 源表编码
    private String sourceTableAlias;    // 表别名
    private String masterTableAlias;    // 主表别名
    private String joinType;    // 关联类型
    private String whereInfo;    // 筛选条件
    private String partitionInfo;    // 分区信息
    /**
     * These are the paired join columns; masterTableAlias and joinType above say which table they
     * join to and what kind of join it is.
     */
    private List<ColumnJoinRelationBO> columnJoinRelationBOList;    // 关联字段关系
}
