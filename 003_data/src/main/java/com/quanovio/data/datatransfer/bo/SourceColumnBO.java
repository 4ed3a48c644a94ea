/*
 * Describes one source-table column: its ID, name, description, type, sort value, source table
 * alias and conversion ID, where the conversion ID is a String but the column ID is a Long.
 */
package com.quanovio.data.datatransfer.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 类说明： 字典表数据BO
 */
@Data
public class SourceColumnBO implements Serializable {
    
    /**
     * A fixed UID keeps previously serialized objects readable after recompiling, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 7458457853835056876L;
    /**
     * 源表字段ID
     */
    private Long sourceColumnCode;

    /**
     * 字段名称
     */
    private String sourceColumnName;

    /**
     * 字段描述
     */
    private String sourceColumnDesc;

    /**
     * 字段类型
     */
    private String sourceColumnType;

    /**
     * 排序值
     */
    private Integer sort;

    /**
     * 源表别名
     */
    private String sourceTableAlias;

    /**
     * 转换字段ID
     */
    private String sourceTransCode;
}
