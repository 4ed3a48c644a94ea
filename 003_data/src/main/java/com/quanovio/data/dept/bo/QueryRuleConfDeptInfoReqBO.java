/*
 * Request for rule-configuration departments, filtered by taskBigType.
 */
package com.quanovio.data.dept.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

/**
 * 查询规则配置部门入参
 */
@Data
public class QueryRuleConfDeptInfoReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;
    /** 任务大类 */
    private String taskBigType;
}
