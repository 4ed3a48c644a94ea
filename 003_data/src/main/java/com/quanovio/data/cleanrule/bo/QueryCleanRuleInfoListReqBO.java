/*
 * Paged filter for cleaning rules, adding rule filters to the SwapReqPageBO paging base.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import lombok.Data;

/**
 * 分页查询清洗规则
 */
@Data
public class QueryCleanRuleInfoListReqBO extends SwapReqPageBO {

    private static final long serialVersionUID = 1L;

    private String ruleName;    // 规则名称
    private String ruleType;    // 规则类型
    private String ruleGroup;    // 规则分组
    private String ruleStatus;    // 规则状态
    private String operName;    // 操作人
    /**
     * The range stays a single String, so this class neither splits nor checks it.
     */
    private String operTime;    // 操作时间 yyyy-MM-dd~yyyy-MM-dd
}
