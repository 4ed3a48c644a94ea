/*
 * Consumes RocketMQ messages about changed or removed skus and commodities and mirrors them into a
 * vector store, which is either a Milvus collection or an Elasticsearch vector index, chosen per
 * message from names held in the cache client. Delete messages (operType 1) remove matching rows.
 * Messages with operType 0 or 2 page through the Elasticsearch sku index, drop skus whose stored
 * name already matches, and embed the remaining names through SearchSubService in batches.
 * syncVector then bulk-indexes the vectors into Elasticsearch or hands them to writeMilvus, which
 * deletes and then inserts. Changed skus and commodities are also batch-inserted as
 * SearchUnsyncSkuRecord rows, and the caught failures become SearchMqConsumeFailRecord rows
 * through addFailRecord.
 */
package com.quanovio.data.searchengine.mq.consumer;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.dao.SearchMqConsumeFailRecordMapper;
import com.quanovio.data.dao.SearchUnsyncSkuRecordMapper;
import com.quanovio.data.dao.po.SearchMqConsumeFailRecord;
import com.quanovio.data.dao.po.SearchUnsyncSkuRecord;
import com.quanovio.data.searchengine.api.bo.SeQuerySkuBO;
import com.quanovio.data.searchengine.bo.ESVectorBO;
import com.quanovio.data.searchengine.mq.bo.MQSkuBO;
import com.quanovio.data.searchengine.service.SearchSubService;
import com.quanovio.data.searchengine.utils.CommTools;
import com.quanovio.plugin.cache.CacheClient;

import io.milvus.client.MilvusServiceClient;
import io.milvus.common.clientenum.ConsistencyLevelEnum;
import io.milvus.grpc.MutationResult;
import io.milvus.grpc.QueryResults;
import io.milvus.param.R;
import io.milvus.param.dml.DeleteParam;
import io.milvus.param.dml.InsertParam;
import io.milvus.param.dml.QueryParam;
import io.milvus.response.QueryResultsWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.apache.commons.lang.StringUtils;
import org.apache.rocketmq.common.message.MessageExt;
import org.apache.rocketmq.spring.annotation.RocketMQMessageListener;
import org.apache.rocketmq.spring.core.RocketMQListener;
import org.apache.rocketmq.tools.admin.DefaultMQAdminExt;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.xcontent.XContentType;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.TermsQueryBuilder;
import org.elasticsearch.index.reindex.DeleteByQueryRequest;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.sort.SortOrder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Spring singleton registered as a RocketMQ listener whose topic, tag selector and consumer group
 * come from properties. Its fields hold only injected clients and configuration, so all
 * per-message state lives in local variables of onMessage.
 */
@Service
@RocketMQMessageListener(
        topic = "${ucc.se.sync.event.topic}",
        selectorExpression = "${ucc.se.sync.event.tag}",
        consumerGroup = "${ucc.se.sync.event.custom.id}"
)
public class DealMessageConsumer implements RocketMQListener<MessageExt> {
    /**
     * Uses the fixed logger name "mqConsumer" rather than the class name, so its output follows
     * whatever logging configuration targets that name.
     */
    private final static Logger logger = LoggerFactory.getLogger("mqConsumer");

    /**
     * Largest number of names sent to the embedding service in one syncVector call, defaulting to
     * 20. For example, 45 vectors with the default go out as batches of 20, 20 and 5.
     */
    @Value("${elasticsearch.vector.sentences.maxsize:20}")
    private Integer sentencesMaxSize;

    /**
     * When true, init moves this group's consume offset on the topic to the startup timestamp, so
     * messages stored before startup are passed over by this group.
     */
    @Value("${ucc.se.sync.event.custom.reset-consumer-offset:false}")
    private Boolean resetConsumerOffset;

    /**
     * Same property as the listener annotation's topic, read into a field only so init can pass it
     * to the offset reset.
     */
    @Value(("${ucc.se.sync.event.topic}"))
    private String topic;

    /**
     * Same consumer group as the listener annotation, needed by init for the offset reset.
     */
    @Value("${ucc.se.sync.event.custom.id}")
    private String consumerGroup;

    /**
     * Serves the sku index search, the vector index search, delete-by-query and bulk indexing.
     */
    @Autowired
    private RestHighLevelClient esClient;

    /**
     * Runs the query, delete and insert calls against the collection whose name is read from the
     * cache.
     */
    @Autowired
    private MilvusServiceClient milvusServiceClient;

    /**
     * Source of the SEARCH_USE_VECTOR switch and of the index and collection names, queried
     * through CommTools at the start of each message.
     */
    @Autowired
    private CacheClient cacheClient;

    /**
     * Turns a list of names into a list of float vectors; syncVector pairs them with its input by
     * position.
     */
    @Autowired
    private SearchSubService searchSubService;

