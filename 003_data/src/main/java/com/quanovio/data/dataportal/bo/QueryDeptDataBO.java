/*
 * One department's data volume, keyed by department code and name; the volume is a nullable Long.
 */
package com.quanovio.data.dataportal.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 部门的数据量
 */
@Data
public class QueryDeptDataBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 部门编码 */
    private String deptCode;
    /** 部门名称 */
    private String deptName;
    /** 部门数据量 */
    private Long deptDfSum;
}
