/*
 * Carries one operation log entry: when it happened as formatted text, the module and type of the
 * operation, and what was done.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

/**
 * 操作日志入参
 */
@Data
public class SwapInsertOperLogReqBO extends ReqInfo {

    private static final long serialVersionUID = 1L;

    /** 操作时间 yyyy-MM-dd HH:mm:ss */
    private String requestDate;

    /** 操作模块 */
    private String operMode;

    /** 操作类型 */
    private String operType;

    /** 操作内容 */
    private String operContent;
}
