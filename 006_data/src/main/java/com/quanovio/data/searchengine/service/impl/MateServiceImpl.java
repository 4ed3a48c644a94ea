/*
 * Prepares a search keyword for querying. First it applies a cached rewrite. It then splits the
 * rewritten keyword into tokens with the Elasticsearch analyzer, unless the keyword is purely
 * numeric or English. Each token is then annotated from cached lookups with extended category
 * names and per-field weights. The RaNER entity service, reached over HTTP with its answers cached
 * per keyword, supplies category and brand phrases. rewriteAndAnalyerQueryKey drives all of this
 * in a fixed order, filling the caller's token list and SearchReqBO as it goes.
 */
package com.quanovio.data.searchengine.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.searchengine.bo.RaNERMateResultBO;
import com.quanovio.data.searchengine.bo.SearchReqBO;
import com.quanovio.data.searchengine.bo.TokenBO;
import com.quanovio.data.searchengine.bo.cache.FourLevelCatalogCacheBO;
import com.quanovio.data.searchengine.bo.cache.TypeFrequentCacheBO;
import com.quanovio.data.searchengine.bo.cache.WordCacheBO;
import com.quanovio.data.searchengine.service.MateService;
import com.quanovio.data.searchengine.service.SearchSubService;
import com.quanovio.data.searchengine.utils.CommTools;
import com.quanovio.data.searchengine.utils.ElasticsearchUtil;
import com.quanovio.data.searchengine.utils.HttpRequestUtils;
import com.quanovio.plugin.cache.CacheClient;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.elasticsearch.client.RestHighLevelClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 改写、分词、匹配逻辑集中于此
 */
@Service
public class MateServiceImpl implements MateService {


    private static final Logger logger = LoggerFactory.getLogger(MateServiceImpl.class);


    //最大分词开启时使用的分词器
    @Value("${elasticsearch.analyzer}")
    private String esAnalyzer;

    @Value("${cache.es.se.raner.time:3600}")
    private Integer cacheTime;
    /**
     * Timeout passed to HttpRequestUtils.doPost for the RaNER call.
     */
    @Value("${thirdparty.api.timeout:2000}")
    private Integer thirdpartyApiTimeout;

    @Autowired
    private CacheClient cacheClient;
    @Autowired
    private SearchSubService searchSubService;
    @Autowired
    private RestHighLevelClient esClient;

    //匹配已知扩展类目并获取全层级类目(三级及以下)
    @Override
    public Boolean mateAnalyerExtCatalog(List<TokenBO> wordList) {
        // Only a four-level catalog hit sets this flag; extended three-level matches set
        // catalogType 0 without changing the return value.
        Boolean flag = false;
        if (wordList != null) {
            //查询扩展三级类查询	缓存定义：key:EXT_THREE_CATALOG value:三级扩展类目集合
            List<String> extCatalogList = (List) cacheClient.get("EXT_THREE_CATALOG", List.class);
            if (extCatalogList != null && extCatalogList.size() > 0) {
                for (TokenBO tokenBO : wordList) {
                    // A matching token gets a one-element set holding its own term as the extended
                    // category.
                    if (CommTools.occurrences(extCatalogList, tokenBO.getTerm())) {
                        tokenBO.setExtCatalogList(new HashSet<>());
                        tokenBO.getExtCatalogList().add(tokenBO.getTerm());
                        tokenBO.setCatalogType(0);
                    }
                }
            }

            //查询四级类目
            for (TokenBO tokenBO : wordList) {
                // Lookups use the lower-cased term, so a null term would throw here.
                String s = cacheClient.hget("FOUR_LEVEL_CALALOG", tokenBO.getTerm().toLowerCase());
                if (!CommTools.strIsEmpty(s)) {
                    Set<String> extCatelogSet = new HashSet<>();
                    FourLevelCatalogCacheBO f = JSONObject.parseObject(s, FourLevelCatalogCacheBO.class);
                    if (f.getCatalogList() == null || f.getCatalogList().size() <= 0) {
                        continue;
                    }
                    f.getCatalogList().forEach(c -> {
                        if (c.getExtList() == null || c.getExtList().size() <= 0) {
                            return;
                        }
                        c.getExtList().forEach(e ->
                                extCatelogSet.add(e.getExtCName())
                        );
                    });
                    // A four-level hit replaces any three-level set already on the token and
                    // switches catalogType to 1. Tokens whose catalogs carry no ext names are left
                    // as they were.
                    if (extCatelogSet.size() > 0) {
                        tokenBO.setExtCatalogList(extCatelogSet);
                        tokenBO.setCatalogType(1);
                        flag = true;
                    }
                }
            }
        }
        return flag;
    }

