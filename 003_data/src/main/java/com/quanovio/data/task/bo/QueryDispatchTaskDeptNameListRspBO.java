/*
 * Result holding departments as DeptInfoBO entries; the list stays null unless it is set, and
 * Lombok supplies the accessors.
 */
package com.quanovio.data.task.bo;

import com.quanovio.data.dept.bo.DeptInfoBO;
import com.quanovio.plugin.base.bo.RspBaseBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class QueryDispatchTaskDeptNameListRspBO extends RspBaseBO implements Serializable {
    private static final long serialVersionUID = 1L;

    //部门列表
    private List<DeptInfoBO> deptInfo;
}
