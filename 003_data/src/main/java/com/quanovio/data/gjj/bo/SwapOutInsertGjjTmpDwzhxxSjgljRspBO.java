/*
 * Response for processing those rows. The data field reports the outcome as a Boolean, next to the
 * RspBaseBO fields.
 */
package com.quanovio.data.gjj.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

import lombok.Data;

/**
 * 单位账户信息数据处理出参
 */
@Data
public class SwapOutInsertGjjTmpDwzhxxSjgljRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 处理结果 */
    private Boolean data;
}
