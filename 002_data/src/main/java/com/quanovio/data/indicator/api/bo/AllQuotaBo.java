/*
 * Serializable element type with no fields declared.
 */
package com.quanovio.data.indicator.api.bo;

import java.io.Serializable;

/**
 * Element of AllQuotaQryPageListRspBO.
 */
public class AllQuotaBo implements Serializable {

    private static final long serialVersionUID = 1L;
}
