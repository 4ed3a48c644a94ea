/*
 * Carries a department list as one serializable result object; the setter keeps the caller's list
 * reference and the getter hands back that same list, which stays null until set.
 */
package com.quanovio.data.dataassets.api.dept.bo;

import com.quanovio.data.dept.bo.DeptInfoBO;

import java.io.Serializable;
import java.util.List;

public class SwapQryDeptInfoRspBO implements Serializable {

    private static final long serialVersionUID = -2398836480587783648L;

    private List<DeptInfoBO> deptInfoBOList;


    public List<DeptInfoBO> getDeptInfoBOList() {
        return deptInfoBOList;
    }

    public void setDeptInfoBOList(List<DeptInfoBO> deptInfoBOList) {
        this.deptInfoBOList = deptInfoBOList;
    }
}
