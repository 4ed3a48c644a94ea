/*
 * Holds one extended catalog entry as a serializable ID-and-name pair; FourLevelCatalogBO keeps a
 * list of these in its extList, so each pair travels inside cached catalog data.
 */
package com.quanovio.data.elasticsearch.api.bo.cache;

import java.io.Serializable;

/**
 * 三级目录关联的扩展四级目录
 */
public class ExtCalalogBO implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 2820902240299481817L;
    /**
     * 目录ID
     */
    private String extCId;
    /**
     * 目录名称
     */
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
