/*
 * Rebuilds the search engine's cache from database tables and can refresh the synonym entries for
 * chosen words on their own. initSync first clears cached results by key pattern. It then rebuilds
 * each configuration area in turn: delete its key or keys, query the mapper, and write hash fields
 * or plain values, with objects serialized by fastjson. updateSynonymWord removes hash fields for
 * the given words, then rebuilds them from the rows queryByWord returns, using the same grouping
 * rules as initSync. Both methods write the shared SYNONYM_WORD hash with lowercase words as
 * fields and comma-joined synonyms as values.
 */
package com.quanovio.data.searchengine.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.dao.EsIndexMapper;
import com.quanovio.data.dao.SearchCatalogRecordMapper;
import com.quanovio.data.dao.SearchCommonWordsRecordDao;
import com.quanovio.data.dao.SearchExtCatalogRecordMapper;
import com.quanovio.data.dao.SearchFrequentUsedWordsMapper;
import com.quanovio.data.dao.SearchFrequentUsedWordsTypeMapper;
import com.quanovio.data.dao.SearchSortConfigMapper;
import com.quanovio.data.dao.SearchSynonymWordsMapper;
import com.quanovio.data.dao.po.EsIndex;
import com.quanovio.data.dao.po.SearchFrequentUsedWordsTypePO;
import com.quanovio.data.dao.po.SearchSynonymWords;
import com.quanovio.data.searchengine.bo.cache.FourLevelCatalogBO;
import com.quanovio.data.searchengine.bo.cache.FourLevelCatalogCacheBO;
import com.quanovio.data.searchengine.bo.cache.SearchSortConfigCacheBO;
import com.quanovio.data.searchengine.bo.cache.TypeFrequentBO;
import com.quanovio.data.searchengine.bo.cache.TypeFrequentCacheBO;
import com.quanovio.data.searchengine.bo.cache.WordCacheBO;
import com.quanovio.data.searchengine.service.SyncCacheService;
import com.quanovio.data.searchengine.utils.CommTools;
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
import org.springframework.stereotype.Service;

@Service
public class SyncCacheServiceImpl implements SyncCacheService {
    private static final Logger logger = LoggerFactory.getLogger(SyncCacheServiceImpl.class);

    @Autowired
    private CacheClient cacheClient;

    @Autowired
    private SearchCommonWordsRecordDao searchCommonWordsRecordMapper;

    @Autowired
    private SearchCatalogRecordMapper searchCatalogRecordMapper;

    @Autowired
    private SearchFrequentUsedWordsMapper searchFrequentUsedWordsMapper;

    @Autowired
    private SearchFrequentUsedWordsTypeMapper searchFrequentUsedWordsTypeMapper;

    @Autowired
    private SearchSortConfigMapper searchSortConfigMapper;

    @Autowired
    private SearchExtCatalogRecordMapper searchExtCatalogRecordMapper;

    @Autowired
    private SearchSynonymWordsMapper searchSynonymWordsMapper;

    @Autowired
    private EsIndexMapper esIndexMapper;



