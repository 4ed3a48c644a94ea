/*
 * Paged data-source list response: RspPage with its element type fixed to the api.bo
 * DatabaseInfoBO, adding only a version id.
 */
package com.quanovio.data.dataassets.api.database.bo;

import com.quanovio.plugin.base.bo.RspPage;

/**
 * 交换层:查询数据源列表响应-分页<br>
 */
public class SwapQryDatabaseListRspBO extends RspPage<com.quanovio.data.api.bo.DatabaseInfoBO> {
    private static final long serialVersionUID = 5198931456801826303L;
}
