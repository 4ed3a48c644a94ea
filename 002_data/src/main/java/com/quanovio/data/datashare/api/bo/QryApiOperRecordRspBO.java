/*
 * Returns the operation history of an API as a plain list of DataApiOperHistoryBO, with no paging
 * and no inherited response fields.
 */
package com.quanovio.data.datashare.api.bo;

import java.util.List;

/**
 * @description API操作记录BO
 */
public class QryApiOperRecordRspBO  {
    private List<DataApiOperHistoryBO> dataApiHistoryList;

    public List<DataApiOperHistoryBO> getDataApiHistoryList() {
        return dataApiHistoryList;
    }

    public void setDataApiHistoryList(List<DataApiOperHistoryBO> dataApiHistoryList) {
        this.dataApiHistoryList = dataApiHistoryList;
    }
}
