/*
 * Field-less request; serialization is tied to the declared version 1.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Request of EffectEvaluationService.
 */
public class EffectEvaluationWordRecordReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
