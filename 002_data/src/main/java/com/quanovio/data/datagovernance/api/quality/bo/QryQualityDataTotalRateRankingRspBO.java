/*
 * Serializable response carrying three lists side by side: ranking entries of type
 * QualityDataTotalRateRankingBO, department names, and rate strings. equals, hashCode and toString
 * compare or print all three in that order; nothing here checks that the lists have matching
 * lengths or that their positions correspond.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;
import java.util.List;

public class QryQualityDataTotalRateRankingRspBO implements Serializable {

    private static final long serialVersionUID = -9118221862956777676L;

    /**
     * Like the other two lists, stored and returned by reference, so filling it after setting is
     * seen by equals and hashCode.
     */
    private List<QualityDataTotalRateRankingBO> qualityDataTotalRateRankingBOList;

    private List<String> deptNameList;

    /**
     * Rates are strings, so two responses match only when each rate text is identical, not merely
     * numerically equal.
     */
    private List<String> qualityDataRateList;

    public List<QualityDataTotalRateRankingBO> getQualityDataTotalRateRankingBOList() {
        return qualityDataTotalRateRankingBOList;
    }

    public List<String> getDeptNameList() {
        return deptNameList;
    }

    public List<String> getQualityDataRateList() {
        return qualityDataRateList;
    }

    public void setQualityDataTotalRateRankingBOList(List<QualityDataTotalRateRankingBO> qualityDataTotalRateRankingBOList) {
        this.qualityDataTotalRateRankingBOList = qualityDataTotalRateRankingBOList;
    }

    public void setDeptNameList(List<String> deptNameList) {
        this.deptNameList = deptNameList;
    }

    public void setQualityDataRateList(List<String> qualityDataRateList) {
        this.qualityDataRateList = qualityDataRateList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QryQualityDataTotalRateRankingRspBO)) return false;
        final QryQualityDataTotalRateRankingRspBO other = (QryQualityDataTotalRateRankingRspBO) o;
        // Symmetry guard: a subclass that overrides canEqual can refuse to match this class even
        // when every list is equal.
        if (!other.canEqual((Object) this)) return false;
        final Object this$qualityDataTotalRateRankingBOList = this.getQualityDataTotalRateRankingBOList();
        final Object other$qualityDataTotalRateRankingBOList = other.getQualityDataTotalRateRankingBOList();
        // A false on any one list ends the comparison at once; the later lists are not read.
        if (this$qualityDataTotalRateRankingBOList == null ? other$qualityDataTotalRateRankingBOList != null : !this$qualityDataTotalRateRankingBOList.equals(other$qualityDataTotalRateRankingBOList))
            return false;
        final Object this$deptNameList = this.getDeptNameList();
        final Object other$deptNameList = other.getDeptNameList();
        if (this$deptNameList == null ? other$deptNameList != null : !this$deptNameList.equals(other$deptNameList))
            return false;
        final Object this$qualityDataRateList = this.getQualityDataRateList();
        final Object other$qualityDataRateList = other.getQualityDataRateList();
        if (this$qualityDataRateList == null ? other$qualityDataRateList != null : !this$qualityDataRateList.equals(other$qualityDataRateList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QryQualityDataTotalRateRankingRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // With all three lists null the result is 1*59+43 = 102, then 102*59+43 = 6061, then
        // 6061*59+43 = 357642.
        int result = 1;
        final Object $qualityDataTotalRateRankingBOList = this.getQualityDataTotalRateRankingBOList();
        result = result * PRIME + ($qualityDataTotalRateRankingBOList == null ? 43 : $qualityDataTotalRateRankingBOList.hashCode());
        final Object $deptNameList = this.getDeptNameList();
        // Because the earlier result is multiplied by 59 before each add, swapping the contents of
        // deptNameList and qualityDataRateList generally changes the hash.
        result = result * PRIME + ($deptNameList == null ? 43 : $deptNameList.hashCode());
        final Object $qualityDataRateList = this.getQualityDataRateList();
        result = result * PRIME + ($qualityDataRateList == null ? 43 : $qualityDataRateList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, so large lists give long output.
        return "QryQualityDataTotalRateRankingRspBO(qualityDataTotalRateRankingBOList=" + this.getQualityDataTotalRateRankingBOList() + ", deptNameList=" + this.getDeptNameList() + ", qualityDataRateList=" + this.getQualityDataRateList() + ")";
    }
}
