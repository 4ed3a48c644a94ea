package com.quanovio.data.po;

import lombok.Data;

/** 字段问题数据汇总 */
@Data
public class ReportColumnDirtyDataSumPO {
    private String deptCode;    //部门编码
    private String tableName;    //表名
    private String columnName;    //字段名
    private Long dirtyDataTotal;    //问题数据量
    private String startDate;    //开始日期
    private String endDate;    //结束日期
    private String taskSubType;    //任务子类
}
