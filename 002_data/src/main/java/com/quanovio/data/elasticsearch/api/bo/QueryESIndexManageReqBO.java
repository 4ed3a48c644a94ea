/*
 * Empty request type; instances hold no data of their own.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Request of QueryESIndexManageService.
 */
public class QueryESIndexManageReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
