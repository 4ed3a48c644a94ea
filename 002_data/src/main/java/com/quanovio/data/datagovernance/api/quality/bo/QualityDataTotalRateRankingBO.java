/*
 * Department name with a quality data rate as text; there is no rank field, so the order lives
 * outside this bean.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 部门质量数据率排名
 */
@Data
public class QualityDataTotalRateRankingBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 部门名称 */
    private String deptName;

    /** 质量数据率 */
    private String qualityDataRate;
}
