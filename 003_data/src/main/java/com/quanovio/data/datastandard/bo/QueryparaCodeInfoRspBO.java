/*
 * Wraps a single StandardCodeAllBO as the standard's detail, on top of RspBaseBO.
 */
package com.quanovio.data.datastandard.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

import lombok.Data;

/**
 * 查询标准详情
 */
@Data
public class QueryparaCodeInfoRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private StandardCodeAllBO standardCodeAllBO;    // 标准详情
}