    //匹配场景下单频次及进行IF-ES字段-词组配置权重计算
    @Override
    public void mateAnalyerType(List<TokenBO> wordList, List<String> queryFields) {
        if (wordList != null) {
            //8.遍历分词结果集合
            wordList.forEach(tokenBO -> {
                //9.从缓存中获取每个词组相对应的类目以及权重值   缓存定义：key:TYPE_SKU_FREQUENT value:类目名称和对应权重值
                String s = cacheClient.hget("TYPE_SKU_FREQUENT", tokenBO.getTerm().toLowerCase());
                // A typeMap is created for every cached term, even if no entry survives the field
                // filter below, so callers must check its size as well as null.
                if (!CommTools.strIsEmpty(s)) {
                    tokenBO.setTypeMap(new HashMap<>());
                    //10.如果缓存中对该词组包含类目及权重
                    TypeFrequentCacheBO tf = JSONObject.parseObject(s, TypeFrequentCacheBO.class);
                    if (tf.getTypeFrequentList() != null && tf.getTypeFrequentList().size() > 0) {
                        tf.getTypeFrequentList().forEach(c -> {
                            // Only fields that the query does not already filter on are weighted,
                            // and a null queryFields keeps none. Example: with queryFields
                            // ["brand_name"] and cached entries for brand_name and
                            // l3_category_name, only l3_category_name is put. A repeated field
                            // keeps the last weight.
                            if (queryFields != null && !queryFields.contains(c.getIndexField())) {
                                //11.将indexField(字段名) 和 tWeight(权重值)存于TokenBO的typeMap中
                                tokenBO.getTypeMap().put(c.getIndexField(), c.gettWeight());
                            }
                        });
                    }
                }
            });
        }
    }

    //匹配RaNER词组结果
    private RaNERMateResultBO mateRaNER(String pName, Boolean dataCatalogFlag, List<String> queryFields) {

        // An empty keyword yields null, the same as a disabled switch, a failed call or an empty
        // answer.
        if (CommTools.strIsEmpty(pName)) {
            return null;
        }
        //1.查询配置，看是否开启raner
        Boolean searchUseRaNER = CommTools.getIsOpen(cacheClient, "SEARCH_USE_RANER");
        if (searchUseRaNER) {
            try {
                //2.从缓存中获取识别结果，结构为 type：场景名  span：切出的词组
                JSONArray data = (JSONArray) cacheClient.get("RANER_RESULT_" + pName, JSONArray.class);
                logger.info("raner获取缓存，key:{},结果:{}", "RANER_RESULT_" + pName, data);
                // The service is called only on a cache miss. Only a successful answer with a
                // non-empty data array is cached, so failures are retried on the next search.
                if (data == null || data.size() < 1) {
                    //请求raNER接口，json传值，返回字符串并json格式化
                    String url = cacheClient.hget("SEARCH_CONFIG", "SEARCH_RANER_URL");
                    if (!CommTools.strIsEmpty(url)) {
                        JSONObject params = new JSONObject();
                        params.put("prompt", pName);
                        logger.info("RaNER接口请求开始：url:{},params:{}", url, params);
                        String str = HttpRequestUtils.doPost(url, params.toJSONString(), thirdpartyApiTimeout);
                        logger.info("RaNER接口请求结束：result:{}", str);
                        if (!CommTools.strIsEmpty(str)) {
                            JSONObject result = JSONObject.parseObject(str);
                            // Because of short-circuit order, the data string is compared with
                            // "{}" before getJSONArray is ever called on it.
                            if ("0".equals(result.getString("code")) &&
                                    !"{}".equals(result.getString("data")) &&
                                    result.getJSONArray("data") != null &&
                                    result.getJSONArray("data").size() > 0) {

                                data = result.getJSONArray("data");
                                cacheClient.set("RANER_RESULT_" + pName, data, cacheTime);
                            }
                        }
                    }
                }
                if (data != null && data.size() > 0) {
                    RaNERMateResultBO resultBO = new RaNERMateResultBO();
                    //遍历识别结果 span:对应的名称  type：对应的类型
                    for (int i = 0; i < data.size(); i++) {
                        JSONObject d = data.getJSONObject(i);
                        //类型为HC的收集为类目集合
                        if ("HC".equals(d.getString("type"))) {
                            List<String> catalogList = new ArrayList<>();
                            catalogList.add(d.getString("span"));
                            if (catalogList != null && catalogList.size() > 0) {
                                if (resultBO.getCatalogList() == null) {
                                    resultBO.setCatalogList(new HashSet<>());
                                }
                                resultBO.getCatalogList().addAll(catalogList);
                            }
                        }
                        //过滤识别结果中不是品牌的字段
                        if (!dataCatalogFlag && "HP".equals(d.getString("type")) &&
                                (queryFields == null || (!(queryFields.contains("brand_id") ||
                                        queryFields.contains("brand_name") || queryFields.contains("brand_name.keyword"))))) {

                            //儲存品牌集合
                            if (resultBO.getBrandNameList() == null) {
                                resultBO.setBrandNameList(new HashSet<>());
                            }
                            resultBO.getBrandNameList().add(d.getString("span"));
                        }
                    }
                    // The brand weight comes from the TYPE_SKU hash and defaults to 1. A
                    // non-numeric value throws and is caught below, turning the whole result into
                    // null.
                    if (resultBO.getBrandNameList() != null) {
                        String weight = cacheClient.hget("TYPE_SKU", "brand_name");
                        resultBO.setBrandWeight(CommTools.strIsEmpty(weight) ? 1F : Float.parseFloat(weight));
                    }
                    // A result is returned even when no HC or HP span was found; both sets are
                    // then null.
                    return resultBO;
                }

            } catch (Exception e) {
                e.printStackTrace();
                logger.error("RaNER接口识别失败，error:{}", e.getMessage());
                return null;
            }
        }
        return null;
    }

