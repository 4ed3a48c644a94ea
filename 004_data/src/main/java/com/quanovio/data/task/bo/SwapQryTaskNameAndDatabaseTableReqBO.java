/*
 * Request holding a source database code and a source table name, alongside the inherited
 * SwapReqInfoBO data. Both are plain Strings, null until set and unchecked here.
 */
package com.quanovio.data.task.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapQryTaskNameAndDatabaseTableReqBO extends SwapReqInfoBO {

  private String databaseCode;
  private String sourceTable;

  public String getDatabaseCode() {
    return databaseCode;
  }

  public void setDatabaseCode(String databaseCode) {
    this.databaseCode = databaseCode;
  }

  public String getSourceTable() {
    return sourceTable;
  }

  public void setSourceTable(String sourceTable) {
    this.sourceTable = sourceTable;
  }
}
