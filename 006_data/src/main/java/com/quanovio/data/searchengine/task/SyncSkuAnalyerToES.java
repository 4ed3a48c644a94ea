/*
 * Scheduled job that drains pending product-record rows, pulls brand, vendor and category data out
 * of them, and pushes that data to the search side. sync() takes a Redis lock and reads the
 * pending rows in pages of 1000. For each page it can call getdataSet, which posts product names
 * to the RaNER entity service and returns the extracted spans per record, plus per-SKU category
 * text. The page's results then go to Elasticsearch and to SyncSkuTaskInfoService. Each page is
 * copied into the success table and deleted from the pending table before the next page is read.
 */
package com.quanovio.data.searchengine.task;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.dao.SearchSyncSuccessSkuRecordMapper;
import com.quanovio.data.dao.SearchUnsyncSkuRecordMapper;
import com.quanovio.data.dao.po.SearchSyncSuccessSkuRecord;
import com.quanovio.data.dao.po.SearchUnsyncSkuRecord;
import com.quanovio.data.manage.constant.JedisHelper;
import com.quanovio.data.searchengine.bo.ExtThreeCategoryBO;
import com.quanovio.data.searchengine.service.SyncSkuTaskInfoService;
import com.quanovio.data.searchengine.utils.CommTools;
import com.quanovio.data.searchengine.utils.HttpRequestUtils;
import com.quanovio.plugin.cache.CacheClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.update.UpdateRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;

/**
 * <p> 基于RaNER的接口扩展查询最新单品数据相关信息 </p>
 * <p> 1、包括同义词维护</p>
 * <p> 2、品牌、品牌别名信息维护</p>
 * <p> 3、供应商信息</p>
 * <p> 4、TOP商品分类与扩展商品分类关联关系维护</p>
 **/
@Component
public class SyncSkuAnalyerToES {
    /**
     * Logs to the logger named "mqConsumer" rather than to one named after this class, so the
     * output lands wherever that logger is routed.
     */
    private static final Logger logger = LoggerFactory.getLogger("mqConsumer");

    /**
     * Batch size for RaNER calls in getdataSet: how many product names go into one request.
     * Defaults to 20 when the property is absent.
     */
    @Value("${elasticsearch.vector.sentences.maxsize:20}")
    private Integer sentencesMaxSize;

    @Autowired
    private SearchUnsyncSkuRecordMapper searchUnsyncSkuRecordMapper;
    @Autowired
    private SearchSyncSuccessSkuRecordMapper searchSyncSuccessSkuRecordMapper;
    @Autowired
    private CacheClient cacheClient;
    @Autowired
    private RestHighLevelClient esClient;
    @Autowired
    private SyncSkuTaskInfoService syncSkuTaskInfoService;

    /**
     * Process-wide flag that is true from the moment the lock is won until the finally block of
     * sync(). Other code can read it to see that a run is in progress.
     */
    public static Boolean SYNCSATUS = false;
    /**
     * Redis key handed to JedisHelper when sync() tries to take the distributed lock.
     */
    public static final String lockKey = "sync_sku_analyer_lock";

