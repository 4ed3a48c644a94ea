/*
 * Request that adds one field, sysCode, to the inherited request fields.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class QryDatabaseListReqBO extends SwapReqInfoBO {

    /**
     * 系统编号
     */
    private String sysCode;
}
