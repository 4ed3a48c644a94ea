/*
 * Request type with no fields; serialVersionUID fixed at 1.
 */
package com.quanovio.data.intelligent.api.bo;

import java.io.Serializable;

/**
 * Request of AppManagerService.
 */
public class QueryAppInfoListReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
