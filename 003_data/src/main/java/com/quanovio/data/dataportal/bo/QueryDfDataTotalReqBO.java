/*
 * Selects a department and a Date range for data-volume totals; it implements Serializable
 * directly instead of extending a request base.
 */
package com.quanovio.data.dataportal.bo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 查询部门的数据量入参
 */
@Data
public class QueryDfDataTotalReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 部门编码（来源部门编码） */
    private String deptCode;
    /** 开始日期 */
    private Date beginDate;
    /** 结束日期 */
    private Date endDate;
}
