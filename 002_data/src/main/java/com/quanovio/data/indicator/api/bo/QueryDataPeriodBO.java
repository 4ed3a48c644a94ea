/*
 * Simple holder for three strings: alias, aliasName and fId.
 */
package com.quanovio.data.indicator.api.bo;

import lombok.Data;

@Data
public class QueryDataPeriodBO {
    private String alias;
    private String aliasName;
    private String fId;
}
