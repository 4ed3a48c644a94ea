/*
 * Models the whole response from the vectorization service: a status code, a transaction ID, an
 * error message and a VectorDataBO with the embeddings. toString nests the data object's own text
 * inside its own.
 */
package com.quanovio.data.elasticsearch.api.bo.cache;

import java.io.Serializable;

/**
 * 请求向量化服务的返回响应
 */
public class VectorRspBO implements Serializable {
    /**
     * 是否请求成功，成功-200	失败400
     */
    private String code;
    /**
     * trans_id
     */
    private String trans_id;
    /**
     * 失败的错误信息
     */
    private String error;
    /**
     * 返回结果
     */
    private VectorDataBO data;

    /**
     * code is a String, so a status check compares text such as 200 rather than an int.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * JavaBeans tools derive the property name trans_id from these accessors, keeping the
     * underscore.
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
        return "VectorRspBO{" +
                "code='" + code + '\'' +
                ", trans_id='" + trans_id + '\'' +
                ", error='" + error + '\'' +
                ", data=" + data +
                '}';
    }
}
