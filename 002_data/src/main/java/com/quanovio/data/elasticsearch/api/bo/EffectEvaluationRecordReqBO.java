/*
 * Request type without fields; serialVersionUID is its only declared member.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Request of EffectEvaluationService.
 */
public class EffectEvaluationRecordReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
