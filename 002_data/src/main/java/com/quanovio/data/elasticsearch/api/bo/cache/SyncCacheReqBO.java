/*
 * Request object that adds a single initSyncType selector to the fields inherited from ReqInfo;
 * toString calls no superclass method, so its text shows only that selector.
 */
package com.quanovio.data.elasticsearch.api.bo.cache;

import com.quanovio.plugin.base.bo.ReqInfo;

import java.io.Serializable;

public class SyncCacheReqBO extends ReqInfo implements Serializable {

    /**
     * 初始化同步类型，1、元数据同名词。2、四级目录。3、词库。4、搜索配置
     */
    private Integer initSyncType;

    public Integer getInitSyncType() {
        return initSyncType;
    }

    public void setInitSyncType(Integer initSyncType) {
        this.initSyncType = initSyncType;
    }

    @Override
    public String toString() {
        return "syncCacheReqBO{" +
                "initSyncType=" + initSyncType +
                '}';
    }
}
