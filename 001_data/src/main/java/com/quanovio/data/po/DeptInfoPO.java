package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 部门信息 */
@Data
public class DeptInfoPO {
    private Long unid;    //唯一ID
    private String deptCode;    //部门编码
    private String deptName;    //部门名称
    private String sourceDeptCode;    //来源部门编码
    private String status;    //状态
    private Date createTime;    //创建时间
    private Date updateTime;    //更新时间
}
