/*
 * Request that moves several quality rules, listed by code, into one target group. Because
 * callSuper = true, equality includes the SwapReqInfoBO fields.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 批量移动质量规则分组入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class BatchEditQualityRuleGroupReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 规则编码列表 */
    private List<String> ruleCodeList;

    /** 目标分组（指标） */
    private String ruleGroup;
}
