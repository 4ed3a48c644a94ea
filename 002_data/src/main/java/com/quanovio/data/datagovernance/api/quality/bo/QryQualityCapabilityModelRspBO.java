/*
 * Serializable response holding one list of strings named oneLevelScoreList; equals, hashCode and
 * toString all derive from that list alone.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;
import java.util.List;

public class QryQualityCapabilityModelRspBO implements Serializable {
    private static final long serialVersionUID = 8947817941002210465L;
    /**
     * Entries are strings, so equality is textual: an entry "90" and an entry "90.0" do not match.
     */
    private List<String> oneLevelScoreList;

    public List<String> getOneLevelScoreList() {
        return oneLevelScoreList;
    }

    /**
     * Stores the given reference without copying, so the caller and this object share one list.
     */
    public void setOneLevelScoreList(List<String> oneLevelScoreList) {
        this.oneLevelScoreList = oneLevelScoreList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QryQualityCapabilityModelRspBO)) return false;
        final QryQualityCapabilityModelRspBO other = (QryQualityCapabilityModelRspBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$oneLevelScoreList = this.getOneLevelScoreList();
        final Object other$oneLevelScoreList = other.getOneLevelScoreList();
        if (this$oneLevelScoreList == null ? other$oneLevelScoreList != null : !this$oneLevelScoreList.equals(other$oneLevelScoreList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QryQualityCapabilityModelRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $oneLevelScoreList = this.getOneLevelScoreList();
        // Null yields 102; a one-element list ["a"] hashes to 31+97 = 128 as a List, giving 59+128
        // = 187.
        result = result * PRIME + ($oneLevelScoreList == null ? 43 : $oneLevelScoreList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "QryQualityCapabilityModelRspBO(oneLevelScoreList=" + this.getOneLevelScoreList() + ")";
    }
}
