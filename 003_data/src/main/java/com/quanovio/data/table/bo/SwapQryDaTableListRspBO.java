/*
 * Returns the tables bound for one system in a DaTableInfoBO list, alongside that system's
 * department and system codes and names; @Data equality ignores RspBaseBO fields.
 */
package com.quanovio.data.table.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 查询已绑定数据接口表出参
 */
@Data
public class SwapQryDaTableListRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 部门编码 */
    private String deptCode;
    /** 部门名称 */
    private String deptName;
    /** 系统编码 */
    private String sysCode;
    /** 系统名称 */
    private String sysName;
    /** 表列表 */
    private List<DaTableInfoBO> daTableInfoBOList;
}
