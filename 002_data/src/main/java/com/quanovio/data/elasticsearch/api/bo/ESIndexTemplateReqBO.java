/*
 * Field-less request; instances carry no data and serialize with version 1.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Request of ESIndexTemplateService, QueryESIndexManageService.
 */
public class ESIndexTemplateReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
