/*
 * Field-less serializable holder with a fixed serialVersionUID of 1.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Used by ReportStatisticsService.
 */
public class SeReportStatisticsBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
