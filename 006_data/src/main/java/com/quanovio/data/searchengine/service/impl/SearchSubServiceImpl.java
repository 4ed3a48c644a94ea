/*
 * Runs the product search recall paths against Elasticsearch and a Milvus vector collection, then
 * reorders the hits and annotates them with score details. getQueryReqBoolQuery turns the
 * request's filter lists into a bool query, and most search methods start from it.
 * getSimilarityBoolQuery adds scoring clauses and fills the request's prediction and synonym maps,
 * which ansySimilarityRecallVector, mateNerCatelog and catelogFilter later read, so it must run
 * first. The recall methods return hits keyed by sku id with a score, and analysisSearchScore
 * merges those maps into per-sku fields by walking Lucene explanation trees. Per-request state
 * lives on SearchReqBO; the bean itself holds only injected clients and configuration.
 */
package com.quanovio.data.searchengine.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.searchengine.api.bo.SeAppSearchReqBO;
import com.quanovio.data.searchengine.api.bo.SeQuerySkuBO;
import com.quanovio.data.searchengine.api.bo.SeShouldBO;
import com.quanovio.data.searchengine.bo.AnalysisSkuBO;
import com.quanovio.data.searchengine.bo.RaNERMateResultBO;
import com.quanovio.data.searchengine.bo.SearchReqBO;
import com.quanovio.data.searchengine.bo.TokenBO;
import com.quanovio.data.searchengine.bo.VectorRspBO;
import com.quanovio.data.searchengine.bo.cache.TypeFrequentBO;
import com.quanovio.data.searchengine.bo.cache.TypeFrequentCacheBO;
import com.quanovio.data.searchengine.service.SearchSubService;
import com.quanovio.data.searchengine.utils.CommTools;
import com.quanovio.data.searchengine.utils.ElasticsearchUtil;
import com.quanovio.data.searchengine.utils.HttpRequestUtils;
import com.quanovio.plugin.cache.CacheClient;

import io.milvus.client.MilvusServiceClient;
import io.milvus.common.clientenum.ConsistencyLevelEnum;
import io.milvus.grpc.SearchResults;
import io.milvus.param.MetricType;
import io.milvus.param.R;
import io.milvus.param.dml.SearchParam;
import io.milvus.response.QueryResultsWrapper;
import io.milvus.response.SearchResultsWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.http.util.EntityUtils;
import org.apache.lucene.search.Explanation;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.Request;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.Response;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.lucene.search.function.CombineFunction;
import org.elasticsearch.common.lucene.search.function.FunctionScoreQuery;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.InnerHitBuilder;
import org.elasticsearch.index.query.MatchAllQueryBuilder;
import org.elasticsearch.index.query.MultiMatchQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.functionscore.FunctionScoreQueryBuilder;
import org.elasticsearch.index.query.functionscore.ScoreFunctionBuilder;
import org.elasticsearch.index.query.functionscore.ScoreFunctionBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.collapse.CollapseBuilder;
import org.elasticsearch.search.sort.SortBuilder;
import org.elasticsearch.search.sort.SortBuilders;
import org.elasticsearch.search.sort.SortOrder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring singleton shared by all request threads, including the async executor threads, so every
 * per-request value is kept in locals or on the SearchReqBO passed in, never in fields.
 */
@Service
public class SearchSubServiceImpl implements SearchSubService {

    private static final Logger logger = LoggerFactory.getLogger(SearchSubServiceImpl.class);

    /**
     * Search preference string; when left empty, getCommPreference and the vector recall derive
     * one from a hash of the query text, so a repeated query goes to the same shard copies.
     */
    @Value("${elasticsearch.preference}")
    private String preference;

    /**
     * Dense-vector field named in the knn body built by getEsParam; the Milvus branch names its
     * own vector field separately.
     */
    @Value("${elasticsearch.vector.field:commodity_name_emberdding}")
    private String esVectorField;

    /**
     * Timeout handed to HttpRequestUtils.doPost when a single sentence is vectorized; batch
     * requests pass null instead.
     */
    @Value("${thirdparty.api.timeout:2000}")
    private Integer thirdpartyApiTimeout;

    /**
     * Last fallback for getMatchFields: comma-separated field^weight pairs, e.g. "sku_name^10"
     * becomes key sku_name with weight 10.0; every entry must carry a ^ and a parsable float.
     */
    @Value("${elasticsearch.default.search_match_fields:sku_name^10,commdity_name^10,brand_name^8,vendor_name^8," +
            "l3_category_name^8,type_name^5,sku_code^3,ext_sku_id^3,model^1}")
    private String defaultSearchMatchFields;

    /**
     * Last fallback for accurateSearch: comma-separated keyword fields, each receiving one exact
     * term clause.
     */
    @Value("${elasticsearch.default.search_term_fields:sku_code.keyword,exp_sku_id.keyword,ext_spu_id.keyword}")
    private String defaultSearchTermFields;

    /**
     * Used both through the high-level search API and through getLowLevelClient() for the raw knn
     * request.
     */
    @Autowired
    private RestHighLevelClient esClient;

    /**
     * Serves the vector recall whenever the request's emberdding type is not 0.
     */
    @Autowired
    private MilvusServiceClient milvusServiceClient;

    /**
     * Supplies runtime configuration (SEARCH_CONFIG hash), on/off switches, synonym lists and
     * frequent-type caches; most lookups here hit it on every request.
     */
    @Autowired
    private CacheClient cacheClient;

