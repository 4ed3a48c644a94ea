package com.quanovio.data.service.task;

import com.quanovio.data.bo.DataShareCancelReqBO;
import com.quanovio.data.bo.DataShareCancelRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 数据共享取消接口（用于取消订阅数据）
 */
@TempServiceInfo(version = "1.0.0",group = "dataswap",invokeTypes={ServiceInvokeType.Dubbo})
public interface DataShareCancelService {

    /**
     * 取消数据订阅
     */
    DataShareCancelRspBO stopJob(DataShareCancelReqBO dataShareCancelReqBO) throws ZTBusinessException;
}
