package com.quanovio.data.po;

import java.util.List;

import lombok.Data;

/** 表问题数据汇总 */
@Data
public class ReportTableDirtyDataSumPO {
    private String deptCode;    //部门编码
    private String tableName;    //表名
    private String dt;    //统计日期
    private Long sourceDataTotal;    //源数据量
    private Long dirtyDataTotal;    //问题数据量
    private String qualityDataRate;    //质量数据率
    private Double totalScore;    //总分
    private List<String> tableNameList;    //表名列表
    private String startDate;    //开始日期
    private String endDate;    //结束日期
    private String taskSubType;    //任务子类
}