    private String getAnalyerStr(List<TokenBO> tokenBOList) {
        // Sorts the caller's list in place by start offset, so the token list stays in that order
        // afterwards. Tokens flagged notQuery are skipped, and the trailing space is cut. Example:
        // "ab" at offset 0 and "cd" at offset 3 give "ab cd", and an empty list gives "".
        StringBuffer analyerBuffer = new StringBuffer();
        if (tokenBOList != null) {
            tokenBOList.sort(Comparator.comparing(TokenBO::getStartOffSet));
            tokenBOList.forEach(tokenBO -> {
                if (tokenBO.getNotQuery() == null || !tokenBO.getNotQuery()) {
                    analyerBuffer.append(tokenBO.getTerm()).append(" ");
                }
            });
        }
        String analyerStr = analyerBuffer.toString();
        return analyerStr.length() > 1 ? analyerStr.substring(0, analyerStr.length() - 1) : analyerStr;
    }

    /**
     * 改写、分词、匹配逻辑集中于此
     * searchReqBO 是SearchBO匹配条件
     * analyzeTokenList 分词集合，改入参
     */
    @Override
    public RaNERMateResultBO rewriteAndAnalyerQueryKey(SearchReqBO searchReqBO, List<TokenBO> analyzeTokenList) {
        //0.默认数据
        RaNERMateResultBO resultBO = null;
        Boolean fourCatalogFlag = false;
        Boolean dataCatalogFlag = false;
        String rewrite = null;
        //1.先判断条件是否为空
        if (!CommTools.strIsEmpty(searchReqBO.getSeAppSearchReqBO().getQueryStr())) {

            // Filled by searchSubService with the fields the request already filters on. Both
            // later matching steps use it to skip those fields.
            List<String> queryFields = new ArrayList<>();
            //2.查询条件不为空填充queryFields--过滤查询字段
            searchSubService.getQueryReqBoolQuery(searchReqBO.getSeAppSearchReqBO(), queryFields);
            //3.获取缓存是否开启最大分词标识
            Boolean maxAnalyerOpen = CommTools.getIsOpen(cacheClient, "SEARCH_MAX_ANALYER_OPEN");
            //4.从缓存中获取REWRITE_WORD主键下，字段名为查询关键字，对应的改写词组
            String rewiteWord = cacheClient.hget("REWRITE_WORD", searchReqBO.getSeAppSearchReqBO().getQueryStr().toLowerCase());
            // The rewrite lookup uses the lower-cased keyword, and the rewritten value is also
            // stored on the request.
            if (!CommTools.strIsEmpty(rewiteWord)) {
                WordCacheBO wordCacheBO = JSONObject.parseObject(rewiteWord, WordCacheBO.class);
                if (wordCacheBO != null) {
                    rewrite = wordCacheBO.getwReName();
                    searchReqBO.setRewrite(rewrite);
                    logger.info("搜索关键字匹配到改写记录:{}", rewrite);
                }
            }
            //5.缓存中获取不到改写数据，则用查询关键字
            if (CommTools.strIsEmpty(rewrite)) {
                rewrite = searchReqBO.getSeAppSearchReqBO().getQueryStr();
            }

            // Pure numbers and English keywords skip the analyzer and become one token that is
            // also used in the analyzer string.
            if (!(CommTools.isEffNumeric(rewrite) || CommTools.isEngilsh(rewrite))) {
                //6.关键字不全是英文或数字，es执行分词请求
                analyzeTokenList.addAll(ElasticsearchUtil.getAnalyzeList(esClient, searchReqBO.getUccIndex(), maxAnalyerOpen ? esAnalyzer : "ik_smart", rewrite));
                boolean flag = false;
                //7.分词结果中不包含完整关键字时，要给分词集合加一条
                for (TokenBO tokenBO : analyzeTokenList) {
                    if (tokenBO.getTerm().equals(rewrite.toLowerCase())) {
                        flag = true;
                        break;
                    }
                }
                logger.info("搜索关键字分词结果:{}", analyzeTokenList);
                // If no token equals the whole lower-cased keyword, the whole keyword is inserted
                // first, flagged notQuery. It then takes part in catalog and weight matching but
                // is left out of the analyzer string.
                if (!flag) {
                    //插入至整列首位
                    TokenBO tokenBO = new TokenBO(rewrite, 0, rewrite.length());
                    tokenBO.setNotQuery(true);
                    analyzeTokenList.add(0, tokenBO);
                }
            } else {
                logger.info("纯数字或数字字母混合，不走分词请求！");
                TokenBO tokenBO = new TokenBO(rewrite, 0, rewrite.length());
                analyzeTokenList.add(tokenBO);
            }

            //8.如果查询条件字段中没有l3_category_name、l3_category_name.keyword、l3_category_id，将所有词条进行类目匹配
            // mateAnalyerExtCatalog --方法作用 进行已知扩展三级类目匹配 结构catalogType：0  extCatalogList:三级类目名集合
            if (!queryFields.contains("l3_category_name") &&
                    !queryFields.contains("l3_category_name.keyword") &&
                    !queryFields.contains("l3_category_id")) {
                // Catalog matching runs only when the query has no level-3 category filter;
                // otherwise fourCatalogFlag stays false.
                fourCatalogFlag = mateAnalyerExtCatalog(analyzeTokenList);
            }

            mateAnalyerType(analyzeTokenList, queryFields);
            for (TokenBO tokenBO : analyzeTokenList) {
                if (tokenBO.getTypeMap() != null && tokenBO.getTypeMap().size() > 0 &&
                        tokenBO.getTypeMap().containsKey("brand_name")) {
                    // A token weighted for brand_name stops RaNER from collecting brands, so the
                    // brand is not weighted twice.
                    dataCatalogFlag = true;
                }
            }

            logger.info("搜索关键字分词匹配三级类目及数据类目结果:{}", analyzeTokenList);

            //拼接分词集合为字符串
            searchReqBO.setAnalyerStr(getAnalyerStr(analyzeTokenList));


            // RaNER gets the rewritten keyword, not the original one.
            resultBO = mateRaNER(rewrite, dataCatalogFlag, queryFields);

            //如果没有匹配到四级类目，且raner匹配到了三级类目，则清空分词后的四级类目匹配情况
            if(!fourCatalogFlag&&resultBO!=null&&resultBO.getCatalogList()!=null&&resultBO.getCatalogList().size()>0){
                // When RaNER found categories and no four-level catalog matched, the token
                // category sets are cleared. This includes sets set by three-level matches, so
                // RaNER's categories take their place.
                analyzeTokenList.forEach(tokenBO -> {
                    tokenBO.setExtCatalogList(null);
                });
            }

            logger.info("raner接口匹配结果:{}", resultBO);

        }

        return resultBO;
    }

}
