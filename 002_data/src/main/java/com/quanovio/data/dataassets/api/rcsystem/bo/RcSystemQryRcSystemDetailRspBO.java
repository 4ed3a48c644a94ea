/*
 * Serializable wrapper around a single RcSystemInfoBO, held by reference and null until set.
 */
package com.quanovio.data.dataassets.api.rcsystem.bo;

import java.io.Serializable;

public class RcSystemQryRcSystemDetailRspBO implements Serializable {

    private static final long serialVersionUID = -2774938608480785997L;

    private RcSystemInfoBO rcSystemInfoBO;

    public RcSystemInfoBO getRcSystemInfoBO() {
        return rcSystemInfoBO;
    }

    public void setRcSystemInfoBO(RcSystemInfoBO rcSystemInfoBO) {
        this.rcSystemInfoBO = rcSystemInfoBO;
    }

    /**
     * Nests the record's own toString, so the output holds every RcSystemInfoBO field, or
     * rcSystemInfoBO=null when unset.
     */
    @Override
    public String toString() {
        return "RcSystemQryRcSystemDetailRspBO{" +
                "rcSystemInfoBO=" + rcSystemInfoBO +
                '}';
    }
}
