/*
 * Wraps a list of RecourceDeptInfoBO entries in one serializable response; the setter stores the
 * caller's list reference and the getter returns that same list, null until set.
 */
package com.quanovio.data.dataassets.api.dept.bo;

import com.quanovio.data.dept.bo.RecourceDeptInfoBO;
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
