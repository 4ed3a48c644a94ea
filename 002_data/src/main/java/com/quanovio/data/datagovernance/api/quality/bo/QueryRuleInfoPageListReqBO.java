/*
 * Filters for the paged quality rule list query. Every filter starts as null, and the class
 * inherits SwapReqPageBO's request fields.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

/**
 * @Description 查询质量规则列表信息
 **/
@Data
public class QueryRuleInfoPageListReqBO extends SwapReqPageBO {
    private String ruleName=null;
    private String ruleType=null;
    private String ruleGroup=null;
    private String ruleStatus=null;
    private String operName=null;
    private String operTime=null;
    private String taskBigType = null;

}
