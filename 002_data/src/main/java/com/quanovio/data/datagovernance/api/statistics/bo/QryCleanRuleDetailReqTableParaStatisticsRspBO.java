/*
 * Serializable response that carries a list of TableInfoBO entries, with its accessors generated
 * by Lombok @Data.
 */
package com.quanovio.data.datagovernance.api.statistics.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QryCleanRuleDetailReqTableParaStatisticsRspBO implements Serializable {
    private static final long serialVersionUID = 5881130965451368904L;

    /**
     * 表信息
     */
    private List<TableInfoBO> tableInfoList;

}
