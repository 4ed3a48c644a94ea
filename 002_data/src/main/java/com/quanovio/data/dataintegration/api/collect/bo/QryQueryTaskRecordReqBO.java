/*
 * Declares no fields; an instance carries nothing but its runtime class.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import java.io.Serializable;

/**
 * Request of QryQueryTaskRecordListService.
 */
public class QryQueryTaskRecordReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
