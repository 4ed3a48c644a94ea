/*
 * Request to check a quality rule name, sent together with its task big type. Because callSuper =
 * true, equality includes the SwapReqInfoBO fields.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 质量规则名称校验入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class CheckQualityRuleNameReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 规则名称 */
    private String ruleName;

    /** 任务大类型 */
    private String taskBigType;
}
