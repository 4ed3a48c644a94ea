/*
 * The body declares only serialVersionUID and no fields.
 */
package com.quanovio.data.datashare.api.bo;

import java.io.Serializable;

/**
 * Request of DataApiOnOffService, DataApiSubService.
 */
public class DataApiSubRecordReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
