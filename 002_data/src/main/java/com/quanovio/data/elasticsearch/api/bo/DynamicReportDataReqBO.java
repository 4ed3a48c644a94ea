/*
 * Empty request holder with an explicit serialVersionUID of 1.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Request of ReportStatisticsService.
 */
public class DynamicReportDataReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
