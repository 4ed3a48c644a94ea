package com.quanovio.data.service.dataportal;

import com.quanovio.data.service.dataportal.bo.QueryDataTotalReqBO;
import com.quanovio.data.service.dataportal.bo.QueryDataTotalRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @description: 查询数据量的根据
 */
@TempServiceInfo(version = "1.0.0",group = "dataswap",invokeTypes={ServiceInvokeType.Dubbo})
public interface SwapQueryDataTotalService {
    /**
     * @description: 查询数据量
     * @return: com.quanovio.data.service.dataportal.bo.QueryDataTotalRspBO
     */
    QueryDataTotalRspBO queryDataTotal(QueryDataTotalReqBO reqBO) throws ZTBusinessException;
}
