/*
 * Response for a transfer-rule query, carrying the matching quality rule configurations as a list;
 * Lombok @Data supplies the accessors and toString.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.data.datagovernance.api.quality.bo.QueryQualityRuleConfBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class QryTransferRuleInfoRspBO implements Serializable {

    private static final long serialVersionUID = 3412816799938694711L;

    /**
     * 质量规则配置列表
     */
    private List<QueryQualityRuleConfBO> queryQualityRuleConfBOList;
}
