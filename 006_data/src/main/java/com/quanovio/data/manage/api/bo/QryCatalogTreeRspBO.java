/*
 * Serializable response holding the tree nodes and the list of selected id strings. Hand-written
 * accessors store and return the lists as given, and equals, hashCode and toString are value-based
 * over both lists.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 接口功能描述：目录树接口
 */
public class QryCatalogTreeRspBO implements Serializable {
    private static final long serialVersionUID = 7346276388381237447L;

    /**
     * 树结构数据源
     */
    private List<CatalogMappingTreeBO> rows;

    /**
     * 选中数据集合
     */
    private List<String> selectedIdList;

    public List<CatalogMappingTreeBO> getRows() {
        return rows;
    }

    public List<String> getSelectedIdList() {
        return selectedIdList;
    }

    public void setRows(List<CatalogMappingTreeBO> rows) {
        this.rows = rows;
    }

    public void setSelectedIdList(List<String> selectedIdList) {
        this.selectedIdList = selectedIdList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QryCatalogTreeRspBO)) return false;
        QryCatalogTreeRspBO other = (QryCatalogTreeRspBO) o;
        // Asking other.canEqual(this) keeps equals symmetric if a subclass overrides canEqual to
        // reject plain instances of this class.
        if (!other.canEqual((Object) this)) return false;
        Object this$rows = this.getRows();
        Object other$rows = other.getRows();
        // List equality compares elements in order, so the same nodes or ids in a different order
        // make two responses unequal.
        if (this$rows == null ? other$rows != null : !this$rows.equals(other$rows)) return false;
        Object this$selectedIdList = this.getSelectedIdList();
        Object other$selectedIdList = other.getSelectedIdList();
        if (this$selectedIdList == null ? other$selectedIdList != null : !this$selectedIdList.equals(other$selectedIdList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QryCatalogTreeRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $rows = this.getRows();
        // Each field folds in as result*59 plus its hash, with 43 used for null; with both lists
        // null this gives (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($rows == null ? 43 : $rows.hashCode());
        Object $selectedIdList = this.getSelectedIdList();
        result = result * PRIME + ($selectedIdList == null ? 43 : $selectedIdList.hashCode());
        return result;
    }

    public String toString() {
        return "QryCatalogTreeRspBO(rows=" + this.getRows() + ", selectedIdList=" + this.getSelectedIdList() + ")";
    }
}
