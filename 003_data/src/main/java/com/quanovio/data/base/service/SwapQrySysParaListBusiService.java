package com.quanovio.data.base.service;

import com.quanovio.data.base.bo.SwapQrySysParaListReqBO;
import com.quanovio.data.base.bo.SwapQrySysParaListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询码表信息
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapQrySysParaListBusiService {
    /**
     * 交换查询码表接口
     */
    SwapQrySysParaListRspBO qrySysParaList(SwapQrySysParaListReqBO qryQuelityInfoReqBO) throws ZTBusinessException;

}
