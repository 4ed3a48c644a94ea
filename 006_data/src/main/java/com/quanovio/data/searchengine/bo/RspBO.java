/*
 * Carries a code, a message and optional data; the no-argument constructor keeps the defaults,
 * while the two-argument form replaces code and message and leaves data null.
 */
package com.quanovio.data.searchengine.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 通用响应：code "0" 成功
 */
@Data
public class RspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 响应码 */
    private String code = "0";

    /** 响应信息 */
    private String message = "成功";

    /** 响应数据 */
    private Object data;

    public RspBO() {
    }

    public RspBO(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
