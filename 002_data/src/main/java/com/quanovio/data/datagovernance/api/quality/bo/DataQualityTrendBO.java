/*
 * Bean of two Strings, a date and a rate, whose accessors, equals, hashCode and toString Lombok
 * generates.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 数据质量趋势（按天）
 */
@Data
public class DataQualityTrendBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 日期 */
    private String date;

    /** 质量数据率 */
    private String qualityDataRate;
}
