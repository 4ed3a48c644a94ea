/*
 * Holds one department record: its key, department code and name, a source department code, a
 * status, and its creation and update times.
 */
package com.quanovio.data.dept.bo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 部门信息
 */
@Data
public class DeptInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 主键 */
    private Long unid;
    /** 部门编码 */
    private String deptCode;
    /** 部门名称 */
    private String deptName;
    /** 来源部门编码 */
    private String sourceDeptCode;
    /** 状态 */
    private String status;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;
}
