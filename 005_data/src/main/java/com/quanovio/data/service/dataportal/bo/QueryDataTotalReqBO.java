/*
 * Request for querying a data total; it declares no fields at all.
 */
package com.quanovio.data.service.dataportal.bo;

import java.io.Serializable;

/**
 * Request of SwapQueryDataTotalService.
 */
public class QueryDataTotalReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
