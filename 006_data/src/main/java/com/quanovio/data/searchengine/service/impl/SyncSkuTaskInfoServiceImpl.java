package com.quanovio.data.searchengine.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.jfinal.plugin.activerecord.Db;
import com.jfinal.plugin.activerecord.Record;
import com.quanovio.data.dao.SearchExtCatalogRecordMapper;
import com.quanovio.data.dao.SearchFrequentUsedWordsMapper;
import com.quanovio.data.dao.SearchFrequentUsedWordsTypeMapper;
import com.quanovio.data.dao.SearchSynonymWordsMapper;
import com.quanovio.data.dao.po.SearchExtCatalogRecordPO;
import com.quanovio.data.dao.po.SearchFrequentUsedWordsPO;
import com.quanovio.data.dao.po.SearchFrequentUsedWordsTypePO;
import com.quanovio.data.dao.po.SearchSynonymWords;
import com.quanovio.data.searchengine.bo.ExtThreeCategoryBO;
import com.quanovio.data.searchengine.bo.cache.TypeFrequentBO;
import com.quanovio.data.searchengine.bo.cache.TypeFrequentCacheBO;
import com.quanovio.data.searchengine.service.SyncCacheService;
import com.quanovio.data.searchengine.service.SyncSkuTaskInfoService;
import com.quanovio.data.searchengine.utils.CommTools;
import com.quanovio.plugin.cache.CacheClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description mq配套定时任务同步相关操作
 */
@Service
public class SyncSkuTaskInfoServiceImpl implements SyncSkuTaskInfoService {
    /**
     * All methods here share the "TYPE_SKU_FREQUENT" cache hash, keyed by word, whose value is a
     * JSON TypeFrequentCacheBO listing each type the word is recorded under; "EXT_THREE_CATALOG"
     * holds the list of known third-level category names.
     */
    private static final Logger logger = LoggerFactory.getLogger(SyncSkuTaskInfoServiceImpl.class);

    @Autowired
    private CacheClient cacheClient;
    @Autowired
    private SearchFrequentUsedWordsMapper searchFrequentUsedWordsMapper;
    @Autowired
    private SearchFrequentUsedWordsTypeMapper searchFrequentUsedWordsTypeMapper;
    @Autowired
    private SearchExtCatalogRecordMapper searchExtCatalogRecordMapper;
    @Autowired
    private SearchSynonymWordsMapper searchSynonymWordsMapper;
    @Autowired
    private SyncCacheService syncCacheService;

