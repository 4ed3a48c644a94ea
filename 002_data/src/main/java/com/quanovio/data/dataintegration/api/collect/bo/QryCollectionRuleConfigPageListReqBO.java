/*
 * No fields are declared here, so an instance holds no query parameters.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import java.io.Serializable;

/**
 * Request of QryCollectionRuleConfigPageListService.
 */
public class QryCollectionRuleConfigPageListReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
