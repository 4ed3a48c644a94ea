/*
 * Request that names one node by its unid; as a boxed Long, unid may be null.
 */
package com.quanovio.data.node.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapQryNodeInfoReqBO extends SwapReqInfoBO {

    private Long unid;

    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }
}
