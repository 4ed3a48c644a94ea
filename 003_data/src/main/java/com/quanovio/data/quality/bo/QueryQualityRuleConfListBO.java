/*
 * Query condition for rule configuration rows, with task types, config status and a latest-version
 * flag all as strings; it has no superclass.
 */
package com.quanovio.data.quality.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 规则配置表查询条件
 */
@Data
public class QueryQualityRuleConfListBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 任务大类型 */
    private String taskBigType;

    /** 任务小类型 */
    private String taskSubType;

    /** 配置状态 */
    private String confStatus;

    /** 是否最新版本 */
    private String isNewVersion;
}
