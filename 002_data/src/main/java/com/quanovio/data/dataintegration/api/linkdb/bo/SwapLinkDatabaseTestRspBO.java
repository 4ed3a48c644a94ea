/*
 * A serializable response type with no fields, so it carries no data besides its own type.
 */
package com.quanovio.data.dataintegration.api.linkdb.bo;

import java.io.Serializable;

public class SwapLinkDatabaseTestRspBO implements Serializable {
    private static final long serialVersionUID = 5558520747414349526L;
}
