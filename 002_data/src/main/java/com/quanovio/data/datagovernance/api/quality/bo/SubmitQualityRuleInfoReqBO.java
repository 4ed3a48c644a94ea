package com.quanovio.data.datagovernance.api.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

/**
 * @Description: 提交详情
 */
@Data
public class SubmitQualityRuleInfoReqBO extends SwapReqInfoBO {
    /** 规则code*/
    private String ruleCode;

    /** operFlag (提交：draftSubmit,点击等同审核 clickAudit )*/
    private String operFlag;
}
