package com.quanovio.data.datagovernance.api.table.service;

import com.quanovio.data.datagovernance.api.table.bo.SwapQryBindRelationshipReqBO;
import com.quanovio.data.datagovernance.api.table.bo.SwapQryBindRelationshipRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 *  查询交换表-用户权限绑定
 */
public interface SwapQryBindRelationshipService {
	// 查询交换表-用户权限绑定
	SwapQryBindRelationshipRspBO qryBindRelationship(SwapQryBindRelationshipReqBO SwapQryBindRelationshipReqBO) throws ZTBusinessException;
}
