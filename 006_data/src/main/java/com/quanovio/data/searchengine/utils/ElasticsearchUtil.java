/*
 * Builds and runs Elasticsearch requests through a caller-supplied RestHighLevelClient. Both
 * doSearchAfter overloads search one index with the caller's query. They can collapse hits by
 * commodity_id, with inner hits ordered by sale_price ascending. Each hit's source becomes a
 * fastjson JSONObject that also carries the plain sku_name as unformatted_sku_name. The first
 * overload adds highlighting, scores and explanations, and the second adds caller-defined sorts.
 * getAnalyzeList runs a named index analyzer over a keyword and returns filtered tokens with
 * offsets. No state is shared beyond the logger, and a failed request ends in an empty list rather
 * than an exception.
 */
package com.quanovio.data.searchengine.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.searchengine.api.bo.SeComSortBO;
import com.quanovio.data.searchengine.bo.TokenBO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.indices.AnalyzeRequest;
import org.elasticsearch.client.indices.AnalyzeResponse;
import org.elasticsearch.common.text.Text;
import org.elasticsearch.index.query.InnerHitBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.collapse.CollapseBuilder;
import org.elasticsearch.search.fetch.subphase.highlight.HighlightBuilder;
import org.elasticsearch.search.fetch.subphase.highlight.HighlightField;
import org.elasticsearch.search.sort.SortBuilder;
import org.elasticsearch.search.sort.SortBuilders;
import org.elasticsearch.search.sort.SortOrder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Elasticsearch工具类，封装了ES的DSL方法
 *
 */
public class ElasticsearchUtil {

    private static final Logger logger = LoggerFactory.getLogger(ElasticsearchUtil.class);

