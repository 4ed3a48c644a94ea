/*
 * Paged filter for per-table cleaning statistics by department, table name, description and a
 * start time; without callSuper, @Data equality ignores the SwapReqPageBO paging fields.
 */
package com.quanovio.data.statistics.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

/**
 * 部门表清洗情况统计入参
 */
@Data
public class QryTableInfoReqBO extends SwapReqPageBO {
    private static final long serialVersionUID = 1L;

    // 部门名称
    private String deptName;
    // 表名
    private String tableName;
    // 表描述
    private String tableDesc;
    // 清洗时间起 yyyy-MM-dd HH:mm:ss
    private String etlTimeStart;
    // 清洗时间止(由起始时间加一天)
    private String etlTimeEnd;
}
