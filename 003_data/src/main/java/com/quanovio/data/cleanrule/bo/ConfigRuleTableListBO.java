/*
 * One drop-down entry for choosing a target table when configuring rules, carrying that table's
 * task code as well.
 */
package com.quanovio.data.cleanrule.bo;


import java.io.Serializable;

import lombok.Data;

/**
 * 配置规则的目标表下拉项
 */
@Data
public class ConfigRuleTableListBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long tableCode;    // 表编码
    private String tableName;    // 表名
    private String tableDesc;    // 表描述
    private Long taskCode;    // 任务编码
}
