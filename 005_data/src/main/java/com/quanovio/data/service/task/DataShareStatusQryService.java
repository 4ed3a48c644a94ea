package com.quanovio.data.service.task;

import com.quanovio.data.bo.DataShareStatusQryReqBO;
import com.quanovio.data.bo.DataShareStatusQryRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @className:DataShareStatusQryService
 */

@TempServiceInfo(version = "1.0.0",group = "dataswap",invokeTypes={ServiceInvokeType.Dubbo})
public interface DataShareStatusQryService {
    /**
     * @description:根据单位id和任务id查询单位传输状态
     */
    DataShareStatusQryRspBO queryJob(DataShareStatusQryReqBO reqBO) throws ZTBusinessException;
}
