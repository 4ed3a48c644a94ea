/*
 * Serializable response holder for RecourceDeptInfoBO entries; the getter hands back the very list
 * passed to the setter, not a copy, and returns null before any set.
 */
package com.quanovio.data.dept.bo;

import java.io.Serializable;
import java.util.List;

public class SwapRecourceDeptListRspBO implements Serializable {
    private static final long serialVersionUID = 7324870908757124952L;
    private List<RecourceDeptInfoBO> recourceDeptInfoBOList;

    public List<RecourceDeptInfoBO> getRecourceDeptInfoBOList() {
        return recourceDeptInfoBOList;
    }

    public void setRecourceDeptInfoBOList(List<RecourceDeptInfoBO> recourceDeptInfoBOList) {
        this.recourceDeptInfoBOList = recourceDeptInfoBOList;
    }
}
