package com.quanovio.data.base.service;

import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description:添加日志操作服务
 */
@TempServiceInfo(group = "datagovernance", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface SwapInsertOperLogService {

    /**
     * 添加日志操作
     */
    public SwapInsertOperLogRspBO insertOperLog(SwapInsertOperLogReqBO swapInsertOperLogReqBO) throws ZTBusinessException;
}
