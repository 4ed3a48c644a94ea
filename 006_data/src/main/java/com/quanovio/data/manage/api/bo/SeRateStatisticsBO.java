/*
 * Holds a rate as text together with its numerator and denominator. For example, total1 15 over
 * total2 60 corresponds to a ratio of 0.25.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 比率统计
 */
@Data
public class SeRateStatisticsBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 比率 */
    private String rate;

    /** 分子 */
    private Long total1;

    /** 分母 */
    private Long total2;
}
