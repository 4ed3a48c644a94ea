/*
 * Declares no request fields, so an instance carries no values of its own.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;

/**
 * Request of AddRuleInfoService, AddSubmitRuleInfoService.
 */
public class AddRuleInfoReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
