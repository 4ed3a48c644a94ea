/*
 * Looks up table names for rule configuration, narrowed by department, task big type, table name,
 * description and database code, all strings; inherited SwapReqInfoBO fields count in equality.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 规则配置表名查询入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class QueryRuleConfTableNameReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 部门编码 */
    private String deptCode;

    /** 任务大类型 */
    private String taskBigType;

    /** 表名 */
    private String tableName;

    /** 表描述 */
    private String tableDesc;

    /** 数据库编码 */
    private String databaseCode;
}
