/*
 * Describes a table found in a source database, with isExist telling whether that table is already
 * registered.
 */
package com.quanovio.data.cleanrule.bo;


import java.io.Serializable;

import lombok.Data;

/**
 * 来源库表信息
 */
@Data
public class SourceTableInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tableName;    // 表名
    private String tableDesc;    // 表描述
    private String databaseCode;    // 数据源编码
    private String databaseName;    // 数据源名称
    /**
     * The department code is named deptNo here, unlike deptCode in the other records.
     */
    private String deptNo;    // 部门编码
    private String deptName;    // 部门名称
    private Boolean isExist;    // 是否已登记
}
