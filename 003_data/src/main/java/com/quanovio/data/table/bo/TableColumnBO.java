/*
 * Describes an exchange table with its department, system, data source and source table, plus its
 * bind state and its columns in tableColInfoBOList. bindFlag holds the code and bindFlagName its
 * display text; they are separate fields, so setting one does not change the other.
 */
package com.quanovio.data.table.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 交换表信息
 */
@Data
public class TableColumnBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 主键 */
    private Long unid;
    /** 任务id */
    private String taskId;
    /** 部门编码 */
    private String deptCode;
    /** 部门名称 */
    private String deptName;
    /** 系统编码 */
    private String sysCode;
    /** 系统名称 */
    private String sysName;
    /** 数据源编码 */
    private String databaseCode;
    /** 源表名 */
    private String sourceTable;
    /** 交换表id */
    private String databaseTableId;
    /** 交换表名 */
    private String databaseTable;
    /** 交换表描述 */
    private String databaseTableName;
    /** 更新时间 */
    private Date updateTime;
    /** 绑定标识 1:已绑定 2:未绑定 */
    private String bindFlag;
    /** 绑定标识名称 */
    private String bindFlagName;
    /** 字段列表 */
    private List<TableColInfoBO> tableColInfoBOList;
}
