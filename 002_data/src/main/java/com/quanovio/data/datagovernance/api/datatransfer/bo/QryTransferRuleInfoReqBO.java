/*
 * Table filters for a transfer-rule query, built on SwapReqInfoBO; Lombok @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class QryTransferRuleInfoReqBO extends SwapReqInfoBO {

    /**
     * Kept fixed so serialized instances stay readable after fields are added.
     */
    private static final long serialVersionUID = 5258748904431596498L;

    /**
     * 表描述
     */
    private String tableDesc;

    /**
     * 表名称
     */
    private String tableName;

    /**
     * 表别名
     */
    private String tableAlias;

    /**
     * 表编号
     */
    private Long tableCode;
}
