/*
 * Request type with no fields; only a fixed serialVersionUID is declared.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Request of ESIndexSyncService.
 */
public class ModelDataToEsReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