    /**
     * @description 同步品牌供应商
     * @param brandSet
     * @param vendorSet
     * @return void
     */
    @Override
    public void syncDataCatelog(Set<String> brandSet, Set<String> vendorSet) {
        // Adds brands and vendors not yet cached as frequent words, then merges their type entries
        // into the cache. The caller's sets are modified: words already known are removed from
        // them.
        logger.info("同步品牌和供应商开始。。。");
        if ((brandSet == null || brandSet.size() < 1) && (vendorSet == null || vendorSet.size() < 1)) {
            logger.warn("待同步品牌和供应商均为空。。。");
            return;
        }
        Set<String> allSet = new HashSet<>();
        if (brandSet != null && brandSet.size() > 0) {
            allSet.addAll(brandSet);
        }
        if (vendorSet != null && vendorSet.size() > 0) {
            allSet.addAll(vendorSet);
        }

        Set<String> existsBrandSet = new HashSet<>(), existsVendorSet = new HashSet<>();
        Map<String, TypeFrequentCacheBO> existCacheBOMap = new HashMap<>();
        List<SearchFrequentUsedWordsPO> wordsList = null;
        for (String data : allSet) {
            // Cache keys are lowercased, so "ABC" and "abc" count as the same word.
            String str = cacheClient.hget("TYPE_SKU_FREQUENT", data.toLowerCase());
            if (!CommTools.strIsEmpty(str)) {
                TypeFrequentCacheBO tfc = JSONObject.parseObject(str, TypeFrequentCacheBO.class);
                // An entry with no type list is not treated as existing, so its word is inserted
                // again and its cache entry is replaced by a new object.
                if (tfc.getTypeFrequentList() == null || tfc.getTypeFrequentList().size() <= 0)
                    continue;
                Boolean flag = false;
                for (TypeFrequentBO tf : tfc.getTypeFrequentList()) {
                    if ("brand_name".equals(tf.getIndexField())) {
                        existsBrandSet.add(data);
                        flag = true;
                    } else if ("vendor_name".equals(tf.getIndexField())) {
                        existsVendorSet.add(data);
                        flag = true;
                    }
                }
                // Existing entries are kept, so new type entries are appended to them rather
                // than overwriting them.
                existCacheBOMap.put(data.toLowerCase(), tfc);
            }
        }
        if (existsBrandSet.size() > 0 && brandSet != null && brandSet.size() > 0) {
            brandSet.removeAll(existsBrandSet);
        }
        if (existsVendorSet.size() > 0 && vendorSet != null && vendorSet.size() > 0) {
            vendorSet.removeAll(existsVendorSet);
        }

        // Runs only if something is left after removing cached words.
        if ((brandSet != null && brandSet.size() > 0) || (vendorSet != null && vendorSet.size() > 0)) {
            //品牌、供应商同步
            List<SearchFrequentUsedWordsTypePO> typeList = searchFrequentUsedWordsTypeMapper.queryAll();
            SearchFrequentUsedWordsTypePO brandType = null, vendorType = null;
            if (typeList != null && typeList.size() > 0) {
                for (SearchFrequentUsedWordsTypePO type : typeList) {
                    if ("brand_name".equals(type.getIndexField())) {
                        brandType = type;
                    } else if ("vendor_name".equals(type.getIndexField())) {
                        vendorType = type;
                    }
                }
            }
            wordsList = new ArrayList<>();
            Map<String, TypeFrequentCacheBO> syncCacheBOMap = new HashMap<>();
            // With no "brand_name" type row, brands are skipped without a log entry; the same
            // holds for vendors.
            if (brandType != null && brandSet != null && brandSet.size() > 0) {
                for (String brand : brandSet) {
                    SearchFrequentUsedWordsPO brandWords = new SearchFrequentUsedWordsPO(
                            CommTools.getPrimaryKey(),
                            brand,
                            brandType.getTypeId(),
                            1,
                            new Date(),
                            new Date());
                    wordsList.add(brandWords);

                    TypeFrequentCacheBO cacheBO = null;
                    if (existCacheBOMap.containsKey(brand.toLowerCase())) {
                        cacheBO = existCacheBOMap.get(brand.toLowerCase());
                    } else {
                        cacheBO = new TypeFrequentCacheBO();
                        cacheBO.setfWord(brand);
                        cacheBO.setTypeFrequentList(new ArrayList<>());
                    }
                    // The cache entry reuses the generated row id, so cache and table refer to the
                    // same record.
                    cacheBO.getTypeFrequentList().add(new TypeFrequentBO(brandWords.getId(), brand, brandType.getTypeId(), brandType.getIndexField(), brandType.gettWeight()));
                    syncCacheBOMap.put(brand.toLowerCase(), cacheBO);
                }
            }
            if (vendorType != null && vendorSet != null && vendorSet.size() > 0) {
                for (String vendor : vendorSet) {
                    SearchFrequentUsedWordsPO vendorWords = new SearchFrequentUsedWordsPO(
                            CommTools.getPrimaryKey(),
                            vendor,
                            vendorType.getTypeId(),
                            1,
                            new Date(),
                            new Date());
                    wordsList.add(vendorWords);

                    TypeFrequentCacheBO cacheBO = null;
                    // Checks the map being built first, so a word that is both a new brand and a
                    // new vendor ends up with one cache object holding both entries.
                    if (syncCacheBOMap.containsKey(vendor.toLowerCase())) {
                        cacheBO = syncCacheBOMap.get(vendor.toLowerCase());
                    } else if (existCacheBOMap.containsKey(vendor.toLowerCase())) {
                        cacheBO = existCacheBOMap.get(vendor.toLowerCase());
                    } else {
                        cacheBO = new TypeFrequentCacheBO();
                        cacheBO.setfWord(vendor);
                        cacheBO.setTypeFrequentList(new ArrayList<>());
                    }
                    cacheBO.getTypeFrequentList().add(new TypeFrequentBO(vendorWords.getId(), vendor, vendorType.getTypeId(), vendorType.getIndexField(), vendorType.gettWeight()));
                    syncCacheBOMap.put(vendor.toLowerCase(), cacheBO);
                }
            }

            //数据入库
            try {
                if (wordsList != null && wordsList.size() > 0) {
                    // A failed insert is logged and the cache update below is skipped.
                    searchFrequentUsedWordsMapper.insertBathByList(wordsList);
                }
            } catch (Exception e) {
                logger.error("批量写入频用词表失败，error:{}", e.getMessage());
                syncCacheBOMap.clear();
            }

            //缓存更新
            try {
                if (syncCacheBOMap != null && syncCacheBOMap.size() > 0) {
                    syncCacheBOMap.forEach((key, value) -> cacheClient.hset("TYPE_SKU_FREQUENT", key, JSONObject.toJSONString(value)));
                }
            } catch (Exception e) {
                logger.error("数据类目涉及频用词更新缓存失败，error:{}", e.getMessage());
            }
        }
        // wordsList stays null when every word was already cached, so the count is then 0.
        logger.info("品牌、供应商同步完成，同步个数：{}...", wordsList == null ? 0 : wordsList.size());
    }

