package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 部门表数据量统计 */
@Data
public class QueryDeptTableDataPO {
    private String deptCode;    //部门编码
    private String deptName;    //部门名称
    private String tableCode;    //表编码
    private String tableName;    //表名
    private String tableDesc;    //表描述
    private Date beginDate;    //开始日期
    private Date endDate;    //结束日期
    private Long tableDfDataTotal;    //表数据量
}
