/*
 * No fields or methods are declared in this class.
 */
package com.quanovio.data.datashare.api.bo;

import java.io.Serializable;

/**
 * Request of DataAppConfigService.
 */
public class DataAppInfoReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
