/*
 * Request shared by two word-type services; declares no fields, only serialVersionUID.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Request of SearchAnalyticWordsTypeService, SearchFrequentUsedWordsTypeService.
 */
public class SearchFrequentUsedWordsTypeReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
