/*
 * Paged filter for rule configuration tables by department name or code, table name and
 * description, config status and task big type; updateTime is one string with both bounds joined
 * by '~', not a timestamp.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 规则配置表分页入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class QueryQualityTableInfoListReqBO extends SwapReqPageBO {

    private static final long serialVersionUID = 1L;

    /** 部门名称 */
    private String deptName;

    /** 部门编码 */
    private String deptCode;

    /** 表名 */
    private String tableName;

    /** 表描述 */
    private String tableDesc;

    /** 配置状态 */
    private String confStatus;

    /** 操作时间范围 yyyy-MM-dd~yyyy-MM-dd */
    private String updateTime;

    /** 任务大类型 */
    private String taskBigType;
}
