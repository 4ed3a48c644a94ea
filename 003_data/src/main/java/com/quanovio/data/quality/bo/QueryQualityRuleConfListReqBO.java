/*
 * Filters rule configuration tables by task big type and subtype; it lacks the confStatus and
 * isNewVersion fields that QueryQualityRuleConfListBO carries.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 规则配置表查询入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class QueryQualityRuleConfListReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 任务大类型 */
    private String taskBigType;

    /** 任务小类型 1基础表 */
    private String taskSubType;
}
