/*
 * Passes T straight through to RspPage and adds no fields, so all paging state is inherited.
 */
package com.quanovio.data.elasticsearch.api.bo;

import com.quanovio.plugin.base.bo.RspPage;

import java.io.Serializable;

/**
 * Response of ReportStatisticsService.
 */
public class CommonPageRspBO<T> extends RspPage<T> implements Serializable {

    private static final long serialVersionUID = 1L;
}
