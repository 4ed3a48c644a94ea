/*
 * Wraps a list of IndexAnalysisBO entries as a serializable response; equals, hashCode and
 * toString depend only on that list, so two responses match exactly when their lists are equal
 * element by element in the same order.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;
import java.util.List;

public class QryIndexAnalysisRspBO implements Serializable {

    private static final long serialVersionUID = 8163616947974456769L;

    /**
     * The setter keeps the caller's reference, so the list is shared, not copied.
     */
    private List<IndexAnalysisBO> indexAnalysisBOList;

    public List<IndexAnalysisBO> getIndexAnalysisBOList() {
        return indexAnalysisBOList;
    }

    public void setIndexAnalysisBOList(List<IndexAnalysisBO> indexAnalysisBOList) {
        this.indexAnalysisBOList = indexAnalysisBOList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QryIndexAnalysisRspBO)) return false;
        final QryIndexAnalysisRspBO other = (QryIndexAnalysisRspBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$indexAnalysisBOList = this.getIndexAnalysisBOList();
        final Object other$indexAnalysisBOList = other.getIndexAnalysisBOList();
        if (this$indexAnalysisBOList == null ? other$indexAnalysisBOList != null : !this$indexAnalysisBOList.equals(other$indexAnalysisBOList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QryIndexAnalysisRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $indexAnalysisBOList = this.getIndexAnalysisBOList();
        // A null list gives 1*59+43 = 102 and an empty one 60; any other list contributes its
        // element-based List hash.
        result = result * PRIME + ($indexAnalysisBOList == null ? 43 : $indexAnalysisBOList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Element text comes from each IndexAnalysisBO's own toString.
        return "QryIndexAnalysisRspBO(indexAnalysisBOList=" + this.getIndexAnalysisBOList() + ")";
    }
}
