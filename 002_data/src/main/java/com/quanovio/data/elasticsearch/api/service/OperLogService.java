/*
 * Declares a single call that inserts an operation log record and returns its response, or throws
 * ZTBusinessException.
 */
package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface OperLogService {
    SwapInsertOperLogRspBO insertOperLog(SwapInsertOperLogReqBO reqBO) throws ZTBusinessException;
}
