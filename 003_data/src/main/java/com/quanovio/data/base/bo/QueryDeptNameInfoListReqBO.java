/*
 * Adds a department-name filter and a usage mode to the caller fields inherited from
 * SwapReqInfoBO.
 */
package com.quanovio.data.base.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

/**
 * 查询部门信息入参
 */
@Data
public class QueryDeptNameInfoListReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;
    /** 部门名称 */
    private String deptName;
    /** 使用模式 */
    private String useModel;
}
