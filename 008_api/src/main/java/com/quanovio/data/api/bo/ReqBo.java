/*
 * Serializable type with no fields beyond its fixed serialVersionUID.
 */
package com.quanovio.data.api.bo;

import java.io.Serializable;

/**
 * Request of TestService.
 */
public class ReqBo implements Serializable {

    private static final long serialVersionUID = 1L;
}
