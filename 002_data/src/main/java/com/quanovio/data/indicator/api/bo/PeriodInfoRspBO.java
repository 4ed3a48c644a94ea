/*
 * Response adding no fields to RspBaseBO; state is inherited.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * Response of PeriodInfoService.
 */
public class PeriodInfoRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
