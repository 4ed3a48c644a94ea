package com.quanovio.data.datagovernance.api.quality.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * With callSuper = false, equals and hashCode ignore every inherited SwapReqPageBO field. Requests
 * with the same filters compare equal whatever values they inherit.
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class QryDataReportDetailReqBO extends SwapReqPageBO {
    private static final long serialVersionUID = 7045373305316144621L;
    // 组织ID
    private String deptCode;
    // 开始日期
    private String startDate;
    // 结束日期
    private String endDate;
    // 表名中文
    private String tableNameC;
    // 表名英文
    private String tableNameE;
    // 二级指标 ID，多选时逗号分割
    private String qualityQuotaTypeSub;
    // 规则名称
    private String ruleName;
    /**
     * 质量任务大分类 30 01 离线质量，30 02 调用质量，30 03 实时质量，30 04 存储质量，30 05 质量规则组
     * 不选默认查全部
     */
    private String taskBigType;
    // 质量任务小分类 模板编号或者质量规则组编号，多个时逗号分割
    private String taskSubType;
    // 表主键范围  10027-3-1,10027-3-2,10027-3-3
    private List<String> tableNameList;
    // 规则组
    private String ruleGroup;


}
