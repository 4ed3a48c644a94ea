/*
 * Field-less request; instances serialize with version 1 and carry no data.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Request of SearchEvaluationWordReturnRecordService.
 */
public class SearchEvaluationWordReturnRecordReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
