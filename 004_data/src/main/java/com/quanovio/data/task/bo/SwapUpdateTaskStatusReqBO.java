/*
 * Request for changing a task's status. It names the task by unid and carries an operation mode
 * and a request date as Strings. All three are null until set and are not checked here.
 */
package com.quanovio.data.task.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapUpdateTaskStatusReqBO extends SwapReqInfoBO {

  private Long unid;
  private String operMode;
  private String requestDate;

  public Long getUnid() {
    return unid;
  }

  public void setUnid(Long unid) {
    this.unid = unid;
  }

  public String getOperMode() {
    return operMode;
  }

  public void setOperMode(String operMode) {
    this.operMode = operMode;
  }

  public String getRequestDate() {
    return requestDate;
  }

  public void setRequestDate(String requestDate) {
    this.requestDate = requestDate;
  }
}
