/*
 * Request for the systems that belong to one department, chosen by deptCode.
 */
package com.quanovio.data.dept.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

/**
 * 查询部门下系统入参
 */
@Data
public class SwapQrySystemListReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;
    /** 部门编码 */
    private String deptCode;
}
