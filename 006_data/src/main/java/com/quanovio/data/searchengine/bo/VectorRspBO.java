/*
 * Plain response object with a code, a trans_id, an error text and a VectorDataBO payload, each
 * with a getter and setter and null until set.
 */
package com.quanovio.data.searchengine.bo;

import java.io.Serializable;

public class VectorRspBO implements Serializable {

    private String code;

    private String trans_id;

    private String error;

    private VectorDataBO data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The accessors keep the underscore, as getTrans_id and setTrans_id.
     */
    public String getTrans_id() {
        return trans_id;
    }

    public void setTrans_id(String trans_id) {
        this.trans_id = trans_id;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public VectorDataBO getData() {
        return data;
    }

    public void setData(VectorDataBO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Quotes the three String fields and prints data through its own toString.
        return "VectorRspBO{" +
                "code='" + code + '\'' +
                ", trans_id='" + trans_id + '\'' +
                ", error='" + error + '\'' +
                ", data=" + data +
                '}';
    }
}
