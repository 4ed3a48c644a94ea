/*
 * Request adding no fields to SwapReqInfoBO, with no Lombok annotations.
 */
package com.quanovio.data.table.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

/**
 * 资源目录表列表入参
 */
public class SwapResourceTableListReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;
}
