/*
 * Serializable catalog entry with an id, a name, a pCId string and a list of ExtCalalogBO entries.
 * FourLevelCatalogCacheBO holds lists of these entries.
 */
package com.quanovio.data.searchengine.bo.cache;

import java.io.Serializable;
import java.util.List;

/**
 * 四级类目Bo
 */
public class FourLevelCatalogBO implements Serializable{
    private String cId;

    private String cName;

    private String pCId;

    private List<ExtCalalogBO> extList;

    /**
     * Accessor names keep the lower-case first letter of cId, giving getcId and setcId; getcName
     * and getpCId follow the same pattern.
     */
    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getpCId() {
        return pCId;
    }

    public void setpCId(String pCId) {
        this.pCId = pCId;
    }

    public List<ExtCalalogBO> getExtList() {
        return extList;
    }

    public void setExtList(List<ExtCalalogBO> extList) {
        this.extList = extList;
    }

    @Override
    public String toString() {
        // Prints cId and pCId without quotes, unlike cName.
        return "FourLevelCatalogBO{" +
                "cId=" + cId +
                ", cName='" + cName + '\'' +
                ", pCId=" + pCId +
                ", extList=" + extList +
                '}';
    }
}
