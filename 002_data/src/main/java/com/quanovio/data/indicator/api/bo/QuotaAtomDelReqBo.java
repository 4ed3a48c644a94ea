/*
 * Delete request carrying the qId to remove, on the SwapReqPageBO base it shares with
 * QuotaAtomQryReqBo.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import java.io.Serializable;

public class QuotaAtomDelReqBo extends SwapReqPageBO implements Serializable {
    //删除id
    private Long qId;

    public Long getqId() {
        return qId;
    }

    public void setqId(Long qId) {
        this.qId = qId;
    }
}
