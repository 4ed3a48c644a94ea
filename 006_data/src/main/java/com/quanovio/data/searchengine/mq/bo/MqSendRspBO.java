/*
 * Records the outcome of sending a message: result code, text, message id and the payload sent.
 * The three constructors build an empty result, a result without a message id, or a full one;
 * fields not passed stay null.
 */
package com.quanovio.data.searchengine.mq.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * MQ 发送结果
 */
@Data
public class MqSendRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 结果码，"0" 成功 */
    private String code;
    /** 结果信息 */
    private String message;
    /** 消息id */
    private String msgId;
    /** 发送的消息 */
    private Object msg;

    public MqSendRspBO() {
    }

    public MqSendRspBO(String code, String message, Object msg) {
        this.code = code;
        this.message = message;
        this.msg = msg;
    }

    public MqSendRspBO(String code, String message, String msgId, Object msg) {
        this.code = code;
        this.message = message;
        this.msgId = msgId;
        this.msg = msg;
    }
}
