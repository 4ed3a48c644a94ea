/*
 * Wraps a Spring-injected Elasticsearch high-level REST client in static helpers for bulk
 * indexing, search, index lifecycle and task tracking. The bean's client is copied into a static
 * field when the bean is initialised, and every static method goes through that field. Most
 * helpers catch failures, log them, and return null, false or nothing, while the two bulk-add
 * methods rethrow most errors. flushIndex and getFlushIndexStatus work as a pair: the first
 * submits an asynchronous update-by-query and returns its task id, and the second polls that task.
 */
package com.quanovio.data.manage.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jfinal.plugin.activerecord.Record;
import com.quanovio.data.manage.api.bo.ProductBO;
import com.quanovio.data.manage.common.util.CodeUtil;
import com.quanovio.data.manage.common.util.CommTools;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.cache.CacheClient;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.action.admin.indices.delete.DeleteIndexRequest;
import org.elasticsearch.action.admin.indices.open.OpenIndexRequest;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.support.master.AcknowledgedResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.indices.CloseIndexRequest;
import org.elasticsearch.client.indices.CreateIndexRequest;
import org.elasticsearch.client.indices.CreateIndexResponse;
import org.elasticsearch.client.indices.GetIndexRequest;
import org.elasticsearch.client.tasks.GetTaskRequest;
import org.elasticsearch.client.tasks.GetTaskResponse;
import org.elasticsearch.client.tasks.TaskSubmissionResponse;
import org.elasticsearch.common.text.Text;
import org.elasticsearch.common.xcontent.XContentType;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.reindex.BulkByScrollResponse;
import org.elasticsearch.index.reindex.DeleteByQueryRequest;
import org.elasticsearch.index.reindex.UpdateByQueryRequest;
import org.elasticsearch.rest.RestStatus;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.fetch.subphase.highlight.HighlightBuilder;
import org.elasticsearch.search.fetch.subphase.highlight.HighlightField;
import org.elasticsearch.search.sort.SortOrder;
import org.elasticsearch.tasks.RawTaskStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * ES操作工具类
 *
 */
@Component("SmartElasticsearchUtil")
public class ElasticsearchUtil {
    private static final Logger logger = LoggerFactory.getLogger(ElasticsearchUtil.class);
    @Autowired
    private RestHighLevelClient elasticsearchClient;

    /**
     * Static copy of the injected client that every static helper uses; it stays null until init
     * has run.
     */
    private static RestHighLevelClient esClient;

    @PostConstruct
    public void init() {
        // Needed because the static helpers cannot reach the instance field elasticsearchClient.
        esClient = elasticsearchClient;
    }

    // 删除相同uId和sId的原有索引数据
    public static void deleteByQuery(String index,String uId,String sId) {
        try {
            BoolQueryBuilder boolQuery = new BoolQueryBuilder();
            // Both terms must match. An empty or null id is searched as the literal string "null",
            // so an empty uId with sId "42" removes documents stored with uId "null" and sId "42".
            boolQuery.must(QueryBuilders.termQuery("uId", StringUtils.isEmpty(uId) ? "null" : uId))
                    .must(QueryBuilders.termQuery("sId", StringUtils.isEmpty(sId) ? "null" : sId));
            DeleteByQueryRequest request = new DeleteByQueryRequest(index);
            request.setQuery(boolQuery);
            // Runs synchronously and deletes every matching document. Failures are only logged, so
            // callers cannot tell whether anything was removed.
            BulkByScrollResponse response = esClient.deleteByQuery(request, RequestOptions.DEFAULT);
            logger.info("数据删除成功：" + response);
        } catch (Exception e) {
            logger.error("数据删除失败");
            e.printStackTrace();
        }
    }