    @Override
    public void initSync() {
        cacheClient.delete("ES_SE_SEARCH_INTELLIGENT_NOUSER");
        //清理raner结果缓存
        logger.info("======清理raner结果缓存开始======");
        // Keys are listed by pattern through the cache client and deleted one at a time; a null or
        // empty set skips deletion and logs a count of 0.
        Set<String> ranerKeys = cacheClient.getkeys("RANER_RESULT_*");
        if (ranerKeys != null && ranerKeys.size() > 0) {
            ranerKeys.forEach(key -> cacheClient.delete(key));
        }
        // The logged figure is how many keys were found, not a count of confirmed deletions.
        logger.info("======清理raner结果缓存结束，共清理:{}条记录======",ranerKeys == null ? 0 : ranerKeys.size());

        //清理搜索条件结果缓存
        logger.info("======清理搜索条件结果缓存开始======");
        Set<String> searchKeys = cacheClient.getkeys("ES_SE_SEARCH_*");
        if (searchKeys != null && searchKeys.size() > 0) {
            searchKeys.forEach(key -> cacheClient.delete(key));
        }
        logger.info("======清理搜索条件结果缓存结束，共清理:{}条记录======",searchKeys == null ? 0 : searchKeys.size());

        logger.info("======清理物料搜索条件结果缓存开始======");
        Set<String> materialSearchKeys = cacheClient.getkeys("MATERIAL_SEARCH_*");
        if (materialSearchKeys != null && materialSearchKeys.size() > 0) {
            materialSearchKeys.forEach(key -> cacheClient.delete(key));
        }
        logger.info("======清理物料搜索条件结果缓存结束，共清理:{}条记录======",materialSearchKeys == null ? 0 : materialSearchKeys.size());

        //初始化缓存所有常见单词改写信息
        logger.info("===初始化同步常见单词改写信息开始===");

        cacheClient.delete("REWRITE_WORD");
        List<WordCacheBO> wordCacheBOS = searchCommonWordsRecordMapper.queryCacheInfoSearch();
        if (wordCacheBOS != null && wordCacheBOS.size() > 0) {
            // Fields are keyed by the lowercased word, so readers must lowercase before lookup;
            // two rows whose names differ only in case collapse to one field, and the later row
            // overwrites the earlier.
            wordCacheBOS.forEach(wordCacheBO -> cacheClient.hset("REWRITE_WORD", wordCacheBO.getwName().toLowerCase(), JSONObject.toJSONString(wordCacheBO)));
        }

        logger.info("===初始化同步常见单词改写信息结束，共同步{}条数据===",wordCacheBOS == null ? 0 : wordCacheBOS.size());

        //初始化缓存所有四级类目及其映射信息
        logger.info("===初始化同步四级类目及绑定外部三级类目信息开始===");

        //更新四级类目及其映射信息
        cacheClient.delete("FOUR_LEVEL_CALALOG");
        List<FourLevelCatalogBO> fourLevelCatalogBOS = searchCatalogRecordMapper.queryCacheInfo();
        Map<String, FourLevelCatalogCacheBO> fourLevelCatalogMap = new HashMap<>();
        if (fourLevelCatalogBOS != null && fourLevelCatalogBOS.size() > 0) {
            // Rows are grouped by lowercased catalog name; for example "Cable" and "cable" both
            // land in one entry keyed "cable" whose cName keeps the first spelling seen, "Cable",
            // and whose catalogList holds both rows.
            for (FourLevelCatalogBO f : fourLevelCatalogBOS) {
                //无外部三级类目信息过滤
                if(f.getExtList() == null || f.getExtList().size() <= 0){
                    continue;
                }
                FourLevelCatalogCacheBO fCacheBO = fourLevelCatalogMap.get(f.getcName().toLowerCase());
                if(fCacheBO == null){
                    fCacheBO = new FourLevelCatalogCacheBO();
                    fCacheBO.setcName(f.getcName());
                    List<FourLevelCatalogBO> catalogList = new ArrayList<>();
                    fCacheBO.setCatalogList(catalogList);
                }
                fCacheBO.getCatalogList().add(f);
                // Needed for a newly created entry; for an existing one it re-puts the same
                // object, which the add above already changed.
                fourLevelCatalogMap.put(f.getcName().toLowerCase(),fCacheBO);
            }
            fourLevelCatalogMap.forEach((cName,fCacheBO) ->
                    cacheClient.hset("FOUR_LEVEL_CALALOG", cName, JSONObject.toJSONString(fCacheBO)));
        }

        // The count is all rows queried, including those skipped for an empty extList, not the
        // number of hash fields written.
        logger.info("===初始化同步四级类目及绑定外部三级类目信息结束，共同步{}条数据===",fourLevelCatalogBOS == null ? 0 : fourLevelCatalogBOS.size());


        logger.info("===初始化同步外部三级类目信息开始===");

        cacheClient.delete("EXT_THREE_CATALOG");
        List<String> extThreeCatalogList = searchExtCatalogRecordMapper.queryCacheInfo();
        if (extThreeCatalogList != null && extThreeCatalogList.size() > 0) {
            // The whole list goes under a single key rather than a hash, and nothing is written
            // when the query returns no rows.
            cacheClient.set("EXT_THREE_CATALOG",extThreeCatalogList);
        }

        logger.info("===初始化同步外部三级类目信息结束，共同步{}条数据===",extThreeCatalogList == null ? 0 : extThreeCatalogList.size());


        //初始化缓存搜索类型词信息
        logger.info("===初始化同步数据类目信息开始===");

        cacheClient.delete("TYPE_SKU");
        cacheClient.delete("TYPE_MATERIAL");
        //更新（搜索）类型词信息
        List<SearchFrequentUsedWordsTypePO> searchFrequentUsedWordsTypeBOS = searchFrequentUsedWordsTypeMapper.queryAll();
        if (searchFrequentUsedWordsTypeBOS != null && searchFrequentUsedWordsTypeBOS.size() > 0) {
            searchFrequentUsedWordsTypeBOS.forEach(t -> {
                // Index type 6 routes a row to the material hash and every other type to the SKU
                // hash; a null weight is stored as "1".
                if(t.gettIndexType() == 6){
                    cacheClient.hset("TYPE_MATERIAL", t.getIndexField(), t.gettWeight() == null ? "1" : t.gettWeight().toString());
                }else{
                    cacheClient.hset("TYPE_SKU", t.getIndexField(), t.gettWeight() == null ? "1" : t.gettWeight().toString());
                }
            });
        }

        cacheClient.delete("TYPE_SKU_FREQUENT");
        cacheClient.delete("TYPE_MATERIAL_FREQUENT");
        //更新（搜索）类型词映射关系
        List<TypeFrequentBO> typeFrequentBOS = searchFrequentUsedWordsMapper.queryCacheInfo(null);
        Map<String, TypeFrequentCacheBO> typeSkuFrequentMap = new HashMap<>();
        Map<String, TypeFrequentCacheBO> typeMaterialFrequentMap = new HashMap<>();
        if (typeFrequentBOS != null && typeFrequentBOS.size() > 0) {
            for (TypeFrequentBO t : typeFrequentBOS) {
                TypeFrequentCacheBO tCacheBO = null;
                // A null index type is treated as SKU here, so each lowercased word is grouped
                // separately per target; "Bolt" with type 6 and "bolt" with type 2 end up in
                // different hashes.
                if(t.getIndexType() != null && t.getIndexType() == 6){
                    tCacheBO = typeMaterialFrequentMap.get(t.getfWord().toLowerCase());
                }else{
                    tCacheBO = typeSkuFrequentMap.get(t.getfWord().toLowerCase());
                }
                if(tCacheBO == null){
                    tCacheBO = new TypeFrequentCacheBO();
                    tCacheBO.setfWord(t.getfWord());
                    List<TypeFrequentBO> typeFrequentList = new ArrayList<>();
                    tCacheBO.setTypeFrequentList(typeFrequentList);
                }
                // All rows sharing a lowercased word and target accumulate in one list, which is
                // serialized whole as that word's field value.
                tCacheBO.getTypeFrequentList().add(t);
                if(t.getIndexType() != null && t.getIndexType() == 6){
                    typeMaterialFrequentMap.put(t.getfWord().toLowerCase(),tCacheBO);
                }else{
                    typeSkuFrequentMap.put(t.getfWord().toLowerCase(),tCacheBO);
                }
            }
            typeSkuFrequentMap.forEach((fName,tCacheBO) ->
                    cacheClient.hset("TYPE_SKU_FREQUENT", fName, JSONObject.toJSONString(tCacheBO)));
            typeMaterialFrequentMap.forEach((fName,tCacheBO) ->
                    cacheClient.hset("TYPE_MATERIAL_FREQUENT", fName, JSONObject.toJSONString(tCacheBO)));
        }

        // The count is source rows, not the number of fields written across the two hashes.
        logger.info("===初始化同步数据类目信息结束，共同步{}条数据===",typeFrequentBOS == null ? 0 : typeFrequentBOS.size());


        //初始化缓存搜索配置信息
        logger.info("===初始化同步搜索配置信息开始===");

        cacheClient.delete("SEARCH_CONFIG");
        cacheClient.delete("SEARCH_COMPLEX_SORT_CONFIG");
        List<SearchSortConfigCacheBO> searchSortConfigCacheBOList = searchSortConfigMapper.queryCacheInfo();
        if (searchSortConfigCacheBOList != null && searchSortConfigCacheBOList.size() > 0) {
            searchSortConfigCacheBOList.forEach(c -> {
                // A null or 0 isComplex flag stores just the raw value under the uppercased name,
                // so "pageSize" becomes field "PAGESIZE"; any other flag stores the whole config
                // object as JSON in the complex-sort hash.
                if(c.getIsComplex() == null || c.getIsComplex() == 0){
                    cacheClient.hset("SEARCH_CONFIG", c.getConfName().toUpperCase(), c.getConfValue());
                }else{
                    cacheClient.hset("SEARCH_COMPLEX_SORT_CONFIG", c.getConfName().toUpperCase(), JSONObject.toJSONString(c));
                }
            });
        }

        logger.info("===初始化同步搜索配置信息结束，共同步{}条数据===",searchSortConfigCacheBOList == null ? 0 : searchSortConfigCacheBOList.size());


        //初始化缓存同义词信息
        logger.info("===初始化同步同义词信息开始===");

        cacheClient.delete("SYNONYM_WORD");
        Map<String,Set<String>> synonymWordMap = new HashMap<>();
        List<SearchSynonymWords> searchSynonymWords = searchSynonymWordsMapper.queryCacheInfo();
        if (searchSynonymWords != null && searchSynonymWords.size() > 0) {
            searchSynonymWords.forEach(searchSynonymWord ->{
                // Rows for which CommTools.strIsEmpty(mainWord, simWords) is true are skipped.
                if(!CommTools.strIsEmpty(searchSynonymWord.getMainWord(),searchSynonymWord.getSimWords())){
                    if(!synonymWordMap.containsKey(searchSynonymWord.getMainWord().toLowerCase())){
                        synonymWordMap.put(searchSynonymWord.getMainWord().toLowerCase(),new HashSet<>());
                    }
                    // The main word always maps to its comma-split, lowercased similar words, and
                    // sets merge across rows, so a main word in several rows collects all their
                    // synonyms.
                    synonymWordMap.get(searchSynonymWord.getMainWord().toLowerCase()).addAll(Arrays.asList(searchSynonymWord.getSimWords().toLowerCase().split(",")));
                    // Type 1 also makes the relation two-way. For main "tv" with simWords
                    // "Television,telly", television maps to {telly, tv} and telly to {television,
                    // tv}, besides tv mapping to {television, telly}; other types give only the tv
                    // entry.
                    if(searchSynonymWord.getType() == 1){
                        for(String word : searchSynonymWord.getSimWords().toLowerCase().split(",")){
                            if(!synonymWordMap.containsKey(word)){
                                synonymWordMap.put(word,new HashSet<>());
                            }
                            synonymWordMap.get(word).addAll(Arrays.asList(searchSynonymWord.getSimWords().toLowerCase().split(",")));
                            synonymWordMap.get(word).add(searchSynonymWord.getMainWord().toLowerCase());
                            // Removing the word after adding its group keeps a similar word from
                            // listing itself as its own synonym.
                            synonymWordMap.get(word).remove(word);
                        }
                    }
                }
            });
        }

        if(synonymWordMap.size() > 0){
            synonymWordMap.forEach((word,synonymWords) -> {
                // Values are joined from a HashSet, so the order of synonyms in the stored string
                // is not fixed.
                cacheClient.hset("SYNONYM_WORD", word, synonymWords.stream().collect(Collectors.joining(",")));
            });
        }

        // Unlike the other sections, this count is distinct words written, not source rows.
        logger.info("===初始化同步同义词信息结束，共同步{}条数据===",synonymWordMap == null ? 0 : synonymWordMap.size());

        //初始化缓存启用索引信息
        logger.info("===初始化同步启用索引信息开始===");

        cacheClient.delete("INDEX_ES_INTELLIGENT_NAME");
        cacheClient.delete("INDEX_ES_SKU_NAME");
        cacheClient.delete("INDEX_ES_VECTOR_NAME");
        cacheClient.delete("INDEX_MILVUS_VECTOR_NAME");
        cacheClient.delete("INDEX_ES_MATERIAL_NAME");

        // Rows with an empty short name or a null type are skipped. Types 2 to 6 each set one
        // index-name key and any other type is ignored. If several enabled rows share a type, the
        // last in list order wins, since set overwrites.
        List<EsIndex> esIndexPOS = esIndexMapper.queryEnableIndex();
        if (esIndexPOS != null && esIndexPOS.size() > 0) {
            esIndexPOS.forEach(esIndexPO ->{
                if(!CommTools.strIsEmpty(esIndexPO.getIndexSName()) && esIndexPO.getiType() != null){
                    switch (esIndexPO.getiType()){
                        case 2:cacheClient.set("INDEX_ES_SKU_NAME", esIndexPO.getIndexSName());break;
                        case 3:cacheClient.set("INDEX_ES_VECTOR_NAME", esIndexPO.getIndexSName());break;
                        case 4:cacheClient.set("INDEX_ES_INTELLIGENT_NAME", esIndexPO.getIndexSName());break;
                        case 5:cacheClient.set("INDEX_MILVUS_VECTOR_NAME", esIndexPO.getIndexSName());break;
                        case 6:cacheClient.set("INDEX_ES_MATERIAL_NAME", esIndexPO.getIndexSName());break;
                        default:break;
                    }
                }
            });
        }

        // The count is enabled rows returned, including skipped ones.
        logger.info("===初始化同步启用索引信息结束，共同步{}条数据===",esIndexPOS == null ? 0 : esIndexPOS.size());
    }

