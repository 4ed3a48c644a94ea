/*
 * Paged query request carrying a themeId and a qName on the SwapReqPageBO base.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import java.io.Serializable;

public class QuotaAtomQryReqBo extends SwapReqPageBO implements Serializable {

    private Long themeId;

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

    /**
     * Prints only themeId and qName, with qName in single quotes: themeId 5 and qName abc give
     * QuotaAtomQryReqBo{themeId=5, qName='abc'}; inherited paging fields are left out.
     */
    @Override
    public String toString() {
        return "QuotaAtomQryReqBo{" +
                "themeId=" + themeId +
                ", qName='" + qName + '\'' +
                '}';
    }
}
