package com.quanovio.data.datagovernance.api.table.service;

import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 自动更新配置状态
 */
public interface SwapUpdateConfigStateAutoService {

	// 自动更新配置状态
	void updateConfigStateAuto() throws ZTBusinessException;
	
	
}
