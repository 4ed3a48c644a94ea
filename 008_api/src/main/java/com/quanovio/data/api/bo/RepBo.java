/*
 * Serializable type with no fields beyond its fixed serialVersionUID.
 */
package com.quanovio.data.api.bo;

import java.io.Serializable;

/**
 * Response of TestService.
 */
public class RepBo implements Serializable {

    private static final long serialVersionUID = 1L;
}
