/*
 * Response type that adds no fields to RspBaseBO.
 */
package com.quanovio.data.gjj.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * 个人账户信息数据处理出参
 */
public class SwapOutInsertGjjTmpGrzhxxSjgljRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
