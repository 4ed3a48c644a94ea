/*
 * One day of the 7-day trend, field for field the same as DataCleaningTrend30DaysBO but a separate
 * type.
 */
package com.quanovio.data.statistics.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 最近7日每日清洗量
 */
@Data
public class DataCleaningTrend7DaysBO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 日期
    private String date;

    // 清洗总量
    private String allClean;

    // 优质数据量
    private String qualityClean;

    // 问题数据量
    private String matterClean;
}
