/*
 * Lombok @Data request bundling group, filter and order operators with page info, the market mkId
 * and a dealType string.
 */
package com.quanovio.data.indicator.api.bo;

import lombok.Data;

import java.util.List;

/**
 * 指标查询API
 */
@Data
public class QueryQuotaDataListReqBO {

    private List<GroupByOperator> groups;

    private PageInfo pageInfo;

    /** 集市ID */
    private Long mkId;

    private String dealType;

    private List<OrderOperator> orders;

    private List<FilterOperator> filters;

}
