/*
 * Paged department query filtered by department code and name, with the paging fields inherited
 * from SwapReqPageBO.
 */
package com.quanovio.data.dept.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import lombok.Data;

/**
 * 分页查询部门入参
 */
@Data
public class SwapQryDeptListReqBO extends SwapReqPageBO {

    private static final long serialVersionUID = 1L;
    /** 部门编码 */
    private String deptCode;
    /** 部门名称 */
    private String deptName;
}
