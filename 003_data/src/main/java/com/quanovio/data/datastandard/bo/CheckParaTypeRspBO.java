/*
 * Answers a standard-code check with a nullable Boolean flag on top of RspBaseBO.
 */
package com.quanovio.data.datastandard.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

import lombok.Data;

/**
 * 校验标准编码
 */
@Data
public class CheckParaTypeRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean flag;    // 是否可用
}
