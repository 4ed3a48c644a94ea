/*
 * Serializable element with no declared fields.
 */
package com.quanovio.data.indicator.api.bo;

import java.io.Serializable;

/**
 * Element of QuotaDimListRspBO.
 */
public class QuotaDimInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
