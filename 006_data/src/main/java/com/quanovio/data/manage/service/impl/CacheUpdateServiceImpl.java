/*
 * Keeps a shared cache in step with the search tables read through the mappers: four-level
 * catalogs, frequent words by type, rewrite words, synonyms, search config, the external
 * three-level catalog list and index names. Single-item methods reread the database for one name
 * and then either rewrite or delete that name's hash field. The @Async batch methods loop over a
 * set, call the single-item method for each entry and log failures one by one. initSyncCache
 * rebuilds whole keys instead: each rebuild deletes its key first and then refills it, with a flag
 * in Constants.SyncStatus raised while it runs. Most hash fields are the lower-cased name.
 */
package com.quanovio.data.manage.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.dao.EsIndexMapper;
import com.quanovio.data.dao.SearchCatalogRecordMapper;
import com.quanovio.data.dao.SearchCommonWordsRecordDao;
import com.quanovio.data.dao.SearchConfigNewDao;
import com.quanovio.data.dao.SearchExtCatalogRecordMapper;
import com.quanovio.data.dao.SearchFrequentUsedWordsMapper;
import com.quanovio.data.dao.SearchFrequentUsedWordsTypeMapper;
import com.quanovio.data.dao.SearchSynonymWordsMapper;
import com.quanovio.data.dao.po.EsIndex;
import com.quanovio.data.dao.po.SearchSynonymWords;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsTypeBO;
import com.quanovio.data.manage.common.constant.Constants;
import com.quanovio.data.manage.common.util.CommTools;
import com.quanovio.data.manage.service.CacheUpdateService;
import com.quanovio.data.searchengine.bo.cache.FourLevelCatalogBO;
import com.quanovio.data.searchengine.bo.cache.FourLevelCatalogCacheBO;
import com.quanovio.data.searchengine.bo.cache.SearchSortConfigCacheBO;
import com.quanovio.data.searchengine.bo.cache.TypeFrequentBO;
import com.quanovio.data.searchengine.bo.cache.TypeFrequentCacheBO;
import com.quanovio.data.searchengine.bo.cache.WordCacheBO;
import com.quanovio.plugin.cache.CacheClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * Spring service whose only state is the injected mappers and cache client. The one mutable state
 * it touches is the static flags in Constants.SyncStatus, which all callers share.
 */
@Service
public class CacheUpdateServiceImpl implements CacheUpdateService {

    private static final Logger logger = LoggerFactory.getLogger(CacheUpdateServiceImpl.class);

    /**
     * Every cache write goes through this client, mostly as hash operations (hset, hget, hdel) on
     * fixed key names, plus whole-key set and delete.
     */
    @Autowired
    private CacheClient cacheClient;

    @Autowired
    private SearchCatalogRecordMapper searchCatalogRecordDao;

    @Autowired
    private SearchFrequentUsedWordsMapper searchFrequentUsedWordsMapper;

    @Autowired
    private SearchConfigNewDao searchConfigNewDao;

    @Autowired
    private SearchCommonWordsRecordDao searchCommonWordsRecordDao;

    @Autowired
    private SearchFrequentUsedWordsTypeMapper searchFrequentUsedWordsTypeMapper;

    @Autowired
    private SearchExtCatalogRecordMapper searchExtCatalogRecordMapper;

    @Autowired
    private SearchSynonymWordsMapper searchSynonymWordsMapper;

    @Autowired
    private EsIndexMapper esIndexMapper;


    /**
     * Prunes one cached four-level catalog after a disable or delete, without rereading the full
     * rows. queryByCataName gives the catalog ids that are still valid for the name. The cached
     * entry keeps only the items whose cId is in that list and whose extList is non-empty.
     * Example: the cache holds c1, c2 and c3, the query returns [c1, c3], and c3 has an empty
     * extList, so only c1 is written back. Items missing from the cache are never added here;
     * linkFourCatalog does that. An empty name returns at once.
     */
    @Override
    public void deleteFourCatalog(String cataName) {
        logger.debug("停用或删除四级类目:{}", cataName);
        if (CommTools.strIsEmpty(cataName)) {
            return;
        }
        List<String> cIds = searchCatalogRecordDao.queryByCataName(cataName);
        if (cIds == null || cIds.size() < 1){
            //该四级类目已经没有数据
            cacheClient.hdel("FOUR_LEVEL_CALALOG", new String[]{cataName.toLowerCase()});
            return;
        }
        // When the hash has no field for this name there is nothing to prune, so the method
        // returns without writing.
        String s = cacheClient.hget("FOUR_LEVEL_CALALOG", cataName.toLowerCase());
        if (CommTools.strIsEmpty(s)) {
            //该类目本身已经没有关联
            return;
        }

        // If the cached catalogList is null or empty, list stays null and the else branch below
        // removes the field.
        FourLevelCatalogCacheBO f = JSONObject.parseObject(s, FourLevelCatalogCacheBO.class);
        List<FourLevelCatalogBO> list = null;
        if (f.getCatalogList() != null && f.getCatalogList().size() > 0) {
            list = new ArrayList<>();
            for (FourLevelCatalogBO c : f.getCatalogList()) {
                // Both conditions must hold: an item still listed in the database but with no ext
                // bindings is dropped as well.
                if (cIds.contains(c.getcId()) && c.getExtList() != null && c.getExtList().size() > 0) {
                    list.add(c);
                }
            }
        }
        if (list != null && list.size() > 0) {
            f.setCatalogList(list);
            cacheClient.hset("FOUR_LEVEL_CALALOG", cataName.toLowerCase(), JSONObject.toJSONString(f));
        } else {
            //已无有效关联，删除该四级类目
            cacheClient.hdel("FOUR_LEVEL_CALALOG", new String[]{cataName.toLowerCase()});
        }
    }

