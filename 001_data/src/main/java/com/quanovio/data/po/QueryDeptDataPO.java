package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 部门数据量统计 */
@Data
public class QueryDeptDataPO {
    private String deptCode;    //部门编码
    private String deptName;    //部门名称
    private Date beginDate;    //开始日期
    private Date endDate;    //结束日期
    private Long deptDfSum;    //部门数据量
}
