/*
 * Contract for recording an operation log: the caller fills a SwapInsertOperLogReqBO and gets back
 * a SwapInsertOperLogRspBO, or a ZTBusinessException.
 */
package com.quanovio.data.dataassets.api.base.service;

import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface SwapInsertOperLogService {
    /**
     * 操作日志接口
     */
    public SwapInsertOperLogRspBO insertOperLog(SwapInsertOperLogReqBO reqBO) throws ZTBusinessException;
}
