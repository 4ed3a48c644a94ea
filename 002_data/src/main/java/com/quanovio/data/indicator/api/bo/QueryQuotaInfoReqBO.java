/*
 * Lombok @Data request with two plain String fields; qInfoList is a String, not a List.
 */
package com.quanovio.data.indicator.api.bo;

import lombok.Data;

/**
 * 指标查询API
 */
@Data
public class QueryQuotaInfoReqBO {

    private String qInfoList;

    private String qInfo;


}
