/*
 * Response carrying three independent string lists of rule, table and column names, extending
 * RspBaseBO.
 */
package com.quanovio.data.statistics.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok generates a getter and setter for each list, and any of them may stay null.
 */
@Data
public class QryCleanRuleDetailReqParaStatisticsRspBO extends RspBaseBO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 规则名称
    private List<String> ruleNameList;
    // 表名
    private List<String> tableNameList;
    // 字段名
    private List<String> columnNameList;
}
