/*
 * Holds a column's code and name with its rule count.
 */
package com.quanovio.data.po;

import lombok.Data;

/** 字段规则数 */
@Data
public class ColumnRelationCountPO {
    private Long columnCode;    //字段编码
    private String columnName;    //字段名
    private String count;    //规则数
}
