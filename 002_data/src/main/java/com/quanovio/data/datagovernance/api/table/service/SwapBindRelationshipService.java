package com.quanovio.data.datagovernance.api.table.service;

import com.quanovio.data.datagovernance.api.table.bo.SwapBindRelationshipReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 交换表-用户权限绑定
 */
public interface SwapBindRelationshipService {

	// 交换表-用户权限绑定
	void bindRelationship(SwapBindRelationshipReqBO swapBindRelationshipReqBO) throws ZTBusinessException;
	
	
}