    /**
     * 按条件查询索引，可选折叠、高亮及评分解释
     */
    public static List<JSONObject> doSearchAfter(RestHighLevelClient esClient, String preference, QueryBuilder boolQueryBuilder,
                                                 String index, Integer size, boolean isHigh, boolean isCustom, Boolean checkBlankCollapse, Boolean explain, Boolean openLog) {
        // Returned as is; it stays empty when the search throws or matches nothing, so callers get
        // an empty list rather than null.
        List<JSONObject> list = new ArrayList<>();
        // 创建搜索请求,可以指定一个或多个索引
        SearchRequest request = new SearchRequest(new String[]{index});
        // 创建搜索条件对象并指定查询条件
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();

        sourceBuilder.query(boolQueryBuilder);
        // Size is set only when given; with null the server's default hit count applies.
        if (size != null) {
            sourceBuilder.size(size);
        }

        // Collapsing needs both flags. Each commodity_id then yields one top hit, and the inner
        // hits named sku_info list that commodity's documents cheapest first by sale_price.
        if(isCustom && checkBlankCollapse){
            CollapseBuilder ic = new CollapseBuilder("commodity_id");
            InnerHitBuilder ihb = new InnerHitBuilder();
            ihb.setName("sku_info");
            SortBuilder orderSort = SortBuilders.fieldSort("sale_price").order(SortOrder.ASC);
            ihb.addSort(orderSort);
            ic.setInnerHits(ihb);

            sourceBuilder.collapse(ic);
        }

        // A null explain leaves the server default; true also changes how highlight and score
        // fields are written below.
        if (explain != null) {
            sourceBuilder.explain(explain);
        }

        // 设置按照 _score 打分
        sourceBuilder.trackScores(true);
        if (isHigh) {
            HighlightBuilder highlightBuilder = new HighlightBuilder();
            // isCustom picks the field set: sku_name, commodity_name and l3_catagory_name, or
            // otherwise purSubName, pName and pCatalogName. Both sets wrap matches in the same red
            // span.
            if (isCustom) {
                highlightBuilder
                        .field(new HighlightBuilder.Field("sku_name"))
                        .field(new HighlightBuilder.Field("commodity_name"))
                        .field(new HighlightBuilder.Field("l3_catagory_name"))
                        .preTags("<span style=\"color:red\">").postTags("</span>");
            } else {
                highlightBuilder
                        .field(new HighlightBuilder.Field("purSubName"))
                        .field(new HighlightBuilder.Field("pName"))
                        .field(new HighlightBuilder.Field("pCatalogName"))
                        .preTags("<span style=\"color:red\">").postTags("</span>");
            }
            sourceBuilder.highlighter(highlightBuilder);
        }


        // The full DSL is logged only when openLog is true, before the request is sent.
        if (openLog) {
            logger.info("查询索引:{},dsl:{}", index, sourceBuilder);
        }
        request.source(sourceBuilder);

        // Preference is sent only when non-empty; requests sharing a preference string are routed
        // to the same shard copies, which keeps results consistent between calls.
        if (!CommTools.strIsEmpty(preference)) {
            request.preference(preference);
        }
        // Any exception leaves response null. The stack trace goes to stderr, the timing line is
        // skipped and an empty list is returned.
        SearchResponse response = null;
        try {
            long begin = System.currentTimeMillis();
            response = esClient.search(request, RequestOptions.DEFAULT);
            logger.info("es召回耗时:{}ms", System.currentTimeMillis() - begin);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (response != null && response.getHits() != null
                && response.getHits().getHits() != null && response.getHits().getHits().length > 0) {
            for (SearchHit hit : response.getHits().getHits()) {
                // 获取原始内容
                String json = hit.getSourceAsString();
                // json字符串转换JsonObject对象
                JSONObject jsonObject = JSON.parseObject(json);

                // 高亮显示
                Map<String, HighlightField> highlightFields = hit.getHighlightFields();

                // 保留未经高亮处理的商品名称
                jsonObject.put("unformatted_sku_name", jsonObject.getString("sku_name"));

                // Fragments of one field are joined with no separator, so fragments "red
                // <span>phone</span>" and "case" become "red <span>phone</span>case". With explain
                // true, sku_name goes to highLightSkuName and every other field to
                // highLightCommodityName, so a later field overwrites an earlier one. Otherwise
                // the highlighted text replaces the source field under its own key, which is why
                // unformatted_sku_name is saved first.
                highlightFields.entrySet().stream().forEach(s -> {
                    // 拿到高亮字段对象
                    Text[] fragments = s.getValue().fragments();
                    String newTitle = "";
                    for (Text text : fragments) {
                        newTitle += text;
                    }
                    if (explain != null && explain) {
                        jsonObject.put("sku_name".equals(s.getKey().toString()) ? "highLightSkuName" : "highLightCommodityName", newTitle);
                    } else {
                        jsonObject.put(s.getKey(), newTitle);
                    }
                });
                // Explain mode stores the score as score together with the explanation object;
                // otherwise the score goes under _score, so readers must use the key that matches
                // the mode.
                if (explain != null && explain) {
                    jsonObject.put("score", hit.getScore());
                    jsonObject.put("explanation", hit.getExplanation());
                } else {
                    jsonObject.put("_score", hit.getScore());
                }

                list.add(jsonObject);
            }
        }
        logger.info("召回总条数：{}", list.size());
        return list;
    }

    /**
     * 按条件及排序字段查询索引，可选折叠
     */
    public static List<JSONObject> doSearchAfter(RestHighLevelClient esClient, List<SeComSortBO> comSortList, String preference, QueryBuilder boolQueryBuilder,
                                                 String index, Integer size, Boolean checkBlankCollapse, Boolean openLog) {
        List<JSONObject> list = new ArrayList<>();
        // 创建搜索请求,可以指定一个或多个索引
        SearchRequest request = new SearchRequest(new String[]{index});
        // 创建搜索条件对象并指定查询条件
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();

        sourceBuilder.query(boolQueryBuilder);

        // Sorts are added in list order, so earlier entries take priority; orderType 0 means
        // descending and any other value ascending. An empty or null list leaves relevance order.
        if (comSortList != null && comSortList.size() > 0) {
            for (SeComSortBO bo : comSortList) {
                sourceBuilder.sort(SortBuilders.fieldSort(bo.getOrderByColumn()).order(bo.getOrderType() == 0 ? SortOrder.DESC : SortOrder.ASC));
            }
        }

        if (size != null) {
            sourceBuilder.size(size);
        }

        // Same collapse as the other overload, but driven by checkBlankCollapse alone.
        if (checkBlankCollapse) {
            CollapseBuilder ic = new CollapseBuilder("commodity_id");
            InnerHitBuilder ihb = new InnerHitBuilder();
            ihb.setName("sku_info");
            SortBuilder orderSort = SortBuilders.fieldSort("sale_price").order(SortOrder.ASC);
            ihb.addSort(orderSort);
            ic.setInnerHits(ihb);

            sourceBuilder.collapse(ic);
        }

        if (openLog) {
            logger.info("查询索引:{},dsl:{}", index, sourceBuilder);
        }
        request.source(sourceBuilder);

        if (!CommTools.strIsEmpty(preference)) {
            request.preference(preference);
        }
        SearchResponse response = null;
        try {
            long begin = System.currentTimeMillis();
            response = esClient.search(request, RequestOptions.DEFAULT);
            logger.info("es召回耗时:{}ms", System.currentTimeMillis() - begin);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (response != null && response.getHits() != null
                && response.getHits().getHits() != null && response.getHits().getHits().length > 0) {
            // Hits here carry no highlight or score fields, only the source plus
            // unformatted_sku_name.
            for (SearchHit hit : response.getHits().getHits()) {
                // 获取原始内容
                String json = hit.getSourceAsString();
                // json字符串转换JsonObject对象
                JSONObject jsonObject = JSON.parseObject(json);
                // 保留未经处理的商品名称
                jsonObject.put("unformatted_sku_name", jsonObject.getString("sku_name"));

                list.add(jsonObject);
            }
        }
        logger.info("召回总条数：{}", list.size());
        return list;
    }

    /**
     * Returns the analyzer's tokens as TokenBO term and offset triples. An empty list comes back
     * when CommTools.strIsEmpty rejects the inputs or the analyzer returns no tokens. If the
     * request fails, the error message is logged and whatever was collected so far is returned.
     */
    public static List<TokenBO> getAnalyzeList(RestHighLevelClient esClient, String index, String analyzeType, String keyword) {

        logger.info("分词入参：index:{},analyzer:{},text:{}", index, analyzeType, keyword);
        List<TokenBO> analyzeList = new ArrayList<>();
        if (CommTools.strIsEmpty(index, analyzeType, keyword)) {
            return analyzeList;
        }
        try {
            // withIndexAnalyzer uses the analyzer named analyzeType as defined in that index's
            // settings, so the index must exist and define it.
            AnalyzeRequest analyzeRequest = AnalyzeRequest.withIndexAnalyzer(
                    index, analyzeType, keyword);
            AnalyzeResponse analyzeResponse = esClient.indices().analyze(analyzeRequest, RequestOptions.DEFAULT);
            List<AnalyzeResponse.AnalyzeToken> analyzeTokens = analyzeResponse.getTokens();


            if (analyzeTokens != null && analyzeTokens.size() > 0) {
                // Tokens judged Chinese are kept with the analyzer's offsets, and so is every
                // token under ik_smart. Any other token is kept only if the lowercased keyword
                // does not contain it and no kept term contains it. For keyword "iPhone case", a
                // token "iphone" is found in "iphone case" and dropped, and the regex step below
                // adds "iPhone" with offsets 0 and 6 instead.
                for (AnalyzeResponse.AnalyzeToken analyzeToken : analyzeTokens) {
                    //中文词或ik_smart模式直接保留
                    if (CommTools.strIsChinese(analyzeToken.getTerm()) || "ik_smart".equals(analyzeType)) {
                        analyzeList.add(new TokenBO(analyzeToken.getTerm(), analyzeToken.getStartOffset(), analyzeToken.getEndOffset()));
                    } else {

                        //原始串中出现的非中文词由下方正则补充，这里只保留未出现的
                        if (!keyword.toLowerCase().contains(analyzeToken.getTerm())) {
                            //把粗粒度中包含的的细粒度去除
                            Boolean flag = true;
                            // Only tokens kept so far are checked, so the order of the analyzer's
                            // output decides which overlapping term survives.
                            for (TokenBO tokenBO : analyzeList) {
                                if (tokenBO.getTerm().contains(analyzeToken.getTerm())){
                                    flag = false;
                                    break;
                                }
                            }
                            if (flag){
                                analyzeList.add(new TokenBO(analyzeToken.getTerm(), analyzeToken.getStartOffset(), analyzeToken.getEndOffset()));
                            }
                        }
                    }
                }

                // Runs of ASCII letters, digits and punctuation are appended after the analyzer
                // tokens, in their original case, so the list is not ordered by offset. Offsets
                // are the position of each match in the keyword. This step runs only when the
                // analyzer returned at least one token.
                if (!"ik_smart".equals(analyzeType)){
                    // \p{Punct} covers ASCII punctuation only, so Chinese characters, spaces and
                    // full-width punctuation end a run: "iPhone 13手机" gives "iPhone" at 0 to 6 and
                    // "13" at 7 to 9.
                    String regEx = "[a-zA-Z0-9\\p{Punct}]+";
                    Matcher m = Pattern.compile(regEx).matcher(keyword);
                    while (m.find()) {
                        analyzeList.add(new TokenBO(m.group(), m.start(), m.end()));
                    }
                }
            }


        } catch (Exception e) {
            logger.error("分词请求失败！info:{}", e.getMessage());
        }

        return analyzeList;
    }
    public static void main(String[] args) {
    }

}
