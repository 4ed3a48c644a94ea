/*
 * Declares a Dubbo-invoked contract that sets the schedule of a transfer task. The request type
 * comes from the datagovernance api package, and errors arrive only as ZTBusinessException.
 */
package com.quanovio.data.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.ConfigTransferTaskInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 转换任务-配置调度周期
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface ConfigTransferTaskInfoService {

    void configTransferTaskInfo(ConfigTransferTaskInfoReqBO reqBO) throws ZTBusinessException;
}
