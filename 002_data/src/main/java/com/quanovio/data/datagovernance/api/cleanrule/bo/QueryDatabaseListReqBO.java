/*
 * Request holding unid, database code, server name and sys code, with @Data-generated accessors.
 */
package com.quanovio.data.datagovernance.api.cleanrule.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

@Data
public class QueryDatabaseListReqBO extends ReqInfo {
    private Long unid;
    private String databaseCode;
    private String serverName;
    private String sysCode;
}
