/*
 * Carries a candidate rule name in a request that inherits the shared SwapReqInfoBO fields.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

/**
 * 校验规则名称
 */
@Data
public class CheckRuleNameReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    private String ruleName;    // 规则名称
}
