/*
 * Empty response extension of RspBaseBO; serializes under a fixed version of 1.
 */
package com.quanovio.data.elasticsearch.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * Response of EffectEvaluationService.
 */
public class EffectEvaluationWordRecordRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
