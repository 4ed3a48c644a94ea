/*
 * Field-less request with serialVersionUID fixed at 1.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Request of SearchSynonymWordsService.
 */
public class SearchSynonymWordsReq implements Serializable {

    private static final long serialVersionUID = 1L;
}
