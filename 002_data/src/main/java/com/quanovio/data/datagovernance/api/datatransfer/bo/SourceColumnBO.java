/*
 * Serializable description of one source column, with its sort order, source table alias and
 * conversion rule code; Lombok @Data generates the accessors. Its sourceTransCode is a String,
 * while SourceColumnSelfDefineInfoBO keeps a Long under the same name, so copying between them
 * needs a conversion.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class SourceColumnBO implements Serializable {

    private static final long serialVersionUID = 7458457853835056876L;

    /**
     * 源字段编号
     */
    private Long sourceColumnCode;

    /**
     * 源字段名称
     */
    private String sourceColumnName;

    /**
     * 源字段描述
     */
    private String sourceColumnDesc;

    /**
     * 源字段类型
     */
    private String sourceColumnType;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * 源表别名
     */
    private String sourceTableAlias;

    /**
     * 转化规则编码
     */
    private String sourceTransCode;

}
