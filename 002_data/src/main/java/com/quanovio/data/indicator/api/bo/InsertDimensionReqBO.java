/*
 * Request type declaring no fields; only serialVersionUID is present.
 */
package com.quanovio.data.indicator.api.bo;

import java.io.Serializable;

/**
 * Request of QueryDimensionManageListService.
 */
public class InsertDimensionReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