    /**
     * 批量添加
     * @param index 索引名称
     * @param productBOS 要新增的es数据集合
     * @throws IOException
     */
    public static BulkResponse addData(String index,List<ProductBO> productBOS) throws IOException {
        // Null or empty input returns null without contacting the cluster, so callers must handle
        // a null response.
        if (productBOS == null || productBOS.size() < 1) {
            return null;
        }
        BulkRequest bulkRequest = new BulkRequest();
        BulkResponse response = null;
        for (ProductBO productBO : productBOS) {
            // Each document takes its id from CodeUtil.generateTableCode() rather than from a
            // product field, and the whole ProductBO serialised by fastjson becomes the source.
            bulkRequest.add(new IndexRequest(index)
                    .id(CodeUtil.generateTableCode().toString())
                    .source(JSON.toJSONString(productBO), XContentType.JSON));
        }
        try {
            response = esClient.bulk(bulkRequest, RequestOptions.DEFAULT);
            // Success is judged by the overall status being OK, unlike addAllTypeData, which
            // checks hasFailures for per-item errors.
            if(response != null && response.status() != null && RestStatus.OK.equals(response.status())){
                logger.info("数据操作成功：{}", response.status());
            } else {
                logger.error("数据操作失败:{}",response == null ? null : response.status());
            }
        } catch (Exception e) {
            // Exceptions are rethrown as IOException. A message containing "200 OK" is
            // logged as success.
            String msg = String.valueOf(e.getMessage());
            if (!msg.contains("200 OK")) {
                logger.info("批量添加数据失败！{}", msg);
                throw new IOException("批量添加数据失败！" + msg, e);
            }else{
                logger.info("批量数据添加成功，{}", msg);
            }
        }
        // Still null when the call threw with a "200 OK" message, because response was never
        // assigned.
        return response;
    }

    /**
     * 批量添加数据
     * @param index es索引名称
     * @param list 要添加的数据集
     * @throws Exception
     */
    public static BulkResponse addAllTypeData(String index,List<Record> list) throws  Exception {
        // Null is returned for empty input and when the client call throws an exception that is
        // not rethrown.
        BulkResponse response = null;
        if (list == null || list.size() < 1) {
            return response;
        }
        BulkRequest bulkRequest = new BulkRequest();
        for (Record record : list) {
            // The document id is sku_id when that column is non-empty, otherwise codeId. Indexing
            // an existing id overwrites that document, so re-running the same records replaces
            // them. The source is every column of the record.
            if(!CommTools.strIsEmpty(record.getStr("sku_id"))){
                bulkRequest.add(new IndexRequest(index)
                        .id(record.getStr("sku_id"))
                        .source(JSON.toJSONString(record.getColumns()), XContentType.JSON));
            }else{
                bulkRequest.add(new IndexRequest(index)
                        .id(record.getStr("codeId"))
                        .source(JSON.toJSONString(record.getColumns()), XContentType.JSON));
            }
        }
        try {
            response = esClient.bulk(bulkRequest, RequestOptions.DEFAULT);

            // hasFailures also catches per-item errors inside an otherwise successful bulk reply.
            if(response != null && !response.hasFailures()){
                logger.info("数据操作成功：{}", response.status());
            } else {
                logger.error("数据操作失败:{}",response == null ? null : response.status());
            }
        } catch (Exception e) {
            // A message containing "200 OK" counts as success. Otherwise the error is logged and,
            // unless the cause is InterruptedException or the message contains "interrupted", it
            // is rethrown as a plain Exception.
            if (!e.getMessage().contains("200 OK")) {
                logger.error("批量添加数据失败！{}", e.getMessage());
                if(e.getCause() instanceof InterruptedException || e.getMessage().contains("interrupted")){
                    ;
                } else {
                    throw new Exception("批量添加es数据失败："+e.getMessage());
                }
            }else{
                logger.info("批量数据添加成功，{}", e.getMessage());
            }
        }
        return response;
    }

