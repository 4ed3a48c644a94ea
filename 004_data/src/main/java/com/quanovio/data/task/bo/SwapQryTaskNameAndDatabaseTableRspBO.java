/*
 * Serializable response holding a task name and a database table as two Strings. Because
 * serialVersionUID is fixed, editing the class does not change its serialized id unless that
 * constant is edited.
 */
package com.quanovio.data.task.bo;

import java.io.Serializable;

public class SwapQryTaskNameAndDatabaseTableRspBO implements Serializable {

  private static final long serialVersionUID = -9152557010439669281L;

  private String taskName;
  private String databaseTable;

  public String getTaskName() {
    return taskName;
  }

  public void setTaskName(String taskName) {
    this.taskName = taskName;
  }

  public String getDatabaseTable() {
    return databaseTable;
  }

  public void setDatabaseTable(String databaseTable) {
    this.databaseTable = databaseTable;
  }
}
