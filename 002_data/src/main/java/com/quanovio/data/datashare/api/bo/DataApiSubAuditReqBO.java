/*
 * Empty request class with no fields declared.
 */
package com.quanovio.data.datashare.api.bo;

import java.io.Serializable;

/**
 * Request of DataApiSubService.
 */
public class DataApiSubAuditReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