    /**
     * Runs on an executor thread when called through the Spring proxy, so the caller gets no
     * result and no exception. Each name is handled on its own. A failure is logged with its
     * message only and does not stop the remaining names. A null or empty set does nothing.
     */
    @Override
    @Async
    public void bathDeleteFourCatalog(Set<String> cataList) {
        logger.debug("批量停用或删除四级类目:{}", cataList);
        if (cataList != null && cataList.size() > 0) {
            cataList.forEach(cataName -> {
                try {
                    deleteFourCatalog(cataName);
                } catch (Exception e) {
                    logger.error("四级类目:{}清理缓存失败，error:{}", cataName, e.getMessage());
                }
            });
        }
    }


    /**
     * Rebuilds one four-level catalog entry from the database rather than pruning the cached one.
     * queryCacheInfo returns that name's rows. Only rows with a non-empty extList are kept, and
     * the whole entry is rewritten. cName keeps the spelling passed in, while the hash field is
     * lower-cased, so "Phones" is stored under the field "phones".
     */
    @Override
    public void linkFourCatalog(String catelogName) {
        List<FourLevelCatalogBO> fourLevelCatalogBOS = searchCatalogRecordDao.queryCacheInfo(catelogName);
        logger.info("list:{}", fourLevelCatalogBOS);
        if (fourLevelCatalogBOS == null || fourLevelCatalogBOS.size() <= 0) {
            //无有效可绑定类目删除本身
            cacheClient.hdel("FOUR_LEVEL_CALALOG", new String[]{catelogName.toLowerCase()});
            return;
        }

        FourLevelCatalogCacheBO fCacheBO = new FourLevelCatalogCacheBO();
        fCacheBO.setcName(catelogName);
        fCacheBO.setCatalogList(new ArrayList<>());
        // Rows without ext bindings are dropped. An entry whose rows all lack bindings is
        // therefore deleted below rather than stored with an empty list.
        fourLevelCatalogBOS.forEach(f -> {
            if (f.getExtList() != null && f.getExtList().size() > 0) {
                fCacheBO.getCatalogList().add(f);
            }
        });

        if (fCacheBO.getCatalogList().size() > 0) {
            cacheClient.hset("FOUR_LEVEL_CALALOG", catelogName.toLowerCase(), JSONObject.toJSONString(fCacheBO));
        } else {
            //删除该四级类目
            cacheClient.hdel("FOUR_LEVEL_CALALOG", new String[]{catelogName.toLowerCase()});
        }
    }

    /**
     * Same per-item pattern as bathDeleteFourCatalog. Each name is relinked independently and its
     * failure is only logged.
     */
    @Override
    @Async
    public void bathLinkFourCatalog(Set<String> cataList) {
        logger.debug("变更四级类目绑定外部三级类目关联关系:{}", cataList);
        if (cataList != null && cataList.size() > 0) {
            cataList.forEach(cataName -> {
                try {
                    linkFourCatalog(cataName);
                } catch (Exception e) {
                    logger.error("四级类目:{}同步缓存失败，error:{}", cataName, e.getMessage());
                }
            });
        }
    }

    /**
     * Replaces the whole value, not a hash field. Between the delete and the set, readers find no
     * key. An empty or null query result leaves the key absent instead of storing an empty list.
     * initSyncCache type 5 also calls this, and so does the full rebuild.
     */
    @Override
    public void syncExtThreeCatalog() {
        logger.info("=====同步外部三级类目开始=====");
        cacheClient.delete("EXT_THREE_CATALOG");
        List<String> extThreeCatalogList = searchExtCatalogRecordMapper.queryCacheInfo();
        if (extThreeCatalogList != null && extThreeCatalogList.size() > 0) {
            cacheClient.set("EXT_THREE_CATALOG", extThreeCatalogList);
        }
        logger.info("===同步外部三级类目信息结束，共同步{}条数据===", extThreeCatalogList == null ? 0 : extThreeCatalogList.size());
    }

