/*
 * Serializable response that wraps a single TaskInfoBO. The field stays null until setTaskInfoBO
 * is called.
 */
package com.quanovio.data.task.bo;

import java.io.Serializable;

public class SwapQryTaskInfoRspBO implements Serializable {

  private static final long serialVersionUID = 476263846989588161L;

  private TaskInfoBO taskInfoBO;

  public TaskInfoBO getTaskInfoBO() {
    return taskInfoBO;
  }

  public void setTaskInfoBO(TaskInfoBO taskInfoBO) {
    this.taskInfoBO = taskInfoBO;
  }
}