    /**
     * Receives one batch insert per message holding the sku and commodity records built in
     * onMessage.
     */
    @Autowired
    private SearchUnsyncSkuRecordMapper searchUnsyncSkuRecordMapper;

    /**
     * Used only by addFailRecord.
     */
    @Autowired
    private SearchMqConsumeFailRecordMapper searchMqConsumeFailRecordMapper;

    /**
     * Used only by init to reset the consumer offset.
     */
    @Autowired
    private DefaultMQAdminExt defaultMQAdminExt;

    /**
     * Runs once after injection. A failed reset is only logged and does not stop startup.
     */
    @PostConstruct
    public void init(){
        if(resetConsumerOffset){
            try{
                // The current time is the target, so consumption resumes from messages stored
                // after this moment.
                this.defaultMQAdminExt.resetOffsetNew(consumerGroup, topic, System.currentTimeMillis());
            }catch (Exception e){
                logger.error("重置消费者offset失败:{}",e.getMessage());
            }
        }
    }

    /**
     * Handles one message. The body is parsed into an MQSkuBO, and then the vector backend is
     * chosen. operType 1 deletes, while 0 and 2 fetch, filter, embed and record. Any other
     * operType falls through to the closing log line and does nothing else. syncType 0 means the
     * ids are commodity ids and syncType 4 means they are sku ids. Other values lead to no work in
     * either branch.
     */
    @Override
    public void onMessage(MessageExt message) {
        String msgId = message.getMsgId();
        // Decodes the body with the platform default charset. This same string is what goes into
        // every fail record for the message.
        String msgContent = new String(message.getBody());
        logger.info("获取消息，开始处理，消息id [{}],消息内容 content [{}]", msgId, msgContent);
        MQSkuBO mqSkuBO = JSONObject.toJavaObject(JSONObject.parseObject(msgContent), MQSkuBO.class);
        // Messages without operType or syncType are ignored completely, with no fail record and no
        // closing log line.
        if (mqSkuBO != null && mqSkuBO.getOperType() != null && mqSkuBO.getSyncType() != null) {
            Boolean milvusOpen = false;
            String milvusCacheCollection = null;
            String esCacheVectorIndex = null;
            // Backend choice: if the switch is on and a Milvus collection name is cached, Milvus
            // is used. Otherwise the Elasticsearch vector index name is read. If the switch is
            // off, both names stay null and milvusOpen stays false.
            Boolean searchUseVector = CommTools.getIsOpen(cacheClient, "SEARCH_USE_VECTOR");
            if (searchUseVector) {
                milvusCacheCollection = CommTools.getIndexName(cacheClient, "INDEX_MILVUS_VECTOR_NAME");
                if (CommTools.strIsEmpty(milvusCacheCollection)) {
                    esCacheVectorIndex = CommTools.getIndexName(cacheClient, "INDEX_ES_VECTOR_NAME");
                    milvusOpen = false;
                } else {
                    milvusOpen = true;
                }
            }
            //删除消息,直接全量删除商品和单品
            if (mqSkuBO.getOperType() == 1) {
                if (searchUseVector) {
                    // Elasticsearch vector backend: it deletes documents directly by commodity_id
                    // or sku_id, because those fields exist in the index.
                    if (!milvusOpen && !CommTools.strIsEmpty(esCacheVectorIndex)) {
                        TermsQueryBuilder termsQuery = null;
                        // If syncType is neither 0 nor 4, or the matching id list is empty,
                        // termsQuery stays null and nothing is deleted or recorded.
                        if (mqSkuBO.getSyncType() == 0 && mqSkuBO.getCommodityIds() != null && mqSkuBO.getCommodityIds().size() > 0) {
                            termsQuery = QueryBuilders.termsQuery("commodity_id", mqSkuBO.getCommodityIds());
                        } else if (mqSkuBO.getSyncType() == 4 && mqSkuBO.getSkuIds() != null && mqSkuBO.getSkuIds().size() > 0) {
                            termsQuery = QueryBuilders.termsQuery("sku_id", mqSkuBO.getSkuIds());
                        }
                        if (termsQuery != null) {
                            DeleteByQueryRequest deleteByQueryRequest = new DeleteByQueryRequest();
                            deleteByQueryRequest.setQuery(termsQuery);
                            deleteByQueryRequest.indices(esCacheVectorIndex);
                            // A fail record is written only when the call throws; the returned
                            // response is not read.
                            try {
                                //同步删除
                                esClient.deleteByQuery(deleteByQueryRequest, RequestOptions.DEFAULT);
                                logger.info("单品删除成功！");
                            } catch (Exception e) {
                                logger.error("单品删除失败，err：{}", e.getMessage());
                                addFailRecord(msgId, msgContent, "es向量索引删除单品异常：" + e.getMessage());
                            }
                        }
                    } else if (milvusOpen && !CommTools.strIsEmpty(milvusCacheCollection)) {
                        // Comma-joined sku ids used to build the Milvus delete expression. If it
                        // stays null or empty, no delete is sent.
                        String skuIdin=null;
                        if (mqSkuBO.getSyncType() == 0 && mqSkuBO.getCommodityIds() != null
                                && mqSkuBO.getCommodityIds().size() > 0) {
                            // The Milvus delete here is keyed by sku_id, so commodity ids are
                            // first resolved to their sku ids. STRONG consistency makes rows
                            // inserted just before visible to this query.
                            List<String> query_output_fields = Arrays.asList("sku_id");
                            QueryParam queryParam = QueryParam.newBuilder().withCollectionName(milvusCacheCollection)
                                    .withConsistencyLevel(ConsistencyLevelEnum.STRONG)
                                    .withOutFields(query_output_fields)
                                    .withExpr(" commodity_id in [" + StringUtils.join(mqSkuBO.getCommodityIds(), ",") + "] ")
                                    .withOffset(0L).build();
                            R<QueryResults> respQuery = milvusServiceClient.query(queryParam);
                            // Null data from the query is treated as a failed query, and the
                            // response message is stored as the failure reason.
                            QueryResultsWrapper wrapperQuery = respQuery.getData() == null ? null
                                    : new QueryResultsWrapper(respQuery.getData());
                            if(wrapperQuery == null){
                                logger.error("单品查询失败，err：{}", respQuery.getMessage());
                                addFailRecord(msgId,msgContent,"milvus向量索引查询单品异常："+respQuery.getMessage());
                            } else if(wrapperQuery.getRowCount()>0L){
                                List<String> skuIdList=new ArrayList<>();
                                wrapperQuery.getRowRecords().forEach(rowRecord->{
                                    skuIdList.add(rowRecord.get("sku_id").toString());
                                });
                                skuIdin= StringUtils.join(skuIdList,",");
                            }
                        } else if (mqSkuBO.getSyncType() == 4 && mqSkuBO.getSkuIds() != null
                                && mqSkuBO.getSkuIds().size() > 0) {
                            // Sku-id messages build the list directly; for example, ids 11 and 12
                            // give "11,12" and the expression "sku_id in [11,12]".
                            skuIdin=mqSkuBO.getSkuIds().stream().map(Object::toString).collect(Collectors.joining(","));
                        }
                        if(!CommTools.strIsEmpty(skuIdin)){
                            try{
                                String deleteExrp="sku_id in ["+skuIdin+"]";
                                R<MutationResult> mutationResultR =
                                        milvusServiceClient.delete(DeleteParam.newBuilder()
                                                .withCollectionName(milvusCacheCollection)
                                                .withExpr(deleteExrp)
                                                .build());
                                // The mutation result is only logged. Only an exception from the
                                // delete call produces a fail record.
                                logger.info("单品删除结果：{}",mutationResultR);
                            }catch (Exception e){
                                logger.error("单品删除失败，err：{}", e.getMessage());
                                addFailRecord(msgId,msgContent,"milvus向量索引删除单品异常："+e.getMessage());
                            }
                        }
                    } else {
                        // The switch is on, but neither a Milvus collection nor an Elasticsearch
                        // vector index name is available.
                        logger.error("没有启用状态向量索引，消费失败！");
                        addFailRecord(msgId, msgContent, "没有启用状态向量索引，消费失败");
                    }
                } else {
                    // With the vector switch off, delete messages are not acted on and are
                    // recorded as failures instead.
                    logger.warn("向量未开启，不处理删除消息！");
                    addFailRecord(msgId, msgContent, "向量未开启，不处理删除消息");
                }
            } else if (mqSkuBO.getOperType() == 0 || mqSkuBO.getOperType() == 2) {
                // flag ends the paging loop. failInfo holds the latest error and is written once
                // at the end, so a later error replaces an earlier one.
                Boolean flag = false;
                String failInfo = null;
                List<SeQuerySkuBO> skuList = new ArrayList<>();
                // One-element holder for the last sku_id seen, used as the search_after cursor. It
                // is an array so it can be updated from inside the loop.
                Long[] maxSkuId = new Long[1];
                while (!flag) {
                    // The id check is repeated on every page. When it fails, the else branch ends
                    // the loop at once without recording anything.
                    if ((mqSkuBO.getSyncType() == 0 && mqSkuBO.getCommodityIds() != null
                            && mqSkuBO.getCommodityIds().size() > 0) || (mqSkuBO.getSyncType() == 4
                            && mqSkuBO.getSkuIds() != null && mqSkuBO.getSkuIds().size() > 0)) {
                        // The sku index name is read again for each page. If it is missing, the
                        // loop ends, and pages already fetched are still processed afterwards.
                        String esSkuIndex = CommTools.getIndexName(cacheClient, "INDEX_ES_SKU_NAME");
                        if (CommTools.strIsEmpty(esSkuIndex)) {
                            logger.error("没有可用的单品索引，向量同步失败!");
                            flag = true;
                            addFailRecord(msgId, msgContent, "没有启用的单品索引，无法获取单品信息，向量同步失败!");
                            continue;
                        }
                        SearchRequest request = new SearchRequest(esSkuIndex);
                        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
                        BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
                        if (mqSkuBO.getSyncType() == 0 && mqSkuBO.getCommodityIds() != null
                                && mqSkuBO.getCommodityIds().size() > 0) {
                            boolQueryBuilder.must(QueryBuilders.termsQuery("commodity_id",
                                    mqSkuBO.getCommodityIds()));
                        } else {
                            // This branch is reached only for syncType 4 with non-empty sku ids,
                            // because the enclosing condition allows only those two shapes.
                            boolQueryBuilder.must(QueryBuilders.termsQuery("sku_id",
                                    mqSkuBO.getSkuIds()));
                        }
                        sourceBuilder.query(boolQueryBuilder);
                        // The first page has no cursor. Later pages continue after the last
                        // sku_id, which requires the ascending sku_id sort set below.
                        if (maxSkuId != null && maxSkuId.length > 0 && maxSkuId[0] != null) {
                            sourceBuilder.searchAfter(maxSkuId);
                        }
                        sourceBuilder.sort("sku_id", SortOrder.ASC);
                        sourceBuilder.fetchSource(new String[]{"sku_id", "sku_name", "commodity_id",
                                "commodity_name", "l1_category_id", "l1_category_name", "l2_category_id",
                                "l2_category_name", "l3_category_id", "l3_category_name", "brand_name",
                                "origin_brand_name", "vendor_name"}, null);
                        // Page size. Only a completely full page triggers another request.
                        sourceBuilder.size(10000);
                        request.source(sourceBuilder);
                        SearchResponse response = null;
                        //同步查询单品信息
                        try {
                            // If the search throws, failInfo is set and response stays null. The
                            // else branch then ends the loop, and earlier pages are still
                            // processed.
                            response = esClient.search(request, RequestOptions.DEFAULT);
                        } catch (Exception e) {
                            failInfo = "单品索引查询异常：" + e.getMessage();
                            e.printStackTrace();
                        }
                        if (response != null && response.getHits() != null
                                && response.getHits().getHits() != null && response.getHits().getHits().length > 0) {
                            for (SearchHit hit : response.getHits().getHits()) {
                                JSONObject jsonObject = JSONObject.parseObject(hit.getSourceAsString());
                                SeQuerySkuBO skuBO = CommTools.jsonToSkuBO(jsonObject);
                                // origin_brand_name is carried in extendProperties, and is later
                                // copied into the record's originBrandName.
                                if (!CommTools.strIsEmpty(jsonObject.getString("origin_brand_name"))) {
                                    skuBO.setExtendProperties(jsonObject.getString("origin_brand_name"));
                                }
                                //向量同步,需要根据已同步的数据进行筛选
                                skuList.add(skuBO);
                                // Hits come back in ascending sku_id order, so after the loop the
                                // cursor holds this page's highest id.
                                maxSkuId[0] = skuBO.getSkuId();
                            }
                            // Example: 13,500 matches give a page of 10,000, which continues, and
                            // then a page of 3,500, which stops. Exactly 10,000 matches need a
                            // third, empty request, which ends the loop through the else branch.
                            if (response.getHits().getHits().length < 10000) {
                                flag = true;
                            }
                            continue;
                        } else {
                            flag = true;
                        }
                    } else {
                        logger.info("未检测到单品或商品发生变更，不做处理！");
                        flag = true;
                        continue;
                    }
                }
                logger.info("查询到:{}条单品记录", skuList.size());
                if (skuList.size() > 0) {
                    //先更新向量
                    //筛选出实际需要更新向量的数据
                    //更新丰富词
                    List<SearchUnsyncSkuRecord> syncList = new ArrayList<>();
                    // Only commodity-keyed messages get commodity records. These are type 0 and
                    // named by commodity name, one per commodity id.
                    Map<Long, SearchUnsyncSkuRecord> commodityMap = null;
                    if (mqSkuBO.getSyncType() == 0 && mqSkuBO.getCommodityIds() != null
                            && mqSkuBO.getCommodityIds().size() > 0) {
                        commodityMap = new HashMap<>();
                    }
                    //原始数据置入Map供后面处理使用
                    Map<Long, SeQuerySkuBO> skuUpdateVectorFieldMap = new HashMap<>();
                    for (SeQuerySkuBO r : skuList) {
                        skuUpdateVectorFieldMap.put(r.getSkuId(), r);
                        // containsKey keeps the first non-empty commodity name seen for each
                        // commodity.
                        if (commodityMap != null && !commodityMap.containsKey(r.getCommodityId()) &&
                                !CommTools.strIsEmpty(r.getCommodityName())) {
                            SearchUnsyncSkuRecord skuRecord = new SearchUnsyncSkuRecord();
                            skuRecord.setId(CommTools.getPrimaryKey());
                            skuRecord.setSyncName(r.getCommodityName());
                            skuRecord.setType(0);
                            skuRecord.setCreateTime(new Date());
                            skuRecord.setUpdateTime(new Date());
                            commodityMap.put(r.getCommodityId(), skuRecord);
                        }
                    }
                    //属性未发生变化的
                    Set<Long> unSyncVectorFieldSkuIds = new HashSet<>();
                    //查询数据库所有相关信息
                    Map<Long, QueryResultsWrapper.RowRecord> allMilvusVectorMap = new HashMap<>();
                    List<Long> skuIdList = new ArrayList<>(skuUpdateVectorFieldMap.keySet());
                    // Same availability test as the delete branch: the switch is on and the chosen
                    // backend has a name.
                    Boolean vectorFlag = (searchUseVector) && (
                            (milvusOpen && !CommTools.strIsEmpty(milvusCacheCollection))
                                    || (!milvusOpen && !CommTools.strIsEmpty(esCacheVectorIndex)));
                    if (vectorFlag) {
                        int start = 0, end = 0;
                        // Looks up existing vector rows in batches of 1000. For example, 2500 ids
                        // give the slices [0,1000), [1000,2000) and [2000,2500).
                        while (end < skuIdList.size()) {
                            start = end;
                            end = (end + 1000) > skuIdList.size() ? skuIdList.size() : (end + 1000);
                            //查询es
                            if (milvusOpen == false) {
                                //查询该批次数据
                                TermsQueryBuilder termsQuery = QueryBuilders.termsQuery("sku_id",
                                        skuIdList.subList(start, end));
                                SearchRequest request = new SearchRequest(esCacheVectorIndex);
                                SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
                                sourceBuilder.query(termsQuery);
                                // The size is set to the slice length so that every matching
                                // document fits in one response.
                                sourceBuilder.size(end - start);
                                sourceBuilder.fetchSource(new String[]{"sku_id", "commodity_name"}, null);
                                request.source(sourceBuilder);
                                SearchResponse searchResponse = null;
                                // A failed lookup is only printed. Those skus stay unmarked and
                                // are therefore re-embedded.
                                try {
                                    searchResponse = esClient.search(request, RequestOptions.DEFAULT);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (searchResponse != null && searchResponse.getHits() != null
                                        && searchResponse.getHits().getHits() != null
                                        && searchResponse.getHits().getHits().length > 0) {
                                    for (SearchHit hit : searchResponse.getHits().getHits()) {
                                        if (hit.getSourceAsMap() != null && hit.getSourceAsMap().size() > 0) {
                                            //进行相关性判断，看属性是否发生变化
                                            Long skuId = Long.parseLong(hit.getSourceAsMap().get("sku_id").toString());
                                            String skuName = hit.getSourceAsMap().get("commodity_name").toString();
                                            if ((!CommTools.strIsEmpty(skuName))
                                                    && skuName.equalsIgnoreCase(skuUpdateVectorFieldMap.get(skuId).getSkuName())) {
                                                //名称未发生变化，不需要更新向量
                                                unSyncVectorFieldSkuIds.add(skuId);
                                            }
                                        }
                                    }
                                }
                            } else {
                                //查询milvus
                                List<String> query_output_fields = Arrays.asList("sku_id", "commodity_id",
                                        "commodity_name");
                                // Milvus lookup for the same slice. The limit equals the slice
                                // length, and STRONG consistency sees the latest writes.
                                QueryParam queryParam = QueryParam.newBuilder().withCollectionName(milvusCacheCollection)
                                        .withConsistencyLevel(ConsistencyLevelEnum.STRONG)
                                        .withExpr("sku_id in [" + skuIdList.subList(start, end).stream()
                                                .map(Object::toString).collect(Collectors.joining(",")) + "]")
                                        .withOutFields(query_output_fields)
                                        .withOffset(0L)
                                        .withLimit((long) (end - start))
                                        .build();
                                R<QueryResults> respQuery = null;
                                try {
                                    respQuery = milvusServiceClient.query(queryParam);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // If the query throws or returns no data, the slice's skus are
                                // treated as changed and re-embedded.
                                if (respQuery != null && respQuery.getData() != null) {
                                    QueryResultsWrapper wrapperQuery = new QueryResultsWrapper(respQuery.getData());
                                    if (wrapperQuery.getRowCount() > 0L) {
                                        for (QueryResultsWrapper.RowRecord rowRecord : wrapperQuery.getRowRecords()) {
                                            Long skuId = Long.parseLong(rowRecord.get("sku_id").toString());
                                            allMilvusVectorMap.put(skuId, rowRecord);
                                            //如果属性没有发生变化，则不进行更新处理
                                            String skuName = rowRecord.get("commodity_name").toString();
                                            if ((!CommTools.strIsEmpty(skuName))
                                                    && skuName.equalsIgnoreCase(skuUpdateVectorFieldMap.get(skuId).getSkuName())) {
                                                //名称未发生变化，不需要更新向量
                                                unSyncVectorFieldSkuIds.add(skuId);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // The vector write is skipped here, but unsync records are still built
                        // below and this message is still recorded as a failure at the end.
                        failInfo = "向量未开启或没有启用状态的向量索引，不同步变更信息到向量索引！";
                    }
                    // Removing unchanged skus here means they are neither re-embedded nor
                    // re-recorded.
                    if (unSyncVectorFieldSkuIds.size() > 0) {
                        unSyncVectorFieldSkuIds.forEach(skuId -> {
                            skuUpdateVectorFieldMap.remove(skuId);
                        });
                    }
                    // If every sku is unchanged, nothing is written, including the commodity
                    // records, because they are inserted inside this block.
                    if (skuUpdateVectorFieldMap.size() > 0) {
                        //更新向量
                        List<ESVectorBO> esVectorList = new ArrayList<>();
                        for (SeQuerySkuBO record : skuUpdateVectorFieldMap.values()) {
                            // Skus with an empty name are neither embedded nor recorded.
                            if (!CommTools.strIsEmpty(record.getSkuName())) {
                                if (vectorFlag) {
                                    ESVectorBO esVectorBO = new ESVectorBO();
                                    esVectorBO.setSkuId(record.getSkuId());
                                    esVectorBO.setCommodityId(record.getCommodityId());
                                    // The sku name is the text that is embedded, and it is stored
                                    // under commodity_name, the field compared on the next change.
                                    esVectorBO.setCommodityName(record.getSkuName());
                                    // Lists of category ids and names are flattened into
                                    // comma-joined strings, for example [7, 9] becomes "7,9".
                                    esVectorBO.setL3CatelogId(record.getL3CategoryId() == null ? null :
                                            record.getL3CategoryId().stream()
                                                    .map(id -> id.toString()).collect(Collectors.joining(",")));
                                    esVectorBO.setL3CatelogName(record.getL3CategoryName() == null ? null :
                                            record.getL3CategoryName().stream().collect(Collectors.joining(",")));
                                    esVectorList.add(esVectorBO);
                                }
                                SearchUnsyncSkuRecord skuRecord = new SearchUnsyncSkuRecord();
                                skuRecord.setId(CommTools.getPrimaryKey());
                                // Type 1 records are named "skuId_skuName", for example "1001_Red
                                // pen".
                                skuRecord.setSyncName(record.getSkuId() + "_" + record.getSkuName());
                                skuRecord.setType(1);
                                skuRecord.setBrandName(record.getBrandName());
                                skuRecord.setOriginBrandName(record.getExtendProperties());
                                skuRecord.setVendorName(record.getVendorName());
                                skuRecord.setL1CatelogId(record.getL1CategoryId() == null ? null :
                                        record.getL1CategoryId().stream().map(id -> id.toString())
                                                .collect(Collectors.joining(",")));
                                skuRecord.setL2CatelogId(record.getL2CategoryId() == null ? null :
                                        record.getL2CategoryId().stream().map(id -> id.toString())
                                                .collect(Collectors.joining(",")));
                                skuRecord.setL3CatelogId(record.getL3CategoryId() == null ? null :
                                        record.getL3CategoryId().stream().map(id -> id.toString())
                                                .collect(Collectors.joining(",")));
                                skuRecord.setL1CatelogName(record.getL1CategoryName() == null ? null :
                                        record.getL1CategoryName().stream().collect(Collectors.joining(",")));
                                skuRecord.setL2CatelogName(record.getL2CategoryName() == null ? null :
                                        record.getL2CategoryName().stream().collect(Collectors.joining(",")));
                                skuRecord.setL3CatelogName(record.getL3CategoryName() == null ? null :
                                        record.getL3CategoryName().stream().collect(Collectors.joining(",")));
                                skuRecord.setCreateTime(new Date());
                                skuRecord.setUpdateTime(new Date());
                                syncList.add(skuRecord);
                            }
                        }
                        if (esVectorList.size() > 0) {
                            // Small sets go out in a single call. Larger ones are cut into slices
                            // of sentencesMaxSize, and a failed slice records failInfo while the
                            // remaining slices continue.
                            if (esVectorList.size() <= sentencesMaxSize) {
                                try {
                                    // The target is the Milvus collection or the Elasticsearch
                                    // vector index, depending on which backend was chosen.
                                    syncVector(esVectorList, milvusOpen ? milvusCacheCollection : esCacheVectorIndex, milvusOpen);
                                } catch (Exception e) {
                                    failInfo = "同步向量索引失败!err：" + e.getMessage();
                                    logger.error("同步向量索引失败！err:{}\nskuId:{}", e.getMessage(), esVectorList.stream()
                                            .map(ESVectorBO::getSkuId).collect(Collectors.toList()));
                                }
                            } else {
                                int toIndex = 0;
                                for (int n = 0; n < esVectorList.size(); n = toIndex) {
                                    // Example: with 20 per batch and 45 items, n goes 0, 20, 40
                                    // and toIndex goes 20, 40, 45.
                                    toIndex = sentencesMaxSize > (esVectorList.size() - n) ? esVectorList.size() :
                                            n + sentencesMaxSize;
                                    List<ESVectorBO> subList = esVectorList.subList(n, toIndex);
                                    try {
                                        syncVector(subList, milvusOpen ? milvusCacheCollection : esCacheVectorIndex, milvusOpen);
                                    } catch (Exception e) {
                                        failInfo = "同步向量索引失败!err：" + e.getMessage();
                                        logger.error("同步向量索引失败！err:{}\nskuId:{}", e.getMessage(), subList.stream()
                                                .map(ESVectorBO::getSkuId).collect(Collectors.toList()));
                                    }
                                }
                            }
                        } else {
                            logger.warn("未检测到需要同步的单品名称！");
                        }
                        //同步更新丰富词
                        try {
                            // Commodity records are appended after the sku records and inserted in
                            // the same batch call.
                            if (commodityMap != null && commodityMap.size() > 0) {
                                syncList.addAll(commodityMap.values());
                            }
                            if (syncList.size() > 0) {
                                searchUnsyncSkuRecordMapper.insertBatch(syncList);
                            }
                        } catch (Exception e) {
                            logger.error("录入待丰富词库单品信息失败，err:{}", e.getMessage());
                            failInfo = "录入待丰富词库单品信息失败，err：" + e.getMessage();
                        }
                    }
                }
                // At most one fail record per message, carrying the last error message set during
                // processing.
                if (!CommTools.strIsEmpty(failInfo)) {
                    addFailRecord(msgId, msgContent, failInfo);
                }
            }
            logger.info("===================商品变更向量化写入es结束=======================");
        }
    }

    /**
     * Embeds the commodityName of each item and writes the results to the given index or
     * collection. The vector list must match the input in order and length, because the vectors
     * are paired by position. A null or empty vector list writes nothing and throws nothing.
     */
    private void syncVector(List<ESVectorBO> list, String index, Boolean milvusOpen) throws Exception {
        if (list != null && list.size() > 0) {
            List<String> vectorStrList = new ArrayList<>();
            list.forEach(esVectorBO -> {
                vectorStrList.add(esVectorBO.getCommodityName());
            });
            List<List<Float>> vectorList = searchSubService.getVectorList(vectorStrList);
            if (vectorList != null && vectorList.size() > 0) {
                logger.info("========商品变更向量化信息写入向量库========");
                if (!milvusOpen) {
                    BulkRequest bulkRequest = new BulkRequest();
                    for (int i = 0; i < list.size(); i++) {
                        // The embedding must be set before toJson so that the vector is part of
                        // the indexed source. Using sku_id as the document id makes a rewrite
                        // replace the earlier document.
                        list.get(i).setCommodityNameEmberdding(vectorList.get(i));
                        bulkRequest.add(new IndexRequest(index).id(list.get(i).getSkuId().toString())
                                .source(list.get(i).toJson(), XContentType.JSON));
                    }
                    try {
                        BulkResponse response = esClient.bulk(bulkRequest, RequestOptions.DEFAULT);
                        // Item failures are turned into an exception so that they reach the same
                        // check below as transport errors.
                        if (response.hasFailures()) {
                            throw new Exception(response.buildFailureMessage());
                        }
                        logger.info("数据操作成功：{}", response);
                    } catch (Exception e) {
                        //如果返回消息正确
                        if (!e.getMessage().contains("200 OK")) {
                            throw new Exception(e.getMessage());
                        }
                        logger.info("批量数据添加成功，{}", e.getMessage());
                    }
                } else {
                    // Column-wise buffers for the Milvus insert. Each gets exactly one entry per
                    // item, so all columns stay aligned by row.
                    List<Long> updateSkuIdList = new ArrayList<>();
                    List<Long> updateCommodityIdList = new ArrayList<>();
                    List<String> updateL3CatelogIdList = new ArrayList<>();
                    List<String> updateCommodityNameList = new ArrayList<>();
                    List<String> updateL3CatelogNameList = new ArrayList<>();
                    List<String> updateNerCategoryNameList = new ArrayList<>();
                    List<List<Float>> updateCommodityNameEmberddingList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        //先删除再插入,根据sku_id来删除
                        updateSkuIdList.add(list.get(i).getSkuId());
                        updateCommodityIdList.add(list.get(i).getCommodityId());
                        updateCommodityNameList.add(list.get(i).getCommodityName());
                        // Missing categories are written as empty strings rather than null, and
                        // ner_category_name is always empty from this path.
                        if (CommTools.strIsEmpty(list.get(i).getL3CatelogId())) {
                            updateL3CatelogIdList.add("");
                        } else {
                            updateL3CatelogIdList.add(list.get(i).getL3CatelogId());
                        }
                        if (CommTools.strIsEmpty(list.get(i).getL3CatelogName())) {
                            updateL3CatelogNameList.add("");
                        } else {
                            updateL3CatelogNameList.add(list.get(i).getL3CatelogName());
                        }
                        updateNerCategoryNameList.add("");
                        updateCommodityNameEmberddingList.add(vectorList.get(i));
                    }
                    writeMilvus(index, updateSkuIdList, updateCommodityIdList, updateL3CatelogIdList,
                            updateCommodityNameList, updateL3CatelogNameList, updateNerCategoryNameList,
                            updateCommodityNameEmberddingList);
                }
            }
        }
    }

    /**
     * Replaces the rows for the given sku ids: it deletes by sku_id, then inserts the columns.
     * Both status codes are only logged, so a non-success status does not throw or create a fail
     * record.
     */
    private void writeMilvus(String collection, List<Long> updateSkuIdList, List<Long> updateCommodityIdList,
                             List<String> updateL3CatelogIdList, List<String> updateCommodityNameList,
                             List<String> updateL3CatelogNameList, List<String> updateNercategoryNameList,
                             List<List<Float>> updateCommodityNameEmberddingList) {
        //先删除数据
        if (updateSkuIdList != null && updateSkuIdList.size() > 0) {
            // Example expression: " sku_id in [1001,1002]".
            String expr = " sku_id in [" + updateSkuIdList.stream().map(Object::toString).
                    collect(Collectors.joining(",")) + "]";
            R<MutationResult> resultR =
                    milvusServiceClient.delete(DeleteParam.newBuilder()
                            .withCollectionName(collection)
                            .withExpr(expr)
                            .build());
            logger.info("删除milvus向量库数据状态码:{}", resultR.getStatus());
        }
        // The field names must match the collection schema, and each list's order is the row
        // order.
        List<InsertParam.Field> fields = new ArrayList<>();
        fields.add(new InsertParam.Field("sku_id", updateSkuIdList));
        fields.add(new InsertParam.Field("commodity_id", updateCommodityIdList));
        fields.add(new InsertParam.Field("commodity_name", updateCommodityNameList));
        fields.add(new InsertParam.Field("l3_category_id", updateL3CatelogIdList));
        fields.add(new InsertParam.Field("l3_category_name", updateL3CatelogNameList));
        fields.add(new InsertParam.Field("ner_category_name", updateNercategoryNameList));
        fields.add(new InsertParam.Field("commodity_name_emberdding", updateCommodityNameEmberddingList));
        InsertParam insertParam = InsertParam.newBuilder()
                .withCollectionName(collection)
                .withFields(fields)
                .build();
        R<MutationResult> resultR = milvusServiceClient.insert(insertParam);
        logger.info("数据写入milvus向量库状态码:{}", resultR.getStatus());
    }

    /**
     * 新增报错记录
     *
     * @param msgId
     * @param msgContent
     * @param errInfo
     */
    private void addFailRecord(String msgId, String msgContent, String errInfo) {
        // The insert is skipped when CommTools.strIsEmpty reports the message id and content as
        // empty.
        if (!CommTools.strIsEmpty(msgId, msgContent)) {
            // Stores the message id, the error text and the raw message body, with a key from
            // CommTools.getPrimaryKey converted to Long.
            SearchMqConsumeFailRecord searchMqConsumeFailRecord = new SearchMqConsumeFailRecord(
                    Long.valueOf(CommTools.getPrimaryKey()),
                    msgId,
                    errInfo,
                    0,
                    new Date(),
                    new Date(),
                    msgContent
            );
            searchMqConsumeFailRecordMapper.insert(searchMqConsumeFailRecord);
        }
    }
}
