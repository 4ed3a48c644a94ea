/*
 * Declares a single operation that takes a SwapInsertOperLogReqBO and returns a
 * SwapInsertOperLogRspBO.
 */
package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.manage.api.bo.SwapInsertOperLogRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface OperLogService {

    SwapInsertOperLogRspBO insertOperLog(SwapInsertOperLogReqBO swapInsertOperLogReqBO) throws ZTBusinessException;

}
