/*
 * Request for cancelling a data share; it declares no fields.
 */
package com.quanovio.data.bo;

import java.io.Serializable;

/**
 * Request of DataShareCancelService.
 */
public class DataShareCancelReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
