package com.quanovio.data.po;

import lombok.Data;

/** 调度任务表 */
@Data
public class DispatchTaskTableInfoPO {
    private Long tableCode;    //表编码
    private String tableName;    //表名
    private String tableDesc;    //表描述
    private String databaseCode;    //数据库编码
    private String deptCode;    //部门编码
    private String taskBigType;    //任务大类
}
