package com.quanovio.data.po;

import lombok.Data;

/** 表部门信息 */
@Data
public class TableDeptInfoPO {
    private Long unid;    //唯一ID
    private String databaseTableId;    //表ID
    private String databaseTable;    //生成表名
    private String deptCode;    //部门编码
    private String deptName;    //部门名称
    private String sysCode;    //系统编码
    private String sysName;    //系统名称
}
