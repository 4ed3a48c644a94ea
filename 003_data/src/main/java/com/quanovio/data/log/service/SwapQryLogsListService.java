/*
 * Declares a Dubbo service contract that queries log entries from a request BO and returns them in
 * a response BO.
 */
package com.quanovio.data.log.service;

import com.quanovio.data.log.bo.SwapQryLogsListReqBO;
import com.quanovio.data.log.bo.SwapQryLogsListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapQryLogsListService {

    /**
     * Any filtering is carried only in SwapQryLogsListReqBO; failures are declared through
     * ZTBusinessException.
     */
    SwapQryLogsListRspBO qryLogsList(SwapQryLogsListReqBO swapQryLogsListReqBO) throws ZTBusinessException;
}
