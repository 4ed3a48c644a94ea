/*
 * Returns one department's code and name along with its systems. Each SystemInfoBO repeats the
 * department code and name next to its own system code and name.
 */
package com.quanovio.data.dept.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 查询部门下系统出参
 */
@Data
public class SwapQrySystemListRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 部门编码 */
    private String deptCode;
    /** 部门名称 */
    private String deptName;
    /** 系统列表 */
    private List<SystemInfoBO> systemInfoBO;
}
