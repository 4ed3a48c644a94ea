/*
 * First-level node of the weight tree, holding unid, code, name, an Integer weight and its
 * second-level entries; the class itself ties no child weight to the parent's.
 */
package com.quanovio.data.quality.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 一级指标权重
 */
@Data
public class QueryQualityQuotaWeightOneBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Long unid;

    /** 指标编码 */
    private String quotaCode;

    /** 指标名称 */
    private String quotaName;

    /** 权重 */
    private Integer quotaWeight;

    /** 二级指标权重 */
    private List<QueryQualityQuotaWeightTwoBO> twoQuotaType;
}
