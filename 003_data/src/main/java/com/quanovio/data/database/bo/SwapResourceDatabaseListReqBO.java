/*
 * Request object that adds a system id filter to the fields inherited from SwapReqInfoBO.
 */
package com.quanovio.data.database.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

@Data
public class SwapResourceDatabaseListReqBO extends SwapReqInfoBO {

    /**
     * 系统id
     */
    private String systemId;

}
