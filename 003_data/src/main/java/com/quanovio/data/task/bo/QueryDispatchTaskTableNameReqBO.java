/*
 * Filter for a table lookup: department code, task major type, table name, table description and
 * data source code, each a nullable String.
 */
package com.quanovio.data.task.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class QueryDispatchTaskTableNameReqBO implements Serializable {
    private static final long serialVersionUID = 1L;

    //部门编码
    private String deptCode;
    //任务大类
    private String taskBigType;
    //表名
    private String tableName;
    //表描述
    private String tableDesc;
    //数据源编码
    private String databaseCode;
}
