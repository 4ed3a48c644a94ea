/*
 * Runs material searches against an Elasticsearch material index, two cross lookups between SKUs
 * and materials, and a batch evaluation that imports an Excel sheet and processes it on a
 * background thread. searchEngine tries a code search first, falls back to an analyzed description
 * search built by getSearchDSL, runs it through queryMaterialIndex, then narrows and rescores with
 * nerMateMaterial and filterAndSort before bucketing and paging. Index names, switches, recall
 * size, synonyms and token metadata are all read from CacheClient on every call, and whole result
 * lists are cached under a compressed key of the request. importMaterialWords must commit its
 * batch and word rows before dealMaterialWords reads them back by batch id, which is why the
 * worker thread only starts after the commit.
 */
package com.quanovio.data.searchengine.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.dao.SearchMaterialBatchRecordMapper;
import com.quanovio.data.dao.SearchMaterialBatchWordRecordMapper;
import com.quanovio.data.dao.SearchMaterialBatchWordReturnRecordMapper;
import com.quanovio.data.dao.po.SearchMaterialBatchRecord;
import com.quanovio.data.dao.po.SearchMaterialBatchWordRecord;
import com.quanovio.data.dao.po.SearchMaterialBatchWordReturnRecord;
import com.quanovio.data.searchengine.api.bo.SeQueryFilterBO;
import com.quanovio.data.searchengine.api.bo.SeQuerySkuBO;
import com.quanovio.data.searchengine.bo.MaterialBO;
import com.quanovio.data.searchengine.bo.MaterialSearchCacheBO;
import com.quanovio.data.searchengine.bo.MaterialSearchReqBO;
import com.quanovio.data.searchengine.bo.MaterialSearchReqKeyCacheBO;
import com.quanovio.data.searchengine.bo.MaterialSearchRspBO;
import com.quanovio.data.searchengine.bo.MaterialSearchUccautReqBO;
import com.quanovio.data.searchengine.bo.MaterialSearchUccautRspBO;
import com.quanovio.data.searchengine.bo.RspBO;
import com.quanovio.data.searchengine.bo.UccautSearchMaterialReqBO;
import com.quanovio.data.searchengine.bo.UccautSearchMaterialRspBO;
import com.quanovio.data.searchengine.bo.cache.TypeFrequentBO;
import com.quanovio.data.searchengine.bo.cache.TypeFrequentCacheBO;
import com.quanovio.data.searchengine.service.MaterialSearchService;
import com.quanovio.data.searchengine.service.SearchCommService;
import com.quanovio.data.searchengine.utils.CONST;
import com.quanovio.data.searchengine.utils.CommTools;
import com.quanovio.data.searchengine.utils.DeflaterUtils;
import com.quanovio.data.searchengine.utils.HttpRequestUtils;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.cache.CacheClient;

import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.elasticsearch.action.get.GetRequest;
import org.elasticsearch.action.get.GetResponse;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.indices.AnalyzeRequest;
import org.elasticsearch.client.indices.AnalyzeResponse;
import org.elasticsearch.common.text.Text;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.DisMaxQueryBuilder;
import org.elasticsearch.index.query.MatchAllQueryBuilder;
import org.elasticsearch.index.query.MultiMatchQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.script.Script;
import org.elasticsearch.script.ScriptType;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.fetch.subphase.highlight.HighlightBuilder;
import org.elasticsearch.search.fetch.subphase.highlight.HighlightField;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.web.multipart.MultipartFile;

@Service
public class MaterialSearchServiceImpl implements MaterialSearchService {

    private static final Logger logger = LoggerFactory.getLogger(MaterialSearchServiceImpl.class);

    /**
     * Passed as the timeout argument of HttpRequestUtils.doPost when nerMateMaterial calls the
     * configured RaNER endpoint; defaults to 2000 when the property is absent.
     */
    @Value("${thirdparty.api.timeout:2000}")
    private Integer thirdpartyApiTimeout;

    /**
     * Lifetime handed to cacheClient.set for cached RaNER results, defaulting to 3600, in the same
     * unit that setSearchCache produces by multiplying minutes by 60.
     */
    @Value("${cache.es.se.raner.time:3600}")
    private Integer cacheTime;

    @Autowired
    private CacheClient cacheClient;

    @Autowired
    private RestHighLevelClient esClient;

    @Autowired
    private SearchCommService searchCommService;

    @Autowired
    private SearchMaterialBatchWordRecordMapper searchMaterialBatchWordRecordMapper;

    @Autowired
    private SearchMaterialBatchRecordMapper searchMaterialBatchRecordMapper;

    @Autowired
    private SearchMaterialBatchWordReturnRecordMapper searchMaterialBatchWordReturnRecordMapper;

    /**
     * Used with transactionDefinition for a manually driven transaction in importMaterialWords, so
     * the commit point is explicit and happens before the worker thread is started.
     */
    @Autowired
    private PlatformTransactionManager platformTransactionManager;

    @Autowired
    private TransactionDefinition transactionDefinition;

    /**
     * Runs a material search and returns one page of it. A cache hit with a non-empty list skips
     * all querying; otherwise the result list is built, correlation buckets are counted into a map
     * shared with the cache entry, and the full list is cached only when non-empty. Paging always
     * slices the full list, so every page of the same query is served from one cached entry.
     */
    @Override
    public MaterialSearchRspBO searchEngine(MaterialSearchReqBO reqBO) {
        logger.info("物料搜索入参：{}", reqBO == null ? null : JSONObject.toJSONString(reqBO));
        // Start time for the total elapsed time logged just before returning.
        long s = System.currentTimeMillis();
        MaterialSearchRspBO rspBO = new MaterialSearchRspBO();
        // 搜索结果缓存BO
        MaterialSearchCacheBO cacheBO = null;
        // 搜索缓存配置
        Boolean queryCacheOpen = CommTools.getIsOpen(cacheClient, "SEARCH_OPEN_QUERY_CACHE");
        if (queryCacheOpen) {
            // 获取搜索缓存
            cacheBO = getSearchCache(reqBO);
        }
        // A cached entry with a null or empty material list counts as a miss, so empty results are
        // never served from cache and the search always reruns for them.
        if (cacheBO == null || cacheBO.getMaterialList() == null || cacheBO.getMaterialList().size() < 1) {
            // 物料列表
            List<MaterialBO> materialList = null;
            // 检索类型：0：无检索关键字；1：编码检索；2：普通内容检索
            Integer searchType = 2;
            // 检索关键字
            String queryStr = reqBO.getQueryStr();
            // 物料索引
            String indexName = CommTools.getIndexName(cacheClient, "INDEX_ES_MATERIAL_NAME");
            // Without an index name nothing can be queried, so the method returns code -9999
            // before touching the cache or Elasticsearch.
            if (CommTools.strIsEmpty(indexName)) {
                logger.error("无可用物料索引");
                rspBO.setCode("-9999");
                rspBO.setMessage("无可用物料索引");
                return rspBO;
            }

            Set<String> maxAnalyzeSet = null;

            // 获取前端传入过滤条件
            BoolQueryBuilder boolQuery = getQueryReqBoolQuery(reqBO);

            // Without query text there are no analyzed tokens, so queryMaterialIndex gets type 0
            // and no token list; no highlighting is done and every correlation bucket stays at
            // zero.
            if (CommTools.strIsEmpty(reqBO.getQueryStr())) {
                if (boolQuery == null) {
                    MatchAllQueryBuilder matchAllQueryBuilder = QueryBuilders.matchAllQuery();
                    materialList = queryMaterialIndex(matchAllQueryBuilder, reqBO, indexName, 0, null);
                } else {
                    materialList = queryMaterialIndex(boolQuery, reqBO, indexName, 0, null);
                }
                searchType = 0;
            } else {
                if (boolQuery == null) {
                    // A bool query is needed to attach the description clauses to, even when the
                    // request had no filters.
                    boolQuery = QueryBuilders.boolQuery();
                }
                // Text judged English by CommTools.isEngilsh is first tried as a material code;
                // the description search below runs only if that code search returns nothing.
                if (CommTools.isEngilsh(reqBO.getQueryStr())) {
                    BoolQueryBuilder codeQueryBuilder = QueryBuilders.boolQuery();
                    // Accurate mode needs an exact terms match on code.keyword using the trimmed
                    // text in its original case. Otherwise three lowercase wildcard clauses are
                    // added, at least one of which must match: the bare text (no wildcards, so an
                    // exact lowercase match), contains, and prefix. For input "AB12" these are
                    // "ab12", "*ab12*" and "ab12*", each boosted by 3.
                    if (reqBO.getAccurateQuery() != null && reqBO.getAccurateQuery() == true) {
                        codeQueryBuilder.must(QueryBuilders.termsQuery("code.keyword", reqBO.getQueryStr().trim()));
                    } else {
                        codeQueryBuilder.should(QueryBuilders.wildcardQuery("code.keyword", reqBO.getQueryStr().trim().toLowerCase()).boost(3f));
                        codeQueryBuilder.should(QueryBuilders.wildcardQuery("code.keyword", '*' + reqBO.getQueryStr().trim().toLowerCase() + '*').boost(3f));
                        codeQueryBuilder.should(QueryBuilders.wildcardQuery("code.keyword", reqBO.getQueryStr().trim().toLowerCase() + '*').boost(3f));
                        codeQueryBuilder.minimumShouldMatch(1);
                    }
                    // The request filters and the code clause are combined as two separate musts,
                    // so the filters restrict results without being merged into the code clause.
                    materialList = queryMaterialIndex(QueryBuilders.boolQuery().must(boolQuery).must(codeQueryBuilder), reqBO, indexName, 1, null);
                    searchType = 1;
                }
                // Reached both when the text was not English and when the code search found
                // nothing.
                if (materialList == null || materialList.size() < 1) {
                    searchType = 2;
                    // 对queryStr进行预处理，将规格中的x替换为空格，如120mmx50mm
                    queryStr = pretreatmentQueryStr(queryStr);
                    // 获取最大分词
                    maxAnalyzeSet = getAnalyzerSet(queryStr, indexName, "descLongPretreatMax");
                    // 获取动态搜索DSL脚本
                    boolQuery.must(getSearchDSL(reqBO, indexName, maxAnalyzeSet));

                    // 单位过滤，不参与打分
                    if (!CommTools.strIsEmpty(reqBO.getUnit())) {
                        // A constant-score clause with boost 0 requires the unit to match without
                        // adding to the score.
                        boolQuery.must(QueryBuilders.constantScoreQuery(QueryBuilders.matchQuery("unit", reqBO.getUnit())).boost(0f));
                    }
                    // 执行搜索索引
                    materialList = queryMaterialIndex(boolQuery, reqBO, indexName, 2, maxAnalyzeSet == null ? null : new ArrayList<String>(maxAnalyzeSet));
                    // nerMateMaterial may shrink the list, and filterAndSort replaces each
                    // Elasticsearch score with the number of matched tokens, which is the score
                    // used for correlation below.
                    if (materialList != null && materialList.size() > 0) {
                        // NER识别匹配
                        materialList = nerMateMaterial(materialList, reqBO.getQueryStr());
                        // 过滤及打分
                        materialList = filterAndSort(materialList, maxAnalyzeSet, reqBO.getAccurateQuery());
                    }
                }
            }
            // Insertion order is kept so the labels come out in the order written below; the cache
            // entry holds this same map, so the puts made after the cache object is built still
            // end up in the cached value.
            Map<String, Integer> correlationMap = new LinkedHashMap<>();
            int level1Num = 0;
            int level2Num = 0;
            int level3Num = 0;
            int level4Num = 0;
            int level5Num = 0;
            cacheBO = new MaterialSearchCacheBO(materialList, correlationMap);
            // Code search puts every hit in the first bucket; the no-text search (type 0) leaves
            // all five buckets at zero while the total still counts the list.
            if (materialList != null && materialList.size() > 0) {
                if (searchType == 1) {
                    level1Num = materialList.size();
                } else if (searchType == 2) {
                    // 物料查询相关度：得分/搜索分词个数
                    int wordTotal = maxAnalyzeSet.size();
                    if (wordTotal > 0) {
                        DecimalFormat df = new DecimalFormat();
                        df.applyPattern("0.00");
                        df.setRoundingMode(RoundingMode.HALF_UP);
                        for (MaterialBO materialBO : materialList) {
                            // per is the matched-token score (floored) divided by the token count,
                            // rounded half-up to two decimals through DecimalFormat and parsed
                            // back. Example: 2 of 3 tokens gives 0.666…, formatted "0.67", so
                            // correlationPer becomes 67. Values at or above LEVEL1_PER are capped
                            // to it before being stored.
                            double per = Math.floor(materialBO.getScore()) / wordTotal;
                            per = Float.parseFloat(df.format(per));
                            if (per >= CONST.CORRELATIONTYPE.LEVEL1_PER.floatValue()) {
                                per = CONST.CORRELATIONTYPE.LEVEL1_PER.floatValue();
                            }
                            materialBO.setCorrelationPer((int) (per * 100));
                            // Buckets are tested from the highest threshold down, so each material
                            // is counted in exactly one bucket.
                            if (per >= CONST.CORRELATIONTYPE.LEVEL1_PER.floatValue()) {
                                level1Num++;
                            } else if (per >= CONST.CORRELATIONTYPE.LEVEL2_PER.floatValue()) {
                                level2Num++;
                            } else if (per >= CONST.CORRELATIONTYPE.LEVEL3_PER.floatValue()) {
                                level3Num++;
                            } else if (per >= CONST.CORRELATIONTYPE.LEVEL4_PER.floatValue()) {
                                level4Num++;
                            } else {
                                level5Num++;
                            }
                        }
                    }
                }
            }
            // Labels read "all", then similarity 100%, 75–100%, 50–75%, 25–50% and below 25%; the
            // numeric limits actually applied are the CONST thresholds above.
            correlationMap.put("全部", materialList == null ? 0 : materialList.size());
            correlationMap.put("相似度=100%", level1Num);
            correlationMap.put("75%≤相似度＜100%", level2Num);
            correlationMap.put("50%≤相似度＜75%", level3Num);
            correlationMap.put("25%≤相似度＜50%", level4Num);
            correlationMap.put("相似度25%以下", level5Num);
            // Only non-empty results are written, matching the miss rule at the cache lookup
            // above.
            if (queryCacheOpen && (materialList != null && materialList.size() > 0)) {
                // 写缓存
                setSearchCache(reqBO, cacheBO);
            }
        }
        if (cacheBO != null && cacheBO.getMaterialList() != null && cacheBO.getMaterialList().size() > 0) {
            // Page numbers below 1 become 1 and page sizes below 1 become 10, and the corrected
            // values are written back into the request.
            if (reqBO.getPageNo() < 1) {
                reqBO.setPageNo(1);
            }
            if (reqBO.getPageSize() < 1) {
                reqBO.setPageSize(10);
            }
            rspBO.setRecordsTotal(cacheBO.getMaterialList().size());
            // Example: 23 records with page size 10 give 3 pages; a requested page 5 is clamped to
            // 3, so start is 20 and end is the record total 23, while page 2 gives start 10 and
            // end 20.
            Double total = Math.ceil(cacheBO.getMaterialList().size() * 1.0 / reqBO.getPageSize());
            rspBO.setTotal(total.intValue());
            rspBO.setPageNo(reqBO.getPageNo() > rspBO.getTotal() ? rspBO.getTotal() : reqBO.getPageNo());
            int start = (reqBO.getPageSize() * (rspBO.getPageNo() - 1));
            int end = rspBO.getTotal() == rspBO.getPageNo() ? rspBO.getRecordsTotal() : rspBO.getPageNo() * reqBO.getPageSize();
            // subList returns a view of the full list held in cacheBO rather than a separate list.
            rspBO.setMaterialList(cacheBO.getMaterialList().subList(start, end));
        } else {
            rspBO.setTotal(0);
            rspBO.setRecordsTotal(0);
            rspBO.setPageNo(1);
            rspBO.setMaterialList(new ArrayList());
        }
        // On a cache hit the correlation counts are the ones computed when the entry was written.
        rspBO.setCorrelationMap(cacheBO == null ? null : cacheBO.getCorrelationMap());
        rspBO.setCode("0");
        rspBO.setMessage("success");
        logger.info("物料搜索接口总耗时:{}", System.currentTimeMillis() - s);
        return rspBO;
    }


