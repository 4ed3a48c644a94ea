/*
 * Request carrying a department name filter and a query-mode string, plus whatever shared request
 * fields SwapReqInfoBO supplies.
 */
package com.quanovio.data.datagovernance.api.dept.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class QueryDeptNameListReqBO extends SwapReqInfoBO {  //查询部门名称（目标库）-》查询部门名称（目标库）
    private String deptName;               //部门名称
    private String useModel;               //首节点查询，子节点查询

}
