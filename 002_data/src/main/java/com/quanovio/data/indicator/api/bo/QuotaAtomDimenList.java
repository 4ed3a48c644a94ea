/*
 * Wrapper holding a single list of QuotaAtomDimenInfo; its getter returns the stored list itself,
 * so edits made through it reach this object.
 */
package com.quanovio.data.indicator.api.bo;

import java.util.List;

public class QuotaAtomDimenList {

    private List<QuotaAtomDimenInfo> quotaAtomDimenList;

    public List<QuotaAtomDimenInfo> getQuotaAtomDimenList() {
        return quotaAtomDimenList;
    }

    public void setQuotaAtomDimenList(List<QuotaAtomDimenInfo> quotaAtomDimenList) {
        this.quotaAtomDimenList = quotaAtomDimenList;
    }
}