    /**
     * Prunes the cached frequent-word entry for one word in both TYPE_SKU_FREQUENT and
     * TYPE_MATERIAL_FREQUENT. queryByfWord supplies the ids that are still valid. If none remain,
     * both fields are removed. Otherwise each hash that holds the word is pruned separately by the
     * private overload, and a hash without the field is skipped.
     */
    @Override
    public void deleteTypeFrequent(String fWord) {
        logger.debug("停用或删除数据类目明细:{}", fWord);
        if (CommTools.strIsEmpty(fWord)) {
            return;
        }
        List<Long> wIds = searchFrequentUsedWordsMapper.queryByfWord(fWord);
        if (wIds == null || wIds.size() < 1) {
            //该数据类目明细已经没有数据
            cacheClient.hdel("TYPE_SKU_FREQUENT", new String[]{fWord.toLowerCase()});
            cacheClient.hdel("TYPE_MATERIAL_FREQUENT", new String[]{fWord.toLowerCase()});
            return;
        }
        String s = cacheClient.hget("TYPE_SKU_FREQUENT", fWord.toLowerCase());
        if (!CommTools.strIsEmpty(s)) {
            TypeFrequentCacheBO tf = JSONObject.parseObject(s, TypeFrequentCacheBO.class);
            deleteTypeFrequent(tf, wIds, fWord, "TYPE_SKU_FREQUENT");
        }
        String m = cacheClient.hget("TYPE_MATERIAL_FREQUENT", fWord.toLowerCase());
        if (!CommTools.strIsEmpty(m)) {
            TypeFrequentCacheBO tf = JSONObject.parseObject(m, TypeFrequentCacheBO.class);
            deleteTypeFrequent(tf, wIds, fWord, "TYPE_MATERIAL_FREQUENT");
        }
    }

    /**
     * Keeps the cached items whose id appears in wIds. It writes the shortened list back, or
     * deletes the field when nothing is left. Example: the cache holds ids 10, 11 and 12 and wIds
     * is [10, 12], so the stored list becomes 10, 12. When the cached list is null or empty,
     * nothing is written and the field stays as it is.
     */
    private void deleteTypeFrequent(TypeFrequentCacheBO tf, List<Long> wIds, String fWord, String key) {
        List<TypeFrequentBO> list = null;
        if (tf.getTypeFrequentList() != null && tf.getTypeFrequentList().size() > 0) {
            list = new ArrayList<>();
            for (TypeFrequentBO f : tf.getTypeFrequentList()) {
                if (wIds.contains(f.getId())) {
                    list.add(f);
                }
            }
            if (list != null && list.size() > 0) {
                tf.setTypeFrequentList(list);
                cacheClient.hset(key, fWord.toLowerCase(), JSONObject.toJSONString(tf));
            } else {
                //该数据类目本身已经没有关联明细了
                cacheClient.hdel(key, new String[]{fWord.toLowerCase()});
            }
        }
    }

    /**
     * Batch form of deleteTypeFrequent. It runs asynchronously and logs each word's failure
     * without stopping the loop.
     */
    @Override
    @Async
    public void bathDeleteTypeFrequent(Set<String> fWordList) {
        logger.debug("批量停用或删除数据类目明细:{}", fWordList);
        if (fWordList != null && fWordList.size() > 0) {
            fWordList.forEach(fWord -> {
                try {
                    deleteTypeFrequent(fWord);
                } catch (Exception e) {
                    logger.error("停用或删除数据类目明细:{}清理缓存失败，error:{}", fWord, e.getMessage());
                }
            });
        }
    }

    /**
     * Rebuilds one word's frequent entries from queryCacheInfo. Rows whose indexType equals 6 go
     * to TYPE_MATERIAL_FREQUENT and all others go to TYPE_SKU_FREQUENT. Only non-empty groups are
     * written. A group with no rows leaves any existing field in that hash untouched, so this
     * method never removes a field.
     */
    @Override
    public void addTypeFrequent(String fWord) {
        logger.debug("添加数据类目明细:{}", fWord);
        if (CommTools.strIsEmpty(fWord)) {
            return;
        }
        List<TypeFrequentBO> list = searchFrequentUsedWordsMapper.queryCacheInfo(fWord);
        List<TypeFrequentBO> skuTypeList = new ArrayList<>();
        List<TypeFrequentBO> materialTypeList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (TypeFrequentBO bo : list) {
                // The null check comes first so that a missing indexType is never compared. A row
                // with indexType null therefore lands in the SKU list.
                if (bo.getIndexType() != null && bo.getIndexType() == 6) {
                    materialTypeList.add(bo);
                } else {
                    skuTypeList.add(bo);
                }
            }
        }

        if (skuTypeList.size() > 0) {
            TypeFrequentCacheBO tCacheBO = new TypeFrequentCacheBO();
            tCacheBO.setfWord(fWord);
            tCacheBO.setTypeFrequentList(skuTypeList);
            cacheClient.hset("TYPE_SKU_FREQUENT", fWord.toLowerCase(), JSONObject.toJSONString(tCacheBO));
        }