    /**
     * @description 品牌同义词同步
     * @param brandMap
     * @return void
     */
    @Override
    public void syncBrandSynonym(Map<String, Set<String>> brandMap) {
        // Adds standard brand to raw brand mappings to the synonym table. Only sim words not yet
        // stored under a main word are synced.
        logger.info("同步标准品牌和原始品牌至同义词库开始。。。");
        if (brandMap == null || brandMap.size() < 1) {
            logger.warn("待同步标准品牌为空。。。");
            return;
        }
        Map<String, Set<String>> syncMap = new HashMap<>();
        Map<String, Set<String>> synonymMap = new HashMap<>();
        // Main words are matched exactly as given, with no case folding.
        List<SearchSynonymWords> synonymWordsList = searchSynonymWordsMapper.queryByMainWord(brandMap.keySet());
        if (synonymWordsList != null && synonymWordsList.size() > 0) {
            synonymWordsList.forEach(searchSynonymWords -> {
                if (!CommTools.strIsEmpty(searchSynonymWords.getMainWord(), searchSynonymWords.getSimWords())) {
                    synonymMap.put(
                            searchSynonymWords.getMainWord(),
                            new HashSet<>(Arrays.asList(searchSynonymWords.getSimWords().split(",")))
                    );
                }
            });
        }

        brandMap.forEach((mainWord, simWords) -> {
            Set<String> syncSimWords = new HashSet<>();
            if (synonymMap.containsKey(mainWord)) {
                syncSimWords.addAll(simWords.stream().filter(simWord -> !synonymMap.get(mainWord).contains(simWord)).collect(Collectors.toSet()));
            } else {
                syncSimWords.addAll(simWords);
            }
            // Main words with nothing new are dropped, so no insert or update is issued for them.
            if (syncSimWords.size() > 0) {
                syncMap.put(mainWord, syncSimWords);
            }
        });
        List<SearchSynonymWords> addList = new ArrayList<>(), updateList = new ArrayList<>();
        Set<String> words = new HashSet<>();
        syncMap.forEach((mainWord, simWords) -> {
            // Both the main word and its new sim words are collected to refresh their cache
            // entries.
            words.add(mainWord);
            words.addAll(simWords);
            SearchSynonymWords searchSynonymWords = new SearchSynonymWords();
            searchSynonymWords.setMainWord(mainWord);
            // The joined order follows the HashSet and is not stable; for an update this string
            // holds only the newly found sim words.
            searchSynonymWords.setSimWords(simWords.stream().collect(Collectors.joining(",")));
            searchSynonymWords.setType(1);
            searchSynonymWords.setsStatus(1);
            searchSynonymWords.setUpdateTime(new Date());
            // A main word with no stored row gets a new id and an equal create and update time.
            if (!synonymMap.containsKey(mainWord)) {
                searchSynonymWords.setId(CommTools.getPrimaryKey());
                searchSynonymWords.setCreateTime(searchSynonymWords.getUpdateTime());
                addList.add(searchSynonymWords);
            } else {
                updateList.add(searchSynonymWords);
            }
        });
        if (addList.size() > 0) {
            searchSynonymWordsMapper.insertBatch(addList);
        }
        if (updateList.size() > 0) {
            searchSynonymWordsMapper.updateBatch(updateList);
        }
        //更新缓存
        syncCacheService.updateSynonymWord(words);
    }

