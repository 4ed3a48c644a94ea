/*
 * Declares no instance fields; a serialized instance carries only its class descriptor.
 */
package com.quanovio.data.dataassets.api.database.bo;

import java.io.Serializable;

/**
 * Request of DolphinschedulerAlertService.
 */
public class AlertInfoReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
