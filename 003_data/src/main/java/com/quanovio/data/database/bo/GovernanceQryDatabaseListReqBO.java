/*
 * Paged filter for data sources by department, name, type, instance and configuration state. The
 * creation and update ranges each arrive as one tilde-joined String that this class leaves
 * unparsed.
 */
package com.quanovio.data.database.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import lombok.Data;

/**
 * 数据源分页查询入参
 */
@Data
public class GovernanceQryDatabaseListReqBO extends SwapReqPageBO {

    private static final long serialVersionUID = 1L;
    /** 部门编码 */
    private String deptCode;
    /** 数据源名称 */
    private String databaseName;
    /** 数据库类型 */
    private String databaseType;
    /** 数据库实例 */
    private String serverName;
    /** 配置状态 */
    private String configState;
    /** 创建时间范围 "开始~结束" */
    private String createTime;
    /** 更新时间范围 "开始~结束" */
    private String updateTime;
}
