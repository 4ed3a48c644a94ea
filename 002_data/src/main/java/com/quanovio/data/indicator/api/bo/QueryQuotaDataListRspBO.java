/*
 * Response declaring no fields beyond those inherited from RspBaseBO.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * Response of QuotaDataListService.
 */
public class QueryQuotaDataListRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
