/*
 * Its body is just serialVersionUID, so instances hold no values.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import java.io.Serializable;

/**
 * Request of QryCollectionTaskDetailService.
 */
public class QryCollectionTaskDetailReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
