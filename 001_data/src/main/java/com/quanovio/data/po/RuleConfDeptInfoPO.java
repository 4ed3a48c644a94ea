/*
 * Carries only the task category used as a query filter.
 */
package com.quanovio.data.po;

import lombok.Data;

/** 规则配置部门查询 */
@Data
public class RuleConfDeptInfoPO {
    private String taskBigType;    //任务大类
}
