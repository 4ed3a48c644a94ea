/*
 * Request that picks one column record by a Long unid, alongside the inherited SwapReqInfoBO
 * fields.
 */
package com.quanovio.data.table.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapQryTableColumnInfoReqBO extends SwapReqInfoBO {

    /**
     * 资源ID
     */
    private Long unid;

    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }
}
