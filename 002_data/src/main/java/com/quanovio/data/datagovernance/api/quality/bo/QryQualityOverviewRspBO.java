/*
 * Serializable response holding three Long counts, for source, quality and dirty data, and a
 * quality rate kept as a String. equals and hashCode take all four fields in declaration order;
 * each may be null, and no relation between the counts and the rate is enforced here.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;

public class QryQualityOverviewRspBO implements Serializable {

    private static final long serialVersionUID = 1721639359739373093L;

    /**
     * Long rather than long, so an unset count stays null and is distinct from zero in equals.
     */
    private Long sourceDataTotal;

    private Long qualityDataTotal;

    private Long dirtyDataTotal;

    /**
     * Kept as text, so its format is whatever the caller sets; equals compares the characters, not
     * a numeric value.
     */
    private String qualityDataRate;

    public Long getSourceDataTotal() {
        return sourceDataTotal;
    }

    public Long getQualityDataTotal() {
        return qualityDataTotal;
    }

    public Long getDirtyDataTotal() {
        return dirtyDataTotal;
    }

    public String getQualityDataRate() {
        return qualityDataRate;
    }

    public void setSourceDataTotal(Long sourceDataTotal) {
        this.sourceDataTotal = sourceDataTotal;
    }

    public void setQualityDataTotal(Long qualityDataTotal) {
        this.qualityDataTotal = qualityDataTotal;
    }

    public void setDirtyDataTotal(Long dirtyDataTotal) {
        this.dirtyDataTotal = dirtyDataTotal;
    }

    public void setQualityDataRate(String qualityDataRate) {
        this.qualityDataRate = qualityDataRate;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QryQualityOverviewRspBO)) return false;
        final QryQualityOverviewRspBO other = (QryQualityOverviewRspBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$sourceDataTotal = this.getSourceDataTotal();
        final Object other$sourceDataTotal = other.getSourceDataTotal();
        // Long.equals compares by value, so two boxed counts of the same number match even when
        // they are different objects.
        if (this$sourceDataTotal == null ? other$sourceDataTotal != null : !this$sourceDataTotal.equals(other$sourceDataTotal))
            return false;
        final Object this$qualityDataTotal = this.getQualityDataTotal();
        final Object other$qualityDataTotal = other.getQualityDataTotal();
        if (this$qualityDataTotal == null ? other$qualityDataTotal != null : !this$qualityDataTotal.equals(other$qualityDataTotal))
            return false;
        final Object this$dirtyDataTotal = this.getDirtyDataTotal();
        final Object other$dirtyDataTotal = other.getDirtyDataTotal();
        if (this$dirtyDataTotal == null ? other$dirtyDataTotal != null : !this$dirtyDataTotal.equals(other$dirtyDataTotal))
            return false;
        final Object this$qualityDataRate = this.getQualityDataRate();
        final Object other$qualityDataRate = other.getQualityDataRate();
        // Two rate strings that denote the same number in different forms, such as "0.5" and
        // "0.50", are unequal.
        if (this$qualityDataRate == null ? other$qualityDataRate != null : !this$qualityDataRate.equals(other$qualityDataRate))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QryQualityOverviewRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // A non-null Long contributes (int)(value ^ (value >>> 32)); for a count of 7 that is 7,
        // so a source total of 7 starts the result at 1*59+7 = 66.
        int result = 1;
        final Object $sourceDataTotal = this.getSourceDataTotal();
        result = result * PRIME + ($sourceDataTotal == null ? 43 : $sourceDataTotal.hashCode());
        final Object $qualityDataTotal = this.getQualityDataTotal();
        result = result * PRIME + ($qualityDataTotal == null ? 43 : $qualityDataTotal.hashCode());
        final Object $dirtyDataTotal = this.getDirtyDataTotal();
        result = result * PRIME + ($dirtyDataTotal == null ? 43 : $dirtyDataTotal.hashCode());
        final Object $qualityDataRate = this.getQualityDataRate();
        result = result * PRIME + ($qualityDataRate == null ? 43 : $qualityDataRate.hashCode());
        // With every field null the steps run 102, 6061, 357642, 21100921.
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the word null.
        return "QryQualityOverviewRspBO(sourceDataTotal=" + this.getSourceDataTotal() + ", qualityDataTotal=" + this.getQualityDataTotal() + ", dirtyDataTotal=" + this.getDirtyDataTotal() + ", qualityDataRate=" + this.getQualityDataRate() + ")";
    }
}
