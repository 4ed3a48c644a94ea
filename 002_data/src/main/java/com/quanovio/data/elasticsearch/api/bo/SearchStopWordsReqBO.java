/*
 * Request type with no fields; instances carry no data.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Request of SearchStopWordsService.
 */
public class SearchStopWordsReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
