/*
 * Request that adds one field, databaseCode, to the inherited request fields, with
 * Lombok-generated accessors.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class QryTableListReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = -6408650714486704801L;
    /**
     * 数据库编号
     */
    private String databaseCode;
}
