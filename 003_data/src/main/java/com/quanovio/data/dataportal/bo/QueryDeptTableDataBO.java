/*
 * One table's data volume within a department. Here tableCode is a String, while the cleaning-rule
 * records hold table codes as Long.
 */
package com.quanovio.data.dataportal.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 表的数据量
 */
@Data
public class QueryDeptTableDataBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 部门编码 */
    private String deptCode;
    /** 部门名称 */
    private String deptName;
    /** 表编码 */
    private String tableCode;
    /** 表名 */
    private String tableName;
    /** 表描述 */
    private String tableDesc;
    /** 表数据量 */
    private Long tableDfDataTotal;
}
