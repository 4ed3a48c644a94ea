/*
 * Groups a task code, table code, column code and an expressionSuitDb string as query criteria;
 * each setter stores its value unchanged, so strings keep any surrounding spaces.
 */
package com.quanovio.data.po;

public class RuleConfRelationQueryPO {
    private Long taskCode;
    private Long tableCode;
    private Long columnCode;
    private String expressionSuitDb;

    public Long getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(Long taskCode) {
        this.taskCode = taskCode;
    }

    public Long getTableCode() {
        return tableCode;
    }

    public void setTableCode(Long tableCode) {
        this.tableCode = tableCode;
    }

    public Long getColumnCode() {
        return columnCode;
    }

    public void setColumnCode(Long columnCode) {
        this.columnCode = columnCode;
    }

    public String getExpressionSuitDb() {
        return expressionSuitDb;
    }

    public void setExpressionSuitDb(String expressionSuitDb) {
        // Unlike several sibling holders, this setter does not trim.
        this.expressionSuitDb = expressionSuitDb;
    }
}
