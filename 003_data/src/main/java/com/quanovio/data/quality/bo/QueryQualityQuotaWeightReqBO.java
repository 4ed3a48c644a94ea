/*
 * Requests weights for a single template named by quotaFormworkCode, with inherited SwapReqInfoBO
 * fields included in equality.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 查询质量指标权重入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class QueryQualityQuotaWeightReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 权重模板编码 */
    private String quotaFormworkCode;
}
