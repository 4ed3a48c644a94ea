/*
 * Response code and message; toString prefixes the runtime subclass name.
 */
package com.quanovio.plugin.base.bo;

import java.io.Serializable;

/**
 * Stand-in (stubs/framework) for the platform's response base: a result code and message.
 */
public class RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code='" + code + "', message='" + message + "'}";
    }
}
