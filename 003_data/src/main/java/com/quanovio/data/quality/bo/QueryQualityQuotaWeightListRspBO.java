/*
 * Returns a weight template as its code plus a two-level tree: each QueryQualityQuotaWeightOneBO
 * holds its own weight and a list of QueryQualityQuotaWeightTwoBO children.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 查询质量指标权重出参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = false)
public class QueryQualityQuotaWeightListRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 权重模板编码 */
    private String quotaFormworkCode;

    /** 一级指标权重 */
    private List<QueryQualityQuotaWeightOneBO> oneQuoatType;
}
