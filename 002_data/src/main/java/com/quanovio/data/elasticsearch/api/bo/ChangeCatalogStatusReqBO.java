/*
 * Field-less request; its serialized form depends only on the fixed version number.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Request of SearchFourCatalogService, SearchThreeCatalogService.
 */
public class ChangeCatalogStatusReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