    /**
     * Looks up an SKU document by id, fetches its linked material when the SKU has a material_id,
     * and recommends other materials that match text built from configured SKU attributes.
     * Failures before the recommendation query return code -9999; a failed lookup of the linked
     * material is only logged and the search continues without excluding it.
     */
    @Override
    public UccautSearchMaterialRspBO uccautSearchMaterial(UccautSearchMaterialReqBO reqBO) {
        logger.info("商品搜物料入参：{}", reqBO == null ? null : JSONObject.toJSONString(reqBO));
        UccautSearchMaterialRspBO rspBO = new UccautSearchMaterialRspBO();
        if (reqBO == null || reqBO.getSkuId() == null) {
            rspBO.setCode("-9999");
            rspBO.setMessage("单品id未传递，查询失败！");
            return rspBO;
        }
        // 单品索引名称
        String uccIndexName = CommTools.getIndexName(cacheClient, "INDEX_ES_SKU_NAME");
        // 物料索引名称
        String materialIndexName = CommTools.getIndexName(cacheClient, "INDEX_ES_MATERIAL_NAME");
        if (CommTools.strIsEmpty(uccIndexName, materialIndexName)) {
            logger.error("无可用单品或物料索引");
            rspBO.setCode("-9999");
            rspBO.setMessage("无可用单品或物料索引");
            return rspBO;
        }
        JSONObject skuJson = null;
        GetRequest uccGetRequest = new GetRequest(uccIndexName).id(reqBO.getSkuId().toString());
        try {
            GetResponse uccGetResponse = esClient.get(uccGetRequest, RequestOptions.DEFAULT);
            // A response with a null or empty source map is treated as a missing SKU.
            if (uccGetResponse == null || uccGetResponse.getSourceAsMap() == null || uccGetResponse.getSourceAsMap().size() <= 0) {
                logger.error("单品不存在，查询失败！");
                rspBO.setCode("-9999");
                rspBO.setMessage("单品不存在，查询失败！");
                return rspBO;
            }
            skuJson = JSONObject.parseObject(uccGetResponse.getSourceAsString());
        } catch (Exception e) {
            logger.error("单品查询失败！err:{}", e.getMessage());
            rspBO.setCode("-9999");
            rspBO.setMessage("单品查询失败！");
            return rspBO;
        }
        if (skuJson == null) {
            logger.error("单品不存在，查询失败！");
            rspBO.setCode("-9999");
            rspBO.setMessage("单品不存在，查询失败！");
            return rspBO;
        }
        // 单品关联物料
        MaterialBO linlMaterialBO = null;
        // The linked material is optional: when material_id is absent or its lookup fails,
        // linlMaterialBO stays null and no exclusion clause is added.
        if (skuJson.getLong("material_id") != null) {
            GetRequest materialGetRequest = new GetRequest(materialIndexName).id(skuJson.getLong("material_id").toString());
            try {
                GetResponse materialGetResponse = esClient.get(materialGetRequest, RequestOptions.DEFAULT);
                if (materialGetResponse != null && materialGetResponse.getSourceAsMap() != null && materialGetResponse.getSourceAsMap().size() > 0) {
                    linlMaterialBO = JSONObject.parseObject(materialGetResponse.getSourceAsString(), MaterialBO.class);
                }
            } catch (Exception e) {
                logger.error("单品关联物料查询失败！err:{}", e.getMessage());
            }
        }
        BoolQueryBuilder boolQueryBuilder = new BoolQueryBuilder();
        if (linlMaterialBO != null) {
            // 排除已关联的物料
            boolQueryBuilder.mustNot(QueryBuilders.termQuery("codeId", linlMaterialBO.getCodeId()));
        }
        // 获取商品搜物料匹配字段内容
        String queryStr = getQueryStr(skuJson);
        // Minimum tokens come from the raw string and maximum tokens from the rewritten one;
        // pretreatmentAnalyzer drops tokens contained in longer ones and returns null only for a
        // null set.
        List<String> minAnalyzeList = pretreatmentAnalyzer(getAnalyzerSet(queryStr, materialIndexName, "descLongPretreatMin"));
        // 对queryStr进行预处理，将规格中的x替换为空格，如120mmx50mm
        String pretreatmentQueryStr = pretreatmentQueryStr(queryStr);
        List<String> maxAnalyzeList = pretreatmentAnalyzer(getAnalyzerSet(pretreatmentQueryStr, materialIndexName, "descLongPretreatMax"));
        // Weights the fine-grained field by the ratio of coarse to fine token counts. Example: 4
        // maximum tokens and 8 minimum tokens give 0.5, so the minimum-field match counts half as
        // much; 2 is used when either list is unusable.
        float minBoost = minAnalyzeList == null || minAnalyzeList.size() <= 0 || maxAnalyzeList == null ? 2f : maxAnalyzeList.size() * 1f / minAnalyzeList.size();
        DisMaxQueryBuilder disMaxQueryBuilder = QueryBuilders.disMaxQuery();
        // dis_max keeps the better of the two field scores; each field falls back to its raw
        // string when its token list is empty.
        disMaxQueryBuilder
                .add(QueryBuilders.matchQuery("descLongPretreatMax", (maxAnalyzeList == null || maxAnalyzeList.size() < 1 ? pretreatmentQueryStr : maxAnalyzeList.stream().collect(Collectors.joining(" "))))
                        .boost(1f))
                .add(QueryBuilders.matchQuery("descLongPretreatMin", (minAnalyzeList == null || minAnalyzeList.size() < 1 ? queryStr : minAnalyzeList.stream().collect(Collectors.joining(" "))))
                        .boost(minBoost));
        boolQueryBuilder.must(disMaxQueryBuilder);
        // With a must clause present these unit clauses are optional, so a matching measuring or
        // sales unit raises the score but a mismatch excludes nothing.
        if (!CommTools.strIsEmpty(skuJson.getString("measuer_name"))) {
            boolQueryBuilder.should(QueryBuilders.termQuery("unit.keyword", skuJson.getString("measuer_name")));
        }
        if (!CommTools.strIsEmpty(skuJson.getString("sales_unit_name"))) {
            boolQueryBuilder.should(QueryBuilders.termQuery("unit.keyword", skuJson.getString("sales_unit_name")));
        }
        // The synthetic request carries only the query text, used for the shard preference and
        // highlighting; its filter flags stay null, so the name and unit filters in
        // queryMaterialIndex do not drop anything.
        MaterialSearchReqBO materialSearchReqBO = new MaterialSearchReqBO();
        materialSearchReqBO.setQueryStr(queryStr);
        // 执行搜索索引
        List<MaterialBO> recommendMaterialList = queryMaterialIndex(boolQueryBuilder, materialSearchReqBO, materialIndexName, 4, maxAnalyzeList);

        rspBO.setSkuBO(CommTools.jsonToSkuBO(skuJson));
        rspBO.setLinkMaterial(linlMaterialBO);
        rspBO.setRecommendMaterialList(recommendMaterialList);
        rspBO.setCode("0");
        rspBO.setMessage("查询成功！");
        return rspBO;
    }

