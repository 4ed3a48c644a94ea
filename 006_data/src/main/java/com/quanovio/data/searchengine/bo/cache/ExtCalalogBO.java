/*
 * Serializable pair of an extended catalog id and name, both Strings, held as entries of
 * FourLevelCatalogBO's extList.
 */
package com.quanovio.data.searchengine.bo.cache;

import java.io.Serializable;

/**
 * 扩展类目Bo
 */
public class ExtCalalogBO implements Serializable {
    /**
     * A fixed serialVersionUID keeps stored copies readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 2820902240299481817L;

    private String extCId;

    private String extCName;

    public String getExtCId() {
        return extCId;
    }

    public void setExtCId(String extCId) {
        this.extCId = extCId;
    }

    public String getExtCName() {
        return extCName;
    }

    public void setExtCName(String extCName) {
        this.extCName = extCName;
    }

    @Override
    public String toString() {
        return "ExtCalalogBO{" +
                "extCId='" + extCId + '\'' +
                ", extCName='" + extCName + '\'' +
                '}';
    }
}
