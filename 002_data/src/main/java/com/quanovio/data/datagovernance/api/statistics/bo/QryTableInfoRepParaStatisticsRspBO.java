/*
 * Holds distinct department names, table names and table descriptions as sets, so duplicates
 * collapse; Lombok @Data generates getters, setters, equals and hashCode.
 */
package com.quanovio.data.datagovernance.api.statistics.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Set;

/**
 * 描述：报文筛选参数统计响应BO
 *      - 返回参数为部门名集合、表名集合和表描述集合
 */
@Data
public class QryTableInfoRepParaStatisticsRspBO implements Serializable {
    private static final long serialVersionUID = -9118499754654835846L;

    private Set<String> deptNameList;
    private Set<String> tableNameList;
    private Set<String> tableDescList;
}
