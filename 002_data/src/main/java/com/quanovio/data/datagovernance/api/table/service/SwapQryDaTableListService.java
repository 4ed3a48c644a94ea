package com.quanovio.data.datagovernance.api.table.service;

import com.quanovio.data.table.bo.SwapQryDaTableListReqBO;
import com.quanovio.data.table.bo.SwapQryDaTableListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 查询数据表列表接口
 */
public interface SwapQryDaTableListService {

    /**
     * 查询数据表列表的方法
     */
    SwapQryDaTableListRspBO qryDaTableList(SwapQryDaTableListReqBO swapQryDaTableListReqBO) throws ZTBusinessException;

}
