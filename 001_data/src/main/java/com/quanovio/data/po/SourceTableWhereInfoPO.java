package com.quanovio.data.po;

import lombok.Data;

/** 源表条件信息 */
@Data
public class SourceTableWhereInfoPO {
    private Long sourceWhereCode;    //条件编码
    private Long mappingCode;    //映射编码
    private Long sourceTableCode;    //源表编码
    private String sourceTableAlias;    //表别名
    private String masterTableAlias;    //主表别名
    private String joinType;    //关联类型
    private String whereInfo;    //筛选条件
    private String partitionInfo;    //分区信息
}
