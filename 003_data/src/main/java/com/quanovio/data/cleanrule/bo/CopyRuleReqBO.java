/*
 * Names a source table and a target table by code, for copying rules from one to the other.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

/**
 * 复制表规则
 */
@Data
public class CopyRuleReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    private Long sourceTableCode;    // 来源表编码
    private Long targetTableCode;    // 目标表编码
}
