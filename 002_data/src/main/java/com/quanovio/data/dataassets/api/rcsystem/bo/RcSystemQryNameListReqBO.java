/*
 * Carries two String filters, sysStatus and deptNo, on top of SwapReqInfoBO. Neither filter is
 * checked, and toString shows only these two, not any inherited fields.
 */
package com.quanovio.data.dataassets.api.rcsystem.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class RcSystemQryNameListReqBO extends SwapReqInfoBO {
    private String sysStatus;

    private String deptNo;

    public String getSysStatus() {
        return sysStatus;
    }

    public void setSysStatus(String sysStatus) {
        this.sysStatus = sysStatus;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    @Override
    public String toString() {
        return "RcSystemQryNameListReqBO{" +
                "sysStatus='" + sysStatus + '\'' +
                ", deptNo='" + deptNo + '\'' +
                '}';
    }
}
