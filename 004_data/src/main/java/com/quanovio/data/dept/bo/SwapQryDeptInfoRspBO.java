/*
 * Serializable response holder for a list of DeptInfoBO entries; the setter stores the given list
 * and the getter returns that same reference, which is null until set.
 */
package com.quanovio.data.dept.bo;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 获取部门列表 RspBO
 **/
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
