/*
 * Request holding a database code, table name and flag; Lombok @Data generates its accessors.
 */
package com.quanovio.data.datagovernance.api.cleanrule.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

@Data
public class QueryCloumnInfoListReqBO extends ReqInfo {
    private String databaseCode;
    private String tableName;
    private String envFlag;
}
