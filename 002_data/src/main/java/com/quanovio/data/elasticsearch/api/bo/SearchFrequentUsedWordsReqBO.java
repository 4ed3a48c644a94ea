/*
 * Request type with no fields of its own.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Request of SearchFrequentUsedWordsService.
 */
public class SearchFrequentUsedWordsReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
