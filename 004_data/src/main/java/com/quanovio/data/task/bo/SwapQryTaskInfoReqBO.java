/*
 * Request that names one swap task by its unid, alongside the inherited SwapReqInfoBO data.
 */
package com.quanovio.data.task.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapQryTaskInfoReqBO extends SwapReqInfoBO {

  private Long unid;

  public Long getUnid() {
    return unid;
  }

  public void setUnid(Long unid) {
    this.unid = unid;
  }
}
