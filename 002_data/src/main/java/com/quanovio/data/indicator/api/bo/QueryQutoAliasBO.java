/*
 * Lombok @Data bean pairing a qType string with a qId string.
 */
package com.quanovio.data.indicator.api.bo;

import lombok.Data;

/**
 * 指标查询API
 */
@Data
public class QueryQutoAliasBO {

    private String qType;

    private String qId;

}
