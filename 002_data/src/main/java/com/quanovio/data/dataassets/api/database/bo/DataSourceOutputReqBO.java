/*
 * Query request carrying a list of unid keys on top of the SwapReqInfoBO fields; the list stays
 * null until it is set.
 */
package com.quanovio.data.dataassets.api.database.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import java.util.List;

/**
 * @description 查询接口对象
 */
public class DataSourceOutputReqBO extends SwapReqInfoBO {

    private List<Long> unidList;

    public List<Long> getUnidList() {
        return unidList;
    }

    public void setUnidList(List<Long> unidList) {
        this.unidList = unidList;
    }
}
