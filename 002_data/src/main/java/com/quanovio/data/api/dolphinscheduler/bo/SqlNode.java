/*
 * SQL work node holding a data source id, a SQL type code and the SqlContentBo to run. Both
 * constructors that omit the type code set it to "1".
 */
package com.quanovio.data.api.dolphinscheduler.bo;

import com.quanovio.data.api.taskSqlService.bo.SqlContentBo;

public class SqlNode extends BaseWorkNode{

    private SqlContentBo sqlContent;

    private String dataSourceId;

    private String sqlType;

    public SqlContentBo getSqlContent() {
        return sqlContent;
    }

    public SqlNode(String dataSourceId, String sqlType) {
        this.dataSourceId = dataSourceId;
        this.sqlType = sqlType;
    }

    public SqlNode(String dataSourceId) {
        this.dataSourceId = dataSourceId;
        this.sqlType = "1";
    }

    /**
     * Leaves dataSourceId and sqlContent null until their setters run.
     */
    public SqlNode() {
        this.sqlType = "1";
    }

    public String getDataSourceId() {
        return dataSourceId;
    }

    public void setDataSourceId(String dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    public String getSqlType() {
        return sqlType;
    }

    public void setSqlType(String sqlType) {
        this.sqlType = sqlType;
    }

    /**
     * No constructor fills sqlContent; this setter is the only way to set it.
     */
    public void setSqlContent(SqlContentBo sqlContent) {
        this.sqlContent = sqlContent;
    }
}
