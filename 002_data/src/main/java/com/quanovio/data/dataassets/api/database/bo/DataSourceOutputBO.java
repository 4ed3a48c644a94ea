package com.quanovio.data.dataassets.api.database.bo;

import java.util.List;

public class DataSourceOutputBO {

    /**
     * Holds com.quanovio.data.api.bo.DatabaseInfoBO, which is in a different package from this
     * class. The field is null until set.
     */
    private List<com.quanovio.data.api.bo.DatabaseInfoBO> outputList;

    public List<com.quanovio.data.api.bo.DatabaseInfoBO> getOutputList() {
        return outputList;
    }

    public void setOutputList(List<com.quanovio.data.api.bo.DatabaseInfoBO> outputList) {
        this.outputList = outputList;
    }
}
