/*
 * Request to add a department by its code, name and source department code; the remaining request
 * fields come from SwapReqInfoBO.
 */
package com.quanovio.data.dept.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

/**
 * 新增部门入参
 */
@Data
public class SwapInsertDeptInfoReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;
    /** 部门编码 */
    private String deptCode;
    /** 部门名称 */
    private String deptName;
    /** 来源部门编码 */
    private String sourceDeptCode;
}
