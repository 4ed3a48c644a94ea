package com.quanovio.data.base.service;

import com.quanovio.data.base.bo.SwapQrySysParaListReqBO;
import com.quanovio.data.base.bo.SwapQrySysParaListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description: 查询服务参数列表服务
 */
@TempServiceInfo(group = "datagovernance", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface SwapQrySysParaListBusiService {

    /**
     * 查询服务参数列表
     */
    public SwapQrySysParaListRspBO qrySysParaList(SwapQrySysParaListReqBO swapQrySysParaListReqBO) throws ZTBusinessException;
}
