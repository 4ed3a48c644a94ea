/*
 * Describes one node of the four-level catalog cache: its own ID and name, the ID of its parent
 * node, and the ExtCalalogBO entries attached to it. FourLevelCatalogCacheBO groups lists of these
 * nodes under one name, and toString prints cId and pCId unquoted but cName quoted.
 */
package com.quanovio.data.elasticsearch.api.bo.cache;

import java.io.Serializable;
import java.util.List;

/**
 * 四级目录信息
 */
public class FourLevelCatalogBO implements Serializable {
    /**
     * 目录id
     */
    private String cId;
    /**
     * 目录名称
     */
    private String cName;
    /**
     * 上级目录id
     */
    private String pCId;
    /**
     * 对应的扩展三级目录集合
     */
    private List<ExtCalalogBO> extList;


    /**
     * The lowercase letter after get follows JavaBeans naming, so bean tools see property cId
     * rather than CId; getcName and getpCId work the same way.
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
        return "FourLevelCatalogBO{" +
                "cId=" + cId +
                ", cName='" + cName + '\'' +
                ", pCId=" + pCId +
                ", extList=" + extList +
                '}';
    }
}
