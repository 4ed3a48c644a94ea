/*
 * Request type with no fields; serialVersionUID is fixed at 1.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Request of SearchThreeCatalogService.
 */
public class QryCatalogTreeReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
