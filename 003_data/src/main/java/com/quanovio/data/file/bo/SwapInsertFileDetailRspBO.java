/*
 * Response type for saving a file that adds no fields to RspBaseBO.
 */
package com.quanovio.data.file.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * 保存文件返回信息出参
 */
public class SwapInsertFileDetailRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