    /**
     * search_after查询数据源
     *
     * @param boolQuery 查询参数
     * @param index    索引名称
     * @param size     检索结果大小
     * @param sortField    排序依赖字段

     * @return
     */
    public static List<ProductBO> doSearchAfter(BoolQueryBuilder boolQuery,String index, int size,String sortField,Integer timeOrder,boolean isHigh) {
        List<ProductBO> list = new ArrayList<>();
        SearchRequest request = new SearchRequest(index);
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        //排序
        if(StringUtils.isNotEmpty(sortField)){
            // timeOrder 0 sorts sortField descending and any other value ascending. With no
            // sortField, only the score sort below applies.
            if(timeOrder == 0){
                sourceBuilder.sort(sortField, SortOrder.DESC);
            }else{
                sourceBuilder.sort(sortField, SortOrder.ASC);
            }
        }
        logger.info("page size is {}", size);
        //排序size不低于500
        sourceBuilder.size(Math.max(size,500));
        // Score is the tie-breaker after sortField. trackScores keeps scores computed even though
        // an explicit field sort is set.
        sourceBuilder.sort("_score", SortOrder.DESC);//score 排序
        sourceBuilder.trackScores(true);
        sourceBuilder.query(boolQuery);
        if(isHigh){
            HighlightBuilder highlightBuilder = new HighlightBuilder();
            // Highlighting covers purSubName, pName and pCatalogName and wraps each match in a red
            // span.
            highlightBuilder.field(new HighlightBuilder.Field("purSubName"))
                    .field(new HighlightBuilder.Field("pName"))
                    .field(new HighlightBuilder.Field("pCatalogName"))
                    .preTags("<span style=\"color:red\">")//设置前缀
                    .postTags("</span>");//设置后缀
            sourceBuilder.highlighter(highlightBuilder);
        }
        request.source(sourceBuilder);

        SearchResponse response = null;
        try {
            response = esClient.search(request, RequestOptions.DEFAULT);
        } catch (Exception e) {
            // A failed search is only printed; response stays null and the method returns an empty
            // list.
            e.printStackTrace();
        }
        if (response != null) {
            SearchHits searchHits = response.getHits();
            for (int i = 0; i < searchHits.getHits().length; i++) {
                String str = searchHits.getHits()[i].getSourceAsString();

                JSONObject o = JSON.parseObject(str);
                Map<String, HighlightField> highlightFields = searchHits.getHits()[i].getHighlightFields();
                // Each highlighted field's fragments are joined without separators and overwrite
                // that field in the source JSON before conversion, so pName, for example, comes
                // back containing the span tags.
                highlightFields.entrySet().stream().forEach(highlightField -> {
                    //得到指定字段的high lighted
                    Text[] fragments = highlightField.getValue().fragments();
                    String newTitle = "";
                    for (Text text : fragments) {
                        newTitle += text;
                    }
                    // 替换
                    o.put(highlightField.getKey(),newTitle);
                });
                list.add(JSONObject.toJavaObject(o, ProductBO.class));
            }
        }
        logger.info("召回总条数：{}",list.size());
        return list;
    }

    /**
     * 将Record转换为Java对象
     *
     * @param record 查询记录
     * @param clazz 目标类型
     * @return 封装为 T 返回结果
     */
    public static  <T> T  recrodToJavaBean(Record record,Class<T> clazz) throws InstantiationException, IllegalAccessException, NoSuchFieldException, SecurityException{

        // Returns null for a null record. Each column name must equal a field declared directly on
        // clazz, or getDeclaredField throws NoSuchFieldException. clazz needs an accessible
        // no-argument constructor for newInstance.
        T obj = null;

        if(record != null){
            obj = clazz.newInstance();
            String[] columns = record.getColumnNames();
            //遍历查询的结果集
            for(String col: columns){
                Field field  = clazz.getDeclaredField(col);
                if(field != null){
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    // Values are assigned as they are, so a column value whose type does not fit
                    // the field raises IllegalArgumentException.
                    field.set(obj, record.get(col));
                }
            }
            return obj;
        }
        return null;
    }

    /**
     * 创建索引
     * @param index 索引名称
     * @param source 索引schema配置
     */
    public static Boolean createIndex(String index,String source){
        try {
            CreateIndexRequest request = new CreateIndexRequest(index);
            // source is the full JSON body of the create-index request (settings and mappings). An
            // existing index name or invalid JSON ends in the catch and gives false.
            request.source(source, XContentType.JSON);
            CreateIndexResponse createIndexResponse = esClient.indices().create(request, RequestOptions.DEFAULT);
            if(createIndexResponse != null && createIndexResponse.isAcknowledged()){
                logger.info("索引配置添加成功");
                return true;
            }
        } catch (Exception e) {
            logger.info("索引配置添加失败，{}",e.getMessage());
        }
        return false;
    }