    /**
     * @description 补充频用词
     * @param supplySet
     * @return java.lang.Boolean
     */
    @Override
    public Boolean syncSupplyWords(Set<String> supplySet) {
        // Returns false when the set is empty or the optimization switch is off, and true
        // otherwise, even if nothing was inserted.
        logger.info("补充词库开始...");
        if (supplySet == null || supplySet.size() < 1) {
            logger.warn("待补充频用词为空。。。");
            return false;
        }
        Record record = Db.use("DATAPLAT").findFirst(" select conf_value from se_optimize_config where conf_name = 'enableAutomaticOptimization'");
        // A missing config row counts as enabled; only the value "0" disables it.
        if (record != null && "0".equals(record.getStr("conf_value"))) {
            logger.info("运营自优化未开启！");
            return false;
        }
        List<String> supplyList = supplySet.stream().collect(Collectors.toList());
        List<SearchFrequentUsedWordsPO> supplyWordList = new ArrayList<>();
        for (String word : supplyList) {
            // The word is looked up by its lowercased key. Words found in the cache are
            // skipped; new rows get no type id, and the cache is not updated here.
            String str = cacheClient.hget("TYPE_SKU_FREQUENT", word.toLowerCase());
            if (CommTools.strIsEmpty(str)) {
                supplyWordList.add(new SearchFrequentUsedWordsPO(CommTools.getPrimaryKey(),
                        word,
                        null,
                        1,
                        new Date(),
                        new Date()
                ));
            }
        }
        if(supplyWordList != null && supplyWordList.size() > 0){
            searchFrequentUsedWordsMapper.insertBathByList(supplyWordList);
        }
        logger.info("补充词库完成...");
        return true;
    }

