/*
 * Runtime exception that carries a message code and, when built with a cause, an args array
 * holding the message. Each constructor also stores the new instance in the static thread-local
 * MQ_THREAD_EXCEPTION, so the last one created on a thread stays readable there until it is
 * replaced.
 */
package com.quanovio.data.behavior.exception;

/**
 * 业务层级异常
 */
public class BusinessException extends RuntimeException {

    public static final ThreadLocal<BusinessException> MQ_THREAD_EXCEPTION = new ThreadLocal<BusinessException>();

    private static final long serialVersionUID = -1814155355569144196L;

    private String msgCode;

    private String[] args;

    public String getMsgCode() {
        return msgCode;
    }

    public String[] getArgs() {
        return args;
    }

    /**
     * 异常消息
     */
    public String getMsgInfo() {
        return this.getMessage();
    }

    public BusinessException(String msgId, String message) {
        super(message);
        this.msgCode = msgId;
        MQ_THREAD_EXCEPTION.set(this);
    }

    public BusinessException(String msgId, String message, Throwable cause) {
        super(message, cause);
        String[] msgInfo = new String[1];
        msgInfo[0] = message;
        this.args = msgInfo;
        this.msgCode = msgId;
        MQ_THREAD_EXCEPTION.set(this);
    }
}