    /**
     * The cron expression comes from configuration. The default fires once a day at 01:00:00.
     */
    @Scheduled(cron = "${elasticsearch.sync.sku.analyer.corn:0 0 1 * * ?}")
    public void sync() {
        logger.info("---------同步单品信息分词定时任务开始执行----------");
        // The Jedis connection is only used to try the lock. Releasing the lock in the finally
        // block does not use it.
        Jedis jedis = cacheClient.getJedisPool().getResource();
        // 获取分布式锁
        try {
            // If another process holds the lock this returns false and the run ends at once. The
            // finally block below still runs and clears SYNCSATUS.
            Boolean flag = JedisHelper.tryGetThreadLocalDistributedLock(jedis, lockKey, false, null);
            if(!flag){
                logger.info("---------同步单品信息分词定时任务其他进程正在执行，直接返回----------");
                return;
            }

            // Set only after the lock is won, so a run that lost the lock never raises the flag.
            SYNCSATUS = true;

            // 是否启用RaNER进行接口的交互
            Boolean searchUseRaNER = CommTools.getIsOpen(cacheClient, "SEARCH_USE_RANER");

            // The total is read once up front. Rows added to the pending table during the run are
            // not counted in it.
            Integer count = searchUnsyncSkuRecordMapper.queryCount();
            Integer successCount = 0;
            if (count > 0) {
                int start = 0;
                int end = 0;
                // Pages are half-open ranges [start, end) that advance by 1000 and are capped at
                // count. For count = 2500 the pages are [0,1000), [1000,2000) and [2000,2500).
                while (end < count) {
                    List<SearchSyncSuccessSkuRecord> successSkuRecordList = new ArrayList<>();
                    List<Long> dealIdList = new ArrayList<>();
                    // 同义词获取
                    Set<String> dataSet = new HashSet<>();
                    start = end;
                    if (end + 1000 <= count) {
                        end = end + 1000;
                    } else {
                        end = count;
                    }
                    // Both bounds are passed to the mapper. Note that the rows of every finished
                    // page are deleted from this table before the next page is queried.
                    List<SearchUnsyncSkuRecord> unsyncSkuRecords = searchUnsyncSkuRecordMapper.queryPage(start, end);
                    Map<Long, String> categoryMap = new HashMap<>();
                    Map<Long, Set<String>> map = null;
                    // 存在具体分词内容的记录，调用RaNER服务的详细标识信息
                    if (searchUseRaNER) {
                        // getdataSet fills categoryMap in place (SKU id to comma-joined category
                        // spans) and returns the spans found for each record id. When RaNER is
                        // off, map stays null and categoryMap stays empty.
                        map = getdataSet(categoryMap, unsyncSkuRecords);
                    }
                    // 品牌维护 key品牌中文名 value:Set<品牌英文名称>
                    Map<String, Set<String>> brandNameMap = new HashMap<>();
                    // 供应商维护 key 供应商名称
                    Set<String> vendorNameSet = new HashSet<>();
                    // 扩展分类名称维护 key 三级分类id
                    Map<String, ExtThreeCategoryBO> extThreeCategoryMap = new HashMap<>();
                    for (SearchUnsyncSkuRecord searchUnsyncSkuRecord : unsyncSkuRecords) {
                        // The id is recorded before the try block. A record whose conversion
                        // throws is still deleted from the pending table at the end of the page,
                        // but it is not written to the success table.
                        dealIdList.add(searchUnsyncSkuRecord.getId());
                        try {
                            SearchSyncSuccessSkuRecord successSkuRecord = new SearchSyncSuccessSkuRecord();
                            successSkuRecord.setId(searchUnsyncSkuRecord.getId());
                            successSkuRecord.setSyncName(searchUnsyncSkuRecord.getSyncName());
                            successSkuRecord.setType(searchUnsyncSkuRecord.getType());

                            // 品牌供应商分类信息均来自单品数据维护
                            if (searchUnsyncSkuRecord.getType() == 1) {
                                // 具体标识同步
                                if (searchUseRaNER) {
                                    // Type-1 records carry a syncName of the form
                                    // "<skuId>_<product name>". The SKU id is the text before the
                                    // first underscore, so "1024_red mug" gives 1024. A name with
                                    // no underscore makes substring throw, and the catch below
                                    // logs and skips that record.
                                    Long skuId = Long.parseLong(searchUnsyncSkuRecord.getSyncName().substring(0, searchUnsyncSkuRecord.getSyncName().indexOf("_")));
                                    if (categoryMap.get(skuId) != null) {
                                        successSkuRecord.setEntityInfo(categoryMap.get(skuId));
                                    }
                                }
                                // 品牌同步记录
                                if (!CommTools.strIsEmpty(searchUnsyncSkuRecord.getBrandName())) {
                                    // 品牌同步
                                    if (!brandNameMap.containsKey(searchUnsyncSkuRecord.getBrandName())) {
                                        // Every brand name gets an entry even if it has no origin
                                        // brand, so that brand still reaches syncBrandSynonym and
                                        // syncDataCatelog. The set gathers the distinct origin
                                        // brand names seen for that brand in this page.
                                        brandNameMap.put(searchUnsyncSkuRecord.getBrandName(), new HashSet<>());
                                    }
                                    if (!CommTools.strIsEmpty(searchUnsyncSkuRecord.getOriginBrandName())) {
                                        brandNameMap.get(searchUnsyncSkuRecord.getBrandName()).add(searchUnsyncSkuRecord.getOriginBrandName());
                                    }
                                }
                                if (!CommTools.strIsEmpty(searchUnsyncSkuRecord.getVendorName())) {
                                    vendorNameSet.add(searchUnsyncSkuRecord.getVendorName());
                                }
                                // 扩展三级分类同步
                                if (!CommTools.strIsEmpty(searchUnsyncSkuRecord.getL3CatelogId(), searchUnsyncSkuRecord.getL3CatelogName(), searchUnsyncSkuRecord.getL2CatelogId(),
                                        searchUnsyncSkuRecord.getL2CatelogName(), searchUnsyncSkuRecord.getL1CatelogId(), searchUnsyncSkuRecord.getL1CatelogName())) {
                                    // The six fields are parallel comma-separated lists: position
                                    // i in each gives one L1/L2/L3 category path. For example, L3
                                    // ids "31,32" pair with L3 names "Cups,Plates" by position.
                                    String[] l3Ids = searchUnsyncSkuRecord.getL3CatelogId().split(",");
                                    String[] l3Names = searchUnsyncSkuRecord.getL3CatelogName().split(",");
                                    String[] l2Ids = searchUnsyncSkuRecord.getL2CatelogId().split(",");
                                    String[] l2Names = searchUnsyncSkuRecord.getL2CatelogName().split(",");
                                    String[] l1Ids = searchUnsyncSkuRecord.getL1CatelogId().split(",");
                                    String[] l1Names = searchUnsyncSkuRecord.getL1CatelogName().split(",");
                                    // If any list has a different number of parts from the others,
                                    // the positions cannot be paired, so the record adds no
                                    // categories. The record itself is still saved.
                                    if (l3Ids.length != l3Names.length || l3Names.length != l2Ids.length || l2Ids.length != l2Names.length || l2Names.length != l1Ids.length || l1Ids.length != l1Names.length) {
                                        // 信息不匹配，直接跳过
                                    } else {
                                        for (int i = 0; i < l3Ids.length; i++) {
                                            // The first path seen for an L3 id within the page
                                            // wins. Later records with the same L3 id do not
                                            // replace it.
                                            if (extThreeCategoryMap.get(l3Ids[i]) == null) {
                                                extThreeCategoryMap.put(l3Ids[i], new ExtThreeCategoryBO(l1Ids[i], l1Names[i], l2Ids[i], l2Names[i], l3Ids[i], l3Names[i]));
                                            }
                                        }
                                    }
                                }
                            }
                            // The spans for the record go into two places: the page-wide dataSet
                            // sent to syncSupplyWords, and the record's syncWord as a comma-joined
                            // string. The string follows HashSet order, not the order RaNER
                            // returned them in.
                            if (map != null) {
                                Set<String> subDataSet = map.get(searchUnsyncSkuRecord.getId());
                                if (subDataSet != null && subDataSet.size() > 0) {
                                    dataSet.addAll(subDataSet);
                                    // 将返回的同义词信息写入
                                    successSkuRecord.setSyncWord(subDataSet.stream().collect(Collectors.joining(",")));
                                }
                            }

                            successSkuRecord.setBrandName(searchUnsyncSkuRecord.getBrandName());
                            successSkuRecord.setOriginBrandName(searchUnsyncSkuRecord.getOriginBrandName());
                            successSkuRecord.setVendorName(searchUnsyncSkuRecord.getVendorName());
                            successSkuRecord.setL1CatelogId(searchUnsyncSkuRecord.getL1CatelogId());
                            successSkuRecord.setL2CatelogId(searchUnsyncSkuRecord.getL2CatelogId());
                            successSkuRecord.setL3CatelogId(searchUnsyncSkuRecord.getL3CatelogId());
                            successSkuRecord.setL1CatelogName(searchUnsyncSkuRecord.getL1CatelogName());
                            successSkuRecord.setL2CatelogName(searchUnsyncSkuRecord.getL2CatelogName());
                            successSkuRecord.setL3CatelogName(searchUnsyncSkuRecord.getL3CatelogName());
                            // Starts at 0. It is changed to 1 for the whole page only if
                            // syncSupplyWords reports success.
                            successSkuRecord.setSyncWordStatus(0);
                            successSkuRecord.setCreateTime(new Date());
                            successSkuRecord.setUpdateTime(new Date());
                            successSkuRecordList.add(successSkuRecord);
                        } catch (Exception e) {
                            // A failure here only drops this one record. Only the exception
                            // message is logged, not the record id.
                            logger.error(e.getMessage());
                        }
                    }
                    // categoryMap is only non-empty when RaNER ran and found category spans for
                    // type-1 records.
                    if (categoryMap != null && categoryMap.size() > 0) {
                        try {
                            List<Long> skuIdList = categoryMap.keySet().stream().collect(Collectors.toList());
                            String esCacheIndex = CommTools.getIndexName(cacheClient,"INDEX_ES_SKU_NAME");
                            // 修改ES缓存的标注信息
                            BulkRequest bulkRequest = new BulkRequest();
                            skuIdList.forEach(skuId->{
                                // One partial update per SKU sets only ner_category_name on the
                                // document whose id is the SKU id, in the index named by cache key
                                // INDEX_ES_SKU_NAME. All updates for the page go in a single bulk
                                // call.
                                bulkRequest.add(new UpdateRequest(esCacheIndex, skuId.toString()).doc("ner_category_name",categoryMap.get(skuId)));
                            });
                            try {
                                BulkResponse response = esClient.bulk(bulkRequest, RequestOptions.DEFAULT);
                                logger.info("数据操作成功：{}", response);
                            } catch (Exception e) {
                                // An exception whose message contains "200 OK" is logged at info
                                // level as a success, not as an error.
                                if (!e.getMessage().contains("200 OK")) {
                                    logger.error("批量更新数据失败！{}", e.getMessage());
                                } else {
                                    logger.info("批量更新添加成功，{}", e.getMessage());
                                }
                            }
                        } catch (Exception e) {
                            logger.error("单品索引单品主体信息更新失败，err:{}", e.getMessage());
                        }
                    }
                    // Each downstream sync runs in its own try block, so a failure in one does not
                    // stop the others, the database writes or the delete of the page.
                    try {
                        // 品牌信息同步
                        if (brandNameMap != null && brandNameMap.size() > 0) {
                            syncSkuTaskInfoService.syncBrandSynonym(brandNameMap);
                        }
                    } catch (Exception e) {
                        logger.error(e.getMessage());
                    }

                    try {
                        // 品牌，供应商信息同步
                        if ((brandNameMap != null && brandNameMap.size() > 0) || (vendorNameSet != null && vendorNameSet.size() > 0)) {
                            // Only the brand names (the map keys) are sent here, together with the
                            // vendor names. Origin brand names go only to syncBrandSynonym.
                            syncSkuTaskInfoService.syncDataCatelog(brandNameMap.keySet(), vendorNameSet);
                        }
                    } catch (Exception e) {
                        logger.error(e.getMessage());
                    }

                    try {
                        // 扩展三级分类同步
                        if (extThreeCategoryMap != null && extThreeCategoryMap.size() > 0) {
                            syncSkuTaskInfoService.syncExtThreeCategory(extThreeCategoryMap.values().stream().collect(Collectors.toList()));
                        }
                    } catch (Exception e) {
                        logger.error(e.getMessage());
                    }

                    // Stays false when the page has no spans or the call throws, which leaves
                    // syncWordStatus at 0 for every record of the page.
                    Boolean syncFlag = false;
                    try {
                        // 同义词同步
                        if (dataSet != null && dataSet.size() > 0) {
                            syncFlag = syncSkuTaskInfoService.syncSupplyWords(dataSet);
                        }
                    } catch (Exception e) {
                        logger.info("添加分词失败，err:{}", e.getMessage());
                    }
                    // 数据库记录存储
                    if (successSkuRecordList != null && successSkuRecordList.size() > 0) {
                        // The status is set for the whole page at once. There is no per-record
                        // success for the supply-word sync.
                        if (syncFlag != null && syncFlag==true) {
                            successSkuRecordList.stream().forEach(record -> {
                                record.setSyncWordStatus(1);
                            });
                        }
                        searchSyncSuccessSkuRecordMapper.insertBatch(successSkuRecordList);
                        successCount = successCount + successSkuRecordList.size();
                    }
                    // Runs even when successSkuRecordList is empty, so every pending row read in
                    // this page leaves the pending table, including rows whose conversion failed.
                    searchUnsyncSkuRecordMapper.delByIds(dealIdList);
                }
            }
            logger.info("---------同步单品信息分词定时任务执行结束，处理{}条记录,成功:{}条----------", count, successCount);
        } finally {
            // 无论是否同步失败都要将相关同步锁设置为false
            SYNCSATUS = false;
            // The lock is released with a null argument, so this call does not use the Jedis
            // connection taken at the start of sync().
            JedisHelper.releaseDistributedLock(null);
        }
    }

