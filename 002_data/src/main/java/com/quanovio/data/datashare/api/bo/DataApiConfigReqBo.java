/*
 * Declares no fields, so each instance is an empty serializable object.
 */
package com.quanovio.data.datashare.api.bo;

import java.io.Serializable;

/**
 * Request of DataApiConfigService, DataApiOnOffService, DataApiRegisterService.
 */
public class DataApiConfigReqBo implements Serializable {

    private static final long serialVersionUID = 1L;
}
