/*
 * Envelope for a vector service reply: a status code, a transaction id, an error text and a nested
 * `VectorDataBO` payload, each reached only through plain getters and setters.
 */
package com.quanovio.data.manage.api.bo.cache;

import java.io.Serializable;

public class VectorRspBO implements Serializable {

    private String code;
    /**
     * Keeps the snake_case spelling, and the accessors `getTrans_id`/`setTrans_id` follow it, so
     * bean-based mappers see a property literally named "trans_id".
     */
    private String trans_id;
    private String error;
    private VectorDataBO data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    /**
     * String fields are wrapped in single quotes, so a null shows as 'null'; `data` is printed
     * through `VectorDataBO.toString`.
     */
    @Override
    public String toString() {
        return "VectorRspBO{" +
                "code='" + code + '\'' +
                ", trans_id='" + trans_id + '\'' +
                ", error='" + error + '\'' +
                ", data=" + data +
                '}';
    }
}
