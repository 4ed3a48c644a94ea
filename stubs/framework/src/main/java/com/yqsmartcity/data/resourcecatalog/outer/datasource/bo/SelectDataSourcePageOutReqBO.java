package com.yqsmartcity.data.resourcecatalog.outer.datasource.bo;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in (stubs/framework) for the resource catalog's outer API: only the members this project calls.
 */
public class SelectDataSourcePageOutReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> dataSourceIds;

    public List<Long> getDataSourceIds() {
        return dataSourceIds;
    }

    public void setDataSourceIds(List<Long> dataSourceIds) {
        this.dataSourceIds = dataSourceIds;
    }
}
