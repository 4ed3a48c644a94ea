/*
 * Request type that adds no fields to SwapReqInfoBO.
 */
package com.quanovio.data.dept.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

/**
 * 资源目录系统列表入参
 */
public class SwapResourceSystemListReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;
}
