/*
 * Response type that adds no fields to RspBaseBO, so only the inherited fields are returned.
 */
package com.quanovio.data.dept.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * 资源目录系统列表出参
 */
public class SwapResourceSystemListRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
