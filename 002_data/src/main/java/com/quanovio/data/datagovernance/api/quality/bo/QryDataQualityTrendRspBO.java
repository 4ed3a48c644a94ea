/*
 * Response for the quality-trend query, holding per-day trend entries alongside two plain string
 * lists of rates and dates.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * 功能说明:数据治理 - 质量监控
 * </pre>
 */
@Data
@ToString
@EqualsAndHashCode
public class QryDataQualityTrendRspBO implements Serializable {

    /**
     * A fixed serialVersionUID keeps compatible field changes from breaking deserialization.
     */
    private static final long serialVersionUID = 3436207961724054915L;

    // 数据质量趋势BOS（按天展示的规则数）
    private List<DataQualityTrendBO> dataQualityTrendBOList;
    // 过去30天质量数据率
    private List<String> qualityDataRateList;
    // 过去30天日期
    private List<String> dateList;

}
