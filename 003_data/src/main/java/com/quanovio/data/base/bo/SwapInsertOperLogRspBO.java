/*
 * Carries no fields beyond those of RspBaseBO; only its serialization version is declared.
 */
package com.quanovio.data.base.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * 业务对象操作日志记录出参
 */
public class SwapInsertOperLogRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
