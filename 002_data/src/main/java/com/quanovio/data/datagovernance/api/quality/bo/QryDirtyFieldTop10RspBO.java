/*
 * Carries a list of DirtyFieldTop10BO entries as a serializable response, with value-based equals,
 * hashCode and toString that all read the list through its getter.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;
import java.util.List;

public class QryDirtyFieldTop10RspBO implements Serializable {

    private static final long serialVersionUID = -8218429679828921817L;

    /**
     * Held by reference: the setter stores the caller's list and the getter returns it, so later
     * changes to that list show up in equals and hashCode here.
     */
    private List<DirtyFieldTop10BO> dirtyFieldTop10BOList;

    public List<DirtyFieldTop10BO> getDirtyFieldTop10BOList() {
        return dirtyFieldTop10BOList;
    }

    public void setDirtyFieldTop10BOList(List<DirtyFieldTop10BO> dirtyFieldTop10BOList) {
        this.dirtyFieldTop10BOList = dirtyFieldTop10BOList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QryDirtyFieldTop10RspBO)) return false;
        final QryDirtyFieldTop10RspBO other = (QryDirtyFieldTop10RspBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$dirtyFieldTop10BOList = this.getDirtyFieldTop10BOList();
        final Object other$dirtyFieldTop10BOList = other.getDirtyFieldTop10BOList();
        if (this$dirtyFieldTop10BOList == null ? other$dirtyFieldTop10BOList != null : !this$dirtyFieldTop10BOList.equals(other$dirtyFieldTop10BOList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QryDirtyFieldTop10RspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $dirtyFieldTop10BOList = this.getDirtyFieldTop10BOList();
        // With a null list the result is 1*59+43 = 102; with an empty list it is 1*59+1 = 60,
        // because an empty List hashes to 1.
        result = result * PRIME + ($dirtyFieldTop10BOList == null ? 43 : $dirtyFieldTop10BOList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "QryDirtyFieldTop10RspBO(dirtyFieldTop10BOList=" + this.getDirtyFieldTop10BOList() + ")";
    }
}
