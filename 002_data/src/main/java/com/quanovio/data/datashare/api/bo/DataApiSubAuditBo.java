/*
 * Holds no fields, so instances carry no data when serialized.
 */
package com.quanovio.data.datashare.api.bo;

import java.io.Serializable;

/**
 * Element of QryDataApiSubAuditRspBo.
 */
public class DataApiSubAuditBo implements Serializable {

    private static final long serialVersionUID = 1L;
}
