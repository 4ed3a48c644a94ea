package com.quanovio.data.po;

import lombok.Data;

/** 表信息(字段查询) */
@Data
public class TableColumnPO {
    private Long unid;    //唯一ID
    private String databaseTableId;    //表ID
    private String databaseTable;    //生成表名
    private String databaseTableName;    //表中文名
    private String databaseCode;    //数据库编码
    private String sourceTable;    //源表
    private String taskId;    //任务ID
    private String sysCode;    //系统编码
    private String sysName;    //系统名称
    private String deptCode;    //部门编码
    private String deptName;    //部门名称
}
