/*
 * Serializable type with no fields; only its version constant is declared.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Used by OptimizeDataService.
 */
public class RaNERMateResultBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