    @Override
    public void updateSynonymWord(Set<String> words) {
        logger.info("更新同义词:{}",words);
        if(words != null && words.size() > 0){
            //更新同义词信息
            words.forEach(word -> {
                // Fields are deleted first so a given word that no longer appears in any returned
                // row drops out of the cache, not keeping its old synonyms.
                cacheClient.hdel("SYNONYM_WORD", word.toLowerCase());
            });
            Map<String,Set<String>> synonymWordMap = new HashMap<>();
            // Every word in the map built from these rows is overwritten, including similar words
            // not in the input set, with a set built only from the rows returned here.
            List<SearchSynonymWords> list = searchSynonymWordsMapper.queryByWord(words);
            if (list != null && list.size() > 0) {
                for (SearchSynonymWords synonymPO : list) {
                    if(!synonymWordMap.containsKey(synonymPO.getMainWord().toLowerCase())){
                        synonymWordMap.put(synonymPO.getMainWord().toLowerCase(),new HashSet<>());
                    }
                    synonymWordMap.get(synonymPO.getMainWord().toLowerCase()).addAll(Arrays.asList(synonymPO.getSimWords().toLowerCase().split(",")));
                    // Same two-way expansion as in initSync: for type 1, each similar word maps to
                    // the main word plus the other similar words.
                    if(synonymPO.getType() == 1){
                        for(String word : synonymPO.getSimWords().toLowerCase().split(",")){
                            if(!synonymWordMap.containsKey(word)){
                                synonymWordMap.put(word,new HashSet<>());
                            }
                            synonymWordMap.get(word).add(synonymPO.getMainWord().toLowerCase());
                            synonymWordMap.get(word).addAll(Arrays.asList(synonymPO.getSimWords().toLowerCase().split(",")));
                            // The set can end up empty; for main "tv" with simWords "tv" and type
                            // 1, the main word and the similar word share one set, and removing
                            // "tv" empties it.
                            synonymWordMap.get(word).remove(word);
                        }
                    }
                }
            }

            if(synonymWordMap.size() > 0){
                synonymWordMap.forEach((word,synonymWords) -> {
                    // Empty sets are skipped, so such a word stays absent after the delete above
                    // rather than being stored with an empty value.
                    if(synonymWords != null && synonymWords.size() > 0){
                        cacheClient.hset("SYNONYM_WORD", word, synonymWords.stream().collect(Collectors.joining(",")));
                    }
                });
            }
        }
    }


}
