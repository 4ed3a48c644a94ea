/*
 * Response for a table-code rule lookup that returns table-level and column-level rules as two
 * separate lists.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from both lists.
 */
@Data
@ToString
@EqualsAndHashCode
public class QryConfigRuleByTableCodeRspBO implements Serializable {

    private static final long serialVersionUID = -748664828723570191L;

    /**
     * 表级
     */
    private List<TableRuleBO> tableRuleBOList;
    /**
     * 列级
     */
    private List<ColumnRuleBO> columnRuleBOList;
}
