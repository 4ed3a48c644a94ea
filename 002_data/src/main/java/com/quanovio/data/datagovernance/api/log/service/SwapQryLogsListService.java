package com.quanovio.data.datagovernance.api.log.service;

import com.quanovio.data.datagovernance.api.log.bo.SwapQryLogsListReqBO;
import com.quanovio.data.datagovernance.api.log.bo.SwapQryLogsListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 日志管理接口
 *
 *
 */
public interface SwapQryLogsListService {
    

    /**
     * 查询操作日志列表
     */
    public SwapQryLogsListRspBO qryLogsList(SwapQryLogsListReqBO reqBO) throws ZTBusinessException;

}
