/*
 * Request for querying data share status; it declares no fields.
 */
package com.quanovio.data.bo;

import java.io.Serializable;

/**
 * Request of DataShareStatusQryService.
 */
public class DataShareStatusQryReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
