/*
 * Serializable response holding a list of QualityReportDeptListBO entries; equals, hashCode and
 * toString are value-based and read only that list through its getter.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;
import java.util.List;

public class QryQualityReportDeptListRspBO implements Serializable {

    private static final long serialVersionUID = 7921524497882072491L;

    /**
     * Shared by reference with whoever set it; changing the list afterwards changes this object's
     * hash, which matters if it sits in a hash-based collection.
     */
    private List<QualityReportDeptListBO> qualityReportDeptListBOList;

    public List<QualityReportDeptListBO> getQualityReportDeptListBOList() {
        return qualityReportDeptListBOList;
    }

    public void setQualityReportDeptListBOList(List<QualityReportDeptListBO> qualityReportDeptListBOList) {
        this.qualityReportDeptListBOList = qualityReportDeptListBOList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QryQualityReportDeptListRspBO)) return false;
        final QryQualityReportDeptListRspBO other = (QryQualityReportDeptListRspBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$qualityReportDeptListBOList = this.getQualityReportDeptListBOList();
        final Object other$qualityReportDeptListBOList = other.getQualityReportDeptListBOList();
        // Lists are equal only with the same size and pairwise equal elements in the same order,
        // and a null list equals only another null.
        if (this$qualityReportDeptListBOList == null ? other$qualityReportDeptListBOList != null : !this$qualityReportDeptListBOList.equals(other$qualityReportDeptListBOList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QryQualityReportDeptListRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $qualityReportDeptListBOList = this.getQualityReportDeptListBOList();
        // Null gives 102 and an empty list 60, so an unset list and an empty one hash and compare
        // differently.
        result = result * PRIME + ($qualityReportDeptListBOList == null ? 43 : $qualityReportDeptListBOList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "QryQualityReportDeptListRspBO(qualityReportDeptListBOList=" + this.getQualityReportDeptListBOList() + ")";
    }
}
