/*
 * Empty request type with a fixed serialVersionUID of 1.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Request of SearchResultService.
 */
public class SearchRecordReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
