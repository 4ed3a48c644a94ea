/*
 * Declares no fields, leaving instances empty apart from their class.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;

/**
 * Request of EditRuleInfoService, EditSubmitRuleInfoService.
 */
public class EditRuleInfoReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
