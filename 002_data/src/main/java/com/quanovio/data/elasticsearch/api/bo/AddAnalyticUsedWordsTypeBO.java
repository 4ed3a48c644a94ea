/*
 * Serializable type with no fields yet; instances carry no data beyond their class.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Used by SearchAnalyticWordsTypeService.
 */
public class AddAnalyticUsedWordsTypeBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
