/*
 * Element type with no fields; serialization version fixed at 1.
 */
package com.quanovio.data.indicator.api.bo;

import java.io.Serializable;

/**
 * Element of QueryQuotaDataListReqBO.
 */
public class PageInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
