/*
 * Query request for quotas, filtered by theme id, quota type and a quota name condition, with the
 * remaining request fields inherited from SwapReqPageBO. Each filter stays null when it is not
 * set.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import java.io.Serializable;

public class AllQuotaQryReqBo extends SwapReqPageBO implements Serializable {

    /**
     * 主题域id
     */
    private Long themeId;

    /**
     * 指标类型
     */
    private String quotaType;

    /**
     * 查询条件：指标名称
     */
    private String qName;

    public Long getThemeId() {
        return themeId;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }

    public String getqName() {
        return qName;
    }

    public void setqName(String qName) {
        this.qName = qName;
    }

    public String getQuotaType() {
        return quotaType;
    }

    public void setQuotaType(String quotaType) {
        this.quotaType = quotaType;
    }

    /**
     * toString lists only the three filters declared here, not fields inherited from the parent.
     */
    @Override
    public String toString() {
        return "AllQuotaQryReqBo{" +
                "themeId=" + themeId +
                ", quotaType='" + quotaType + '\'' +
                ", qName='" + qName + '\'' +
                '}';
    }
}
