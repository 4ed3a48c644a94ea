/*
 * One row of a cleaning-table list, pairing each code (data source, department, status) with its
 * display name or description; Lombok @Data supplies the accessors.
 */
package com.quanovio.data.cleanrule.bo;


import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 清洗表列表条目
 */
@Data
public class CleanTableInfoListBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The table code is a Long here, while SourceTableInfoBO identifies a table by name only.
     */
    private Long tableCode;    // 表编码
    private String tableName;    // 表名
    private String tableDesc;    // 表描述
    private String databaseCode;    // 数据源编码
    private String databaseName;    // 数据源名称
    private String deptCode;    // 部门编码
    private String deptName;    // 部门名称
    private String tableStatus;    // 表状态
    private String tableStatusDesc;    // 表状态描述
    private Date updateTime;    // 更新时间
    private String operId;    // 操作人编码
    private String operName;    // 操作人名称
}
