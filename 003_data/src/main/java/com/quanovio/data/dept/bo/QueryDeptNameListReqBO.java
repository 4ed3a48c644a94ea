/*
 * Request that adds a department name and a usage mode to the fields inherited from SwapReqInfoBO.
 */
package com.quanovio.data.dept.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper set to false, equals and hashCode compare only deptName and useModel and ignore
 * inherited fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class QueryDeptNameListReqBO extends SwapReqInfoBO {
    private String deptName;
    private String useModel;  // 使用模式
}
