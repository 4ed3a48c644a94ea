/*
 * Serializable element declaring only serialVersionUID.
 */
package com.quanovio.data.indicator.api.bo;

import java.io.Serializable;

/**
 * Element of QueryQuotaDataListReqBO.
 */
public class OrderOperator implements Serializable {

    private static final long serialVersionUID = 1L;
}
