/*
 * Serializable response type with no fields beyond its serialization version id.
 */
package com.quanovio.data.datagovernance.api.linkdb.bo;

import java.io.Serializable;

public class SwapLinkDatabaseTestRspBO implements Serializable {

    private static final long serialVersionUID = 5558520747414349526L;  //数据库测试连接相应

}
