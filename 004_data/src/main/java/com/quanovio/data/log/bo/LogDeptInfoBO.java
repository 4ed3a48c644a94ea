/*
 * Serializable holder that pairs a department number with its display name;
 * SwapQryLogOperDeptListRspBO carries lists of it.
 */
package com.quanovio.data.log.bo;

import java.io.Serializable;

public class LogDeptInfoBO implements Serializable {

    /**
     * Fixed serialization version; changing it makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 4208996351406925363L;

    /**
     * 部门编号
     */
    private String operDeptNo;

    /**
     * 部门名称
     */
    private String operDeptName;

    public String getOperDeptNo() {
        return operDeptNo;
    }

    public void setOperDeptNo(String operDeptNo) {
        this.operDeptNo = operDeptNo;
    }

    public String getOperDeptName() {
        return operDeptName;
    }

    public void setOperDeptName(String operDeptName) {
        this.operDeptName = operDeptName;
    }
}
