package com.quanovio.data.searchengine.service;

import com.quanovio.data.searchengine.bo.ExtThreeCategoryBO;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sync entry points for catalog, brand synonym, supplier and extended category data; only
 * syncSupplyWords reports an outcome, as a Boolean.
 */
public interface SyncSkuTaskInfoService {

    /**
     * 目录信息同步
     *
     * @param catelogIds
     * @param catelogNames
     */
    void syncDataCatelog(Set<String> catelogIds, Set<String> catelogNames);

    /**
     * 同步品牌同义词
     *
     * @param maps
     */
    void syncBrandSynonym(Map<String, Set<String>> maps);

    /**
     * 同步供应商词库
     *
     * @param vendorNames
     */
    Boolean syncSupplyWords(Set<String> vendorNames);

    /**
     * 同步拓展类目
     * @param lists
     */
    void syncExtThreeCategory(List<ExtThreeCategoryBO> lists);
}
