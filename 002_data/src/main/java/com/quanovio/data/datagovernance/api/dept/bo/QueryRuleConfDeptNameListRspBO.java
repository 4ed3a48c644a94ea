/*
 * Serializable response holding a list of DeptInfoBO department records; Lombok @Data generates
 * its accessors, equals, hashCode and toString.
 */
package com.quanovio.data.datagovernance.api.dept.bo;

import com.quanovio.data.dept.bo.DeptInfoBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 查询部门名称（目标库）-》查询部门名称（目标库）响应
 */
@Data
public class QueryRuleConfDeptNameListRspBO implements Serializable {  //查询部门名称（目标库）-》查询部门名称（目标库）响应
    private static final long serialVersionUID = -6619396843248802025L;
    private List<DeptInfoBO> deptInfo;

}
