/*
 * Serializable type with no fields; only the version constant is declared.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Used by SearchResultService.
 */
public class SearchResultUseActionBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
