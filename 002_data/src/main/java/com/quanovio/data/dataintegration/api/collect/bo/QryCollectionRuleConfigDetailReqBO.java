/*
 * Empty request type: no fields are declared, so instances carry no parameters.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import java.io.Serializable;

/**
 * Request of QryCollectionRuleConfigDetailService.
 */
public class QryCollectionRuleConfigDetailReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