    /**
     * @description 同步三级类目
     * @param threeCategoryList
     * @return void
     */
    @Override
    public void syncExtThreeCategory(List<ExtThreeCategoryBO> threeCategoryList) {
        // Writes third-level categories whose names are not yet cached, together with any first-
        // or second-level parents not yet in the table.
        logger.info("同步三级类目开始...");
        if (threeCategoryList == null || threeCategoryList.size() < 1) {
            logger.warn("待同步三级类目列表为空。。。");
            return;
        }

        //缓存中三级类目进行排除
        List<ExtThreeCategoryBO> cacheIsNotTreeCategoryList = new ArrayList<>();
        List<String> extCatalogList = cacheClient.get("EXT_THREE_CATALOG", List.class);
        // When the cache list is null, it starts empty, so every category is collected.
        if (extCatalogList == null) {
            extCatalogList = new ArrayList<>();
        }
        for (ExtThreeCategoryBO threeCategory : threeCategoryList) {
            // The match ignores case. The L3 name must be non-null, because the method
            // reference is bound to it when it is created.
            if (!extCatalogList.stream().anyMatch(threeCategory.getL3CategoryName()::equalsIgnoreCase)) {
                cacheIsNotTreeCategoryList.add(threeCategory);
            }
        }

        //外部数据类目表待写入的父级id查询，已存在的不用再写入
        Set<String> parentIdSet = new HashSet<>();
        if (cacheIsNotTreeCategoryList != null && cacheIsNotTreeCategoryList.size() > 0) {
            for (ExtThreeCategoryBO bo : cacheIsNotTreeCategoryList) {
                parentIdSet.add(bo.getL1CategoryId());
                parentIdSet.add(bo.getL2CategoryId());
            }
            List<String> existsParentSet = searchExtCatalogRecordMapper.queryIsExist(parentIdSet);
            if (existsParentSet != null && existsParentSet.size() > 0) {
                parentIdSet.removeAll(existsParentSet);
            }

            Map<String, SearchExtCatalogRecordPO> extCatalogRecordMap = new HashMap<>();
            for (ExtThreeCategoryBO bo : cacheIsNotTreeCategoryList) {
                // The map keyed by id keeps one record per parent when several categories share
                // it. First-level rows use "-1" as their parent, and second-level rows use the L1
                // id.
                if (!CommTools.strIsEmpty(bo.getL1CategoryId()) && parentIdSet.contains(bo.getL1CategoryId()) && !extCatalogRecordMap.containsKey(bo.getL1CategoryId())) {
                    extCatalogRecordMap.put(bo.getL1CategoryId(), new SearchExtCatalogRecordPO(
                            bo.getL1CategoryId(),
                            bo.getL1CategoryName(),
                            "mq配套定时任务同步新增",
                            1,
                            "-1",
                            1,
                            new Date(),
                            new Date()
                    ));
                }
                if (!CommTools.strIsEmpty(bo.getL2CategoryId()) && parentIdSet.contains(bo.getL2CategoryId()) && !extCatalogRecordMap.containsKey(bo.getL2CategoryId())) {
                    extCatalogRecordMap.put(bo.getL2CategoryId(), new SearchExtCatalogRecordPO(
                            bo.getL2CategoryId(),
                            bo.getL2CategoryName(),
                            "mq配套定时任务同步新增",
                            2,
                            bo.getL1CategoryId(),
                            1,
                            new Date(),
                            new Date()
                    ));
                }
                // Third-level rows are not checked against the table, only against cached names.
                // Two items with the same name both append it to the cached list.
                if (!CommTools.strIsEmpty(bo.getL3CategoryId())) {
                    extCatalogList.add(bo.getL3CategoryName());
                    extCatalogRecordMap.put(bo.getL3CategoryId(), new SearchExtCatalogRecordPO(
                            bo.getL3CategoryId(),
                            bo.getL3CategoryName(),
                            "mq配套定时任务同步新增",
                            3,
                            bo.getL2CategoryId(),
                            1,
                            new Date(),
                            new Date()
                    ));
                }
            }
            try{
                if(extCatalogRecordMap.size() > 0){
                    searchExtCatalogRecordMapper.insertBatch(extCatalogRecordMap.values().stream().collect(Collectors.toList()));
                }
            }catch(Exception e){
                logger.error("批量写入外部类目表失败！error:{}", e.getMessage());
                return;
            }

            //缓存更新
            try {
                // The list is saved only after the insert above succeeds.
                cacheClient.set("EXT_THREE_CATALOG", extCatalogList);
            } catch (Exception e) {
                logger.error("更新外部三级类目到缓存失败！error:{}", e.getMessage());
            }
        }
        logger.info("同步三级类目完成...");
    }
}
