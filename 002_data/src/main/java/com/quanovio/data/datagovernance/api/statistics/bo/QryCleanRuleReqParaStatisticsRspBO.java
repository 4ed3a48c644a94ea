/*
 * Serializable response that holds a list of CleanRuleBO entries. The fixed serialVersionUID keeps
 * serialized forms compatible as long as the fields stay unchanged.
 */
package com.quanovio.data.datagovernance.api.statistics.bo;

import com.quanovio.data.statistics.bo.CleanRuleBO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QryCleanRuleReqParaStatisticsRspBO implements Serializable {
    private static final long serialVersionUID = -6375651136191831136L;

    /**
     * 清洗规则信息
     */
    private List<CleanRuleBO> ruleInfoList;

}
