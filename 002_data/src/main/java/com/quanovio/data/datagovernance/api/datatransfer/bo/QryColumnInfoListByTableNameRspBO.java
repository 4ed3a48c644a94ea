/*
 * Response holding a single list of column objects. It is Serializable with a fixed version id and
 * has no base class, so equality and hashing depend on that list alone.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.data.api.bo.ColumnBO;

import java.io.Serializable;
import java.util.List;

public class QryColumnInfoListByTableNameRspBO implements Serializable {

    private static final long serialVersionUID = -6351151079664797819L;

    /**
     * Stored and returned as the same reference with no copy, so edits through the getter, or by
     * the setter's caller, change this object's state.
     */
    private List<ColumnBO> columnBOList;

    public List<ColumnBO> getColumnBOList() {

        return columnBOList;
    }

    public void setColumnBOList(final List<ColumnBO> columnBOList) {

        this.columnBOList = columnBOList;
    }

    @Override
    public boolean equals(final Object o) {

        if (o == this)
            return true;
        if (!(o instanceof QryColumnInfoListByTableNameRspBO))
            return false;
        final QryColumnInfoListByTableNameRspBO other = (QryColumnInfoListByTableNameRspBO) o;
        if (!other.canEqual(this))
            return false;
        final Object this$columnBOList = getColumnBOList();
        final Object other$columnBOList = other.getColumnBOList();
        // Lists compare element by element in order, so the same columns in a different order are
        // not equal.
        if (this$columnBOList == null ? other$columnBOList != null : !this$columnBOList.equals(other$columnBOList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {

        return other instanceof QryColumnInfoListByTableNameRspBO;
    }

    @Override
    public int hashCode() {

        final int PRIME = 59;
        int result = 1;
        final Object $columnBOList = getColumnBOList();
        // A null list gives 1*59+43 = 102, while an empty list, whose hash is 1, gives 60.
        result = result * PRIME + ($columnBOList == null ? 43 : $columnBOList.hashCode());
        return result;
    }

    @Override
    public String toString() {

        return "QryColumnInfoListByTableNameRspBO(columnBOList=" + this.getColumnBOList() + ")";
    }
}
