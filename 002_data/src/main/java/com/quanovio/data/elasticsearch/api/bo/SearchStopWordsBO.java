/*
 * Serializable holder declaring no fields, only serialVersionUID.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Used by SearchStopWordsService.
 */
public class SearchStopWordsBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
