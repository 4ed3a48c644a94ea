/*
 * Wraps a single SysParaBO on top of RspBaseBO; the entry is null until set through the @Data
 * setter.
 */
package com.quanovio.data.base.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

import lombok.Data;

/**
 * 查询字典出参
 */
@Data
public class SwapSelectDictRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 字典信息 */
    private SysParaBO sysParaBO;
}
