/*
 * Element type without fields; version fixed at 1.
 */
package com.quanovio.data.indicator.api.bo;

import java.io.Serializable;

/**
 * Element of QuotaDataPeriodRspBO.
 */
public class QuotaDataPeriodBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
