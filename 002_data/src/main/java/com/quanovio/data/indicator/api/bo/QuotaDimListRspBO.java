/*
 * Wraps a QuotaDimInfo list, stored and returned by reference, null until set.
 */
package com.quanovio.data.indicator.api.bo;

import java.util.List;

public class QuotaDimListRspBO {
    private List<QuotaDimInfo> dimList;

    public List<QuotaDimInfo> getDimList() {
        return dimList;
    }

    public void setDimList(List<QuotaDimInfo> dimList) {
        this.dimList = dimList;
    }
}
