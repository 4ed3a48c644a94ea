/*
 * Answers a rule-name check with a Boolean flag added to the RspBaseBO response base; the flag
 * stays null until it is set.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

import lombok.Data;

/**
 * 校验规则名称
 */
@Data
public class CheckRuleNameRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean flag;    // 是否可用
}
