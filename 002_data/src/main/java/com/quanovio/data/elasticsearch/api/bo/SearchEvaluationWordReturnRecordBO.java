/*
 * Serializable holder with no fields; only the version constant exists.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Used by SearchEvaluationWordReturnRecordService.
 */
public class SearchEvaluationWordReturnRecordBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
