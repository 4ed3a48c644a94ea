package com.quanovio.data.table.service;

import com.quanovio.data.table.bo.SwapQryBindRelationshipReqBO;
import com.quanovio.data.table.bo.SwapQryBindRelationshipRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 *描述:绑定关联关系
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapQryBindRelationshipService {

    /**
     * 描述：查询绑定关联关系
     */
    SwapQryBindRelationshipRspBO qryBindRelationship(SwapQryBindRelationshipReqBO reqBO)throws ZTBusinessException;

}
