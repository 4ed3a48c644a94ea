/*
 * Leaf of the weight tree, holding unid, code, name and an Integer weight like the first level but
 * with no child list.
 */
package com.quanovio.data.quality.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 二级指标权重
 */
@Data
public class QueryQualityQuotaWeightTwoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Long unid;

    /** 指标编码 */
    private String quotaCode;

    /** 指标名称 */
    private String quotaName;

    /** 权重 */
    private Integer quotaWeight;
}