    /**
     * Loads a material by id, lists the SKUs linked to it, then recommends other SKUs matching its
     * description. Both lookups go through queryUccautIndex, which writes into rspBO directly and
     * only when hits exist, so the link or recommendation fields can stay unset in a successful
     * response.
     */
    @Override
    public MaterialSearchUccautRspBO materialSearchUccaut(MaterialSearchUccautReqBO reqBO) {
        logger.info("物料搜商品入参:{}", reqBO == null ? null : JSONObject.toJSONString(reqBO));
        MaterialSearchUccautRspBO rspBO = new MaterialSearchUccautRspBO();
        if (reqBO == null || reqBO.getMaterialId() == null) {
            rspBO.setCode("-9999");
            rspBO.setMessage("物料id未传递，查询失败！");
            return rspBO;
        }
        // 单品索引名称
        String uccIndexName = CommTools.getIndexName(cacheClient, "INDEX_ES_SKU_NAME");
        // 物料索引名称
        String materialIndexName = CommTools.getIndexName(cacheClient, "INDEX_ES_MATERIAL_NAME");
        if (CommTools.strIsEmpty(uccIndexName, materialIndexName)) {
            logger.error("无可用单品或物料索引");
            rspBO.setCode("-9999");
            rspBO.setMessage("无可用单品或物料索引");
            return rspBO;
        }

        MaterialBO materialBO = null;

        // 查询物料
        GetRequest materialGetRequest = new GetRequest(materialIndexName).id(reqBO.getMaterialId().toString());
        try {
            GetResponse materialGetResponse = esClient.get(materialGetRequest, RequestOptions.DEFAULT);
            // An empty source map is reported as a missing material, as in uccautSearchMaterial.
            if (materialGetResponse == null || materialGetResponse.getSourceAsMap() == null || materialGetResponse.getSourceAsMap().size() <= 0) {
                logger.error("物料不存在，查询失败！");
                rspBO.setCode("-9999");
                rspBO.setMessage("物料不存在，查询失败！");
                return rspBO;
            }
            materialBO = JSONObject.parseObject(materialGetResponse.getSourceAsString(), MaterialBO.class);
        } catch (Exception e) {
            logger.error("物料查询失败！err:{}", e.getMessage());
            rspBO.setCode("-9999");
            rspBO.setMessage("物料查询失败！");
            return rspBO;
        }
        if (materialBO == null) {
            logger.error("物料不存在，查询失败！");
            rspBO.setCode("-9999");
            rspBO.setMessage("物料不存在，查询失败！");
            return rspBO;
        }
        rspBO.setMaterialBO(materialBO);

        // 查询关联单品集合
        BoolQueryBuilder linkBoolQueryBuilder = new BoolQueryBuilder();
        // Linked SKUs are those whose material_id equals the material's codeId.
        linkBoolQueryBuilder.must(QueryBuilders.termQuery("material_id", materialBO.getCodeId()));
        queryUccautIndex(linkBoolQueryBuilder, reqBO, rspBO, uccIndexName, 0);

        // 将已关联的单品Id集合抽取出来
        List<Long> excludeIds = null;
        // Ids of already linked SKUs are collected so the recommendation query can exclude them.
        if (rspBO.getLinkUccautList() != null && rspBO.getLinkUccautList().size() > 0) {
            excludeIds = new ArrayList<>();
            for (SeQuerySkuBO skuBO : rspBO.getLinkUccautList()) {
                excludeIds.add(skuBO.getSkuId());
            }
        }

        // 缓存中配置的与物料匹配的单品属性
        String mathcFields = cacheClient.hget("SEARCH_CONFIG", "MATERIAL_MATCH_UCC_ATTR_FIELDS");
        // Without this config no recommendation query is run and only the linked SKUs are
        // returned.
        if (!CommTools.strIsEmpty(mathcFields)) {
            // 推荐单品查询
            BoolQueryBuilder recommendBoolQueryBuilder = new BoolQueryBuilder();
            if (excludeIds != null && excludeIds.size() > 0) {
                // 已关联单品排除
                recommendBoolQueryBuilder.mustNot(QueryBuilders.termsQuery("sku_id", excludeIds));
            }
            MultiMatchQueryBuilder multiMatchQueryBuilder = new MultiMatchQueryBuilder(materialBO.getDescLong());
            // 配置格式：字段^权重,字段^权重
            String[] fields = mathcFields.split(",");
            for (String field : fields) {
                String[] split = field.split("\\^");
                multiMatchQueryBuilder.field(split[0], Float.parseFloat(split[1]));
            }

            // At least 80% of the description's terms must match; best_fields scores by the best
            // field plus 0.3 of the others, with ik_smart analyzing the query text.
            multiMatchQueryBuilder.minimumShouldMatch("80%");
            recommendBoolQueryBuilder.must(multiMatchQueryBuilder.type(MultiMatchQueryBuilder.Type.BEST_FIELDS)
                    .tieBreaker(0.3f)
                    .analyzer("ik_smart"));

            // Both unit clauses are optional, so SKUs whose measuring or sales unit equals the
            // material unit rank higher without others being dropped.
            if (!CommTools.strIsEmpty(materialBO.getUnit())) {
                recommendBoolQueryBuilder.should(QueryBuilders.termQuery("measuer_name.keyword", materialBO.getUnit()));
                recommendBoolQueryBuilder.should(QueryBuilders.termQuery("sales_unit_name.keyword", materialBO.getUnit()));
            }
            queryUccautIndex(recommendBoolQueryBuilder, reqBO, rspBO, uccIndexName, 1);
        }
        rspBO.setCode("0");
        rspBO.setMessage("查询成功！");
        return rspBO;
    }

    /**
     * Parses an uploaded sheet into word records and stores them, plus one batch record, inside a
     * manual transaction. Parse or insert errors are turned into a -9999 response with batch
     * status 3 while the batch row is still inserted; only on success (status 1) is
     * dealMaterialWords started on a new thread after the commit.
     */
    @Override
    public RspBO importMaterialWords(MultipartFile multipartFile) throws IOException {
        RspBO rspBO = null;
        // 物料索引
        String indexName = CommTools.getIndexName(cacheClient, "INDEX_ES_MATERIAL_NAME");
        if (CommTools.strIsEmpty(indexName)) {
            logger.error("无可用物料索引");
            rspBO = new RspBO();
            rspBO.setCode("-9999");
            rspBO.setMessage("无可用物料索引");
            return rspBO;
        }

        // The batch starts with status 1; it is switched to 3 below when parsing or the word
        // insert fails.
        SearchMaterialBatchRecord searchMaterialBatchRecord = new SearchMaterialBatchRecord();
        searchMaterialBatchRecord.setBatchId(CommTools.getPrimaryKey());
        searchMaterialBatchRecord.setBatchName(CommTools.formatDate(new Date()) + "物料批量搜索记录");
        searchMaterialBatchRecord.setBatchStatus(1);
        searchMaterialBatchRecord.setCreateTime(new Date());
        searchMaterialBatchRecord.setUpdateTime(new Date());

        // The transaction begins before the word insert so that the word rows and the batch row
        // are committed together.
        TransactionStatus transactionStatus = platformTransactionManager.getTransaction(transactionDefinition);
        List<SearchMaterialBatchWordRecord> materialWordList = null;
        try {
            // checkFile throws ZTBusinessException for wrong suffix, headers or an empty sheet;
            // the exception message becomes the response message.
            materialWordList = checkFile(multipartFile);
            // Every word gets its own primary key, the batch id and status 0, which
            // dealMaterialWords later advances.
            for (SearchMaterialBatchWordRecord evalWord : materialWordList) {
                evalWord.setBatchWId(CommTools.getPrimaryKey());
                evalWord.setBatchId(searchMaterialBatchRecord.getBatchId());
                evalWord.setBatchWStatus(0);
                evalWord.setCreateTime(new Date());
                evalWord.setUpdateTime(new Date());
            }
            searchMaterialBatchRecord.setBatchWTotal(materialWordList.size());
            searchMaterialBatchRecord.setBatchCompleteTotal(0);
            // 录入表--批量搜索物料词条表
            searchMaterialBatchWordRecordMapper.insertBatch(materialWordList);
            logger.info("解析文件词条成功入表search_material_batch_word_record共:{}条", materialWordList.size());
        } catch (Exception e) {
            logger.error("文件解析添加测评词条失败err:{}", e.getMessage());
            rspBO = new RspBO();
            rspBO.setCode("-9999");
            rspBO.setMessage(e.getMessage());
        }
        if (rspBO != null) {
            searchMaterialBatchRecord.setBatchStatus(3);
        } else {
            rspBO = new RspBO();
            rspBO.setCode("0");
            rspBO.setMessage("上传成功！");
        }
        // The batch id is returned as a string along with the generated batch name.
        Map<String, Object> data = new HashMap<>();
        data.put("batchId", searchMaterialBatchRecord.getBatchId().toString());
        data.put("batchName", searchMaterialBatchRecord.getBatchName());
        rspBO.setData(data);
        // The batch description stores the same message returned to the caller, either the success
        // text or the error.
        searchMaterialBatchRecord.setBatchDesc(rspBO.getMessage());
        // 录入表--批量搜索物料记录表
        try {
            searchMaterialBatchRecordMapper.insertSelective(searchMaterialBatchRecord);
        } catch (RuntimeException | Error e) {
            platformTransactionManager.rollback(transactionStatus);
            throw e;
        }
        // The commit must happen before the worker thread starts, since dealMaterialWords selects
        // the batch and its words from the database.
        platformTransactionManager.commit(transactionStatus);
        if (searchMaterialBatchRecord.getBatchStatus() == 1) {
            try {
                // 开启线程进行物料搜索
                new Thread(() -> dealMaterialWords(searchMaterialBatchRecord.getBatchId(), indexName)).start();
            } catch (Exception e) {
                logger.error("异步线程开启失败！err:{}", e.getMessage());
            }
        }
        return rspBO;
    }

