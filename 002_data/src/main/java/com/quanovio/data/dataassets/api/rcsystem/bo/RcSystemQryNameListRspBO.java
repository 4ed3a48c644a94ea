/*
 * Serializable result holding a list of RcSystemInfoBO records, stored and returned by reference.
 */
package com.quanovio.data.dataassets.api.rcsystem.bo;

import java.io.Serializable;
import java.util.List;

public class RcSystemQryNameListRspBO implements Serializable {

    private static final long serialVersionUID = -613552005257728195L;

    private List<RcSystemInfoBO> rcSystemInfoBOList;

    public List<RcSystemInfoBO> getRcSystemInfoBOList() {
        return rcSystemInfoBOList;
    }

    public void setRcSystemInfoBOList(List<RcSystemInfoBO> rcSystemInfoBOList) {
        this.rcSystemInfoBOList = rcSystemInfoBOList;
    }

    /**
     * Delegates to the list's toString, which calls each record's own toString, for example
     * rcSystemInfoBOList=[RcSystemInfoBO{sysId=1, ...}]; a null list prints as null.
     */
    @Override
    public String toString() {
        return "RcSystemQryNameListRspBO{" +
                "rcSystemInfoBOList=" + rcSystemInfoBOList +
                '}';
    }
}
