/*
 * Request type that adds a list of Long ids, unidList, to the fields inherited from SwapReqInfoBO,
 * keeping the list exactly as it is given.
 */
package com.quanovio.data.intelligent.api.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import java.util.List;

public class ExportCollectionRuleBO extends SwapReqInfoBO {
    private List<Long> unidList;

    public List<Long> getUnidList() {
        return unidList;
    }

    public void setUnidList(List<Long> unidList) {
        this.unidList = unidList;
    }
}
