package com.quanovio.data.datagovernance.api.table.service;

import com.quanovio.data.datagovernance.api.table.bo.SwapUpdateBindRelationshipReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 修改交换表-用户权限绑定
 */
public interface SwapUpdateBindRelationshipService {

	// 修改交换表-用户权限绑定
	void updateBindRelationship(SwapUpdateBindRelationshipReqBO swapUpdateBindRelationshipReqBO) throws ZTBusinessException;
	
	
}
