/*
 * Holds no state: the class body contains just the serialVersionUID constant.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;

/**
 * Request of BatchEditRuleStatusService.
 */
public class BatchEditRuleStatusReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
