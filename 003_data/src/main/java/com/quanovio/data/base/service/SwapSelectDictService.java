/*
 * Dubbo service contract, version 1.0.0 in group data-governance-service, for looking up
 * dictionary entries.
 */
package com.quanovio.data.base.service;

import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 交换区 内部公共查询model、分区
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapSelectDictService {

     // Declares no throws clause, unlike the other service interfaces here.
     SwapSelectDictRspBO queryDict(SwapSelectDictReqBO selectDictReqBO);
}
