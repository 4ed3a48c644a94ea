package com.quanovio.data.po;

import lombok.Data;

/** 一级指标得分 */
@Data
public class ReportOneLevelQuotaPO {
    private String deptCode;    //部门编码
    private String tableName;    //表名
    private String qualityQuotaType;    //质量指标类型
    private Double oneLevelScore;    //一级指标得分
    private String startDate;    //开始日期
    private String endDate;    //结束日期
    private String taskSubType;    //任务子类
}
