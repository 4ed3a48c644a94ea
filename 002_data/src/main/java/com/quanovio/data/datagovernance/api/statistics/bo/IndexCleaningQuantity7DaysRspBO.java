/*
 * Holds one row of cleaning statistics for a single date. Every count and the quality-clean share
 * are stored as Strings rather than numbers, so this class does no arithmetic or range checking on
 * them.
 */
package com.quanovio.data.datagovernance.api.statistics.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class IndexCleaningQuantity7DaysRspBO implements Serializable {
    private static final long serialVersionUID = -1338761820843752843L;

    /**
     * 统计日期
     */
    private String date;

    /**
     * 全部清洗
     */
    private String allClean;

    /**
     * 质量清洗
     */
    private String qualityClean;

    /**
     * 指控清洗
     */
    private String matterClean;

    /**
     * 质量清洗占比
     */
    private String qualityCleanPercent;

}
