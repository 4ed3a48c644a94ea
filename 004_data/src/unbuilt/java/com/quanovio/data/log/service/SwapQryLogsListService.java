/*
 * Service contract for querying operation logs. qryLogsList takes the filter in
 * SwapQryLogsListReqBO and returns a SwapQryLogsListRspBO, a RspPage of OperLogBO entries, and
 * declares ZTBusinessException.
 */
package com.quanovio.data.log.service;

import com.quanovio.data.log.bo.SwapQryLogsListReqBO;
import com.quanovio.data.log.bo.SwapQryLogsListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface SwapQryLogsListService {

    SwapQryLogsListRspBO qryLogsList(SwapQryLogsListReqBO qryLogsListReqBO) throws ZTBusinessException;

}
