/*
 * An empty serializable type without fields.
 */
package com.quanovio.data.datashare.api.bo;

import java.io.Serializable;

/**
 * Element of DataAppInfoRspBO.
 */
public class DataAppInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