    /**
     * 获取搜索缓存
     *
     * @param reqBO 前端入参
     * @return
     */
    private MaterialSearchCacheBO getSearchCache(MaterialSearchReqBO reqBO) {
        String cacheKey = getCacheKey(reqBO);
        MaterialSearchCacheBO materialSearchCacheBO = cacheClient.get(cacheKey, MaterialSearchCacheBO.class);
        return materialSearchCacheBO;
    }

    /**
     * 添加物料搜索缓存
     *
     * @param reqBO                 前端入参
     * @param materialSearchCacheBO 缓存记录
     */
    private void setSearchCache(MaterialSearchReqBO reqBO, MaterialSearchCacheBO materialSearchCacheBO) {
        // Minutes come from SEARCH_QUERY_CACHE_TIME, default 30, and are multiplied by 60; the
        // default therefore yields 1800.
        Integer queryCacheTime = CommTools.getNum(cacheClient, "SEARCH_QUERY_CACHE_TIME", 30.0).intValue() * 60;
        String cacheKey = getCacheKey(reqBO);
        cacheClient.set(cacheKey, materialSearchCacheBO, queryCacheTime);
    }

    /**
     * 组装缓存key
     *
     * @param reqBO
     * @return
     */
    private String getCacheKey(MaterialSearchReqBO reqBO) {
        MaterialSearchReqKeyCacheBO reqKeyCacheBO = new MaterialSearchReqKeyCacheBO();
        if (reqBO == null || CommTools.strIsEmpty(reqBO.getQueryStr())) {
            reqKeyCacheBO.setQueryStr("empty");
        } else {
            reqKeyCacheBO.setQueryStr(reqBO.getQueryStr());
            reqKeyCacheBO.setUnit(reqBO.getUnit());
            reqKeyCacheBO.setMaterialNameFilter(reqBO.getMaterialNameFilter());
            reqKeyCacheBO.setUnitFilter(reqBO.getUnitFilter());
            reqKeyCacheBO.setAccurateQuery(reqBO.getAccurateQuery());
        }
        reqKeyCacheBO.setMustTermsList(reqBO.getMustTermsList());
        reqKeyCacheBO.setMustNotTermsList(reqBO.getMustNotTermsList());
        reqKeyCacheBO.setShouldList(reqBO.getShouldList());
        reqKeyCacheBO.setShouldNotList(reqBO.getShouldNotList());
        String str = JSONObject.toJSONString(reqKeyCacheBO);
        return "MATERIAL_SEARCH_" + DeflaterUtils.zipString(str);
    }

    /**
     * 获取动态搜索结构DSL
     *
     * @param reqBO         前端入参
     * @param indexName     索引名称
     * @param maxAnalyzeSet 分词结果
     * @return
     */
    private DisMaxQueryBuilder getSearchDSL(MaterialSearchReqBO reqBO, String indexName, Set<String> maxAnalyzeSet) {

        // 内容查询方式：多个子查询联合，取最大分数
        DisMaxQueryBuilder disMaxQueryBuilder = QueryBuilders.disMaxQuery();
        // 获取分词的单位信息
        Set<String> unitSet = new HashSet<>();
        // 单位权重
        Float unitWeight = 1.5f;
        String cacheFrequent;
        TypeFrequentCacheBO tf;
        // A token is treated as a unit when any cached entry for it names index field "unit"; the
        // unit weight becomes that entry's weight when set, so with several unit tokens the last
        // one examined wins, and 1.5 is kept otherwise.
        for (String token : maxAnalyzeSet) {
            cacheFrequent = cacheClient.hget("TYPE_MATERIAL_FREQUENT", token);
            if (!CommTools.strIsEmpty(cacheFrequent)) {
                tf = JSONObject.parseObject(cacheFrequent, TypeFrequentCacheBO.class);
                if (tf.getTypeFrequentList() != null && tf.getTypeFrequentList().size() > 0) {
                    for (TypeFrequentBO c : tf.getTypeFrequentList()) {
                        if ("unit".equals(c.getIndexField())) {
                            unitSet.add(token);
                            if (c.gettWeight() != null) {
                                unitWeight = c.gettWeight();
                            }
                            break;
                        }
                    }
                }
            }
        }
        // 过滤掉包含单位的分词
        if (unitSet.size() > 0) {
            List<String> tempList = new ArrayList<>(maxAnalyzeSet);
            Collections.sort(tempList, Comparator.comparingInt(String::length));
            for (String unit : unitSet) {
                for (String token : tempList) {
                    if (token.contains(unit) && !token.equals(unit)) {
                        maxAnalyzeSet.remove(token);
                    }
                }
            }
        }

        // 按|切分的精细词条
        Set<String> termAnalyzeSet;
        // A query without "|" yields a one-element set holding the whole raw string.
        termAnalyzeSet = new HashSet<>(Arrays.asList(reqBO.getQueryStr().split("\\|")));
        // 最小分词
        Set<String> minAnalyzeSet = getAnalyzerSet(reqBO.getQueryStr(), indexName, "descLongPretreatMin");
        // 分词查询动态权重
        Float minBoost = null, termBoost = null;
        if (unitSet != null && unitSet.size() > 0) {
            // 按单位分别组装查询
            for (String unit : unitSet) {
                // 精细词条动态权重
                if (termAnalyzeSet != null && termAnalyzeSet.size() > 0 && maxAnalyzeSet != null) {
                    // 避免出现unit字样
                    termBoost = (maxAnalyzeSet.stream().anyMatch(unit::equalsIgnoreCase) ? maxAnalyzeSet.size() - 1 : maxAnalyzeSet.size()) * 1f / (termAnalyzeSet.size() > 1 && termAnalyzeSet.stream().anyMatch(unit::equalsIgnoreCase) ? termAnalyzeSet.size() - 1 : termAnalyzeSet.size());
                } else {
                    termBoost = 5f;
                }

                // 最小分词动态权重
                if (maxAnalyzeSet != null) {
                    // 避免出现unit字样
                    minBoost = (maxAnalyzeSet.stream().anyMatch(unit::equalsIgnoreCase) ? maxAnalyzeSet.size() - 1 : maxAnalyzeSet.size()) * 1f / (minAnalyzeSet.size() > 1 && minAnalyzeSet.stream().anyMatch(unit::equalsIgnoreCase) ? minAnalyzeSet.size() - 1 : minAnalyzeSet.size());
                } else {
                    minBoost = 2f;
                }


                // Each unit branch requires both a unit match and a description match; the unit
                // script compares the document's lowercased unit.keyword with the unit token,
                // which is placed into the script source as a literal, and scores the constant
                // unitWeight.
                BoolQueryBuilder queryBuilder = new BoolQueryBuilder();

                // 单位过滤
                queryBuilder.must(QueryBuilders.constantScoreQuery(QueryBuilders.scriptQuery(new Script("doc['unit.keyword'].size()!=0&&'"+unit+"'.equals(doc['unit.keyword'].value.toLowerCase())"))).boost(unitWeight));

                // 描述查询-去单位
                String finalUnit = unit;
                // The remaining maximum tokens minus the unit, joined with spaces, are searched on
                // the coarse field with ik_smart.
                String noUnitTokens = maxAnalyzeSet.stream().filter(token -> !token.equals(finalUnit)).collect(Collectors.toSet()).stream().collect(Collectors.joining(" "));
                BoolQueryBuilder descQueryBuilder = new BoolQueryBuilder();
                DisMaxQueryBuilder disDescMaxQueryBuilder = QueryBuilders.disMaxQuery();
                // The two fine-grained fields search the raw query after replaceAll with a pattern
                // built from the unit, and use the weights computed above.
                disDescMaxQueryBuilder
                        .add(QueryBuilders.matchQuery("descLongPretreatMax", noUnitTokens)
                                .analyzer("ik_smart")
                                .boost(1f))
                        .add(QueryBuilders.matchQuery("descLongPretreatMin", (reqBO.getQueryStr().replaceAll("(?)" + finalUnit, " ")))
                                .boost(minBoost))
                        .add(QueryBuilders.matchQuery("descLongFineTerm", (reqBO.getQueryStr().replaceAll("(?)" + finalUnit, "")))
                                .boost(termBoost));
                descQueryBuilder.should(disDescMaxQueryBuilder);

                String toLowerQueryStr = reqBO.getQueryStr().trim().toLowerCase();
                // When the lowercased query ends with the unit, the wildcards use only the text
                // before it. Example: "steel pipe mm" gives "*steel pipe*" and "steel pipe*".
                // Literal asterisks in the query are escaped so they are not treated as wildcards.
                if (toLowerQueryStr.endsWith(finalUnit)) {
                    descQueryBuilder.should(QueryBuilders.wildcardQuery("descLong.keyword", '*' + toLowerQueryStr.substring(0, toLowerQueryStr.length() - finalUnit.length()).trim().replaceAll("\\*", "\\\\*") + '*').boost(3f));
                    descQueryBuilder.should(QueryBuilders.wildcardQuery("descLong.keyword", toLowerQueryStr.substring(0, toLowerQueryStr.length() - finalUnit.length()).trim().replaceAll("\\*", "\\\\*")  + '*').boost(3f));
                } else {
                    descQueryBuilder.should(QueryBuilders.wildcardQuery("descLong.keyword", '*' + toLowerQueryStr.replaceAll("\\*", "\\\\*")  + '*').boost(3f));
                    descQueryBuilder.should(QueryBuilders.wildcardQuery("descLong.keyword", toLowerQueryStr.replaceAll("\\*", "\\\\*")  + '*').boost(3f));
                }
                queryBuilder.must(descQueryBuilder);
                disMaxQueryBuilder.add(queryBuilder);
            }
        }

        // 描述字段复合查询
        // 最小分词动态权重
        minBoost = minAnalyzeSet != null && minAnalyzeSet.size() > 0 && maxAnalyzeSet != null ? maxAnalyzeSet.size() * 1f / minAnalyzeSet.size() : 2f;

        // 精细分词权重
        termBoost = termAnalyzeSet != null && termAnalyzeSet.size() > 0 && maxAnalyzeSet != null ? maxAnalyzeSet.size() * 1f / termAnalyzeSet.size() : 5f;

        DisMaxQueryBuilder descDisMaxQueryBuilder = QueryBuilders.disMaxQuery();
        descDisMaxQueryBuilder
                .add(QueryBuilders.matchQuery("descLongPretreatMax", maxAnalyzeSet.stream().collect(Collectors.joining(" ")))
                        .analyzer("ik_smart")
                        .boost(1f))
                .add(QueryBuilders.matchQuery("descLongPretreatMin", reqBO.getQueryStr())
                        .boost(minBoost))
                .add(QueryBuilders.matchQuery("descLongFineTerm", reqBO.getQueryStr())
                        .boost(termBoost));

        // Any of these four optional clauses can score the general branch: the field dis_max, a
        // contains wildcard, a prefix wildcard, and the unit script.
        BoolQueryBuilder queryStrBoolQueryBuilder = QueryBuilders.boolQuery();
        queryStrBoolQueryBuilder.should(descDisMaxQueryBuilder);
        queryStrBoolQueryBuilder.should(QueryBuilders.wildcardQuery("descLong.keyword", '*' + reqBO.getQueryStr().trim().toLowerCase().replaceAll("\\*", "\\\\*")  + '*').boost(3f));
        queryStrBoolQueryBuilder.should(QueryBuilders.wildcardQuery("descLong.keyword", reqBO.getQueryStr().trim().toLowerCase().replaceAll("\\*", "\\\\*")  + '*').boost(3f));
        // 单位  unit
        queryStrBoolQueryBuilder.should(QueryBuilders.constantScoreQuery(QueryBuilders.scriptQuery(new Script(ScriptType.INLINE, "painless", "doc['unit.keyword'].size()!=0&&params.queryStr.contains(doc['unit.keyword'].value.toLowerCase()) && !doc['descLong.keyword'].value.toLowerCase().contains(doc['unit.keyword'].value.toLowerCase())", Collections.singletonMap("queryStr", reqBO.getQueryStr().toLowerCase())))).boost(unitWeight));
        disMaxQueryBuilder.add(queryStrBoolQueryBuilder);
        return disMaxQueryBuilder;
    }

