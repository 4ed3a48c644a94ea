package com.quanovio.data.manage.service;

import java.util.List;
import java.util.Set;

/**
 * 缓存重载 service
 */
public interface CacheUpdateService {

	/**
	 * 四级目录缓存 - 删除
	 * @param id
	 */
	void deleteFourCatalog(String id);

	/**
	 * Set form of deleteFourCatalog, so a repeated id reaches the implementation only once.
	 */
	void bathDeleteFourCatalog(Set<String> ids);

	/**
	 * 四级目录缓存 - 连接到搜索
	 * @param id
	 */
	void linkFourCatalog(String id);

	void bathLinkFourCatalog(Set<String> ids);

	//同步拓展目录数据
	public void syncExtThreeCatalog();

	/**
	 * 高频关键词缓存 -删除
	 * @param id
	 */
	void deleteTypeFrequent(String id);

	void bathDeleteTypeFrequent(Set<String> ids);

	/**
	 * 高频关键词缓存 -添加
	 * @param id
	 */
	void addTypeFrequent(String id);

	void bathAddTypeFrequent(Set<String> ids);

	// 同步优化检索条配置
	void syncSearchConfig();

	// 改写词 缓存 - 修改
	void updateRewriteWord(String id);

	void bathUpdateRewriteWord(Set<String> ids);

	// 同义词 缓存 - 更新
	void updateSynonymWord(Long id);

	/**
	 * Overload of updateSynonymWord taking string ids in a List, which, unlike the Set-based
	 * methods above, can hold duplicates.
	 */
	void updateSynonymWord(List<String> ids);

	// ElasticSearch 同步
	void syncESIndex(Byte type, String themeId );

	// 缓存开机项
	void initSyncCache(Integer sourceType);

}
