/*
 * Request parameters for a database list query: unid, database code and server name.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;
import lombok.ToString;

/**
 * Inherited ReqInfo fields are excluded from the generated toString and equals.
 */
@ToString
@Data
public class QueryDatabaseListReqBO extends ReqInfo {
    /**
     * 	unid
     */
    private Long unid;
    /**
     * 	数据库编码
     */
    private String databaseCode;
    /**
     * 	服务名称
     */
    private String serverName;
}
