/*
 * Serializable holder for a department number and name pair, both plain strings stored without
 * checks, so either may read back as null or blank.
 */
package com.quanovio.data.dataassets.api.log.bo;

import java.io.Serializable;

public class LogDeptInfoBO implements Serializable {
    private static final long serialVersionUID = 4208996351406925363L;

    private String operDeptNo;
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
