/*
 * Describes a new rule configuration: where the table lives (database, table, department), its
 * task types, and two JSON strings holding the table-level rules and the columns with their rules.
 * Neither JSON string is parsed or checked by this class.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 新增规则配置入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class QualityRuleConfReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 数据库编码 */
    private String databaseCode;

    /** 数据库名称 */
    private String databaseName;

    /** 表名 */
    private String tableName;

    /** 表描述 */
    private String tableDesc;

    /** 部门编码 */
    private String deptCode;

    /** 部门名称 */
    private String deptName;

    /** 任务小类型 */
    private String taskSubType;

    /** 任务大类型 */
    private String taskBigType;

    /** 表级规则配置（JSON） */
    private String tableRuleRelationList;

    /** 字段及字段规则配置（JSON） */
    private String columnInfoList;
}