        if (materialTypeList.size() > 0) {
            TypeFrequentCacheBO tCacheBO = new TypeFrequentCacheBO();
            tCacheBO.setfWord(fWord);
            tCacheBO.setTypeFrequentList(materialTypeList);
            cacheClient.hset("TYPE_MATERIAL_FREQUENT", fWord.toLowerCase(), JSONObject.toJSONString(tCacheBO));
        }
    }

    /**
     * The weight rebuild below runs once per batch, even when fWordList is null or empty. It
     * repeats the first half of initSyncTypeFrequent.
     */
    @Override
    @Async
    public void bathAddTypeFrequent(Set<String> fWordList) {
        logger.debug("批量启用数据类目明细:{}", fWordList);
        // The SKU and material weight hashes are rebuilt here before the words are re-added. A
        // null weight is stored as "1".
        cacheClient.delete("TYPE_SKU");
        cacheClient.delete("TYPE_MATERIAL");
        List<SearchFrequentUsedWordsTypeBO> searchFrequentUsedWordsTypeBOS = searchFrequentUsedWordsTypeMapper.queryAllUsedWordsTypeList();
        if (searchFrequentUsedWordsTypeBOS != null && searchFrequentUsedWordsTypeBOS.size() > 0) {
            searchFrequentUsedWordsTypeBOS.forEach(t -> {
                // Weight hash fields use indexField exactly as read, not lower-cased, unlike the
                // word hashes.
                if (t.getIndexType() == 6) {
                    cacheClient.hset("TYPE_MATERIAL", t.getIndexField(), t.getTWeight() == null ? "1" : t.getTWeight().toString());
                } else {
                    cacheClient.hset("TYPE_SKU", t.getIndexField(), t.getTWeight() == null ? "1" : t.getTWeight().toString());
                }
            });
        }
        // Each word is re-added on its own after the weights are in place. A failing word is only
        // logged.
        if (fWordList != null && fWordList.size() > 0) {
            fWordList.forEach(fWord -> {
                try {
                    addTypeFrequent(fWord);
                } catch (Exception e) {
                    logger.error("启用数据类目明细:{}添加缓存失败，error:{}", fWord, e.getMessage());
                }
            });
        }
    }

    /**
     * Delegates to the full search-config rebuild, including clearSearchCache. It runs on the
     * caller's thread and does not raise Constants.SyncStatus.searchConfigStatus, unlike
     * initSyncCache type 4.
     */
    @Override
    public void syncSearchConfig() {
        initSyncSearchConfig();
    }


    /**
     * Writes one rewrite record under its own wName, lower-cased, but deletes by the argument,
     * lower-cased. A record found for "Foo" with wName "foo" lands in the same field "foo". An
     * empty name returns without touching the cache.
     */
    @Override
    public void updateRewriteWord(String wordName) {
        logger.info("改写配置同步:{}", wordName);
        if (CommTools.strIsEmpty(wordName)) {
            return;
        }
        WordCacheBO wordCacheBO = searchCommonWordsRecordDao.queryCacheInfo(wordName);
        if (wordCacheBO != null) {
            cacheClient.hset("REWRITE_WORD", wordCacheBO.getwName().toLowerCase(), JSONObject.toJSONString(wordCacheBO));
        } else {
            //改写内容已删除
            cacheClient.hdel("REWRITE_WORD", new String[]{wordName.toLowerCase()});
        }
    }

    @Override
    @Async
    public void bathUpdateRewriteWord(Set<String> wordList) {
        logger.info("批量改写配置同步:{}", wordList);
        if (wordList != null && wordList.size() > 0) {
            wordList.forEach(wordName -> {
                try {
                    updateRewriteWord(wordName);
                } catch (Exception e) {
                    logger.error("改写配置同步:{}失败，error:{}",wordName,e.getMessage());
                }
            });
        }
    }

    /**
     * Collects the main word and the comma-split similar words of one synonym row, then recomputes
     * all of them through the list overload. Example: main "tv" with sims "television,telly" gives
     * [tv, television, telly]. The split does not trim, so spaces around commas stay in the words.
     * A missing row, or one with both fields empty, returns without clearing any cache field.
     */
    @Override
    public void updateSynonymWord(Long synonymId) {
        logger.info("同义词同步:{}", synonymId);
        if (synonymId == null) {
            return;
        }
        SearchSynonymWords searchSynonymWordsPO = searchSynonymWordsMapper.selectByPrimaryKey(synonymId);
        if (searchSynonymWordsPO == null ||
                (CommTools.strIsEmpty(searchSynonymWordsPO.getMainWord()) &&
                CommTools.strIsEmpty(searchSynonymWordsPO.getSimWords()))) {
            return;
        }
        List<String> words = new ArrayList<>();
        if (!CommTools.strIsEmpty(searchSynonymWordsPO.getMainWord())) {
            words.add(searchSynonymWordsPO.getMainWord());
        }
        if (!CommTools.strIsEmpty(searchSynonymWordsPO.getSimWords())) {
            words.addAll(Arrays.asList(searchSynonymWordsPO.getSimWords().split(",")));
        }
        updateSynonymWord(words);
    }

    /**
     * Recomputes the SYNONYM_WORD fields for these words from every row queryByWordList returns. A
     * main word maps to its sims. For type 1 rows, each sim also maps to the main word and the
     * other sims, minus itself. Example: main "tv", sims "television,telly", type 1 gives
     * tv→{television,telly}, television→{tv,telly} and telly→{tv,television}. With another type,
     * only the tv entry is made. Values are joined from a HashSet, so their order is not fixed.
     */
    @Override
    public void updateSynonymWord(List<String> words) {
        logger.info("更新同义词:{}", words);
        if (words == null || words.size() <= 0) {
            return;
        }
        // Clearing first means a word whose rows were removed, or now have empty sims, stays
        // absent instead of keeping stale synonyms.
        words.forEach(word -> {
            //清空即将更新的 同义词缓存
            cacheClient.hdel("SYNONYM_WORD", new String[]{word.toLowerCase()});
        });
        Map<String, Set<String>> synonymWordMap = new HashMap<>();
        List<SearchSynonymWords> list = searchSynonymWordsMapper.queryByWordList(words);
        if (list != null && list.size() > 0) {
            for (SearchSynonymWords synonymPO : list) {
                // A row without sims adds nothing, not even its main word as a key.
                if (CommTools.strIsEmpty(synonymPO.getSimWords())) {
                    continue;
                }
                if (!synonymWordMap.containsKey(synonymPO.getMainWord().toLowerCase())) {
                    synonymWordMap.put(synonymPO.getMainWord().toLowerCase(), new HashSet<>());
                }
                synonymWordMap.get(synonymPO.getMainWord().toLowerCase()).addAll(Arrays.asList(synonymPO.getSimWords().toLowerCase().split(",")));

                if (synonymPO.getType() == 1) {
                    //互为同义词时，以近义词作为key生成同义词列表
                    for (String word : synonymPO.getSimWords().toLowerCase().split(",")) {
                        if (!synonymWordMap.containsKey(word)) {
                            synonymWordMap.put(word, new HashSet<>());
                        }
                        synonymWordMap.get(word).add(synonymPO.getMainWord().toLowerCase());
                        synonymWordMap.get(word).addAll(Arrays.asList(synonymPO.getSimWords().toLowerCase().split(",")));
                        // Removing the key word keeps a word out of its own list. This is applied
                        // after the main word is added, so if the main word equals a sim, that key
                        // ends up empty.
                        synonymWordMap.get(word).remove(word);
                    }
                }
            }
        }
        if (synonymWordMap.size() > 0) {
            synonymWordMap.forEach((word, synonymWords) -> {
                // Skips the empty sets the removal above can produce. Example: main "a" with sims
                // "a" and type 1 leaves a→{}, so no field is written for it.
                if (synonymWords == null || synonymWords.size() <= 0) {
                    return;
                }
                // hset replaces the whole field. A key also reached from rows outside the input
                // words is rewritten from the returned rows only.
                cacheClient.hset("SYNONYM_WORD", word, synonymWords.stream().collect(Collectors.joining(",")));
            });
        }
    }

    /**
     * Maps the type to a cache key through Constants.INDEX_NAME_KEY_MAP. A null type, or one with
     * no key in the map, returns without writing. A non-empty name is stored as the key's plain
     * value, and a null or empty name deletes the key.
     */
    @Override
    public void syncESIndex(Byte type, String esName) {
        logger.info("同步ES索引,type:{},esName:{}",type,esName);
        if (type == null) {
            return;
        }
        String esNameKey = Constants.INDEX_NAME_KEY_MAP.get(type);
        if (CommTools.strIsEmpty(esNameKey)) {
            return;
        }
        if (!CommTools.strIsEmpty(esName)) {
            cacheClient.set(esNameKey, esName);
        } else {
            cacheClient.delete(esNameKey);
        }
    }


    /**
     * Runs on the "threadPoolTaskExecutor" pool. Values 1 to 7 each run one rebuild under its own
     * flag. Null runs all seven in order under allStatus only, and any other number does nothing.
     * In the null branch, an exception in one step skips the later steps and propagates after the
     * finally resets the flag. The flags are shared statics: if two runs of the same type overlap,
     * the first to finish clears the flag while the other is still running.
     */
    @Override
    @Async("threadPoolTaskExecutor")
    public void initSyncCache(Integer initSyncType) {
        logger.info("初始化缓存类型:{}", initSyncType);
        if (initSyncType != null) {
            if (initSyncType.equals(1)) {
                // Each flag stays set while its step runs. It is cleared in a finally block, so
                // it is reset even when the step throws.
                Constants.SyncStatus.commondWordStatus = true;
                try {
                    initSyncCommondWord();
                } finally {
                    Constants.SyncStatus.commondWordStatus = false;
                }
            } else if (initSyncType.equals(2)) {
                Constants.SyncStatus.catalogStatus = true;
                try {
                    initSyncCatalog();
                } finally {
                    Constants.SyncStatus.catalogStatus = false;
                }
            } else if (initSyncType.equals(3)) {
                Constants.SyncStatus.typeFrequentStatus = true;
                try {
                    initSyncTypeFrequent();
                } finally {
                    Constants.SyncStatus.typeFrequentStatus = false;
                }
            } else if (initSyncType.equals(4)) {
                Constants.SyncStatus.searchConfigStatus = true;
                try {
                    initSyncSearchConfig();
                } finally {
                    Constants.SyncStatus.searchConfigStatus = false;
                }
            } else if (initSyncType.equals(5)) {
                Constants.SyncStatus.extThreeCatalogStatus = true;
                try {
                    syncExtThreeCatalog();
                } finally {
                    Constants.SyncStatus.extThreeCatalogStatus = false;
                }
            } else if (initSyncType.equals(6)) {
                Constants.SyncStatus.synonymWordStatus = true;
                try {
                    initSyncSynonymWord();
                } finally {
                    Constants.SyncStatus.synonymWordStatus = false;
                }
            }else if (initSyncType.equals(7)) {
                Constants.SyncStatus.indexStatus = true;
                try {
                    initIndex();
                } finally {
                    Constants.SyncStatus.indexStatus = false;
                }
            }
        } else {
            Constants.SyncStatus.allStatus = true;
            try {
                initSyncCommondWord();
                initSyncCatalog();
                initSyncTypeFrequent();
                initSyncSearchConfig();
                syncExtThreeCatalog();
                initSyncSynonymWord();
                initIndex();
            } finally {
                Constants.SyncStatus.allStatus = false;
            }
        }
    }

    /**
     * Clears REWRITE_WORD and refills it with every record from queryInitCacheInfo. The field is
     * the lower-cased wName, so a later record whose name differs only in case overwrites an
     * earlier one. Until the refill ends, readers see a partial hash.
     */
    private void initSyncCommondWord() {
        logger.info("===初始化同步常见单词改写信息开始===");
        cacheClient.delete("REWRITE_WORD");
        List<WordCacheBO> wordCacheBOS = searchCommonWordsRecordDao.queryInitCacheInfo();
        if (wordCacheBOS != null && wordCacheBOS.size() > 0) {
            wordCacheBOS.forEach(wordCacheBO -> {
                cacheClient.hset("REWRITE_WORD", wordCacheBO.getwName().toLowerCase(), JSONObject.toJSONString(wordCacheBO));
            });
        }
        logger.info("===初始化同步常见单词改写信息结束，共同步{}条数据===", wordCacheBOS == null ? 0 : wordCacheBOS.size());
    }

    /**
     * Loads all catalog rows (a null name means no filter), drops rows without ext bindings, and
     * groups the rest by lower-cased cName into one entry per field. cName keeps the first row's
     * spelling. Example: rows "Phones"/c1 and "phones"/c2 give the field "phones" holding both,
     * with cName "Phones". The logged count is rows read, not fields written.
     */
    private void initSyncCatalog() {
        logger.info("===初始化同步四级类目及绑定外部三级类目信息开始===");
        cacheClient.delete("FOUR_LEVEL_CALALOG");
        List<FourLevelCatalogBO> fourLevelCatalogBOS = searchCatalogRecordDao.queryCacheInfo(null);
        Map<String, FourLevelCatalogCacheBO> fourLevelCatalogMap = new HashMap<>();
        if (fourLevelCatalogBOS != null && fourLevelCatalogBOS.size() > 0) {
            for (FourLevelCatalogBO f : fourLevelCatalogBOS) {
                if (f.getExtList() != null && f.getExtList().size() > 0) {
                    FourLevelCatalogCacheBO fCacheBO = fourLevelCatalogMap.get(f.getcName().toLowerCase());
                    if (fCacheBO == null) {
                        fCacheBO = new FourLevelCatalogCacheBO();
                        fCacheBO.setcName(f.getcName());
                        List<FourLevelCatalogBO> catalogList = new ArrayList<>();
                        fCacheBO.setCatalogList(catalogList);
                    }
                    fCacheBO.getCatalogList().add(f);
                    // For a new name this put stores the freshly made entry. For an existing name
                    // it puts back the same object, which already holds the added row.
                    fourLevelCatalogMap.put(f.getcName().toLowerCase(), fCacheBO);
                }
            }
            fourLevelCatalogMap.forEach((cName, fCacheBO) -> {
                cacheClient.hset("FOUR_LEVEL_CALALOG", cName.toLowerCase(), JSONObject.toJSONString(fCacheBO));
            });
        }
        logger.info("===初始化同步四级类目及绑定外部三级类目信息结束，共同步{}条数据===", fourLevelCatalogBOS == null ? 0 : fourLevelCatalogBOS.size());
    }

    /**
     * Two phases. First, the TYPE_SKU and TYPE_MATERIAL weight hashes are rebuilt from the type
     * table, with a null weight stored as "1". Then all frequent-word rows are grouped by
     * lower-cased fWord into TYPE_SKU_FREQUENT or TYPE_MATERIAL_FREQUENT by indexType, using the
     * same rule as addTypeFrequent. The same word can end up in both hashes.
     */
    private void initSyncTypeFrequent() {
        logger.info("===初始化同步数据类目信息开始===");
        cacheClient.delete("TYPE_SKU");
        cacheClient.delete("TYPE_MATERIAL");
        List<SearchFrequentUsedWordsTypeBO> searchFrequentUsedWordsTypeBOS = searchFrequentUsedWordsTypeMapper.queryAllUsedWordsTypeList();
        if (searchFrequentUsedWordsTypeBOS != null && searchFrequentUsedWordsTypeBOS.size() > 0) {
            searchFrequentUsedWordsTypeBOS.forEach(t -> {
                if (t.getIndexType() == 6) {
                    cacheClient.hset("TYPE_MATERIAL", t.getIndexField(), t.getTWeight() == null ? "1" : t.getTWeight().toString());
                } else {
                    cacheClient.hset("TYPE_SKU", t.getIndexField(), t.getTWeight() == null ? "1" : t.getTWeight().toString());
                }
            });
        }
        cacheClient.delete("TYPE_SKU_FREQUENT");
        cacheClient.delete("TYPE_MATERIAL_FREQUENT");
        List<TypeFrequentBO> typeFrequentBOS = searchFrequentUsedWordsMapper.queryCacheInfo(null);
        Map<String, TypeFrequentCacheBO> typeSkuFrequentMap = new HashMap<>();
        Map<String, TypeFrequentCacheBO> typeMaterialFrequentMap = new HashMap<>();
        if (typeFrequentBOS != null && typeFrequentBOS.size() > 0) {
            for (TypeFrequentBO t : typeFrequentBOS) {
                TypeFrequentCacheBO tCacheBO = null;
                // A null indexType falls to the SKU map. The same test is repeated below so that
                // each entry goes back into the map it came from.
                if (t.getIndexType() != null && t.getIndexType() == 6) {
                    tCacheBO = typeMaterialFrequentMap.get(t.getfWord().toLowerCase());
                } else {
                    tCacheBO = typeSkuFrequentMap.get(t.getfWord().toLowerCase());
                }
                if (tCacheBO == null) {
                    tCacheBO = new TypeFrequentCacheBO();
                    tCacheBO.setfWord(t.getfWord());
                    List<TypeFrequentBO> typeFrequentList = new ArrayList<>();
                    tCacheBO.setTypeFrequentList(typeFrequentList);
                }
                tCacheBO.getTypeFrequentList().add(t);

                if (t.getIndexType() != null && t.getIndexType() == 6) {
                    typeMaterialFrequentMap.put(t.getfWord().toLowerCase(), tCacheBO);
                } else {
                    typeSkuFrequentMap.put(t.getfWord().toLowerCase(), tCacheBO);
                }
            }
            typeSkuFrequentMap.forEach((fName, tCacheBO) -> {
                cacheClient.hset("TYPE_SKU_FREQUENT", fName, JSONObject.toJSONString(tCacheBO));
            });
            typeMaterialFrequentMap.forEach((fName, tCacheBO) -> {
                cacheClient.hset("TYPE_MATERIAL_FREQUENT", fName, JSONObject.toJSONString(tCacheBO));
            });
        }
        logger.info("===初始化同步数据类目信息结束，共同步{}条数据===", typeFrequentBOS == null ? 0 : typeFrequentBOS.size());
    }

    /**
     * Rows whose isComplex is null or 0 store only confValue in SEARCH_CONFIG. All other rows
     * store the whole row as JSON in SEARCH_COMPLEX_SORT_CONFIG. Both use the upper-cased confName
     * as the field. clearSearchCache runs only after both hashes are refilled.
     */
    private void initSyncSearchConfig() {
        logger.info("===初始化同步搜索配置信息开始===");
        cacheClient.delete("SEARCH_CONFIG");
        cacheClient.delete("SEARCH_COMPLEX_SORT_CONFIG");
        List<SearchSortConfigCacheBO> searchSortConfigCacheBOList = searchConfigNewDao.queryCacheInfo();
        if (searchSortConfigCacheBOList != null && searchSortConfigCacheBOList.size() > 0) {
            searchSortConfigCacheBOList.forEach(c -> {
                if (c.getIsComplex() == null || c.getIsComplex() == 0) {
                    cacheClient.hset("SEARCH_CONFIG", c.getConfName().toUpperCase(), c.getConfValue());
                } else {
                    cacheClient.hset("SEARCH_COMPLEX_SORT_CONFIG", c.getConfName().toUpperCase(), JSONObject.toJSONString(c));
                }
            });
        }
        logger.info("===初始化同步搜索配置信息结束，共同步{}条数据===", searchSortConfigCacheBOList == null ? 0 : searchSortConfigCacheBOList.size());
        clearSearchCache();
    }

    /**
     * Full-table form of the mapping in updateSynonymWord(List). It applies the same main-word and
     * type 1 rules to every row from queryCacheInfo into a cleared SYNONYM_WORD. The logged count
     * is the number of keys written, not rows read.
     */
    private void initSyncSynonymWord() {
        logger.info("===初始化同步同义词信息开始===");
        cacheClient.delete("SYNONYM_WORD");
        Map<String, Set<String>> synonymWordMap = new HashMap<>();
        List<SearchSynonymWords> searchSynonymWords = searchSynonymWordsMapper.queryCacheInfo();
        if (searchSynonymWords != null && searchSynonymWords.size() > 0) {
            searchSynonymWords.forEach(searchSynonymWord -> {
                if (!CommTools.strIsEmpty(searchSynonymWord.getSimWords())) {
                    if (!synonymWordMap.containsKey(searchSynonymWord.getMainWord().toLowerCase())) {
                        synonymWordMap.put(searchSynonymWord.getMainWord().toLowerCase(), new HashSet<>());
                    }
                    synonymWordMap.get(searchSynonymWord.getMainWord().toLowerCase()).addAll(Arrays.asList(searchSynonymWord.getSimWords().toLowerCase().split(",")));
                    // Sims are added before the main word here, the reverse of the list overload.
                    // The remove afterwards makes the final sets the same either way.
                    if (searchSynonymWord.getType() == 1) {
                        //互为同义词时，以近义词作为key生成同义词列表
                        for (String word : searchSynonymWord.getSimWords().toLowerCase().split(",")) {
                            if (!synonymWordMap.containsKey(word)) {
                                synonymWordMap.put(word, new HashSet<>());
                            }
                            synonymWordMap.get(word).addAll(Arrays.asList(searchSynonymWord.getSimWords().toLowerCase().split(",")));
                            synonymWordMap.get(word).add(searchSynonymWord.getMainWord().toLowerCase());
                            synonymWordMap.get(word).remove(word);
                        }
                    }
                }
            });
        }
        if (synonymWordMap.size() > 0) {
            synonymWordMap.forEach((word, synonymWords) -> {
                cacheClient.hset("SYNONYM_WORD", word, synonymWords.stream().collect(Collectors.joining(",")));
            });
        }
        logger.info("===初始化同步常见单词改写信息结束，共同步{}条数据===", synonymWordMap == null ? 0 : synonymWordMap.size());
    }

    /**
     * Deletes every key listed in INDEX_NAME_KEY_MAP, then sets each one from the enabled indexes.
     * Rows with an empty name, a null type, or a type missing from the map are skipped. If two
     * enabled rows share a type, the later one writes the same key again. A type with no enabled
     * row leaves its key absent.
     */
    private void initIndex() {
        Constants.INDEX_NAME_KEY_MAP.forEach((type,indexNameKey)->cacheClient.delete(indexNameKey));
        List<EsIndex> esIndexPOS = esIndexMapper.queryEnableIndex();
        if(esIndexPOS!=null&&esIndexPOS.size()>0){
            esIndexPOS.forEach(esIndexPO -> {
                if(!CommTools.strIsEmpty(esIndexPO.getIndexSName()) && esIndexPO.getiType() != null && Constants.INDEX_NAME_KEY_MAP.get(esIndexPO.getiType())!=null){
                    cacheClient.set(Constants.INDEX_NAME_KEY_MAP.get(esIndexPO.getiType()),esIndexPO.getIndexSName());
                }
            });
        }
    }


    /**
     * Deletes every key matching ES_SE_SEARCH_*, one at a time. Any exception, from the key lookup
     * or from a delete, is logged and swallowed, so the search-config rebuild that calls this
     * still finishes normally. A delete that fails midway leaves the remaining matching keys in
     * place.
     */
    private void clearSearchCache(){
        try {
            Set<String> keys = cacheClient.getkeys("ES_SE_SEARCH_*");
            logger.info("搜索缓存清理开始，共{}条记录",keys==null?0:keys.size());
            if(keys!=null&&keys.size()>0){
                keys.forEach(key->cacheClient.delete(key));
            }
            logger.info("搜索缓存清理结束");
        } catch (Exception e) {
            logger.error("搜索缓存清理失败!err:{}",e.getMessage());
        }
    }

}
