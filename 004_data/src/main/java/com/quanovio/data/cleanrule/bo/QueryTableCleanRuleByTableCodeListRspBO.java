/*
 * Response object that pairs one table's code, name and description with the list of clean-rule
 * relations attached to it.
 */
package com.quanovio.data.cleanrule.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class QueryTableCleanRuleByTableCodeListRspBO implements Serializable {

    private static final long serialVersionUID = -7788798466397942743L;

    /**
     * 表ID
     */
    private Long tableCode;

    /**
     * 表名称
     */
    private String tableName;

    /**
     * 表描述
     */
    private String tableDesc;


    /**
     * 清洗规则集合
     */
    private List<CleanruleRelationBO> cleanruleRelationBOList;
}
