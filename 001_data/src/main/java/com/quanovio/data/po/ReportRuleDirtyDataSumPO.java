package com.quanovio.data.po;

import java.util.List;

import lombok.Data;

/** 规则问题数据汇总 */
@Data
public class ReportRuleDirtyDataSumPO {
    private String deptCode;    //部门编码
    private String tableNameE;    //表英文名
    private String tableNameC;    //表中文名
    private String columnName;    //字段名
    private String ruleName;    //规则名称
    private String qualityQuotaType;    //质量指标类型
    private String qualityQuotaTypeSub;    //质量指标子类
    private Long sourceDataTotal;    //源数据量
    private Long dirtyDataTotal;    //问题数据量
    private String matterRate;    //问题数据率
    private String taskBigType;    //任务大类
    private String ruleGroup;    //规则分组
    private List<String> tableNameList;    //表名列表
    private String startDate;    //开始日期
    private String endDate;    //结束日期
    private String taskSubType;    //任务子类
}
