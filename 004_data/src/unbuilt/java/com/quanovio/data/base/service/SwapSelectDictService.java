package com.quanovio.data.base.service;

import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description: 查询字典服务
 */
@TempServiceInfo(group = "datagovernance", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface SwapSelectDictService {

    /**
     * 查询字典
     */
    SwapSelectDictRspBO queryDict(SwapSelectDictReqBO queryDictReqBO);

}
