package com.quanovio.data.manage.service;

/**
 * 搜索 目录服务
 */
public interface SearchOuterCatalogService {

	/**
	 * 更新外置库数据
	 */
	public void updateOuterCatalogData();

}
