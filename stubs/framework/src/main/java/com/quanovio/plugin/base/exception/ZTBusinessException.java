package com.quanovio.plugin.base.exception;

/**
 * Stand-in (stubs/framework) for the platform's business exception: an unchecked exception carrying a message.
 */
public class ZTBusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ZTBusinessException(String message) {
        super(message);
    }
}