    /**
     * Runs on the threadPoolTaskExecutor pool and returns a map from sku id to {sku_id,
     * commodity_id, score}. The query text is embedded through getVectorList and searched either
     * by an Elasticsearch knn request (emberdding type 0) or by Milvus (any other or null type).
     * Hits whose third-level category is in the predicted set get a small bonus. The map is empty
     * when vectorization yields nothing, and may be partial when an exception is caught midway.
     */
    @Override
    @Async("threadPoolTaskExecutor")
    public Future<Map<Long,JSONObject>> ansySimilarityRecallVector(SearchReqBO reqBO) {
        logger.info("========异步向量召回开始========");
        Map<Long,JSONObject> skuIds = new HashMap<>();
        // The rewrite, when present, is embedded instead of the raw query string.
        String queryStr = CommTools.strIsEmpty(reqBO.getRewrite()) ? reqBO.getSeAppSearchReqBO().getQueryStr() :
                reqBO.getRewrite();
        // Same rule as getCommPreference: the configured value wins, otherwise the hash of the
        // analyzed string is used as a decimal string.
        String pre = preference;
        if (CommTools.strIsEmpty(pre)) {
            pre = "" + reqBO.getAnalyerStr().hashCode();
        }
        List<String> sentences = new ArrayList<>();
        sentences.add(queryStr);
        // getVectorList returns null when no URL is configured and an empty list on failure;
        // either way the search below is skipped and an empty map is returned.
        List<List<Float>> vectorList = getVectorList(sentences);
        if (vectorList != null && vectorList.size() > 0) {
            try {
                // Filled by getSimilarityBoolQuery with lowercased, space-free category names; the
                // bonus checks below are exact, case-sensitive contains calls against this set.
                Set<String> catelgoSet = reqBO.getPredictionMap().get("l3_category_name");
                logger.info("========向量搜索========");
                long startTime = System.currentTimeMillis();
                // A null type falls to the Milvus branch, as does any non-zero value.
                if (reqBO.getEmberddingType() != null && reqBO.getEmberddingType() == 0) {
                    Request request = new Request("GET", "/" + reqBO.getEsVectorIndex() + "/_search?preference=" + pre);
                    // Only the first embedding is used, since exactly one sentence was sent; k and
                    // size both equal the request size.
                    request.setJsonEntity(getEsParam(vectorList.get(0), reqBO.getSeAppSearchReqBO().getQueryStr(), reqBO.getSize()));
                    Response response = null;
                    response = esClient.getLowLevelClient().performRequest(request);
                    // The raw JSON is parsed directly, so fields are read by name from
                    // hits.hits[i]._source instead of through typed hit objects.
                    JSONObject rsp = JSONObject.parseObject(EntityUtils.toString(response.getEntity()));
                    logger.info("========向量搜索结束，耗时:{}========", System.currentTimeMillis() - startTime);
                    if (rsp != null && rsp.getJSONObject("hits") != null && rsp.getJSONObject("hits").getJSONArray(
                            "hits") != null && rsp.getJSONObject("hits").getJSONArray("hits").size() > 0) {
                        logger.info("向量检索最低分过滤前返回单品id个数：{}",rsp.getJSONObject("hits").getJSONArray(
                                "hits").size());
                        // Iterates the raw hits in score order; the _score is the knn similarity
                        // the cluster computed.
                        for (Object hitObject : rsp.getJSONObject("hits").getJSONArray("hits")) {
                            JSONObject hit = (JSONObject) hitObject;
                            Double score = hit.getDouble("_score");
                            String catelog = hit.getJSONObject("_source").getString("l3_category_name");
                            if (!CommTools.strIsEmpty(catelog)) {
                                // The category may arrive as a bracketed list string such as
                                // "[A,B]"; the brackets are stripped so the split yields "A" and
                                // "B".
                                if (catelog.startsWith("[") && catelog.endsWith("]")) {
                                    catelog = catelog.substring(1, catelog.length() - 1);
                                }
                                String[] split = catelog.split(",");
                                for (String s : split) {
                                    if (catelgoSet.contains(s)) {
                                        // At most one bonus per hit because of the break: a hit
                                        // scoring 0.80 with a predicted category becomes 0.805.
                                        score += 0.005f;
                                        break;
                                    }
                                }
                            }
                            JSONObject o = new JSONObject();
                            o.put("sku_id",hit.getJSONObject("_source").getLong("sku_id"));
                            o.put("commodity_id",hit.getJSONObject("_source").getLong("commodity_id"));
                            o.put("score", score);
                            // Keyed by sku id, so a repeated sku id keeps the last hit seen.
                            skuIds.put(o.getLong("sku_id") , o);
                        }
                    }
                } else {
                    List<List<Float>> search_vectors = new ArrayList<>();
                    search_vectors.add(vectorList.get(0));
                    // These output fields are read back from each row record below by the same
                    // names.
                    List<String> query_output_fields = Arrays.asList("sku_id", "commodity_id", "l3_category_name");
                    // STRONG consistency makes the search see all prior writes, L2 ranks smaller
                    // distances as closer, topK equals the request size, and nprobe is also set to
                    // the request size.
                    SearchParam searchParam = SearchParam.newBuilder()
                            .withCollectionName(reqBO.getMilvusVectorCollection())
                            .withConsistencyLevel(ConsistencyLevelEnum.STRONG)
                            .withMetricType(MetricType.L2)
                            .withOutFields(query_output_fields)
                            .withTopK(reqBO.getSize())
                            .withVectors(search_vectors)
                            .withVectorFieldName("commodity_name_emberdding")
                            .withParams("{\"nprobe\":" + reqBO.getSize() + "}")
                            .build();
                    // The R wrapper carries the status and data; only a non-null data payload is
                    // processed.
                    R<SearchResults> searchResultsR = milvusServiceClient.search(searchParam);
                    logger.info("========向量搜索结束，耗时:{}========", System.currentTimeMillis() - startTime);
                    if (searchResultsR != null && searchResultsR.getData() != null) {
                        SearchResultsWrapper wrapper = new SearchResultsWrapper(searchResultsR.getData().getResults());
                        logger.info("向量检索最低分过滤前返回单品id个数：{}",wrapper.getRowRecords() == null ? 0 :wrapper.getRowRecords().size());
                        // The code treats the first score as the minimum and the last as the
                        // maximum, i.e. it relies on the returned score list being ascending; an
                        // empty list makes get(-1) throw, which the catch below turns into an
                        // empty map.
                        List<Float> scoresList = searchResultsR.getData().getResults().getScoresList();
                        Float maxValue = scoresList.get(scoresList.size() - 1);
                        Float minValue = scoresList.get(0);
                        for (QueryResultsWrapper.RowRecord rowRecord : wrapper.getRowRecords()) {
                            // The raw distance is normalized through CommTools.sigmoid against
                            // this result set's own range, so scores are only comparable within
                            // one call.
                            Double score = CommTools.sigmoid(Double.parseDouble(rowRecord.get("distance").toString()), maxValue, minValue);
                            // Milvus returns the category as a plain comma-joined string, so no
                            // bracket stripping happens here.
                            String catelog = rowRecord.get("l3_category_name").toString();
                            String[] split = catelog.split(",");
                            for (String s : split) {
                                if (catelgoSet.contains(s)) {
                                    // The Milvus bonus is 0.05, ten times the Elasticsearch bonus
                                    // above.
                                    score += 0.05f;
                                    break;
                                }
                            }
                            // A repeated sku id replaces the stored entry only when the new score
                            // is lower than the stored one; the first occurrence is always stored.
                            if (!skuIds.containsKey(Long.parseLong(rowRecord.get("sku_id").toString()))
                                    || !(skuIds.get(Long.parseLong(rowRecord.get("sku_id").toString())).getDouble("score") <= score)) {
                                JSONObject o = new JSONObject();
                                o.put("sku_id",Long.parseLong(rowRecord.get("sku_id").toString()));
                                o.put("commodity_id",Long.parseLong(rowRecord.get("commodity_id").toString()));
                                o.put("score", score);
                                skuIds.put(o.getLong("sku_id") , o);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Only the message is logged; entries added before the exception stay in the
                // returned map.
                logger.error("向量召回失败，err:{}", e.getMessage());
            }
        }
        logger.info("===================异步向量召回结束，召回条数：{}=======================", skuIds.size());
        // AsyncResult wraps the already finished map, so the caller's Future.get returns it at
        // once.
        return new AsyncResult<>(skuIds);
    }

    /**
     * 异步相似度召回
     * @param reqBO 查询参数
     * @param similarityBoolQuery 相似度召回查询条件
     * @param explain 是否开启相似度细节分
     */
    @Override
    @Async("threadPoolTaskExecutor")
    public Future<Map<Long,JSONObject>> ansySimilarityRecall(SearchReqBO reqBO, BoolQueryBuilder similarityBoolQuery,Boolean explain) {
        // Runs the similarity bool query asynchronously and returns sku id to {sku_id,
        // commodity_id, score}, plus the Lucene explanation when explain is true, which
        // analysisSearchScore parses later.
        logger.info("===================异步单品相似度召回开始=======================");
        long startTime = System.currentTimeMillis();
        Map<Long,JSONObject> skuIds = new HashMap<>();
        FunctionScoreQueryBuilder.FilterFunctionBuilder[] filterFunctions =
                new FunctionScoreQueryBuilder.FilterFunctionBuilder[1];
        // The Painless sigmoid(value, k, a) computes value^a / (k^a + value^a), so with k=2 and
        // a=1 a raw score of 2 maps to 0.5 and a raw score of 6 maps to 0.75.
        ScoreFunctionBuilder<?> scriptScoreFunction = ScoreFunctionBuilders.scriptFunction("sigmoid(_score, 2, 1)");
        filterFunctions[0] = new FunctionScoreQueryBuilder.FilterFunctionBuilder(scriptScoreFunction);

        // With one function, SUM just yields that function's value, and REPLACE discards the query
        // score, so each hit's final score is the sigmoid output.
        FunctionScoreQueryBuilder functionScoreQuery = QueryBuilders.functionScoreQuery(similarityBoolQuery, filterFunctions)
                .scoreMode(FunctionScoreQuery.ScoreMode.SUM)
                .boostMode(CombineFunction.REPLACE);
        SearchRequest request = new SearchRequest(reqBO.getUccIndex());
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        sourceBuilder.query(functionScoreQuery);
        // One page of at most the request size; this path does no paging.
        sourceBuilder.size(reqBO.getSize());
        // 折叠
        if (reqBO.getSeAppSearchReqBO().getCheckBlankCollapse() !=null && reqBO.getSeAppSearchReqBO().getCheckBlankCollapse()) {
            // Collapsing on commodity_id keeps one top-level hit per commodity, namely its
            // best-scored sku.
            CollapseBuilder collapseBuilder = new CollapseBuilder("commodity_id");
            InnerHitBuilder innerHitBuilder = new InnerHitBuilder();
            // The inner hits, named "sku_info", list that commodity's skus cheapest first.
            innerHitBuilder.setName("sku_info");
            //根据销售价格升序
            SortBuilder sortBuilder = SortBuilders.fieldSort("sale_price").order(SortOrder.ASC);
            innerHitBuilder.addSort(sortBuilder);
            collapseBuilder.setInnerHits(innerHitBuilder);
            sourceBuilder.collapse(collapseBuilder);
        }
        // Only sku_id and commodity_id are fetched; the parse loop below reads exactly these two
        // fields.
        sourceBuilder.fetchSource(new String[]{"sku_id","commodity_id"},null);
        // explain adds the Lucene explanation tree that getSimilarytyDetail parses; trackScores
        // keeps the scores computed alongside the collapse.
        sourceBuilder.explain(explain);
        sourceBuilder.trackScores(true);
        request.source(sourceBuilder);
        // A stable preference keeps repeated runs of the same query on the same shard copies, so
        // scores do not jitter between requests.
        request.preference(getCommPreference(reqBO.getAnalyerStr()));
        SearchResponse response = null;
        if (reqBO.getEsLogOpen()) {
            logger.info("查询索引:{},dsl:{}",reqBO.getUccIndex(),sourceBuilder);
        }
        // A failed search is only logged; response stays null and the method returns an empty map.
        try {
            response = esClient.search(request, RequestOptions.DEFAULT);
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
        if (response != null && response.getHits() != null && response.getHits().getHits() != null && response.getHits().getHits().length > 0) {
            for (SearchHit hit : response.getHits().getHits()) {
                JSONObject o = new JSONObject();
                o.put("sku_id",Long.parseLong(hit.getSourceAsMap().get("sku_id").toString()));
                o.put("commodity_id",Long.parseLong(hit.getSourceAsMap().get("commodity_id").toString()));
                // This is the sigmoid-transformed score, so it lies in the range 0 to 1 for
                // non-negative raw scores.
                o.put("score",hit.getScore());
                if (explain) {
                    o.put("explanation",hit.getExplanation());
                }
                // Keyed by sku id; with collapse on there is one entry per commodity.
                skuIds.put(o.getLong("sku_id"),o);
            }
        }
        logger.info("===================异步单品相似度召回结束，召回条数：{},耗时:{}ms=======================", skuIds.size(),System.currentTimeMillis() - startTime);
        return new AsyncResult<>(skuIds);
    }



    /**
     * 单品相似度召回
     * @param reqBO 查询条件
     * @param similarityBoolQuery 查询dsl
     * @param explain 是否开启细节分
     * @return 召回结果
     */
    @Override
    public List<JSONObject> similarityRecall(SearchReqBO reqBO, BoolQueryBuilder similarityBoolQuery, Boolean explain) {
        // Synchronous version of the similarity recall, delegated to
        // ElasticsearchUtil.doSearchAfter.
        logger.info("==========同步单品相似度召回开始================");
        // The same SEARCH_WORD_WEIGHT_SORT_OPEN switch also suppresses minimum_should_match in
        // getSimilarityBoolQuery.
        Boolean openWeightSort = CommTools.getIsOpen(cacheClient, "SEARCH_WORD_WEIGHT_SORT_OPEN");
        Boolean high = true;
        // The boolean handed to doSearchAfter as its sixth argument is true unless the weight-sort
        // switch is on.
        if (openWeightSort) {
            high = false;
        }
        return ElasticsearchUtil.doSearchAfter(esClient, getCommPreference(reqBO.getAnalyerStr()), similarityBoolQuery,
                reqBO.getUccIndex(), reqBO.getSize(), high, true,
                reqBO.getSeAppSearchReqBO().getCheckBlankCollapse(), explain,
                reqBO.getEsLogOpen());
    }

    /**
     * like 回退
     */
    @Override
    public List<JSONObject> wildcardRecall(SearchReqBO reqBO) {
        // Fallback "like" search: for every configured match field, substring wildcards on the
        // keyword sub-field using the query text as given, upper-cased and lower-cased.
        logger.info("======================like召回开始================");
        // Starts from the request's filters, or an empty bool when there are none, so the filters
        // still constrain the fallback.
        BoolQueryBuilder fallbackBoolQuery = getQueryReqBoolQuery(reqBO.getSeAppSearchReqBO(),null);
        if (fallbackBoolQuery == null) {
            fallbackBoolQuery = new BoolQueryBuilder();
        }
        // Uses the same field list and weights as the similarity query, so field priorities stay
        // aligned.
        Map<String, Float> matchFieldMap = getMatchFields(reqBO.getSeAppSearchReqBO().getFieldsStr(),reqBO.getSeAppSearchReqBO().getSimilaritySearchType());
        BoolQueryBuilder boolQuery1 = new BoolQueryBuilder();
        matchFieldMap.forEach((field,weight) -> {
            // Fields already configured as keyword are not suffixed twice; for example "sku_name"
            // becomes "sku_name.keyword".
            String f = field.endsWith(".keyword") ? field : field + ".keyword";
            BoolQueryBuilder boolQuery2 = new BoolQueryBuilder();
            // Example: rewrite "Ab" gives *Ab*, *AB* and *ab*; the three are alternatives, since
            // keyword wildcards compare case-sensitively.
            if (!CommTools.strIsEmpty(reqBO.getRewrite())) {
                boolQuery2.should(QueryBuilders.wildcardQuery(f, "*" + reqBO.getRewrite() + "*"));
                boolQuery2.should(QueryBuilders.wildcardQuery(f, "*" + reqBO.getRewrite().toUpperCase() + "*"));
                boolQuery2.should(QueryBuilders.wildcardQuery(f, "*" + reqBO.getRewrite().toLowerCase() + "*"));
            } else {
                boolQuery2.should(QueryBuilders.wildcardQuery(f, "*" + reqBO.getSeAppSearchReqBO().getQueryStr() + "*"));
                boolQuery2.should(QueryBuilders.wildcardQuery(f, "*" + reqBO.getSeAppSearchReqBO().getQueryStr().toUpperCase() + "*"));
                boolQuery2.should(QueryBuilders.wildcardQuery(f, "*" + reqBO.getSeAppSearchReqBO().getQueryStr().toLowerCase() + "*"));
            }
            // Each field's alternatives form one group boosted by that field's weight, so matches
            // on heavier fields rank higher.
            boolQuery1.should(boolQuery2.boost(weight));
        });
        // boolQuery1 holds only should clauses, so as a must clause it requires at least one field
        // wildcard to match.
        fallbackBoolQuery.must(boolQuery1);
        // Explain is off here because the wildcard path yields no similarity breakdown.
        return ElasticsearchUtil.doSearchAfter(esClient, getCommPreference(reqBO.getAnalyerStr()), fallbackBoolQuery,
                reqBO.getUccIndex(), reqBO.getSize(), false, true,
                reqBO.getSeAppSearchReqBO().getCheckBlankCollapse(), false, reqBO.getEsLogOpen());
    }





    /**
     * 获取match查询参数（字段+权重）
     * @return 返回搜索字段
     */
    @Override
    public Map<String,Float> getMatchFields(String fieldsStr,String similaritySearchType) {
        // Source precedence: request fieldsStr, then cache SEARCH_CONFIG/SEARCH_MATCH_FIELDS, then
        // the injected default.
        Map<String,Float> map = new HashMap<String,Float>();
        String searchMatchFields = null;
        if (!CommTools.strIsEmpty(fieldsStr)) {
            searchMatchFields = fieldsStr;
        } else {
            try {
                // A cache failure is only logged, leaving the value null so the default is used
                // below.
                searchMatchFields = cacheClient.hget("SEARCH_CONFIG", "SEARCH_MATCH_FIELDS");
            } catch (Exception e) {
                logger.error("获取match字段失败，err:{}",e.getMessage());
            }
        }
        if (CommTools.strIsEmpty(searchMatchFields)) {
            searchMatchFields = defaultSearchMatchFields;
        }
        // Example: "sku_name^10,model^1" yields {sku_name=10.0, model=1.0}; a repeated field keeps
        // its last weight, and an entry without ^ throws.
        for (String field : searchMatchFields.split(",")) {
            map.put(field.split("\\^")[0],Float.parseFloat(field.split("\\^")[1]));
        }
        // For similarity type "2", the long description field is also matched at the sku_name
        // weight.
        if ("2".equals(similaritySearchType) && map.containsKey("sku_name")) {
            // 匹配描述字段
            map.put("recomm_material_long_desc",map.get("sku_name"));
        }
        // HashMap order is unspecified, so the order in which fields are added to queries can
        // vary.
        return map;
    }


    /**
     * Search with no query text: only the request filters apply, or match_all when there are none,
     * with sorting taken from the request's comSortList.
     */
    @Override
    public List<SeQuerySkuBO> emptySearch(SearchReqBO searchReqBO) {
        // A null result from getQueryReqBoolQuery means no filter produced a clause.
        BoolQueryBuilder boolQuery = getQueryReqBoolQuery(searchReqBO.getSeAppSearchReqBO(),null);
        List<JSONObject> list = null;
        if (boolQuery == null) {
            MatchAllQueryBuilder matchAllQueryBuilder = QueryBuilders.matchAllQuery();
            // Fetches twice the requested size, capped at 10000: size 3000 asks for 6000, size
            // 6000 asks for 10000.
            list = ElasticsearchUtil.doSearchAfter(esClient, searchReqBO.getSeAppSearchReqBO().getComSortList(),
                    getCommPreference(searchReqBO.getAnalyerStr()), matchAllQueryBuilder, searchReqBO.getUccIndex(),
                    searchReqBO.getSize()*2 > 10000 ? 10000 : searchReqBO.getSize()*2,
                    searchReqBO.getSeAppSearchReqBO().getCheckBlankCollapse(), searchReqBO.getEsLogOpen());
        } else {
            list = ElasticsearchUtil.doSearchAfter(esClient, searchReqBO.getSeAppSearchReqBO().getComSortList(),
                    getCommPreference(searchReqBO.getAnalyerStr()), boolQuery, searchReqBO.getUccIndex(),
                    searchReqBO.getSize()*2 > 10000 ? 10000 : searchReqBO.getSize()*2,
                    searchReqBO.getSeAppSearchReqBO().getCheckBlankCollapse(), searchReqBO.getEsLogOpen());
        }
        // Returns null rather than an empty list when nothing is found.
        return getSeQuerySkuList(list);
    }

    /**
     * Exact-value search: the raw query string becomes a term clause on each chosen keyword field,
     * and a hit must match at least one of them.
     */
    @Override
    public List<SeQuerySkuBO> accurateSearch(SearchReqBO searchReqBO) {
        // Term clauses are added with must below, so an empty bool is created when there are no
        // filters.
        BoolQueryBuilder boolQuery = getQueryReqBoolQuery(searchReqBO.getSeAppSearchReqBO(),null);
        if (boolQuery == null) {
            boolQuery = new BoolQueryBuilder();
        }
        String searchTermFields = null;
        // Type "L0" uses the request's accurate fields whenever they are given.
        if ("L0".equals(searchReqBO.getSeAppSearchReqBO().getSearchType()) && !CommTools.strIsEmpty(searchReqBO.getSeAppSearchReqBO().getAccurateFieldsStr())) {
            searchTermFields = searchReqBO.getSeAppSearchReqBO().getAccurateFieldsStr();
        } else if ("L1".equals(searchReqBO.getSeAppSearchReqBO().getSearchType()) && CommTools.isEffNumeric(
                searchReqBO.getSeAppSearchReqBO().getQueryStr()) && !CommTools.strIsEmpty(
                searchReqBO.getSeAppSearchReqBO().getLongAccurateFieldsStr())) {
            searchTermFields = searchReqBO.getSeAppSearchReqBO().getLongAccurateFieldsStr();
        }
        // Otherwise the cache decides, with separate field lists for numeric and text queries; a
        // cache failure is logged and leads to the default.
        if (CommTools.strIsEmpty(searchTermFields)) {
            if (CommTools.isEffNumeric(searchReqBO.getSeAppSearchReqBO().getQueryStr())) {
                try {
                    searchTermFields = cacheClient.hget("SEARCH_CONFIG", "SEARCH_TERM_NUMBER_FIELDS");
                } catch (Exception e) {
                    logger.error("获取term字段失败，err:{}",e.getMessage());
                }
            } else {
                try {
                    searchTermFields = cacheClient.hget("SEARCH_CONFIG", "SEARCH_TERM_STR_FIELDS");
                } catch (Exception e) {
                    logger.error("获取term字段失败，err:{}",e.getMessage());
                }
            }
            if (CommTools.strIsEmpty(searchTermFields)) {
                searchTermFields = defaultSearchTermFields;
            }
        }
        BoolQueryBuilder boolQuery1 = QueryBuilders.boolQuery();
        for (String field : searchTermFields.split(",")) {
            // Term queries are not analyzed, so only the exact stored keyword value matches.
            boolQuery1.should(QueryBuilders.termQuery(field,
                    searchReqBO.getSeAppSearchReqBO().getQueryStr()));
        }
        // With only should clauses this is already the default; setting it keeps the rule
        // explicit.
        boolQuery1.minimumShouldMatch(1);
        boolQuery.must(boolQuery1);
        // Same doubled, 10000-capped fetch size as emptySearch.
        List<JSONObject> list = ElasticsearchUtil.doSearchAfter(esClient, searchReqBO.getSeAppSearchReqBO().getComSortList(),
                getCommPreference(searchReqBO.getAnalyerStr()), boolQuery, searchReqBO.getUccIndex(),
                searchReqBO.getSize()*2 > 10000 ? 10000 : searchReqBO.getSize()*2,
                searchReqBO.getSeAppSearchReqBO().getCheckBlankCollapse(), searchReqBO.getEsLogOpen());
        return getSeQuerySkuList(list);
    }

    /**
     * Checks whether the whole query names a known category, brand or vendor, and if so searches
     * that field exactly. type is 0 for no match, 1 for a cached third-level category, 2 for a
     * frequent-type entry pointing at brand or vendor, and 3 for a brand reached through a
     * synonym. Returns null when type stays 0.
     */
    @Override
    public List<SeQuerySkuBO> cateLogSearch(SearchReqBO searchReqBO) {
        Integer type = 0;
        // Cached list of third-level category names, compared to the query ignoring case.
        List<String> extCatalogList = cacheClient.get("EXT_THREE_CATALOG", List.class);
        if (extCatalogList != null && extCatalogList.size() > 0 && extCatalogList.stream()
                .anyMatch(searchReqBO.getSeAppSearchReqBO().getQueryStr()::equalsIgnoreCase)) {
            type = 1;
        }
        if (type == 0) {
            // Frequent-type entries are keyed by the lowercased query.
            String s = cacheClient.hget("TYPE_SKU_FREQUENT", searchReqBO.getSeAppSearchReqBO().getQueryStr()
                    .toLowerCase());
            if (!CommTools.strIsEmpty(s)) {
                TypeFrequentCacheBO tf = JSONObject.parseObject(s, TypeFrequentCacheBO.class);
                if (tf.getTypeFrequentList() != null && tf.getTypeFrequentList().size() > 0) {
                    for (TypeFrequentBO c : tf.getTypeFrequentList()) {
                        // Any brand or vendor entry selects type 2; the loop stops at the first
                        // one.
                        if (c.getIndexField().equals("brand_name") || c.getIndexField().equals("vendor_name")) {
                            type = 2;
                            break;
                        }
                    }
                }
            }
        }
        String brandName = null;
        if (type == 0) {
            List<String> synonymList = null;
            // Synonyms are stored as one comma-separated string per lowercased word.
            String synonyms = cacheClient.hget("SYNONYM_WORD",
                    searchReqBO.getSeAppSearchReqBO().getQueryStr().toLowerCase());
            if (!CommTools.strIsEmpty(synonyms)) {
                synonymList = Arrays.asList(synonyms.split(","));
            }
            if (synonymList != null && synonymList.size() > 0) {
                for (String synonym : synonymList) {
                    // Each synonym is used as a key exactly as stored, without lowercasing.
                    String s = cacheClient.hget("TYPE_SKU_FREQUENT", synonym);
                    if (!CommTools.strIsEmpty(s)) {
                        TypeFrequentCacheBO tf = JSONObject.parseObject(s, TypeFrequentCacheBO.class);
                        if (tf.getTypeFrequentList() != null && tf.getTypeFrequentList().size() > 0) {
                            for (TypeFrequentBO c : tf.getTypeFrequentList()) {
                                if (c.getIndexField().equals("brand_name")) {
                                    // The brand's word from the cache entry, not the user's query,
                                    // becomes the term searched below.
                                    brandName = c.getfWord();
                                    type = 3;
                                    break;
                                }
                            }
                        }
                    }
                    // Stops at the first synonym that yields a brand.
                    if (type == 3) {
                        break;
                    }
                }
            }
        }
        if (type != 0) {
            logger.info("匹配到类目:{}",type == 1 ? "三级类目" : "品牌or供应商");
            BoolQueryBuilder boolQuery = getQueryReqBoolQuery(searchReqBO.getSeAppSearchReqBO(),null);
            if (boolQuery == null) {
                boolQuery = new BoolQueryBuilder();
            }
            if (type == 1) {
                // termsQuery with a single value acts as one exact keyword match on the category
                // name.
                boolQuery.must(QueryBuilders.termsQuery("l3_category_name.keyword",
                        searchReqBO.getSeAppSearchReqBO().getQueryStr()));
            } else if (type == 2) {
                // Either brand or vendor may match, because the inner bool has only should
                // clauses.
                BoolQueryBuilder shouldQuery = new BoolQueryBuilder();
                shouldQuery.should(QueryBuilders.termQuery("brand_name.keyword",
                        searchReqBO.getSeAppSearchReqBO().getQueryStr()));
                shouldQuery.should(QueryBuilders.termQuery("vendor_name.keyword",
                        searchReqBO.getSeAppSearchReqBO().getQueryStr()));
                boolQuery.must(shouldQuery);
            } else if (type == 3) {
                // Searches the brand taken from the synonym lookup.
                boolQuery.must(QueryBuilders.termQuery("brand_name.keyword", brandName));
            }
            // Same doubled, 10000-capped fetch size and request sorting as the other exact
            // searches.
            List<JSONObject> list = ElasticsearchUtil.doSearchAfter(esClient, searchReqBO.getSeAppSearchReqBO().getComSortList(),
                    getCommPreference(searchReqBO.getAnalyerStr()), boolQuery, searchReqBO.getUccIndex(),
                    searchReqBO.getSize()*2 > 10000 ? 10000 : searchReqBO.getSize()*2,
                    searchReqBO.getSeAppSearchReqBO().getCheckBlankCollapse(), searchReqBO.getEsLogOpen());
            return getSeQuerySkuList(list);
        }
        return null;
    }

    /**
     * 获取es里request请求信息
     */
    @Override
    public BoolQueryBuilder getQueryReqBoolQuery(SeAppSearchReqBO seAppSearchReqBO,List<String> fields) {
        // Converts the request's filter lists into a bool query; returns null when no must or
        // must_not clause was added, which callers use to mean there are no filters. When fields
        // is not null, every filtered field name is appended to it, possibly more than once.
        BoolQueryBuilder boolQuery = new BoolQueryBuilder();
        // 多字段筛选
        if (seAppSearchReqBO.getQueryFilterList() != null && seAppSearchReqBO.getQueryFilterList().size() > 0) {
            // Entries lacking an id or values are skipped without error.
            seAppSearchReqBO.getQueryFilterList().forEach(seQueryFilterBO -> {
                if (!CommTools.strIsEmpty(seQueryFilterBO.getFilterId()) && seQueryFilterBO.getFilterValues() != null && seQueryFilterBO.getFilterValues().size() > 0) {
                    // Each entry becomes its own must clause, so all filters must hold and any one
                    // value per filter is enough.
                    boolQuery.must(QueryBuilders.termsQuery(seQueryFilterBO.getFilterId(),
                            seQueryFilterBO.getFilterValues()));
                    if (fields != null) {
                        fields.add(seQueryFilterBO.getFilterId());
                    }
                }
            });
        }
        // 数据多字段筛选
        if (seAppSearchReqBO.getMustTermsList() != null && seAppSearchReqBO.getMustTermsList().size() > 0) {
            seAppSearchReqBO.getMustTermsList().forEach(seTermsBO -> {
                if (!CommTools.strIsEmpty(seTermsBO.getName()) && seTermsBO.getValueList() != null && seTermsBO.getValueList().size() > 0) {
                    // A wildcard is used only when the flag is set, the field is a keyword field,
                    // and there is a single value wrapped in * at both ends, e.g. "*pen*"; any
                    // other case falls back to an exact terms match.
                    if (Boolean.TRUE.equals(seTermsBO.getIsWildcard()) && seTermsBO.getName().contains(".keyword") && seTermsBO.getValueList().size() == 1
                            && seTermsBO.getValueList().get(0).startsWith("*") && seTermsBO.getValueList().get(0).endsWith("*")) {
                        boolQuery.must(QueryBuilders.wildcardQuery(seTermsBO.getName(),seTermsBO.getValueList().get(0)));
                    } else {
                        boolQuery.must(QueryBuilders.termsQuery(seTermsBO.getName(), seTermsBO.getValueList()));
                    }
                    if (fields != null) {
                        fields.add(seTermsBO.getName());
                    }
                }
            });
        }
        // 不等于
        if (seAppSearchReqBO.getMustNotTermsList() != null && seAppSearchReqBO.getMustNotTermsList().size() > 0) {
            seAppSearchReqBO.getMustNotTermsList().forEach(seTermsBO -> {
                if (!CommTools.strIsEmpty(seTermsBO.getName()) && seTermsBO.getValueList() != null && seTermsBO.getValueList().size() > 0) {
                    if (fields != null) {
                        fields.add(seTermsBO.getName());
                    }
                    // Adds an exists requirement, so documents missing the field are excluded too
                    // instead of passing the must_not.
                    if (seTermsBO.getNeedMust()) {
                        boolQuery.must(QueryBuilders.existsQuery(seTermsBO.getName()));
                    }
                    if (Boolean.TRUE.equals(seTermsBO.getIsWildcard()) && seTermsBO.getName().contains(".keyword") && seTermsBO.getValueList().size() == 1
                            && seTermsBO.getValueList().get(0).startsWith("*") && seTermsBO.getValueList().get(0).endsWith("*")) {
                        boolQuery.mustNot(QueryBuilders.wildcardQuery(seTermsBO.getName(),seTermsBO.getValueList().get(0)));
                    } else {
                        boolQuery.mustNot(QueryBuilders.termsQuery(seTermsBO.getName(), seTermsBO.getValueList()));
                    }
                }
            });
        }
        // 多字段should筛选
        if (seAppSearchReqBO.getShouldList() != null && seAppSearchReqBO.getShouldList().size() > 0) {
            // The copy lets the iterator remove entries without touching the request's own list.
            List<SeShouldBO> shouldList = new ArrayList<>(seAppSearchReqBO.getShouldList());
            Iterator<SeShouldBO> iterator = shouldList.iterator();
            Map<String, List<SeShouldBO>> groupByMap = new HashMap<>();
            List<SeShouldBO> notMerge = new ArrayList<>();
            while (iterator.hasNext()) {
                SeShouldBO seShouldBO = iterator.next();
                // Merge entries that share a groupBy value (or "default" when empty) are OR-ed
                // inside one group.
                if (Boolean.TRUE.equals(seShouldBO.getIsMerge())) {
                    String groupBy = CommTools.strIsEmpty(seShouldBO.getGroupBy()) ? "default" : seShouldBO.getGroupBy();
                    // Merge entries without a name or values stay in the copy and are not used
                    // anywhere.
                    if (!CommTools.strIsEmpty(seShouldBO.getName()) && !CollectionUtils.isEmpty(seShouldBO.getValueList())) {
                        if (!groupByMap.containsKey(groupBy)) {
                            groupByMap.put(groupBy, new ArrayList<>());
                        }
                        groupByMap.get(groupBy).add(seShouldBO);
                        iterator.remove();
                    }
                } else {
                    notMerge.add(seShouldBO);
                    iterator.remove();
                }
            }
            // Each group becomes one must clause, so at least one alternative per group must match
            // when the group has no must clauses of its own.
            for (Map.Entry<String, List<SeShouldBO>> entry : groupByMap.entrySet()) {
                List<SeShouldBO> boList = entry.getValue();
                BoolQueryBuilder groupBool = new BoolQueryBuilder();
                boList.forEach(seShouldBO1 -> {
                    if (!CommTools.strIsEmpty(seShouldBO1.getName())) {
                        if (Boolean.TRUE.equals(seShouldBO1.getIsWildcard())) {
                            // Wildcard mode uses only the first value, wrapped as *value*.
                            groupBool.should(QueryBuilders.wildcardQuery(seShouldBO1.getName(),"*" + seShouldBO1.getValueList().get(0) + "*"));
                        } else {
                            groupBool.should(QueryBuilders.termsQuery(seShouldBO1.getName(), seShouldBO1.getValueList()));
                        }
                        if (seShouldBO1.getExists() != null) {
                            BoolQueryBuilder existsBool1 = new BoolQueryBuilder();
                            // exists true requires the field to be present, and false requires it
                            // to be absent.
                            if (seShouldBO1.getExists()) {
                                existsBool1.should(QueryBuilders.existsQuery(seShouldBO1.getName()));
                            } else {
                                existsBool1.should(QueryBuilders.boolQuery().mustNot(QueryBuilders.existsQuery(seShouldBO1.getName())));
                            }
                            if (!CollectionUtils.isEmpty(existsBool1.should())) {
                                // Once a must clause is added, Elasticsearch treats the group's
                                // should clauses as optional, so they then only raise the score.
                                groupBool.must(existsBool1);
                            }
                        }
                    }
                });
                // Groups that produced no alternatives are left out.
                if (!CollectionUtils.isEmpty(groupBool.should())) {
                    boolQuery.must(groupBool);
                }
            }
            // Each non-merge entry forms its own must clause, so every one of them must be
            // satisfied.
            for (SeShouldBO seShouldBO : notMerge) {
                BoolQueryBuilder notMergeBool = new BoolQueryBuilder();
                if (!CommTools.strIsEmpty(seShouldBO.getName())) {
                    if (Boolean.TRUE.equals(seShouldBO.getIsWildcard())) {
                        notMergeBool.should(QueryBuilders.wildcardQuery(seShouldBO.getName(),"*" + seShouldBO.getValueList().get(0) + "*"));
                    } else {
                        notMergeBool.should(QueryBuilders.termsQuery(seShouldBO.getName(), seShouldBO.getValueList()));
                    }
                    if (seShouldBO.getExists() != null) {
                        BoolQueryBuilder existsBool = new BoolQueryBuilder();
                        if (seShouldBO.getExists()) {
                            existsBool.should(QueryBuilders.existsQuery(seShouldBO.getName()));
                        } else {
                            existsBool.should(QueryBuilders.boolQuery().mustNot(QueryBuilders.existsQuery(seShouldBO.getName())));
                        }
                        if (!CollectionUtils.isEmpty(existsBool.should())) {
                            notMergeBool.must(existsBool);
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(notMergeBool.should())) {
                    boolQuery.must(notMergeBool);
                }
            }


        }
        // 多字段排除should筛选
        if (seAppSearchReqBO.getShouldNotList() != null && seAppSearchReqBO.getShouldNotList().size() > 0) {
            // Exclusion alternatives: a document passes if it satisfies at least one of the
            // entries, i.e. lacks that entry's values.
            BoolQueryBuilder boolQuery1 = new BoolQueryBuilder();
            seAppSearchReqBO.getShouldNotList().forEach(seShouldBO1 -> {
                if (!CommTools.strIsEmpty(seShouldBO1.getName())) {
                    BoolQueryBuilder boolQuery2 = new BoolQueryBuilder();
                    // When exists is true, the entry also requires the field to be present.
                    if (Boolean.TRUE.equals(seShouldBO1.getExists())) {
                        boolQuery2.must(QueryBuilders.existsQuery(seShouldBO1.getName()));
                    }
                    if (seShouldBO1.getValueList() != null && seShouldBO1.getValueList().size() > 0) {
                        if (Boolean.TRUE.equals(seShouldBO1.getIsWildcard())) {
                            boolQuery2.mustNot(QueryBuilders.wildcardQuery(seShouldBO1.getName(), "*" + seShouldBO1.getValueList().get(0) + "*"));
                        } else {
                            boolQuery2.mustNot(QueryBuilders.termsQuery(seShouldBO1.getName(), seShouldBO1.getValueList()));
                        }
                    }
                    // Entries without values add no must_not and are dropped even if they set
                    // exists.
                    if (boolQuery2.mustNot() != null && boolQuery2.mustNot().size() > 0) {
                        boolQuery1.should(boolQuery2);
                    }
                }
            });
            if (boolQuery1.should() != null && boolQuery1.should().size() > 0) {
                boolQuery.must(boolQuery1);
            }
        }
        // Should-only clauses are never added at the top level, so checking must and must_not is
        // enough to detect an empty query.
        if ((boolQuery.must() != null && boolQuery.must().size() > 0) || (boolQuery.mustNot() != null && boolQuery.mustNot().size() > 0)) {
            return boolQuery;
        }
        return null;
    }


    /**
     * Maps each hit through CommTools.jsonToSkuBO, keeping the order; null for null or empty
     * input.
     */
    private List<SeQuerySkuBO> getSeQuerySkuList(List<JSONObject> list) {
        if (list != null && list.size() > 0) {
            List<SeQuerySkuBO> allList = new ArrayList<>();
            list.stream().forEach(o -> {
                allList.add(CommTools.jsonToSkuBO(o));
            });
            return allList;
        }
        return null;
    }

    /**
     * Builds the raw knn body: k equals size and num_candidates is twice size, e.g. size 50 gives
     * k 50 and 100 candidates, returning only the sku, commodity and category fields.
     */
    private String getEsParam(List<Float> queryVector, String key, Integer size) {
        JSONObject knnParam = new JSONObject();
        knnParam.put("field",esVectorField);
        knnParam.put("query_vector",queryVector);
        knnParam.put("num_candidates",size*2);
        knnParam.put("k",size);
        JSONObject esParam = new JSONObject();
        esParam.put("knn",knnParam);
        List<String> s = new ArrayList<>();
        s.add("sku_id");
        s.add("commodity_id");
        s.add("l3_category_name");
        esParam.put("_source",s);
        esParam.put("size",size);
        return JSONObject.toJSONString(esParam);
    }

    /**
     * 相似度搜索dsl
     * @param reqBO
     * @param analyzeTokenList
     * @param raNERMateResultBO
     * @return ES查询条件
     */
    @Override
    public BoolQueryBuilder getSimilarityBoolQuery(SearchReqBO reqBO, List<TokenBO> analyzeTokenList,RaNERMateResultBO raNERMateResultBO) {
        // Builds the main scoring query. Token types, predicted categories and recognized brands
        // add should clauses, and the query text becomes a required multi_match. Along the way it
        // fills reqBO's prediction map, synonym map and a filter-only query.
        BoolQueryBuilder boolQuery = getQueryReqBoolQuery(reqBO.getSeAppSearchReqBO(),null);
        // Built a second time so the stored filter query is a separate object; clauses added to
        // boolQuery later never leak into it.
        BoolQueryBuilder reqBoolQuery = getQueryReqBoolQuery(reqBO.getSeAppSearchReqBO(),null);
        if (boolQuery == null) {
            boolQuery = new BoolQueryBuilder();
            reqBoolQuery = new BoolQueryBuilder();
        }
        reqBO.setReqBoolQuery(reqBoolQuery);
        // Resets any prediction map from earlier calls on the same request.
        reqBO.setPredictionMap(new HashMap<>());
        Boolean openWeightSort = CommTools.getIsOpen(cacheClient, "SEARCH_WORD_WEIGHT_SORT_OPEN");
        // 最小匹配比例百分比
        Double mininumShouldMatch = CommTools.getNum(cacheClient, "SEARCH_MININUM_SHOULD_MATCH", 50.0);
        // 匹配三级类目should权重
        Float catalogBoost = CommTools.getNum(cacheClient, "SEARCH_CATEGORY_WEIGHT", 1D).floatValue();
        if (!reqBO.getPredictionMap().containsKey("l3_category_name")) {
            reqBO.getPredictionMap().put("l3_category_name",new HashSet<>());
        }
        // Starts empty rather than null, so the entity-recognition branch can test its size.
        Set<String> catalogList = new HashSet<>();
        // 分词should搜索
        if (analyzeTokenList != null && analyzeTokenList.size() > 0) {
            Integer endOffSet = 0;
            Integer catalogType = null;
            Map<String, Set<String>> dataCatelogMap = new HashMap<>();
            for (TokenBO tokenBO : analyzeTokenList) {
                // Only tokens with category hints and an end offset take part in choosing
                // categories.
                if (tokenBO.getExtCatalogList() != null && tokenBO.getExtCatalogList().size() > 0 && tokenBO.getEndOffSet() != null) {
                    // A later token replaces the choice when it ends after the previous qualifying
                    // token; with ends 5, 3, 4, the 5 is chosen, 3 is not, then 4 replaces it
                    // because 4 > 3.
                    if (endOffSet == 0) {
                        catalogList = tokenBO.getExtCatalogList();
                        catalogType = tokenBO.getCatalogType();
                    } else if (tokenBO.getEndOffSet() > endOffSet){
                        catalogList = tokenBO.getExtCatalogList();
                        catalogType = tokenBO.getCatalogType();
                    }
                    endOffSet = tokenBO.getEndOffSet();
                }
                // typeMap maps an index field to a weight for this token.
                if (tokenBO.getTypeMap() != null && tokenBO.getTypeMap().size() > 0) {
                    for (Map.Entry<String, Float> entry : tokenBO.getTypeMap().entrySet()) {
                        if (!reqBO.getPredictionMap().containsKey(entry.getKey())) {
                            reqBO.getPredictionMap().put(entry.getKey(),new HashSet<>());
                        }
                        // Prediction values are lowercased with spaces removed, the form the
                        // category checks elsewhere compare against.
                        reqBO.getPredictionMap().get(entry.getKey()).add(tokenBO.getTerm().toLowerCase().replaceAll(" ", ""));
                        if (reqBO.getSeAppSearchReqBO() != null && reqBO.getSeAppSearchReqBO().getScopingSearch() != null
                                && reqBO.getSeAppSearchReqBO().getScopingSearch()) {
                            // 数据范围内查询
                            if (!dataCatelogMap.containsKey(entry.getKey())) {
                                dataCatelogMap.put(entry.getKey(),new HashSet<>());
                            }
                            dataCatelogMap.get(entry.getKey()).add(tokenBO.getTerm());
                        } else {
                            // Constant score means a match adds exactly the field's weight,
                            // regardless of term frequency or field length.
                            boolQuery.should(QueryBuilders.constantScoreQuery(QueryBuilders.matchQuery(entry.getKey() , tokenBO.getTerm())).boost(entry.getValue()));
                        }
                    }
                }
            }
            if (dataCatelogMap.size() > 0) {
                for (String indexField : dataCatelogMap.keySet()) {
                    // Each field's collected terms become a required terms filter on both the
                    // scoring and the filter-only query.
                    boolQuery.must(QueryBuilders.termsQuery(indexField,dataCatelogMap.get(indexField)));
                    reqBO.getReqBoolQuery().must(QueryBuilders.termsQuery(indexField,dataCatelogMap.get(indexField)));
                }
            }

            if (catalogList != null && catalogList.size() > 0) {
                BoolQueryBuilder boolQuery2 = QueryBuilders.boolQuery();
                for (String catalog : catalogList) {
                    // ik_smart analysis lets a category name match partially on its words.
                    boolQuery2.should(QueryBuilders.matchQuery("l3_category_name", catalog).analyzer("ik_smart"));
                    reqBO.getPredictionMap().get("l3_category_name").add(catalog.toLowerCase().replaceAll(" ", ""));
                }
                // Catalog type 1 also records the names, unmodified, under
                // internal_mapping_category_name.
                if (catalogType != null && catalogType == 1) {
                    if (reqBO.getPredictionMap().get("internal_mapping_category_name") == null) {
                        reqBO.getPredictionMap().put("internal_mapping_category_name",new HashSet<>());
                    }
                    reqBO.getPredictionMap().get("internal_mapping_category_name").addAll(catalogList);
                }
                // Any one category may match; the whole group carries the category weight.
                boolQuery2.minimumShouldMatch(1);
                boolQuery2.boost(catalogBoost);
                if (reqBO.getSeAppSearchReqBO() != null && reqBO.getSeAppSearchReqBO().getScopingSearch() != null
                        && reqBO.getSeAppSearchReqBO().getScopingSearch()) {
                    // 数据范围内查询
                    boolQuery.must(boolQuery2);
                    reqBO.getReqBoolQuery().must(boolQuery2);
                } else {
                    boolQuery.should(boolQuery2);
                }
            }
        }
        if (raNERMateResultBO != null) {
            // raner三级类目
            if (raNERMateResultBO.getCatalogList() != null && raNERMateResultBO.getCatalogList().size() > 0) {
                // Always recreated, because catelogFilter requires this key to be present and
                // non-empty before it filters.
                reqBO.getPredictionMap().put("raner_l3_category_name",new HashSet<>());
                BoolQueryBuilder boolQuery1 = QueryBuilders.boolQuery();
                for (String catelog : raNERMateResultBO.getCatalogList()) {
                    // Recognized categories add query clauses only when the tokens supplied no
                    // categories, but they are always recorded.
                    if (catalogList.size() < 1) {
                        boolQuery1.should(QueryBuilders.matchQuery("l3_category_name", catelog).analyzer("ik_smart"));
                        reqBO.getPredictionMap().get("l3_category_name").add(catelog.toLowerCase().replaceAll(" ", ""));
                    }
                    reqBO.getPredictionMap().get("raner_l3_category_name").add(catelog.toLowerCase().replaceAll(" ", ""));
                }
                if (boolQuery1.should() != null && boolQuery1.should().size() > 0) {
                    boolQuery1.minimumShouldMatch(1);
                    boolQuery1.boost(catalogBoost);
                    boolQuery.should(boolQuery1);
                }
            }
            // raner品牌
            if (raNERMateResultBO.getBrandNameList() != null && raNERMateResultBO.getBrandNameList().size() > 0) {
                // Brands from entity recognition: any match adds the brand weight from the
                // recognition result.
                BoolQueryBuilder boolQuery1 = new BoolQueryBuilder();
                raNERMateResultBO.getBrandNameList().forEach(brandName -> {
                    if (!reqBO.getPredictionMap().containsKey("brand_name")) {
                        reqBO.getPredictionMap().put("brand_name",new HashSet<>());
                    }
                    reqBO.getPredictionMap().get("brand_name").add(brandName.toLowerCase().replaceAll(" ", ""));
                    boolQuery1.should(QueryBuilders.constantScoreQuery(QueryBuilders.matchQuery("brand_name", brandName)));
                });
                boolQuery1.minimumShouldMatch(1);
                boolQuery1.boost(raNERMateResultBO.getBrandWeight());
                boolQuery.should(boolQuery1);
            }
        }

        // 同义词
        if (reqBO.getPredictionMap() != null && reqBO.getPredictionMap().size() > 0) {
            // One synonym lookup per predicted value; every value gets an entry, empty when the
            // cache has no synonyms, and mateNerCatelog reads this map.
            reqBO.setPredictionSynonymMap(new HashMap<>());
            for (String key :reqBO.getPredictionMap().keySet()) {
                for (String preV : reqBO.getPredictionMap().get(key)) {
                    if (!reqBO.getPredictionSynonymMap().containsKey(preV)) {
                        reqBO.getPredictionSynonymMap().put(preV,new HashSet<>());
                    }
                    String synonyms = cacheClient.hget("SYNONYM_WORD", preV);
                    if (!CommTools.strIsEmpty(synonyms)) {
                        reqBO.getPredictionSynonymMap().get(preV).addAll(Arrays.asList(synonyms.split(",")));
                    }
                }
            }
        }

        // 关键字查询
        String queryStr = null;
        // Same weighted field list as wildcardRecall.
        Map<String, Float> matchFieldMap = getMatchFields(reqBO.getSeAppSearchReqBO().getFieldsStr(),reqBO.getSeAppSearchReqBO().getSimilaritySearchType());
        // The analyzed string is matched unless a rewrite exists.
        if (CommTools.strIsEmpty(reqBO.getRewrite())) {
            queryStr = reqBO.getAnalyerStr();
        }  else {
            queryStr = reqBO.getRewrite();
        }
        logger.info("queryStr:{}", queryStr);
        MultiMatchQueryBuilder multiMatchQueryBuilder = QueryBuilders.multiMatchQuery(queryStr,new String[]{});
        // Each field is added with its configured boost, e.g. sku_name^10.
        matchFieldMap.forEach((filed, weight) -> multiMatchQueryBuilder.field(filed,weight));
        // With weight sort off, accurate search requires 100% of terms and otherwise the
        // configured percentage, e.g. 50.0 becomes "50%"; with weight sort on, no minimum is set.
        if (!openWeightSort && reqBO.getSeAppSearchReqBO() != null && reqBO.getSeAppSearchReqBO().getAccurateSearch() != null
                && reqBO.getSeAppSearchReqBO().getAccurateSearch()) {
            multiMatchQueryBuilder.minimumShouldMatch("100%");
        } else if (!openWeightSort){
            multiMatchQueryBuilder.minimumShouldMatch(mininumShouldMatch.intValue()+"%");
        }
        // best_fields with tie_breaker 0.3 scores the best field plus 0.3 times the others, e.g. 4
        // and 2 give 4.6; this produces the "max plus 0.3 times others of:" explanation node that
        // analysisSearchScore looks for.
        boolQuery.must(multiMatchQueryBuilder.type(MultiMatchQueryBuilder.Type.BEST_FIELDS).tieBreaker(0.3f).analyzer("ik_smart"));
        return boolQuery;
    }

    /**
     * Posts {"sentences": [...]} to the URL in cache SEARCH_CONFIG/SEARCH_VECTOR_URL and returns
     * the embeddings from the response. Returns null when no URL is set, and an empty list for
     * empty input, an empty response, a code other than "0", or a parse error.
     */
    @Override
    public List<List<Float>> getVectorList(List<String> textList) {
        List<List<Float>> vectorList = new ArrayList<>();
        if (textList != null && textList.size() > 0) {
            JSONObject param = new JSONObject();
            param.put("sentences",textList);
            String url = cacheClient.hget("SEARCH_CONFIG", "SEARCH_VECTOR_URL");
            if (CommTools.strIsEmpty(url)){
                logger.error("=====搜索关键字向量化请求失败=======，url:{}", url);
                return null;
            }
            logger.debug("=====搜索关键字向量化请求开始=======，url:{},param:{}", url, param);
            long startTime = System.currentTimeMillis();
            String result = null;
            // A single sentence uses the configured timeout; batches pass null to doPost instead.
            if (textList.size() < 2) {
                result = HttpRequestUtils.doPost(url, param.toJSONString(), thirdpartyApiTimeout);
            } else {
                result = HttpRequestUtils.doPost(url, param.toJSONString(), null);
            }
            logger.info("======搜索关键字向量化请求结束,耗时:{}=======", System.currentTimeMillis() - startTime);
            try {
                if (!CommTools.strIsEmpty(result)) {
                    VectorRspBO vectorRspBO = JSONObject.parseObject(result, VectorRspBO.class);
                    // Only code "0" with a non-empty embeddings list counts as success.
                    if ("0".equals(vectorRspBO.getCode()) && vectorRspBO.getData() != null && vectorRspBO.getData().getEmbeddings() != null && vectorRspBO.getData().getEmbeddings().size() > 0) {
                        vectorList.addAll(vectorRspBO.getData().getEmbeddings());
                    } else {
                        logger.warn("搜素关键字向量请求失败，result:{}", result);
                    }
                } else {
                    logger.error("搜素关键字向量请求返回为空！");
                }
            } catch (Exception e){
                logger.error("搜索关键字向量化请求失败，err:{}", e.getMessage());
            }
        }
        return vectorList;
    }

    /**
     * Returns true when an item's category string agrees with the recognized categories. It first
     * tests exact equality ignoring case, then suffix matches in either direction, including the
     * synonyms of each recognized category. Null or empty inputs return false.
     */
    @Override
    public boolean mateNerCatelog(Set<String> nerCatelogSet, String nerCatelog, Map<String, Set<String>> predictionSynonymMap) {
        boolean flag = false;
        if (nerCatelogSet != null && nerCatelogSet.size() > 0 && !CommTools.strIsEmpty(nerCatelog)) {
            // Bracketed list strings such as "[A,B]" are unwrapped before splitting.
            if (nerCatelog.startsWith("[") && nerCatelog.endsWith("]")) {
                nerCatelog = nerCatelog.substring(1, nerCatelog.length() - 1);
            }
            String[] split = nerCatelog.split(",");
            for (String s : split) {
                // allMatch is true only when every recognized category equals this element, so
                // with one category {"pen"} the input "Pen,Ink" matches, while two distinct
                // categories never pass this step.
                if (nerCatelogSet.stream().allMatch(s::equalsIgnoreCase)) {
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                // 类目后缀匹配，包含预测类目同义词
                for (String s : split) {
                    for (String s1 : nerCatelogSet) {
                        // Example: "ballpointpen" ends with "pen", so it matches; the reverse
                        // check covers a recognized category longer than the item's.
                        if (s.toLowerCase().endsWith(s1.toLowerCase())) {
                            return true;
                        }
                        if (s1.toLowerCase().endsWith(s.toLowerCase())) {
                            return true;
                        }
                        // Synonyms are looked up by the recognized value, keyed as
                        // getSimilarityBoolQuery stored them.
                        Set<String> synonymSet = predictionSynonymMap.get(s1);
                        if (synonymSet != null && synonymSet.size() > 0) {
                            for (String s2 : synonymSet) {
                                if (s.toLowerCase().endsWith(s2.toLowerCase())) {
                                    return true;
                                }
                                if (s2.toLowerCase().endsWith(s.toLowerCase())) {
                                    return true;
                                }
                            }
                        }
                    }
                }

            }
            return flag;
        }
        return flag;
    }


    /**
     * 类目过滤
     * @param reqBO 入参
     * @param oldList 原始检索列表
     * @return 返回过滤后的结果
     */
    @Override
    public List<JSONObject> catelogFilter(SearchReqBO reqBO, List<JSONObject> oldList,List<AnalysisSkuBO> catelogFilterSkuList) {
        // Reorders a recall list by how well each item's category agrees with the top items. The
        // input is returned unchanged when it has fewer than 5 items or no recognized categories.
        // Otherwise the top items come first, then matching items and non-matching items by
        // word-weight level. Positions counted within the request's sortSzie are written back to
        // it.
        if (oldList== null || oldList.size() < 5 || reqBO.getPredictionMap() == null || reqBO.getPredictionMap().get("raner_l3_category_name") == null || reqBO.getPredictionMap().get("raner_l3_category_name").size() < 1) {
            return oldList;
        }
        Set<String> catelogSet = new HashSet<>();
        Set<String> endCatelogSet = new HashSet<>();
        List<JSONObject> newList = new ArrayList<>();
        List<JSONObject> level1List = new ArrayList<>();
        List<JSONObject> level2List = new ArrayList<>();
        List<JSONObject> level3List = new ArrayList<>();
        List<JSONObject> filterLevel1List = new ArrayList<>();
        List<JSONObject> filterLevel2List = new ArrayList<>();
        List<JSONObject> filterLevel3List = new ArrayList<>();
        // When this switch is on, non-matching items are left out instead of being appended after
        // each level.
        Boolean recallCateTypeOpen = CommTools.getIsOpen(cacheClient, "SEARCH_RECALL_CATEGORY_TYPE");
        // 获取前n个商品的三级类目
        int n;
        // Lists longer than 60 items take 10 reference items, others take 5, which never exceeds
        // the list size given the guard above.
        if (oldList.size() > 60) {
            n = 10;
        } else {
            n = 5;
        }
        List<JSONObject> topList = new ArrayList<>();
        Set<Long> topSkuIdSet = new HashSet<>();
        List<List<String>> l3CategoryNameList = new ArrayList<>();
        Boolean entityMatchOpen = CommTools.getIsOpen(cacheClient, "SEARCH_ENTITY_MATCH_OPEN");
        // With entity matching on, reference items are the first n with a positive
        // entityMatchScore, or with no score and a category match, padded in list order when fewer
        // are found.
        if (entityMatchOpen) {
            for (JSONObject jsonObject : oldList) {
                if ((jsonObject.containsKey("entityMatchScore") && jsonObject.getFloat("entityMatchScore") > 0) || (!jsonObject.containsKey("entityMatchScore")
                        && mateNerCatelog(reqBO.getPredictionMap().get("raner_l3_category_name"),jsonObject.getString("ner_category_name"),reqBO.getPredictionSynonymMap()))) {
                    topList.add(jsonObject);
                    topSkuIdSet.add(jsonObject.getLong("sku_id"));
                    l3CategoryNameList.add(CommTools.dealList(jsonObject, "l3_category_name"));
                    if (topList.size() >= n) {
                        break;
                    }
                }
            }
            if ( topList.size() < n) {
                for (JSONObject jsonObject : oldList) {
                    if (!topSkuIdSet.contains(jsonObject.getLong("sku_id"))) {
                        topList.add(jsonObject);
                        topSkuIdSet.add(jsonObject.getLong("sku_id"));
                        l3CategoryNameList.add(CommTools.dealList(jsonObject, "l3_category_name"));
                        if (topList.size() >= n) {
                            break;
                        }
                    }
                }
            }
        } else {
            // subList is a view of oldList; it is only read here.
            topList = oldList.subList(0, n);
            for (JSONObject jsonObject : topList) {
                topSkuIdSet.add(jsonObject.getLong("sku_id"));
                l3CategoryNameList.add(CommTools.dealList(jsonObject, "l3_category_name"));
            }
        }

        // For each reference item's category path, builds every ordering of its elements joined
        // with no separator, skipping an element already contained in the text built so far;
        // ["A","B"] gives "AB" and "BA", and the last element "B" is added on its own as well.
        for (List<String> l3CategoryName : l3CategoryNameList) {
            if (l3CategoryName != null && l3CategoryName.size() > 0) {
                Stream<String> stream = l3CategoryName.stream();
                // Each pass appends one element, so the number of strings grows factorially with
                // the path length.
                for (int j = 1; j < l3CategoryName.size(); j++) {
                    stream = stream.flatMap(str -> l3CategoryName.stream()
                            .filter(temp ->  !str.contains(temp))
                            .map(str::concat));
                }
                catelogSet.addAll(stream.collect(Collectors.toList()));
                catelogSet.add(l3CategoryName.get(l3CategoryName.size() - 1));
                // endCatelogSet keeps only each reference item's last category.
                endCatelogSet.add(l3CategoryName.get(l3CategoryName.size() - 1));
            }
        }
        if (catelogSet != null && catelogSet.size() > 0) {
            int sortSzie = 0;
            // Walks the whole list in order; reference items are skipped because they are placed
            // first anyway.
            for (int i = 0; i < oldList.size(); i++) {
                if (topSkuIdSet.contains(oldList.get(i).getLong("sku_id"))) {
                    // Counts kept items at positions 0 through the old sortSzie inclusive, so the
                    // new sortSzie reflects how many of those survive filtering.
                    if (i <= reqBO.getSortSzie()) {
                        sortSzie++;
                    }
                    continue;
                }
                // wordWeightLevel wins over recommendWordWeightLevel, and a missing level counts
                // as 1; only levels 1 to 3 are placed into any output list.
                Integer level = oldList.get(i).getInteger("wordWeightLevel") == null ? oldList.get(i).getInteger("recommendWordWeightLevel") : oldList.get(i).getInteger("wordWeightLevel");
                if (level == null) {
                    level = 1;
                }
                // An entity match keeps the item regardless of its category.
                if (entityMatchOpen && ((oldList.get(i).containsKey("entityMatchScore") && oldList.get(i).getFloat("entityMatchScore") > 0) ||
                        (!oldList.get(i).containsKey("entityMatchScore") && mateNerCatelog(reqBO.getPredictionMap().get("raner_l3_category_name"), oldList.get(i).getString("ner_category_name"), reqBO.getPredictionSynonymMap())))) {
                    if (level == 1) {
                        level1List.add(oldList.get(i));
                    } else if (level == 2) {
                        level2List.add(oldList.get(i));
                    } else if (level == 3) {
                        level3List.add(oldList.get(i));
                    }
                    if (i <= reqBO.getSortSzie()) {
                        sortSzie++;
                    }
                    continue;
                }
                boolean flag = false;
                // Items without a category string are not placed into any list.
                if (!CommTools.strIsEmpty(oldList.get(i).getString("l3_category_name"))) {
                    List<String> l3CategoryName = CommTools.dealList(oldList.get(i), "l3_category_name");
                    // Example: path ["Office","Pens"] joins to "OfficePens" and is kept if any
                    // generated ordering equals it ignoring case.
                    String cl = l3CategoryName.stream().collect(Collectors.joining(""));
                    if (catelogSet.stream().anyMatch(cl::equalsIgnoreCase)) {
                        if (level == 1) {
                            level1List.add(oldList.get(i));
                        } else if (level == 2) {
                            level2List.add(oldList.get(i));
                        } else if (level == 3) {
                            level3List.add(oldList.get(i));
                        }
                        flag = true;
                    } else {
                        // Otherwise the item is kept if any element of its path equals a reference
                        // item's last category.
                        for (String catelog : endCatelogSet) {
                            if (l3CategoryName.stream().anyMatch(catelog::equalsIgnoreCase)) {
                                if (level == 1) {
                                    level1List.add(oldList.get(i));
                                } else if (level == 2) {
                                    level2List.add(oldList.get(i));
                                } else if (level == 3) {
                                    level3List.add(oldList.get(i));
                                }
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (flag && (i <= reqBO.getSortSzie())) {
                        sortSzie++;
                    }
                    if (!flag) {
                        // Rejected items are also reported to the caller's list when one is given.
                        if (catelogFilterSkuList != null) {
                            catelogFilterSkuList.add(CommTools.jsonToAnalysisSkuBO(oldList.get(i)));
                        }
                        if (level == 1) {
                            filterLevel1List.add(oldList.get(i));
                        } else if (level == 2) {
                            filterLevel2List.add(oldList.get(i));
                        } else if (level == 3) {
                            filterLevel3List.add(oldList.get(i));
                        }
                    }
                }
            }
            // 组装数据
            newList.addAll(topList);
            newList.addAll(level1List);
            // Rejected items are appended only when the switch is off and the request did not turn
            // filtering on.
            if (!recallCateTypeOpen && (reqBO.getSeAppSearchReqBO().getOpenFilter() == null || !reqBO.getSeAppSearchReqBO().getOpenFilter())) {
                newList.addAll(filterLevel1List);
            }
            newList.addAll(level2List);
            if (!recallCateTypeOpen && (reqBO.getSeAppSearchReqBO().getOpenFilter() == null || !reqBO.getSeAppSearchReqBO().getOpenFilter())) {
                newList.addAll(filterLevel2List);
            }
            newList.addAll(level3List);
            if (!recallCateTypeOpen && (reqBO.getSeAppSearchReqBO().getOpenFilter() == null || !reqBO.getSeAppSearchReqBO().getOpenFilter())) {
                newList.addAll(filterLevel3List);
            }
            reqBO.setSortSzie(sortSzie);
        } else {
            return oldList;
        }
        return newList;
    }

    /**
     * 搜索成绩分析
     * @param list 原始用户侧结果
     * @param fusionMap fusion数据
     * @param similarityRecallMap 相似度召回map
     */
    @Override
    public <T> List<T> analysisSearchScore(List<T> list, Map<Long, JSONObject> fusionMap, Map<Long, JSONObject> similarityRecallMap, Map<Long, JSONObject> vectorSkuIds) {
        // Copies score diagnostics onto each result: vectorScore, similaritySigmoidScore, esScore,
        // similarityScore and per-field breakdowns from explanations. Elements that are not
        // JSONObject are round-tripped through JSON, so the returned list holds parsed JSON
        // values.
        List<T> newList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (T t : list) {
                JSONObject o;
                if (!(t instanceof JSONObject)) {
                    o = JSONObject.parseObject(JSON.toJSONString(t));
                } else {
                    o = (JSONObject) t;
                }
                // A non-empty fusion map selects the fused path; otherwise scores come from the
                // similarity recall alone.
                if (fusionMap != null && fusionMap.size() > 0) {
                    // Accepts either sku_id or skuId as the key name.
                    Long skuId = o.getLong("sku_id");
                    if (skuId == null) {
                        skuId = o.getLong("skuId");
                    }
                    if (vectorSkuIds != null && vectorSkuIds.get(skuId) != null) {
                        o.put("vectorScore",vectorSkuIds.get(skuId).getFloat("score"));
                    }
                    if (similarityRecallMap.get(skuId) != null) {
                        // sigmoid归一化后的相似度和向量融合得分
                        o.put("similaritySigmoidScore", similarityRecallMap.get(skuId).getFloat("score") - (o.getFloat("vectorScore") == null ? 0 : o.getFloat("vectorScore")));
                    } else {
                        o.put("similaritySigmoidScore", 0);
                    }
                    // esScore is the fused score of this sku.
                    o.put("esScore", fusionMap.get(skuId).getFloat("score"));
                    JSONObject jsonObject = similarityRecallMap.get(skuId);
                    if (jsonObject != null && jsonObject.getJSONObject("explanation") != null) {
                        Explanation explanation = jsonObject.getObject("explanation", Explanation.class);
                        // The walk needs three levels of detail nodes before it can choose the
                        // text-match node.
                        if (explanation != null && explanation.getDetails() != null
                                && explanation.getDetails().length > 0
                                && explanation.getDetails()[0].getDetails() != null
                                && explanation.getDetails()[0].getDetails().length > 0
                                && explanation.getDetails()[0].getDetails()[0].getDetails() != null && explanation.getDetails()[0].getDetails()[0].getDetails().length > 0) {
                            Explanation similarityExplanation = null;
                            // If the third-level node is the best_fields multi_match node, its
                            // parent is the similarity node; otherwise the third-level node itself
                            // is used.
                            if ("max plus 0.3 times others of:".equals(explanation.getDetails()[0].getDetails()[0].getDetails()[0].getDescription())) {
                                similarityExplanation = explanation.getDetails()[0].getDetails()[0];
                            } else {
                                similarityExplanation = explanation.getDetails()[0].getDetails()[0].getDetails()[0];
                            }
                            // similarity得分
                            o.put("similarityScore",similarityExplanation.getValue().floatValue());
                            getSimilarytyDetail(o, similarityExplanation);
                        }
                    }
                } else  {
                    o.put("vectorScore",0);
                    o.put("similaritySigmoidScore",0);
                    Explanation explanation = null;
                    // No similarity map means the item carries its own score and explanation.
                    if (similarityRecallMap == null) {
                        o.put("esScore", o.get("score"));
                        // similarity得分
                        o.put("similarityScore",o.get("score"));
                        explanation = o.getObject("explanation", Explanation.class);
                    } else {
                        // This lookup uses the skuId key only.
                        JSONObject o11 = similarityRecallMap.get(o.getLong("skuId"));
                        o.put("esScore", o11.get("score"));
                        // similarity得分
                        o.put("similarityScore",o11.get("score"));
                        if (o11.getJSONObject("explanation") != null) {
                            explanation = o11.getObject("explanation", Explanation.class);
                        }
                    }
                    if (explanation != null) {
                        getSimilarytyDetail(o, explanation);
                    }
                }
                if (!(t instanceof JSONObject)) {
                    newList.add((T) JSONObject.parse(JSONObject.toJSONString(o)));
                } else {
                    newList.add((T) o);
                }
            }
        }
        return newList;
    }

    /**
     * Fills per-field breakdowns from one explanation node. The multi_match node gives
     * similarityFieldScoreList, category weight nodes give catelogScore and catelogScoreMap, and
     * constant-score clauses are summed per field into dataCatelogScoreMap.
     */
    private void getSimilarytyDetail(JSONObject o, Explanation explanation) {
        // The node itself may be the multi_match node when analysisSearchScore chose the parent
        // level.
        if ("max plus 0.3 times others of:".equals(explanation.getDescription())) {
            o.put("similarityFieldScoreList", getSimilarityDetails(explanation.getDetails()));
        } else {
            Explanation[] subExplanations = explanation.getDetails();
            if (subExplanations != null && subExplanations.length > 0) {
                Map<String,Double> dataCatelogScoreMap = new HashMap<>();
                for (Explanation subExplanation : subExplanations) {
                    if ("max plus 0.3 times others of:".equals(subExplanation.getDescription())) {
                        o.put("similarityFieldScoreList", getSimilarityDetails(subExplanation.getDetails()));
                    } else if ("sum of:".equals(subExplanation.getDescription())) {
                        if (subExplanation.getDetails() != null
                                && subExplanation.getDetails().length > 0
                                && subExplanation.getDetails()[0].getDescription() != null
                                && subExplanation.getDetails()[0].getDescription().startsWith("ConstantScore")) {
                            for (Explanation subDataCatelogExplanation : subExplanation.getDetails()) {
                                String dataCatelogName = null;
                                double  score = subDataCatelogExplanation.getValue().doubleValue();
                                if (subDataCatelogExplanation.getDescription().startsWith("ConstantScore(Synonym(")) {
                                    // Example: "ConstantScore(Synonym(brand_name:a brand_name:b))"
                                    // starts at index 22 and ends before the first colon, giving
                                    // "brand_name".
                                    dataCatelogName = subDataCatelogExplanation.getDescription().substring(("ConstantScore(Synonym".length() + 1),subDataCatelogExplanation.getDescription().indexOf(":"));
                                } else {
                                    // Example: "ConstantScore(brand_name:abc)" starts at index 14,
                                    // giving "brand_name".
                                    dataCatelogName = subDataCatelogExplanation.getDescription().substring(("ConstantScore".length() + 1),subDataCatelogExplanation.getDescription().indexOf(":"));
                                }
                                Double oldScore = dataCatelogScoreMap.get(dataCatelogName);
                                if (oldScore != null) {
                                    // Several clauses on one field are summed, e.g. 8 and 8 give
                                    // 16.
                                    score += oldScore;
                                }
                                dataCatelogScoreMap.put(dataCatelogName,score);
                            }
                        } else {
                            // 类目分
                            o.put("catelogScore",subExplanation.getValue().doubleValue());
                            if (subExplanation.getDetails() != null && subExplanation.getDetails().length > 0) {
                                // 类目得分
                                o.put("catelogScoreMap",getDetails(subExplanation.getDetails()));
                            }
                        }
                    } else if (subExplanation.getDescription() != null && subExplanation.getDescription().startsWith("weight(l3_category_name:")) {
                        // 类目分
                        o.put("catelogScore",subExplanation.getValue().doubleValue());
                        // 类目得分
                        o.put("catelogScoreMap",getDetails(new Explanation[]{subExplanation}));
                    } else if (subExplanation.getDescription() != null && subExplanation.getDescription().startsWith("ConstantScore")) {
                        String dataCatelogName = null;
                        double  score = subExplanation.getValue().doubleValue();
                        if (subExplanation.getDescription().startsWith("ConstantScore(Synonym(")) {
                            dataCatelogName = subExplanation.getDescription().substring(("ConstantScore(Synonym".length() + 1),subExplanation.getDescription().indexOf(":"));
                        } else {
                            dataCatelogName = subExplanation.getDescription().substring(("ConstantScore".length() + 1),subExplanation.getDescription().indexOf(":"));
                        }
                        Double oldScore = dataCatelogScoreMap.get(dataCatelogName);
                        if (oldScore != null) {
                            score += oldScore;
                        }
                        dataCatelogScoreMap.put(dataCatelogName,score);
                    }
                }
                if (dataCatelogScoreMap != null && dataCatelogScoreMap.size() > 0) {
                    o.put("dataCatelogScoreMap",dataCatelogScoreMap);
                }
            }
        }
    }

    /**
     * Turns each child of a multi_match explanation into one field entry with its name, score and
     * per-term scores; children without details are skipped, and null or empty input gives null.
     */
    private List<AnalysisSkuBO.SimilarityField> getSimilarityDetails(Explanation[] explanations) {
        if (explanations != null && explanations.length > 0) {
            List<AnalysisSkuBO.SimilarityField> result = new ArrayList<>();
            for (Explanation e : explanations) {
                String fieldName = null;
                if (e.getDetails() != null && e.getDetails().length > 0) {
                    AnalysisSkuBO.SimilarityField similarityField;
                    // A single child that is not a weight node means this child is itself a weight
                    // node: "weight(sku_name:pen in 12)" gives field "sku_name", from index 7 to
                    // the colon, and term "pen".
                    if (e.getDetails().length == 1 && !e.getDetails()[0].getDescription().startsWith("weight")) {
                        fieldName = e.getDescription().substring(("weight".length() + 1), e.getDescription().indexOf(":"));
                        Map<String,Double> map = new HashMap<>();
                        map.put(e.getDescription().substring(e.getDescription().indexOf(":") + 1,e.getDescription().indexOf(" in ")),e.getValue().doubleValue());
                        similarityField = new AnalysisSkuBO.SimilarityField(fieldName, e.getValue().doubleValue(),map);
                    } else {
                        // Otherwise the field name comes from the first child, and getDetails maps
                        // each child's term to its score.
                        fieldName = e.getDetails()[0].getDescription().substring(("weight".length() + 1), e.getDetails()[0].getDescription().indexOf(":"));
                        similarityField = new AnalysisSkuBO.SimilarityField(fieldName, e.getValue().doubleValue(), getDetails(e.getDetails()));
                    }
                    result.add(similarityField);
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Maps the text between the first colon and " in " of each "weight(field:term in doc)"
     * description to its score; a repeated term keeps the last value, and null or empty input
     * gives null.
     */
    private Map<String,Double> getDetails(Explanation[] explanations) {
        if (explanations != null && explanations.length > 0) {
            Map<String,Double> result = new HashMap<>();
            for (Explanation e : explanations) {
                result.put(e.getDescription().substring(e.getDescription().indexOf(":") + 1,e.getDescription().indexOf(" in ")),e.getValue().doubleValue());
            }
            return result;
        }
        return null;
    }

    /**
     * The configured preference wins; otherwise the query's hash is sent as a decimal string, with
     * a blank query hashing "empty", so identical queries produce the same preference and go to
     * the same shard copies.
     */
    private String getCommPreference(String queryStr) {
        if (CommTools.strIsEmpty(preference)) {
            return "" + (CommTools.strIsEmpty(queryStr) ? "empty".hashCode() : queryStr.hashCode());
        } else {
            return preference;
        }
    }

}
