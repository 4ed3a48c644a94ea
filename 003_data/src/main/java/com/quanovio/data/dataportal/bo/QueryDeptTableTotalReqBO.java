/*
 * Filters department table totals by department, table code or name, and a Date range. Unlike the
 * Swap request types, it extends no base class.
 */
package com.quanovio.data.dataportal.bo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 查询部门的表数量和表总数据量入参
 */
@Data
public class QueryDeptTableTotalReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 部门编码（来源部门编码） */
    private String deptCode;
    /** 表编码 */
    private String tableCode;
    /** 表名 */
    private String tableName;
    /** 开始日期 */
    private Date beginDate;
    /** 结束日期 */
    private Date endDate;
}
