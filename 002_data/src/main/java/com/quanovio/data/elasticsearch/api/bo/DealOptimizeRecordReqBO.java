/*
 * No fields are declared; only the serialization version is pinned.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Request of OptimizeDataService.
 */
public class DealOptimizeRecordReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