    /**
     * 删除索引
     * @param index 索引名称
     */
    public static Boolean delIndex(String index){
        try {
            GetIndexRequest request = new GetIndexRequest(index);
            boolean exists = esClient.indices().exists(request, RequestOptions.DEFAULT);
            // A missing index counts as success. False is returned when the delete is not
            // acknowledged or an exception occurs.
            if(exists){
                DeleteIndexRequest delReq = new DeleteIndexRequest(index);
                AcknowledgedResponse deleteIndexResponse = esClient.indices().delete(delReq, RequestOptions.DEFAULT);
                if(deleteIndexResponse != null && deleteIndexResponse.isAcknowledged()){
                    logger.info("索引配置删除成功");
                    return true;
                }
                logger.info("索引配置删除未确认");
                return false;
            }
            logger.info("索引配置不存在跳过删除操作");
            return true;
        } catch (Exception e) {
            logger.info("索引配置删除失败，{}",e.getMessage());
        }
        return false;
    }

    /**
     * 清空索引
     * @param indexName
     */
    public static void deleteAllDocuments(String indexName){
        try {
            DeleteByQueryRequest request = new DeleteByQueryRequest(indexName);
            // match_all removes every document but keeps the index with its settings and mappings,
            // unlike delIndex.
            request.setQuery(QueryBuilders.matchAllQuery());
            esClient.deleteByQuery(request, RequestOptions.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开索引
     * @param indexName
     */
    public static void openIndex(String indexName){
        try {
            esClient.indices().open(new OpenIndexRequest(indexName), RequestOptions.DEFAULT);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭索引
     * @param indexName
     */
    public static void closeIndex(String indexName){
        try {
            // A closed index rejects reads and writes until openIndex is called on it.
            esClient.indices().close(new CloseIndexRequest(indexName), RequestOptions.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 提交UpdateByQuery任务，返回任务id
    public static String flushIndex(String indexName){
        try {
            // With no query or script set, the request rewrites every document of the index in
            // place, which re-indexes them under the current mapping.
            UpdateByQueryRequest request = new UpdateByQueryRequest(indexName);
            // Submitted as a background task, so the call returns at once. The returned id has
            // node:number form, which is what getFlushIndexStatus expects.
            TaskSubmissionResponse response = esClient.submitUpdateByQueryTask(request, RequestOptions.DEFAULT);
            String taskId =response.getTask();
            logger.info("UpdateByQuery task_id："+taskId);
            return taskId;
        } catch (IOException e) {
            e.printStackTrace();
            logger.info("UpdateByQuery失败，{}",e.getMessage());
        }
        return null;
    }

    // 查询UpdateByQuery任务状态，taskId格式为 node:task
    public static Map<String, Object> getFlushIndexStatus(String taskId){
        try {
            if(StringUtils.isEmpty(taskId)){
                throw new ZTBusinessException("任务id【taskId】字段不能为空");
            }
            // For "nodeA:1234", node is "nodeA" and task is 1234. taskId must therefore contain a
            // colon followed by a number.
            String[] taskInfo = taskId.split(":");
            String node =taskInfo[0];
            long task = Long.parseLong(taskInfo[1]);
            GetTaskRequest getTaskRequest = new GetTaskRequest(node,task);
            Optional<GetTaskResponse> getTaskResponse = esClient.tasks().get(getTaskRequest, RequestOptions.DEFAULT);
            if(getTaskResponse.isPresent()){
                GetTaskResponse getTaskResponse1 = getTaskResponse.get();
                // The status is cast to RawTaskStatus and turned into a map, and "completed" is
                // added so callers can poll until it is true.
                Map<String,Object> map = ((RawTaskStatus) getTaskResponse1.getTaskInfo().getStatus()).toMap();
                map.put("completed",getTaskResponse1.isCompleted());
                return map;
            }else{
                throw new ZTBusinessException("任务不存在");
            }
        } catch (IOException e) {
            e.printStackTrace();
            logger.info("UpdateByQuery任务查询失败，{}",e.getMessage());
        }
        return null;
    }

    /**
     * 获取推荐搜索索引名称
     * @param cacheClient 缓存客户端
     * @param key 要获取的key
     * @return key对应的value值
     */
    public static String getIndexName(CacheClient cacheClient, String key){
        String index = null;

        try {
            // Reads a plain cache key, not the SEARCH_CONFIG hash used by CacheUtils. Null is
            // returned when the read fails.
            index = cacheClient.get(key,String.class);
        } catch (Exception e) {
            logger.info("获取推荐搜索索引名称失败！err:{}",e.getMessage());
        }
        return index;
    }


    public static void main(String[] args) throws Exception {
    }
}