    /**
     * NER识别匹配物料
     *
     * @param materialList 物料集合
     * @param queryStr     待识别文本
     */
    private List<MaterialBO> nerMateMaterial(List<MaterialBO> materialList, String queryStr) {
        List<MaterialBO> mateMaterialList = new ArrayList<>();
        // RaNER识别开关
        Boolean searchUseRaNER = CommTools.getIsOpen(cacheClient, "SEARCH_USE_RANER");
        if (searchUseRaNER) {
            // raner命名实体识别结果缓存
            JSONArray data = cacheClient.get("RANER_RESULT_" + queryStr, JSONArray.class);
            logger.info("raner获取缓存，key:{},结果:{}", "RANER_RESULT_" + queryStr, data);
            if (data == null || data.size() < 1) {
                String url = cacheClient.hget("SEARCH_CONFIG", "SEARCH_RANER_URL");
                if (!CommTools.strIsEmpty(url)) {
                    JSONObject params = new JSONObject();
                    params.put("prompt", queryStr);
                    logger.info("RaNER接口请求开始：url:{},params:{}", url, params);
                    String str = HttpRequestUtils.doPost(url, params.toJSONString(), thirdpartyApiTimeout);
                    logger.info("RaNER接口请求结束：result:{}", str);
                    if (!CommTools.strIsEmpty(str)) {
                        JSONObject result = JSONObject.parseObject(str);
                        // Only a response with code "0" and a non-empty data array is used and
                        // cached; anything else leaves data empty and no entity filtering happens.
                        if ("0".equals(result.getString("code"))
                                && !"{}".equals(result.getString("data"))
                                && result.getJSONArray("data") != null
                                && result.getJSONArray("data").size() > 0) {
                            data = result.getJSONArray("data");
                            cacheClient.set("RANER_RESULT_" + queryStr, data, cacheTime);
                        }
                    }
                }
            }
            Set<String> nerSet = new HashSet<>();
            if (data != null && data.size() > 0) {
                JSONObject d;
                for (int i = 0; i < data.size(); i++) {
                    d = data.getJSONObject(i);
                    if ("HC".equals(d.getString("type")) && !CommTools.strIsEmpty(d.getString("span"))) {
                        nerSet.add(d.getString("span"));
                    }
                }
            }
            if (nerSet != null && nerSet.size() > 0) {
                for (MaterialBO materialBO : materialList) {
                    for (String ner : nerSet) {
                        if (!CommTools.strIsEmpty(materialBO.getUnit())) {
                            // When the material has a unit, every occurrence of that unit (used as
                            // a regex) is removed from the span before the contains test. Example:
                            // unit "kg" turns span "5kg bolt" into "5 bolt". The break keeps a
                            // material from being added once per matching span.
                            if (materialBO.getDescLong().toLowerCase().contains(ner.toLowerCase().replaceAll(materialBO.getUnit().toLowerCase(), ""))) {
                                mateMaterialList.add(materialBO);
                                break;
                            }
                        } else {
                            if (materialBO.getDescLong().toLowerCase().contains(ner.toLowerCase())) {
                                mateMaterialList.add(materialBO);
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (mateMaterialList.size() > 0) {
            return mateMaterialList;
        } else {
            return materialList;
        }
    }

    /**
     * 过滤、打分及排序
     *
     * @param materialList  查询结果
     * @param maxAnalyzeSet 最大分词结果
     * @param accurateQuery 是否精确(精确时仅保留包含所有分词的数据)
     */
    private List<MaterialBO> filterAndSort(List<MaterialBO> materialList, Set<String> maxAnalyzeSet, Boolean accurateQuery) {
        if (maxAnalyzeSet != null && maxAnalyzeSet.size() > 0) {
            Map<String, List<String>> synonymMap = new HashMap<>();
            String synonyms;
            for (String token : maxAnalyzeSet) {
                // Synonyms come from the SYNONYM_WORD hash as comma-separated lists; a token
                // counts at most once even if several of its synonyms appear.
                synonyms = cacheClient.hget("SYNONYM_WORD", token);
                if (!CommTools.strIsEmpty(synonyms)) {
                    synonymMap.put(token, Arrays.asList(synonyms.split(",")));
                }
            }
            List<MaterialBO> filterMaterialList = new ArrayList<>();
            int count;
            String str;
            for (MaterialBO materialBO : materialList) {
                count = 0;
                // Example: tokens {"steel","pipe","20mm"} against description "Steel Pipe" and
                // unit "20 mm" give "steelpipe20mm", so all three match and the score is 3.
                str = materialBO.getDescLong() + materialBO.getUnit();
                str = str.toLowerCase().replaceAll(" ", "");
                for (String token : maxAnalyzeSet) {
                    if (str.contains(token)) {
                        count++;
                    } else if (synonymMap.containsKey(token)) {
                        // 同义词判断
                        for (String synonymToken : synonymMap.get(token)) {
                            if (str.contains(synonymToken)) {
                                count++;
                                break;
                            }
                        }
                    }
                }
                materialBO.setScore(count * 1f);
                if (accurateQuery != null && accurateQuery && count == maxAnalyzeSet.size()) {
                    filterMaterialList.add(materialBO);
                }
            }
            // 是否精确匹配的判断
            if (accurateQuery != null && accurateQuery) {
                if (filterMaterialList.size() > 0) {
                    // 排序
                    Collections.sort(filterMaterialList, Comparator.comparing(MaterialBO::getScore).reversed());
                }
                return filterMaterialList;
            }
        }
        // 排序
        Collections.sort(materialList, Comparator.comparing(MaterialBO::getScore).reversed());
        return materialList;
    }

    /**
     * 具体搜索引擎搜索物料
     *
     * @param queryBuilder 查询DSL
     * @param reqBO        前端入参
     * @param indexName    索引名称
     * @param type         检索类型：0：queryStr为空，1：编码检索，2：描述检索，4：商品搜物料
     * @param analyzeList  检索分词结果
     * @return
     */
    private List<MaterialBO> queryMaterialIndex(QueryBuilder queryBuilder, MaterialSearchReqBO reqBO, String indexName, int type, List<String> analyzeList) {
        // 检索结果
        List<MaterialBO> materialList = null;

        // 构建查询物料索引请求语句
        SearchRequest request = new SearchRequest(new String[]{indexName});
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        sourceBuilder.query(queryBuilder);
        // 召回的数量
        Integer size = CommTools.getNum(cacheClient, "SEARCH_RECALL_SIZE", 1000.0).intValue();
        sourceBuilder.size(size);
        // 计算得分
        sourceBuilder.trackScores(true);

        // 相同关键词使用相同preference，用于解决排序波动
        if (!CommTools.strIsEmpty(reqBO.getQueryStr())) {
            // Using the query's hash as preference routes identical queries to the same shard
            // copies so the order of equal scores stays stable between calls.
            request.preference(reqBO.getQueryStr().hashCode() + "");
        } else {
            request.preference("empty".hashCode() + "");
        }

        // 查询物料索引执行
        logger.info("dsl:{}", sourceBuilder);
        request.source(sourceBuilder);
        try {
            SearchResponse response = esClient.search(request, RequestOptions.DEFAULT);
            if (response != null && response.getHits() != null
                    && response.getHits().getHits() != null && response.getHits().getHits().length > 0) {
                if (materialList == null) {
                    materialList = new ArrayList<>();
                }
                List<MaterialBO> tempList = null;
                // tempList exists only for accurate description searches; without it nothing is
                // deferred and downScore is not called.
                if (type == 2) {
                    if (reqBO.getAccurateQuery() != null && reqBO.getAccurateQuery() == true) {
                        tempList = new ArrayList<>();
                    }
                }
                int wordTotal = analyzeList == null ? 0 : analyzeList.size();

                // Stays true while hits, in returned order, contain the query at an index above 0;
                // the first hit that does not ends the run for good.
                boolean containFlag = true;
                for (SearchHit hit : response.getHits().getHits()) {
                    String str = hit.getSourceAsString();
                    JSONObject o = JSON.parseObject(str);
                    MaterialBO materialBO = JSONObject.parseObject(JSONObject.toJSONString(o), MaterialBO.class);
                    // 物料名称过滤
                    if (reqBO.getMaterialNameFilter() != null && reqBO.getMaterialNameFilter() == true) {
                        if (CommTools.strIsEmpty(materialBO.getMaterialName()) || !reqBO.getQueryStr().toLowerCase().contains(materialBO.getMaterialName().toLowerCase())) {
                            continue;
                        }
                    }
                    // 单位过滤，单位为空直接过滤
                    if (reqBO.getUnitFilter() == null || !reqBO.getUnitFilter() || (!CommTools.strIsEmpty(materialBO.getUnit()) && reqBO.getQueryStr().toLowerCase().contains(materialBO.getUnit().toLowerCase()))) {
                        // 关键词高亮
                        String highDescLong = materialBO.getDescLong();
                        String highCode = materialBO.getCode();
                        String highUnit = materialBO.getUnit();
                        String pretreatmentDescLong = null;
                        if (type == 2 || type == 4) {
                            if (type == 4) {
                                if (CommTools.strIsEmpty(materialBO.getDescLong())) {
                                    continue;
                                }
                                // Description pieces split on "|" are deduplicated, pieces
                                // contained in longer ones are dropped, and the rest are
                                // concatenated and stripped of everything except CJK characters,
                                // letters, digits and dots.
                                pretreatmentDescLong = pretreatmentAnalyzer(new HashSet<>(Arrays.asList(highDescLong.split("\\|"))))
                                        .stream().collect(Collectors.joining());
                                // 特殊字符过滤
                                pretreatmentDescLong = pretreatmentDescLong.replaceAll("[^\u4E00-\u9FFFa-zA-Z0-9.]", "");
                                boolean flag = false;
                                int count = 0;
                                String subStr = "";
                                if (analyzeList != null) {
                                    for (String analyze : analyzeList) {
                                        if (pretreatmentDescLong.toLowerCase().contains(analyze)) {
                                            count++;
                                            subStr += analyze;
                                        }
                                    }
                                }

                                // The hit passes when at least 60% of the tokens are found, or
                                // when the found tokens together cover at least 60% of the cleaned
                                // description's length. Example: 3 of 5 tokens meets 3 ≥ 3.0; with
                                // no tokens wordTotal is 0 and every hit passes.
                                if (count >= wordTotal * 0.6) {
                                    flag = true;
                                } else if (subStr.replaceAll(" ", "").length() >= pretreatmentDescLong.replaceAll("\\|", "").replaceAll(" ", "").length() * 0.6) {
                                    flag = true;
                                }
                                if (!flag) {
                                    continue;
                                }
                            }

                            if (!CommTools.strIsEmpty(materialBO.getDescLong())) {
                                // Single-character pieces that also occur in the span markup are
                                // skipped, since replacing them would rewrite characters inside
                                // tags already inserted.
                                List<String> replaceStrList = CommTools.getReplaceSubStr(materialBO.getDescLong(), reqBO.getQueryStr(), analyzeList);
                                if (replaceStrList != null && replaceStrList.size() > 0) {
                                    for (String replaceStr : replaceStrList) {
                                        if (replaceStr.length() == 1 && "<span style=\"color:red\"></span>".contains(replaceStr)) {
                                            continue;
                                        }
                                        highDescLong = highDescLong.replace(replaceStr, "<span style=\"color:red\">" + replaceStr + "</span>");
                                    }
                                }
                            }
                            if (!CommTools.strIsEmpty(materialBO.getUnit())) {

                                // The unit is highlighted when the token list contains the unit in
                                // upper case.
                                if (!CommTools.strIsEmpty(materialBO.getUnit()) && analyzeList.contains(materialBO.getUnit().toUpperCase())) {
                                    highUnit = "<span style=\"color:red\">" + materialBO.getUnit() + "</span>";
                                }
                            }
                        } else if (type == 1) {
                            // For code searches the trimmed query is used as a regex and every
                            // match in the code is wrapped in the red span.
                            highCode = highCode.replaceAll(reqBO.getQueryStr().trim(), "<span style=\"color:red\">" + reqBO.getQueryStr().trim() + "</span>");
                        }
                        materialBO.setHighLightDescLong(highDescLong);
                        materialBO.setHighCode(highCode);
                        materialBO.setHighUnit(highUnit);
                        // 内容精确性处理
                        if (type == 2) {
                            // Hits whose description contains the query after position 0 go
                            // straight into the result, or into tempList when downScore reports a
                            // neighbouring digit or letter; the deferred hits are appended once
                            // the first hit outside this pattern arrives.
                            if (containFlag && materialBO.getDescLong().trim().toLowerCase().indexOf(reqBO.getQueryStr().trim().toLowerCase()) > 0) {
                                if (tempList == null || !downScore(reqBO.getQueryStr().trim().toLowerCase(), materialBO.getDescLong().trim().toLowerCase())) {
                                    materialList.add(materialBO);
                                } else {
                                    tempList.add(materialBO);
                                }
                                continue;
                            } else {
                                if (containFlag) {
                                    containFlag = false;
                                    if (tempList != null && tempList.size() > 0) {
                                        materialList.addAll(tempList);
                                    }
                                }
                            }
                        }
                        materialList.add(materialBO);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("物料查询失败！error:{}", e.getMessage());
        }
        return materialList;
    }

    /**
     * 降分处理：搜索词条首尾为数字或英文时，若描述中匹配位置前后紧邻同类字符则需降分
     *
     * @param subStr 搜索词条(小写)
     * @param allStr 描述结果(小写)
     * @return
     */
    private Boolean downScore(String subStr, String allStr) {
        if (String.valueOf(subStr.charAt(0)).matches("[0-9]") || String.valueOf(subStr.charAt(0)).matches("[a-z]")) {
            int startIndex = 0;
            while (true) {
                if (String.valueOf(subStr.charAt(0)).matches("[0-9]")) {
                    int n = allStr.indexOf(subStr, startIndex);
                    if (n < 0) {
                        break;
                    }
                    if (n > 0 && String.valueOf(allStr.charAt(n - 1)).matches("[0-9]")) {
                        return true;
                    } else {
                        startIndex = n + subStr.length();
                    }
                } else if (String.valueOf(subStr.charAt(0)).matches("[a-z]")) {
                    int n = allStr.indexOf(subStr, startIndex);
                    if (n < 0) {
                        break;
                    }
                    if (n > 0 && String.valueOf(allStr.charAt(n - 1)).matches("[a-z]")) {
                        return true;
                    } else {
                        startIndex = n + subStr.length();
                    }
                }
            }
        }

        if (String.valueOf(subStr.charAt(subStr.length() - 1)).matches("[0-9]") || String.valueOf(subStr.charAt(subStr.length() - 1)).matches("[a-z]")) {
            int startIndex = 0;
            while (true) {
                if (String.valueOf(subStr.charAt(subStr.length() - 1)).matches("[0-9]")) {
                    int n = allStr.indexOf(subStr, startIndex);
                    // An occurrence ending exactly at the end of the description has no following
                    // character, and no later occurrence is possible, so the scan stops.
                    if (n < 0 || n == allStr.length() - subStr.length()) {
                        break;
                    }

                    if (n >= 0 && String.valueOf(allStr.charAt(n + subStr.length())).matches("[0-9]")) {
                        return true;
                    } else {
                        startIndex = n + subStr.length();
                    }
                } else if (String.valueOf(subStr.charAt(subStr.length() - 1)).matches("[a-z]")) {
                    int n = allStr.indexOf(subStr, startIndex);
                    if (n < 0 || n == allStr.length() - subStr.length()) {
                        break;
                    }
                    if (n >= 0 && String.valueOf(allStr.charAt(n + subStr.length())).matches("[a-z]")) {
                        return true;
                    } else {
                        startIndex = n + subStr.length();
                    }
                }
            }
        }
        return false;
    }

    /**
     * 单品搜索
     *
     * @param queryBuilder 查询DSL
     * @param reqBO        前端入参
     * @param rspBO        搜索响应参数
     * @param indexName    索引名称
     * @param type         搜索类型：0：关联单品，1：推荐单品
     */
    private void queryUccautIndex(QueryBuilder queryBuilder, MaterialSearchUccautReqBO reqBO, MaterialSearchUccautRspBO rspBO, String indexName, int type) {
        // 搜索结果
        List<SeQuerySkuBO> skuList = null;
        // 构建查询单品索引请求语句
        SearchRequest request = new SearchRequest(new String[]{indexName});
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        sourceBuilder.query(queryBuilder);
        if (reqBO.getMaxUccautSize() != null) {
            if (reqBO.getMaxUccautSize() <= 1000) {
                sourceBuilder.size(reqBO.getMaxUccautSize());
            } else {
                sourceBuilder.size(1000);
            }
        } else {
            sourceBuilder.size(100);
        }
        // 计算得分
        sourceBuilder.trackScores(true);

        // 设置显示关键词高亮-只针对sku_name字段进行关键词高亮展示
        if (type == 1) {
            // 添加sku_name高亮显示字段
            HighlightBuilder highlightBuilder = new HighlightBuilder();
            highlightBuilder.field(new HighlightBuilder.Field("sku_name"))
                    .preTags("<span style=\"color:red\">")
                    .postTags("</span>");
            sourceBuilder.highlighter(highlightBuilder);
        }

        // 查询单品索引执行
        logger.info(sourceBuilder + "");
        // Preference from the material id keeps repeated lookups for the same material on the same
        // shard copies.
        request.preference(reqBO.getMaterialId().hashCode() + "");
        request.source(sourceBuilder);
        try {
            SearchResponse response = esClient.search(request, RequestOptions.DEFAULT);
            if (response != null && response.getHits() != null
                    && response.getHits().getHits() != null && response.getHits().getHits().length > 0) {
                // 单品List
                skuList = new ArrayList<>();
                Map<String, HighlightField> highlightFields;
                for (SearchHit hit : response.getHits().getHits()) {
                    String str = hit.getSourceAsString();
                    JSONObject o = JSON.parseObject(str);
                    // The plain name is saved first because the highlight step below overwrites
                    // sku_name with marked-up text.
                    o.put("unformatted_sku_name", o.getString("sku_name"));
                    if (type == 1) {
                        // 获取高亮结果
                        highlightFields = hit.getHighlightFields();
                        // All highlight fragments are concatenated and replace the source field of
                        // the same name.
                        highlightFields.entrySet().stream().forEach(highlightFieldEntry -> {
                            Text[] fragments = highlightFieldEntry.getValue().fragments();
                            String newTitle = "";
                            for (Text text : fragments) {
                                newTitle += text;
                            }
                            // 将高亮结果替换sku_name
                            o.put(highlightFieldEntry.getKey(), newTitle);
                        });
                    }
                    skuList.add(CommTools.jsonToSkuBO(o));
                }
            }
        } catch (Exception e) {
            logger.error("单品查询失败！error:{}", e.getMessage());
        }

        if (skuList != null && skuList.size() > 0) {
            // 单品排序
            skuList = searchCommService.sortSkuList(reqBO.getComSortList(), skuList);
            Map<String, Set<String>> filterMap = new HashMap<>();
            // 过滤中三级分类、品牌、供应商，先通过set去重
            filterMap.put("l3_category_name.keyword", new LinkedHashSet<>());
            filterMap.put("brand_name.keyword", new LinkedHashSet<>());
            filterMap.put("vendor_name.keyword", new LinkedHashSet<>());
            for (SeQuerySkuBO skuBO : skuList) {
                // The category value is a collection and is merged whole, while brand and vendor
                // are single values.
                filterMap.get("l3_category_name.keyword").addAll(skuBO.getL3CategoryName());
                filterMap.get("brand_name.keyword").add(skuBO.getBrandName());
                filterMap.get("vendor_name.keyword").add(skuBO.getVendorName());
            }
            List<SeQueryFilterBO> filterList = new ArrayList<>();
            // The facet list follows HashMap iteration order, not the order the three keys were
            // put in.
            filterMap.forEach((fieldName, value) -> {
                SeQueryFilterBO seQueryFilterBO = new SeQueryFilterBO();
                seQueryFilterBO.setFilterValues(new ArrayList<>(value));
                seQueryFilterBO.setFilterId(fieldName);
                if ("l3_category_name.keyword".equals(fieldName)) {
                    seQueryFilterBO.setFilterName("三级类目名称");
                } else if ("brand_name.keyword".equals(fieldName)) {
                    seQueryFilterBO.setFilterName("品牌名称");
                }
                if ("vendor_name.keyword".equals(fieldName)) {
                    seQueryFilterBO.setFilterName("供应商名称");
                }
                filterList.add(seQueryFilterBO);
            });

            if (type == 0) {
                rspBO.setLinkUccautList(skuList);
                rspBO.setLinkFilterList(filterList);
            } else if (type == 1) {
                rspBO.setRecommendUccautList(skuList);
                rspBO.setRecommendFilterList(filterList);
            }
        }
    }

    /**
     * 按指定分词器进行分词
     *
     * @param queryStr  分词文本
     * @param indexName 物料索引名称
     * @param fieldName 分词字段
     * @return
     */
    private Set<String> getAnalyzerSet(String queryStr, String indexName, String fieldName) {
        Set<String> analyzeSet = new HashSet<>();
        try {
            AnalyzeRequest analyzeRequest = AnalyzeRequest.withField(
                    indexName,
                    fieldName,
                    new String[]{queryStr}
            );
            AnalyzeResponse response = esClient.indices().analyze(analyzeRequest, RequestOptions.DEFAULT);
            List<AnalyzeResponse.AnalyzeToken> tokens = response.getTokens();
            if (tokens != null && tokens.size() > 0) {
                // 获取符合描述查询字符串的分词结果
                analyzeSet = tokens.stream().map(AnalyzeResponse.AnalyzeToken::getTerm)
                        .filter(token -> queryStr.toLowerCase().contains(token)).collect(Collectors.toSet());
            }
            if (!"descLongPretreatMax".equals(fieldName)) {
                return analyzeSet;
            }
            List<String> analyzeList = new ArrayList<>(analyzeSet);
            analyzeList = analyzeList.stream().sorted(Comparator.comparingInt(String::length).reversed()).collect(Collectors.toList());
            Set<String> analyzerHandleSet = new HashSet<>();

            // 英文分词被更长分词包含时去除
            for (String token : analyzeList) {
                if (CommTools.isEngilsh(token)) {
                    boolean flag = true;
                    for (String token1 : analyzerHandleSet) {
                        if (token1.contains(token)) {
                            flag = false;
                            break;
                        }
                    }
                    if (flag) {
                        analyzerHandleSet.add(token);
                    }
                } else {
                    analyzerHandleSet.add(token);
                }
            }
            return analyzerHandleSet;
        } catch (Exception e) {
            logger.error("es分词失败，error:{}", e.getMessage());
        }
        return analyzeSet;
    }

    /**
     * 去除被更长分词包含的分词
     *
     * @param analyzeSet 分词结果
     * @return
     */
    private List<String> pretreatmentAnalyzer(Set<String> analyzeSet) {
        List<String> analyzeList = null;
        List<String> pretreatmentAnalyzeList = null;
        if (analyzeSet != null) {
            analyzeList = new ArrayList<>(analyzeSet);
            pretreatmentAnalyzeList = new ArrayList<>();
        }
        if (analyzeList != null && analyzeList.size() > 0) {
            analyzeList.sort((o1, o2) -> {
                if (o1.length() > o2.length()) {
                    return -1;
                } else if (o1.length() == o2.length()) {
                    return 0;
                } else {
                    return 1;
                }
            });

            Boolean flag;
            for (String analyze : analyzeList) {
                flag = true;
                for (String preAnalyze : pretreatmentAnalyzeList) {
                    if (preAnalyze.contains(analyze)) {
                        flag = false;
                        break;
                    }
                }
                if (flag) {
                    pretreatmentAnalyzeList.add(analyze);
                }
            }
        }
        return pretreatmentAnalyzeList;
    }

    /**
     * 获取商品搜物料配置查询字符串
     *
     * @param skuJson 商品Json
     * @return
     */
    private String getQueryStr(JSONObject skuJson) {
        String queryStr = "";
        // 缓存中配置的与物料匹配的单品属性
        String mathcFields = cacheClient.hget("SEARCH_CONFIG", "MATERIAL_MATCH_UCC_ATTR_FIELDS");
        if (!CommTools.strIsEmpty(mathcFields)) {
            String[] fields = mathcFields.split(",");
            for (String field : fields) {
                queryStr = concatAttr(queryStr, skuJson.getString(field.split("\\^")[0]));
            }
        }
        return queryStr;
    }

    /**
     * 对queryStr进行预处理，将规格中的x替换为空格，如120mmx50mm
     */
    private String pretreatmentQueryStr(String queryStr) {
        if (!CommTools.strIsEmpty(queryStr)) {
            Pattern pattern = Pattern.compile("[\\d.]+\\w*(/[sht])*+(\\^\\d)*\\s*[xX]\\s*[\\d.]+\\w*(/[sht])*+(\\^\\d)*");
            Matcher matcher = pattern.matcher(queryStr);
            String subStr;
            while (matcher.find()) {
                subStr = matcher.group();
                queryStr = queryStr.replace(subStr, subStr.replaceAll("x", " ").replaceAll("X", " "));
            }
        }
        return queryStr;
    }

    /**
     * 将不为空且不包含的字符串拼接起来
     *
     * @param queryStr 原字符串
     * @param attr     属性值
     * @return
     */
    private String concatAttr(String queryStr, String attr) {
        if (!CommTools.strIsEmpty(attr) && !queryStr.toLowerCase().contains(attr.toLowerCase())) {
            if (queryStr.length() < 1) {
                queryStr = attr;
            } else {
                queryStr = queryStr + "|" + attr;
            }
        }
        return queryStr;
    }

    /**
     * 检查上传文件
     *
     * @return
     */
    private List<SearchMaterialBatchWordRecord> checkFile(MultipartFile multipartFile) throws IOException {
        String fileName = multipartFile.getOriginalFilename();
        String suffixName = fileName.substring(fileName.lastIndexOf("."));
        Workbook workbook = null;
        if (".xls".equals(suffixName)) {
            workbook = new HSSFWorkbook(multipartFile.getInputStream());
        } else if (".xlsx".equals(suffixName)) {
            workbook = new XSSFWorkbook(multipartFile.getInputStream());
        } else {
            throw new ZTBusinessException("上传失败，仅支持.xlsx文件上传");
        }
        List<SearchMaterialBatchWordRecord> evalWordList = new ArrayList<>();
        if (workbook.getNumberOfSheets() < 1) {
            throw new ZTBusinessException("上传失败，导入文件为空");
        }
        Sheet sheet = workbook.getSheetAt(0);
        if (sheet != null) {
            // 表头校验
            Row row = sheet.getRow(0);
            if (row != null) {
                // getLastCellNum is one past the last cell index, so 4 means cells 0 to 3 with
                // nothing after them.
                if (row.getLastCellNum() != 4) {
                    throw new ZTBusinessException("上传失败，文件格式不正确");
                }
                Cell no = row.getCell(0),
                        materialCode = row.getCell(1),
                        materialName = row.getCell(2),
                        materialUnit = row.getCell(3);
                if (no == null || !no.getStringCellValue().equals("编号")
                        || materialCode == null || !materialCode.getStringCellValue().equals("物料编码")
                        || materialName == null || !materialName.getStringCellValue().equals("物料名称")
                        || materialUnit == null || !materialUnit.getStringCellValue().equals("计量单位")) {
                    throw new ZTBusinessException("上传失败，文件表头格式错误，请按照模版上传文件");
                }
            }
            for (int i = 1; i <= sheet.getLastRowNum(); i++) {
                Row rowi = sheet.getRow(i);
                if (rowi != null) {
                    SearchMaterialBatchWordRecord searchMaterialBatchWordRecord = new SearchMaterialBatchWordRecord();
                    Cell no = rowi.getCell(0),
                            materialCode = rowi.getCell(1),
                            materialName = rowi.getCell(2),
                            materialUnit = rowi.getCell(3);
                    // Rows that exist but have blank cells are still added, with null or empty
                    // values.
                    searchMaterialBatchWordRecord.setBatchNo(getCellValue(no));
                    searchMaterialBatchWordRecord.setBatchMaterialCode(getCellValue(materialCode));
                    searchMaterialBatchWordRecord.setBatchMaterialName(getCellValue(materialName));
                    searchMaterialBatchWordRecord.setBatchMaterialUnit(getCellValue(materialUnit));
                    evalWordList.add(searchMaterialBatchWordRecord);
                }
            }
        }
        if (evalWordList == null || evalWordList.size() < 1) {
            throw new ZTBusinessException("上传失败，上传有效测评词条为0条！");
        }
        return evalWordList;
    }

    /**
     * 获取字段值
     *
     * @param cell
     * @return
     */
    private String getCellValue(Cell cell) {
        if (cell != null) {
            try {
                return cell.getStringCellValue();
            } catch (IllegalStateException e) {
                return String.valueOf(Double.valueOf(cell.getNumericCellValue()).intValue());
            }
        }
        return null;
    }

    /**
     * 异步线程处理评测词条方法
     *
     * @param batchId   批次号
     * @param indexName 物料索引名称
     */
    private void dealMaterialWords(Long batchId, String indexName) {
        logger.info("开启异步线程处理测评词条");
        SearchMaterialBatchRecord searchMaterialBatchRecord = searchMaterialBatchRecordMapper.selectByPrimaryKey(batchId);
        // The batch row is touched first so its update time shows processing has started.
        searchMaterialBatchRecord.setUpdateTime(new Date());
        // 更新表--批量搜索物料记录表
        searchMaterialBatchRecordMapper.updateByPrimaryKey(searchMaterialBatchRecord);
        // 批次下的测评词条
        List<SearchMaterialBatchWordRecord> wordRecordList = searchMaterialBatchWordRecordMapper.queryByBatchId(batchId);
        if (wordRecordList != null && wordRecordList.size() > 0) {
            for (SearchMaterialBatchWordRecord wordRecord : wordRecordList) {
                try {
                    logger.info("=====================开始处理测评物料词条:{},{}==================", wordRecord.getBatchMaterialCode(), wordRecord.getBatchMaterialName());
                    long startTime = System.currentTimeMillis();
                    MaterialBO materialBO = null;
                    // Words without a code skip the lookup and are recorded below as finished with
                    // no material.
                    if (!CommTools.strIsEmpty(wordRecord.getBatchMaterialCode())) {
                        BoolQueryBuilder codeQueryBuilder = QueryBuilders.boolQuery();
                        codeQueryBuilder.must(QueryBuilders.termQuery("code.keyword", wordRecord.getBatchMaterialCode()));

                        // 构建查询物料索引请求语句
                        SearchRequest request = new SearchRequest(new String[]{indexName});
                        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
                        sourceBuilder.query(codeQueryBuilder);
                        // 召回的数量
                        sourceBuilder.size(1);
                        request.source(sourceBuilder);

                        try {
                            SearchResponse response = esClient.search(request, RequestOptions.DEFAULT);
                            if (response != null && response.getHits() != null
                                    && response.getHits().getHits() != null && response.getHits().getHits().length > 0) {
                                SearchHit hit = response.getHits().getHits()[0];
                                String str = hit.getSourceAsString();
                                JSONObject o = JSON.parseObject(str);
                                materialBO = JSONObject.parseObject(JSONObject.toJSONString(o), MaterialBO.class);
                            }
                        } catch (Exception e) {
                            wordRecord.setBatchWStatus(3);
                            logger.error("物料查询失败！error:{}", e.getMessage());
                        }
                    }

                    if (materialBO == null) {
                        // Status 3 from a failed lookup is kept; otherwise the word is finished
                        // with status 2 and flagged as having no material.
                        if (wordRecord.getBatchWStatus() != 3) {
                            wordRecord.setBatchWStatus(2);
                            wordRecord.setMaterialExists(0);
                        }
                        wordRecord.setSearchTakeUpTime(System.currentTimeMillis() - startTime);
                        wordRecord.setUpdateTime(new Date());
                        // 更新表--批量搜索物料词条表
                        searchMaterialBatchWordRecordMapper.updateByPrimaryKey(wordRecord);
                    } else {
                        // 搜索到物料则发起评测
                        wordRecord.setBatchWStatus(1);
                        wordRecord.setMaterialExists(1);
                        // 更新表--批量搜索物料词条表
                        searchMaterialBatchWordRecordMapper.updateByPrimaryKeySelective(wordRecord);
                        MaterialSearchUccautReqBO materialSearchUccautReqBO = new MaterialSearchUccautReqBO();
                        materialSearchUccautReqBO.setMaterialId(materialBO.getCodeId());
                        logger.info("=====================开始根据物料信息查询商品:{}==================", materialBO.getMaterialName());
                        MaterialSearchUccautRspBO rspBO = materialSearchUccaut(materialSearchUccautReqBO);
                        // A return record is written only for a successful lookup; the word still
                        // reaches status 2 either way.
                        if (rspBO != null && "0".equals(rspBO.getCode())) {
                            SearchMaterialBatchWordReturnRecord returnRecord = new SearchMaterialBatchWordReturnRecord();
                            returnRecord.setBatchWRId(CommTools.getPrimaryKey());
                            returnRecord.setBatchId(wordRecord.getBatchId());
                            returnRecord.setBatchWId(wordRecord.getBatchWId());
                            returnRecord.setMaterialId(materialBO.getCodeId().toString());
                            returnRecord.setMaterialName(materialBO.getMaterialName());
                            returnRecord.setMaterialDescLong(materialBO.getDescLong());
                            returnRecord.setMaterialUnit(materialBO.getUnit());
                            returnRecord.setUccautSearchResponse(JSONObject.toJSONString(rspBO));
                            returnRecord.setCreateTime(new Date());
                            returnRecord.setUpdateTime(new Date());
                            // 录入表--物料测评返回记录表
                            searchMaterialBatchWordReturnRecordMapper.insertSelective(returnRecord);
                            logger.info("=====================根据物料信息查询商品成功==================");
                        }
                        wordRecord.setBatchWStatus(2);
                        wordRecord.setSearchTakeUpTime(System.currentTimeMillis() - startTime);
                        wordRecord.setUpdateTime(new Date());
                        // 更新表--批量搜索物料词条表
                        searchMaterialBatchWordRecordMapper.updateByPrimaryKey(wordRecord);
                    }
                } catch (Exception e) {
                    // Any other failure marks the word with status 3 and still counts it as
                    // completed below.
                    e.printStackTrace();
                    wordRecord.setBatchWStatus(3);
                    wordRecord.setUpdateTime(new Date());
                    // 更新表--批量搜索物料词条表
                    searchMaterialBatchWordRecordMapper.updateByPrimaryKey(wordRecord);
                }
                // A null count is treated as 0 before adding one.
                searchMaterialBatchRecord.setBatchCompleteTotal(searchMaterialBatchRecord.getBatchCompleteTotal() == null ? 1 : searchMaterialBatchRecord.getBatchCompleteTotal() + 1);
                searchMaterialBatchRecord.setUpdateTime(new Date());
                // 更新表--批量搜索物料记录表
                searchMaterialBatchRecordMapper.updateByPrimaryKey(searchMaterialBatchRecord);
                logger.info("=====================结束处理测评词条:{},{}==================", wordRecord.getBatchMaterialCode(), wordRecord.getBatchMaterialName());
            }
        }
        searchMaterialBatchRecord.setBatchStatus(2);
        searchMaterialBatchRecord.setUpdateTime(new Date());
        // 更新表--批量搜索物料记录表
        searchMaterialBatchRecordMapper.updateByPrimaryKey(searchMaterialBatchRecord);
    }

    /**
     * 组装前端传入的过滤查询条件，无条件时返回null
     **/
    public BoolQueryBuilder getQueryReqBoolQuery(MaterialSearchReqBO reqBO){
        BoolQueryBuilder boolQuery = new BoolQueryBuilder();

        if (reqBO.getMustTermsList() != null && reqBO.getMustTermsList().size() > 0) {
            reqBO.getMustTermsList().forEach(seTermsBO -> {
                if (!CommTools.strIsEmpty(seTermsBO.getName())) {
                    if (seTermsBO.getValueList() != null && seTermsBO.getValueList().size() > 0) {
                        boolQuery.must(QueryBuilders.termsQuery(seTermsBO.getName(), seTermsBO.getValueList()));
                    }
                }
            });
        }

        if (reqBO.getMustNotTermsList() != null && reqBO.getMustNotTermsList().size() > 0) {
            reqBO.getMustNotTermsList().forEach(seTermsBO -> {
                if (!CommTools.strIsEmpty(seTermsBO.getName())) {
                    if (seTermsBO.getValueList() != null && seTermsBO.getValueList().size() > 0) {
                        if (seTermsBO.getNeedMust()) {
                            boolQuery.must(QueryBuilders.existsQuery(seTermsBO.getName()));
                        }
                        boolQuery.mustNot(QueryBuilders.termsQuery(seTermsBO.getName(), seTermsBO.getValueList()));
                    }
                }
            });
        }

        // should条件：各条件组装为子查询，满足任一子查询即可
        if (reqBO.getShouldList() != null && reqBO.getShouldList().size() > 0) {
            BoolQueryBuilder mustQueryBuilder = new BoolQueryBuilder();
            reqBO.getShouldList().forEach(seShouldBO -> {
                if (!CommTools.strIsEmpty(seShouldBO.getName())) {
                    BoolQueryBuilder shouldQueryBuilder = new BoolQueryBuilder();
                    if (Boolean.TRUE.equals(seShouldBO.getExists())) {
                        shouldQueryBuilder.must(QueryBuilders.existsQuery(seShouldBO.getName()));
                    }
                    if (seShouldBO.getValueList() != null && seShouldBO.getValueList().size() > 0) {
                        if (Boolean.TRUE.equals(seShouldBO.getIsWildcard())) {
                            // Wildcard mode uses only the first value, wrapped as "*value*".
                            shouldQueryBuilder.must(QueryBuilders.wildcardQuery(seShouldBO.getName(), "*" + seShouldBO.getValueList().get(0) + "*"));
                        } else {
                            shouldQueryBuilder.must(QueryBuilders.termsQuery(seShouldBO.getName(), seShouldBO.getValueList()));
                        }
                    }
                    // A child is added only when it has a must clause; an entry with no exists
                    // flag and no values adds nothing.
                    if (shouldQueryBuilder.must() != null && shouldQueryBuilder.must().size() > 0) {
                        mustQueryBuilder.should(shouldQueryBuilder);
                    }
                }
            });
            if (mustQueryBuilder.should() != null && mustQueryBuilder.should().size() > 0) {
                boolQuery.must(mustQueryBuilder);
            }
        }

        // should not条件：各条件组装为排除子查询，满足任一子查询即可
        if (reqBO.getShouldNotList() != null && reqBO.getShouldNotList().size() > 0) {
            BoolQueryBuilder mustQueryBuilder = new BoolQueryBuilder();
            reqBO.getShouldNotList().forEach(seShouldBO -> {
                if (!CommTools.strIsEmpty(seShouldBO.getName())) {
                    BoolQueryBuilder shouldQueryBuilder = new BoolQueryBuilder();
                    if (Boolean.TRUE.equals(seShouldBO.getExists())) {
                        shouldQueryBuilder.must(QueryBuilders.existsQuery(seShouldBO.getName()));
                    }
                    if (seShouldBO.getValueList() != null && seShouldBO.getValueList().size() > 0) {
                        if (Boolean.TRUE.equals(seShouldBO.getIsWildcard())) {
                            shouldQueryBuilder.mustNot(QueryBuilders.wildcardQuery(seShouldBO.getName(), "*" + seShouldBO.getValueList().get(0) + "*"));
                        } else {
                            shouldQueryBuilder.mustNot(QueryBuilders.termsQuery(seShouldBO.getName(), seShouldBO.getValueList()));
                        }
                    }
                    if (shouldQueryBuilder.mustNot() != null && shouldQueryBuilder.mustNot().size() > 0) {
                        mustQueryBuilder.should(shouldQueryBuilder);
                    }
                }
            });

            if (mustQueryBuilder.should() != null && mustQueryBuilder.should().size() > 0) {
                boolQuery.must(mustQueryBuilder);
            }
        }
        // The should and should-not groups are attached as musts, so they also count here.
        if ((boolQuery.must() == null || boolQuery.must().size() <= 0)
                && (boolQuery.mustNot() == null || boolQuery.mustNot().size() <= 0)) {
            return null;
        }
        return boolQuery;
    }
}
