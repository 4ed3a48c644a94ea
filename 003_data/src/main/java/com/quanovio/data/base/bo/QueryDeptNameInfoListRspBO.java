/*
 * Returns a list of DeptInfoBO alongside the fields inherited from RspBaseBO; @Data generates the
 * accessors, and an unset list is null rather than empty.
 */
package com.quanovio.data.base.bo;

import com.quanovio.data.dept.bo.DeptInfoBO;
import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 查询部门信息出参
 */
@Data
public class QueryDeptNameInfoListRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 部门信息列表 */
    private List<DeptInfoBO> deptInfo;
}
