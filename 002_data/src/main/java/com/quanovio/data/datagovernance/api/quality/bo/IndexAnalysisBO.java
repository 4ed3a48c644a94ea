/*
 * Pairs an index type with a problem data rate; both are Strings, so the rate is held as text.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 指标分析
 */
@Data
public class IndexAnalysisBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 指标类型（二级指标名称） */
    private String indexType;

    /** 问题数据率 */
    private String matterRate;
}
