/*
 * Request that names one binding record by its Long unid, on top of the SwapReqInfoBO base fields.
 */
package com.quanovio.data.table.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapQryBindRelationshipReqBO extends SwapReqInfoBO {

    /**
     *  资源ID
     */
    private Long unid;

    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }

    /**
     * Prints unid without quotes, for example unid=7 or unid=null, and then appends the base
     * toString.
     */
    @Override
    public String toString() {
        return "SwapQryBindRelationshipReqBO{" +
                "unid=" + unid +
                "} " + super.toString();
    }
}
