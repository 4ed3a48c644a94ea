/*
 * Links a system, by code and name, to the department that owns it, also given by code and name.
 */
package com.quanovio.data.dept.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 系统信息
 */
@Data
public class SystemInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 部门编码 */
    private String deptCode;
    /** 部门名称 */
    private String deptName;
    /** 系统编码 */
    private String sysCode;
    /** 系统名称 */
    private String sysName;
}
