package com.quanovio.data.table.service;

import com.quanovio.data.table.bo.SwapUpdateBindRelationshipReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 *描述:更新绑定关联关系
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapUpdateBindRelationshipService {
    /**
     * 描述：更新绑定关联关系
     */
    void updateBindRelationship(SwapUpdateBindRelationshipReqBO reqBO)throws ZTBusinessException;

}
