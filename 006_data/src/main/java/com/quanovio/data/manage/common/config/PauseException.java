/*
 * Exception strategy whose resolved text is the message given at construction.
 */
package com.quanovio.data.manage.common.config;

import com.quanovio.plugin.base.exception.strategy.ExceptionStrategy;

public class PauseException extends ExceptionStrategy {

    private static final long serialVersionUID = 1L;
    private String msg;

    /**
     * Leaves `msg` null, so `resolverException` then returns null.
     */
    public PauseException() {
    }

    public PauseException(String msg) {
        // The message goes both to the parent constructor and to the local field that
        // `resolverException` returns.
        super(msg);
        this.msg = msg;
    }

    @Override
    public String resolverException() {
        return msg;
    }
}
