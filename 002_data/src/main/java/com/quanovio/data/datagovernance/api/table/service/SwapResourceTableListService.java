package com.quanovio.data.datagovernance.api.table.service;

import com.quanovio.data.table.bo.SwapResourceTableListReqBO;
import com.quanovio.data.datagovernance.api.table.bo.SwapResourceTableListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 数据表-接入资源查询接口
 */
public interface SwapResourceTableListService {
    /**
     * 数据表-接入资源查询接口
     */
    SwapResourceTableListRspBO resourceTableList(SwapResourceTableListReqBO resourceTableListReqBO) throws ZTBusinessException;

    
}
