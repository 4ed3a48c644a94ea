package com.quanovio.data.service.task;

import com.quanovio.data.bo.DataShareSubscribeReqBO;
import com.quanovio.data.bo.DataShareSubscribeRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 数据共享订阅接口(用于单位间数据共享以及单位内部数据共享进行订阅)
 */
@TempServiceInfo(version = "1.0.0",group = "dataswap",invokeTypes={ServiceInvokeType.Dubbo})
public interface DataShareSubscribeService {

    /**
     * 原单位数据推送给目的单位
     */
    DataShareSubscribeRspBO shareData(DataShareSubscribeReqBO dataShareSubscribeReqBO)throws ZTBusinessException;
}
