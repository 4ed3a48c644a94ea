/*
 * Serializable yearly trend point holding the year text, a Long corporate total and trend text.
 */
package com.quanovio.data.corporatepool.bo;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class TrendGrowthBO implements Serializable {


    /**
     * 年份
     */
    private String year;

    /**
     * 企业总数
     */
    private Long totalCorporate;

    /**
     * 趋势
     */
    private String trend;
}
