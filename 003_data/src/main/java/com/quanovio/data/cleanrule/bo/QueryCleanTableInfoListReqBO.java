/*
 * Paged filter for cleaning tables by name, description, department, status and update time.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import lombok.Data;

/**
 * 分页查询清洗表
 */
@Data
public class QueryCleanTableInfoListReqBO extends SwapReqPageBO {

    private static final long serialVersionUID = 1L;

    private String tableName;    // 表名
    private String tableDesc;    // 表描述
    private String deptCode;    // 部门编码
    private String deptName;    // 部门名称
    private String tableStatus;    // 表状态
    /**
     * Kept as a single String; this class does not split the range on the tilde.
     */
    private String updateTime;    // 更新时间 yyyy-MM-dd~yyyy-MM-dd
}
