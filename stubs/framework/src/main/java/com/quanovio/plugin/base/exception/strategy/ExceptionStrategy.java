package com.quanovio.plugin.base.exception.strategy;

/**
 * Stand-in (stubs/framework) for the platform's exception base whose subclasses tell how they are resolved.
 */
public class ExceptionStrategy extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ExceptionStrategy() {
    }

    public ExceptionStrategy(String message) {
        super(message);
    }

    public String resolverException() {
        return getMessage();
    }
}