    /**
     * Calls RaNER for the given records in batches and returns record id to the set of accepted
     * spans. As a side effect it fills categoryMap with SKU id to comma-joined "HC" spans. If the
     * configured URL is empty it returns an empty map and leaves categoryMap unchanged.
     */
    private Map<Long, Set<String>> getdataSet(Map<Long, String> categoryMap, List<SearchUnsyncSkuRecord> unsyncSkuRecords) {
        Map<Long, Set<String>> map = new HashMap<>();
        Map<Long, Set<String>> catelogMap = new HashMap<>();

        // The service address is read from the SEARCH_CONFIG hash on each call, so changing it in
        // the cache takes effect on the next page.
        String url = cacheClient.hget("SEARCH_CONFIG", "SEARCH_RANER_URL");
        if (!CommTools.strIsEmpty(url)) {
            int start = 0;
            int end = 0;
            // The batch bounds move at the top of the try block, so an exception later in a batch
            // is logged and the loop goes on to the next batch. For 45 records and size 20, the
            // batches are [0,20), [20,40) and [40,45).
            while (end < unsyncSkuRecords.size()) {
                try {
                    start = end;
                    // sentencesMaxSize is an Integer, so a missing value would fail here. With the
                    // default of 20 it never does.
                    if (end + sentencesMaxSize <= unsyncSkuRecords.size()) {
                        end = end + sentencesMaxSize;
                    } else {
                        end = unsyncSkuRecords.size();
                    }
                    List<String> skuNameList = new ArrayList<>();
                    unsyncSkuRecords.subList(start, end).forEach(unsyncSkuRecord -> {
                        if (unsyncSkuRecord.getType() != null && unsyncSkuRecord.getType() == 1) {
                            // For type-1 records only the product name after the first underscore
                            // is sent, without the SKU id prefix. Other types send syncName
                            // unchanged.
                            skuNameList.add(unsyncSkuRecord.getSyncName().substring(unsyncSkuRecord.getSyncName().indexOf("_") + 1));
                        } else {
                            skuNameList.add(unsyncSkuRecord.getSyncName());
                        }
                    });
                    JSONObject params = new JSONObject();
                    params.put("prompt", skuNameList);
                    // 当内容仅有一个时，会出现列表迭代问题，因此当内容列表只有一条记录时，将batch置为2
                    params.put("batch", skuNameList.size() == 1 ? 2 : skuNameList.size());
                    // The returned JSON is read only when it has code "0" and a non-empty array
                    // under data.
                    String coarseGrainedStr = HttpRequestUtils.doPost(url, params.toJSONString(), null);
                    if (!CommTools.strIsEmpty(coarseGrainedStr)) {
                        JSONObject result = JSONObject.parseObject(coarseGrainedStr);
                        if ("0".equals(result.getString("code")) && !"{}".equals(result.getString("data")) && result.getJSONArray("data") != null && result.getJSONArray("data").size() > 0) {
                            JSONArray data = result.getJSONArray("data");
                            // 返回结果按当前批次的顺序对应记录
                            for (int i = 0; i < data.size() && start + i < end; i++) {
                                // Results are matched to records by position: data element i
                                // belongs to record start + i. The bound on end stops a longer
                                // reply from spilling into the next batch.
                                SearchUnsyncSkuRecord unsyncSkuRecord = unsyncSkuRecords.get(start + i);

                                // Every record covered by a reply gets an entry, even an empty
                                // set. sync() ignores empty sets.
                                if (map.get(unsyncSkuRecord.getId()) == null) {
                                    Set<String> dataSet = new HashSet<String>();
                                    map.put(unsyncSkuRecord.getId(), dataSet);
                                }
                                JSONObject d = data.getJSONObject(i);
                                if (d.getJSONArray("output") != null && d.getJSONArray("output").size() > 0) {
                                    Set<String> dataSet = new HashSet<String>();
                                    for (int j = 0; j < d.getJSONArray("output").size(); j++) {
                                        JSONObject output = d.getJSONArray("output").getJSONObject(j);
                                        // Only spans of type "HC" or "HP" are kept as words. Any
                                        // other type in the reply is dropped.
                                        if (!CommTools.strIsEmpty(output.getString("span")) &&
                                                ("HC".equals(output.getString("type")) || "HP".equals(output.getString("type")))
                                        ) {
                                            dataSet.add(output.getString("span"));
                                            // "HC" spans of type-1 records also count as
                                            // categories for their SKU. They are collected across
                                            // all batches in catelogMap.
                                            if (unsyncSkuRecord.getType() != null && unsyncSkuRecord.getType() == 1 && "HC".equals(output.getString("type"))) {
                                                Long skuId = Long.parseLong(unsyncSkuRecord.getSyncName().substring(0, unsyncSkuRecord.getSyncName().indexOf("_")));
                                                if (catelogMap.get(skuId) == null) {
                                                    catelogMap.put(skuId, new HashSet<>());
                                                }
                                                catelogMap.get(skuId).add(output.getString("span"));
                                            }
                                        }
                                    }
                                    map.get(unsyncSkuRecord.getId()).addAll(dataSet);
                                }
                            }
                        }
                    }
                    // 地址以january结尾时，再调用february接口进行细粒度识别
                    if (url.endsWith("january")) {
                        // String.replace swaps every "january" in the address, not only the
                        // suffix. The same request body is sent again to that second address.
                        String fineGrainedUrl = url.replace("january", "february");
                        String fineGrainedStr = HttpRequestUtils.doPost(fineGrainedUrl, params.toJSONString(), null);
                        if (!CommTools.strIsEmpty(fineGrainedStr)) {
                            JSONObject result = JSONObject.parseObject(fineGrainedStr);
                            if ("0".equals(result.getString("code")) && !"{}".equals(result.getString("data")) && result.getJSONArray("data") != null && result.getJSONArray("data").size() > 0) {
                                JSONArray data = result.getJSONArray("data");
                                for (int i = 0; i < data.size() && start + i < end; i++) {
                                    SearchUnsyncSkuRecord unsyncSkuRecord = unsyncSkuRecords.get(start + i);

                                    if (map.get(unsyncSkuRecord.getId()) == null) {
                                        Set<String> dataSet = new HashSet<String>();
                                        map.put(unsyncSkuRecord.getId(), dataSet);
                                    }
                                    JSONObject d = data.getJSONObject(i);
                                    if (d.getJSONArray("output") != null && d.getJSONArray("output").size() > 0) {
                                        Set<String> dataSet = new HashSet<String>();
                                        for (int j = 0; j < d.getJSONArray("output").size(); j++) {
                                            JSONObject output = d.getJSONArray("output").getJSONObject(j);

                                            // This second pass accepts different type labels from
                                            // the first pass. Its spans join the same per-record
                                            // set, so a span found by both passes appears only
                                            // once.
                                            if (!CommTools.strIsEmpty(output.getString("span")) && ("产品_核心产品".equals(output.getString("type")) || "HP".equals(output.getString("type")))) {
                                                dataSet.add(output.getString("span"));
                                                if (unsyncSkuRecord.getType() != null && unsyncSkuRecord.getType() == 1 && "HC".equals(output.getString("type"))) {
                                                    Long skuId = Long.parseLong(unsyncSkuRecord.getSyncName().substring(0, unsyncSkuRecord.getSyncName().indexOf("_")));
                                                    if (catelogMap.get(skuId) == null) {
                                                        catelogMap.put(skuId, new HashSet<>());
                                                    }
                                                    catelogMap.get(skuId).add(output.getString("span"));
                                                }
                                            }
                                        }
                                        map.get(unsyncSkuRecord.getId()).addAll(dataSet);
                                    }
                                }
                            }
                        }
                    }
                    // catelogMap builds up over the whole call, so each batch rewrites categoryMap
                    // with the complete joined set for every SKU seen so far. After the last batch
                    // categoryMap holds the final values.
                    if (catelogMap.size() > 0) {
                        catelogMap.forEach((skuId, catelogSet) -> {
                            categoryMap.put(skuId, catelogSet.stream().collect(Collectors.joining(",")));
                        });
                    }
                } catch (Exception e) {
                    // Only the message is logged. That batch's records keep whatever the earlier
                    // passes added, and the next batch still runs.
                    logger.error("RaNER接口请求异常：{}", e.getMessage());
                }
            }
        }
        return map;
    }
}
