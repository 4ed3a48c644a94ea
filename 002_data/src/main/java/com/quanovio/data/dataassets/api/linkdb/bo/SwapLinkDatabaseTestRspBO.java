/*
 * Serializable response with no fields; only its type and serialVersionUID carry meaning.
 */
package com.quanovio.data.dataassets.api.linkdb.bo;

import java.io.Serializable;

public class SwapLinkDatabaseTestRspBO implements Serializable {

    private static final long serialVersionUID = 5558520747414349526L;

}
