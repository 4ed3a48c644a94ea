/*
 * Request object holding a quota type string and a Long qId; either may be null.
 */
package com.quanovio.data.indicator.api.bo;

public class AllQuotaInfoReqBo {

    private String quotaType;

    private Long qId;

    public String getQuotaType() {
        return quotaType;
    }

    public void setQuotaType(String quotaType) {
        this.quotaType = quotaType;
    }

    /**
     * The getter is spelled getqId, so bean-based tools resolve the property name as qId.
     */
    public Long getqId() {
        return qId;
    }

    public void setqId(Long qId) {
        this.qId = qId;
    }

    @Override
    public String toString() {
        return "QuotaInfoReqBo{" +
                "quotaType='" + quotaType + '\'' +
                ", qId=" + qId +
                '}';
    }
}
