/*
 * Serializable response type with no fields, so it carries nothing beyond its class.
 */
package com.quanovio.data.linkdb.bo;

import java.io.Serializable;

public class SwapLinkDatabaseTestRspBO implements Serializable {

    private static final long serialVersionUID = 5558520747414349526L;
}
