package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 清洗表信息 */
@Data
public class CleanTableInfoPO {
    private Long tableCode;    //表编码
    private String tableName;    //表名
    private String tableDesc;    //表描述
    private String databaseCode;    //数据库编码
    private String databaseName;    //数据库名称
    private String databaseSource;    //数据库来源
    private String deptCode;    //部门编码
    private String deptName;    //部门名称
    private String parentTableName;    //源表名
    private String partitionColumn;    //分区字段
    private String swapMode;    //交换方式
    private String tableStatus;    //表状态
    private Date updateTime;    //更新时间
    private String operId;    //操作人编码
    private String operName;    //操作人名称
    private String tableStatusStr;    //表状态串(查询)
    private Date updateTimeStart;    //更新时间起
    private Date updateTimeEnd;    //更新时间止
    private String orderBy;    //排序
}
