/*
 * Holds five values (fId, fName, fComment, alias, aliasName) with Lombok @Data accessors.
 */
package com.quanovio.data.indicator.api.bo;

import lombok.Data;

@Data
public class QuotaDataPeriodInfo {

    private Long fId;

    private String fName;

    private String fComment;

    private String alias;

    private String aliasName;
}
