/*
 * Request holding one input word, with hand-written accessors named getpName and setpName.
 */
package com.quanovio.data.searchengine.bo;

import java.io.Serializable;

/**
 * 底纹请求
 */
public class ShadingReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 输入词 */
    private String pName;

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }
}
