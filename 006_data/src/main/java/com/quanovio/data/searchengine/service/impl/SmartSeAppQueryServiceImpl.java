/*
 * Serves the smart-search HTTP endpoint. It recalls SKU candidates, from a result cache when one
 * is enabled and holds data, then filters them by price and property, builds facet lists and
 * returns one page. On a cache miss an exact search runs through SearchCommService while a
 * recommendation search runs asynchronously. If the exact search finds nothing and a query string
 * exists, a similarity recall replaces it and is cut at a weight threshold. The merged recall list
 * is cached before filtering, sorting and paging, so those steps are redone on every call.
 */
package com.quanovio.data.searchengine.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.searchengine.api.SmartSeAppQueryService;
import com.quanovio.data.searchengine.api.bo.SeAppSearchReqBO;
import com.quanovio.data.searchengine.api.bo.SeAppSearchRspBO;
import com.quanovio.data.searchengine.api.bo.SeQueryFilterBO;
import com.quanovio.data.searchengine.api.bo.SeQueryPropertyBO;
import com.quanovio.data.searchengine.api.bo.SeQuerySkuBO;
import com.quanovio.data.searchengine.bo.SearchReqBO;
import com.quanovio.data.searchengine.bo.cache.SearchReqKeyCacheBO;
import com.quanovio.data.searchengine.service.IntelligentSearchEngineService;
import com.quanovio.data.searchengine.service.SearchCommService;
import com.quanovio.data.searchengine.utils.CommTools;
import com.quanovio.data.searchengine.utils.DeflaterUtils;
import com.quanovio.plugin.cache.CacheClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 搜索接口
 *
 */
@RestController
@RequestMapping(value = "search-engine-group/1.0.0/com.quanovio.data.searchengine.api.SmartSeAppQueryService")
public class SmartSeAppQueryServiceImpl implements SmartSeAppQueryService {

    private static final Logger logger = LoggerFactory.getLogger(SmartSeAppQueryServiceImpl.class);

    /**
     * Serves both as the source of runtime settings (recall size, cache switch, cache lifetime)
     * and as the store for cached recall lists.
     */
    @Autowired
    private CacheClient cacheClient;
    @Autowired
    private SearchCommService searchCommService;
    @Autowired
    private IntelligentSearchEngineService intelligentSearchEngineService;

    /**
     * When not true, similarity-recall results are returned without the weight cut; defaults to
     * true when the property is absent.
     */
    @Value("${smart.weight.enable:true}")
    private Boolean smartWeightEnable;

    /**
     * Minimum smart weight a similarity-recall result needs to be kept; results equal to it pass,
     * and the default is 0.5.
     */
    @Value("${smart.weight.threshold:0.5}")
    private BigDecimal smartWeightThreshold;

    /**
     * Runs recall, merge and caching only when the cache gives no usable list, then filters, sorts
     * and pages the list into the response. Collections still null at the end are replaced with
     * empty ones before code "0" is set.
     */
    @PostMapping(value = "smartSearch")
    @Override
    public SeAppSearchRspBO smartSearch(@RequestBody SeAppSearchReqBO seAppSearchReqBO) {
        logger.info("搜索引擎入参:{}", seAppSearchReqBO == null ? null : JSONObject.toJSONString(seAppSearchReqBO));
        long s = System.currentTimeMillis();
        SeAppSearchRspBO seAppSearchRspBO = null;
        if (null != seAppSearchReqBO) {
            SearchReqBO searchReqBO = new SearchReqBO();
            //设置召回条数
            Integer size = CommTools.getNum(cacheClient, "SEARCH_RECALL_SIZE", (double) 1000).intValue();
            // The recall size comes from the cached setting SEARCH_RECALL_SIZE, with 1000 as the
            // default, and later also caps the filtered list in propertiesFilter.
            searchReqBO.setSize(size);

            List<SeQuerySkuBO> skuList = null;

            //获取查询缓存
            Boolean queryCacheOpen = CommTools.getIsOpen(cacheClient, "SEARCH_OPEN_QUERY_CACHE");
            // A cache hit skips all recall work; a missing or empty cached list is treated like a
            // miss below.
            if (queryCacheOpen) {
                skuList = getSearchCache(seAppSearchReqBO);
            }

            if (skuList == null || skuList.size() < 1) {
                //获取查询条件
                try {
                    // Prepares searchReqBO for the searches that follow; any exception ends the
                    // request at once with code "-1" and the exception message, skipping the
                    // empty-collection defaults at the end.
                    searchCommService.getSearchINdex(searchReqBO);
                } catch (Exception e) {
                    seAppSearchRspBO = new SeAppSearchRspBO();
                    seAppSearchRspBO.setCode("-1");
                    seAppSearchRspBO.setMessage(e.getMessage());
                    return seAppSearchRspBO;
                }

                searchReqBO.setSeAppSearchReqBO(seAppSearchReqBO);
                skuList = new ArrayList<>();
                //智能商品召回数据
                List<SeQuerySkuBO> intelligentList = null;
                //向量召回数据
                Future<List<SeQuerySkuBO>> intelligentResult = intelligentSearchEngineService.search(seAppSearchReqBO.getRecProductReqBO() == null ? null : seAppSearchReqBO.getUserId());
                //同步召回
                List<SeQuerySkuBO> list = new ArrayList<>();
                // Fills list in place with the synchronous recall while the vector recall started
                // just before runs concurrently. That recall receives the user id only when a
                // recommendation request is present, otherwise null.
                searchCommService.notRelatedSearch(searchReqBO, list);
                //如果精确匹配未查到结果且查询词不为空，则进行模糊匹配
                if ((list == null || list.size() < 1) && !CommTools.strIsEmpty(seAppSearchReqBO.getQueryStr())) {
                    // The similarity recall replaces list entirely; the empty exact-match list is
                    // discarded.
                    logger.info("=============模糊匹配开始=======");
                    //同步相似度召回
                    list = searchCommService.similarityRecall(searchReqBO, null);

                    logger.info("=============模糊匹配结束,召回条数:{}=======", list == null ? 0 : list.size());

                    //开启相似权重过滤
                    if (Boolean.TRUE.equals(smartWeightEnable)) {
                        // 只取相似权重大于等于阈值的结果，已按相似权重进行倒序排列
                        if (!CollectionUtils.isEmpty(list) && StringUtils.isNotBlank(seAppSearchReqBO.getQueryStr())) {
                            logger.info("=============相似权重过滤开始=======");

                            // Scans from the top and stops at the first weight below the
                            // threshold, relying on the descending order noted above. With weights
                            // 0.9, 0.7, 0.4, 0.8 and threshold 0.5, index ends at 2, so only the
                            // first two are kept.
                            int index = 0;
                            for (; index < list.size() && list.get(index).getSmartWeight().compareTo(smartWeightThreshold) >= 0; index++) ;
                            // subList returns a view of the recalled list, not a copy.
                            list = list.subList(0, index);

                            logger.info("=============相似权重过滤结束,条数:{}=======", list.size());
                        }
                    }
                }

                // With no results here, nothing is merged or cached, skuList stays empty and the
                // request falls through to the empty response.
                if (list != null && list.size() > 0) {
                    //是否获取到向量召回数据
                    if (intelligentResult != null) {
                        try {
                            // Blocks until the asynchronous recall finishes; on failure the error
                            // is logged, intelligentList stays null and the merge proceeds with
                            // the synchronous results only.
                            intelligentList = intelligentResult.get();
                            logger.info("智能推荐返回总条数：{}", intelligentList == null ? 0 : intelligentList.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                            logger.error("智能推荐搜索失败，err:{}", e.getMessage());
                        }
                    }
                    //召回数据重置
                    searchCommService.recommendReset(skuList, intelligentList, list, searchReqBO.getSortSzie());
                    // recommendReset fills skuList from the recommendation and recall lists using
                    // getSortSzie. vendorScatterReset then runs over the merged list before it is
                    // written to the cache.
                    searchCommService.vendorScatterReset(skuList);
                    //设置查询缓存
                    setSearchCache(seAppSearchReqBO, skuList);
                }
            }

            if (skuList != null && skuList.size() > 0) {
                //过滤处理

                if (seAppSearchReqBO.getPageSize() < 1) {
                    // propertiesFilter divides by the page size to count pages, so a value below 1
                    // is replaced with 60 first.
                    seAppSearchReqBO.setPageSize(60);
                }
                // Returns a new response holding only the SKUs that pass the price and property
                // filters, plus facet lists, the record count, page count and clamped page number.
                seAppSearchRspBO = propertiesFilter(seAppSearchReqBO, searchReqBO.getSize(), skuList);
                //排序处理
                if (!searchReqBO.getNotRelatedSearch()) {   // 智能推荐 - 不走排序
                    // Sorting uses the caller's comSortList and replaces the filtered list with
                    // the sorted result.
                    seAppSearchRspBO.setSkuList(searchCommService.sortSkuList(seAppSearchReqBO.getComSortList(), seAppSearchRspBO.getSkuList()));
                }
                //分页处理
                if (null != seAppSearchRspBO.getSkuList() && seAppSearchRspBO.getSkuList().size() > 0) {
                    // pageNo was clamped to the page count in propertiesFilter, but that count is
                    // 0 when nothing passed the filters, so it is raised to 1 here.
                    if (seAppSearchRspBO.getPageNo() < 1) {
                        seAppSearchRspBO.setPageNo(1);
                    }
                    if (seAppSearchReqBO.getPageSize() < 1) {
                        seAppSearchReqBO.setPageSize(60);
                    }
                    // With 130 records and page size 60 there are 3 pages. Page 2 gives start 60
                    // and end 120; page 3, the last, ends at recordsTotal 130 instead of 180.
                    Integer start = (seAppSearchReqBO.getPageSize() * (seAppSearchRspBO.getPageNo() - 1));
                    Integer end = seAppSearchRspBO.getTotal() == seAppSearchRspBO.getPageNo() ? seAppSearchRspBO.getRecordsTotal() : (seAppSearchReqBO.getPageSize() * seAppSearchRspBO.getPageNo());
                    seAppSearchRspBO.setSkuList(seAppSearchRspBO.getSkuList().subList(start, end));
                }

            } else {
                // Reached when neither the cache nor recall produced SKUs; it reports zero records
                // and page 1.
                seAppSearchRspBO = new SeAppSearchRspBO();
                seAppSearchRspBO.setTotal(0);
                seAppSearchRspBO.setRecordsTotal(0);
                seAppSearchRspBO.setPageNo(1);
            }

            // Passes on a result type that the search services may have set on searchReqBO;
            // otherwise the response keeps its own value.
            if (!CommTools.strIsEmpty(searchReqBO.getQueryResultType())) {
                seAppSearchRspBO.setQueryResultType(searchReqBO.getQueryResultType());
            }
        }
        // Ensures that callers receive empty collections rather than nulls for every list and map
        // in the response.
        if (null == seAppSearchRspBO.getSkuList())
            seAppSearchRspBO.setSkuList(new ArrayList<>());
        if (null == seAppSearchRspBO.getQueryFilterList())
            seAppSearchRspBO.setQueryFilterList(new ArrayList<>());
        if (null == seAppSearchRspBO.getQueryPropertyList())
            seAppSearchRspBO.setQueryPropertyList(new ArrayList<>());
        if (null == seAppSearchRspBO.getL3CategoryPredictionResults())
            seAppSearchRspBO.setL3CategoryPredictionResults(new ArrayList<>());
        if (null == seAppSearchRspBO.getSynonymMap())
            seAppSearchRspBO.setSynonymMap(new HashMap<>());

        // Every path that reaches this point reports success, including an empty result.
        seAppSearchRspBO.setCode("0");
        seAppSearchRspBO.setMessage("成功");
        logger.info("搜索引擎接口总耗时:{}", System.currentTimeMillis() - s);
        return seAppSearchRspBO;
    }


    /**
     * 获取查询缓存
     *
     * @param reqBO
     * @return
     */
    private List<SeQuerySkuBO> getSearchCache(SeAppSearchReqBO reqBO) {
        // Uses the same key that setSearchCache writes, so a lookup only hits for requests with
        // identical key fields.
        List<SeQuerySkuBO> skuList = cacheClient.get(getSearchCacheKey(reqBO), ArrayList.class);
        return skuList;
    }

    /**
     * 设置查询缓存
     *
     * @param reqBO
     */
    private void setSearchCache(SeAppSearchReqBO reqBO, List<SeQuerySkuBO> skuList) {
        // The setting SEARCH_QUERY_CACHE_TIME defaults to 30 and is multiplied by 60 before being
        // passed as the expiry, so the default gives 1800.
        Integer queryCacheTime = CommTools.getNum(cacheClient, "SEARCH_QUERY_CACHE_TIME", (double) 30).intValue() * 60;
        cacheClient.set(getSearchCacheKey(reqBO), skuList, queryCacheTime);
    }

    /**
     * 获取查询缓存key
     *
     * @param reqBO
     * @return
     */
    private String getSearchCacheKey(SeAppSearchReqBO reqBO) {
        // The key covers only the query and recall-shaping fields. Page number, page size, sort
        // list and property selections are not part of it, so requests differing only in those
        // share one cached recall list and are filtered and paged afterwards.
        SearchReqKeyCacheBO searchReqKeyCacheBO = new SearchReqKeyCacheBO(
                reqBO.getQueryStr(), reqBO.getQueryFilterList(), reqBO.getRecProductReqBO() == null ? null : reqBO.getRecProductReqBO().getRId(), reqBO.getMaxSalePrice()
                , reqBO.getMinSalePrice(), reqBO.getMustTermsList(), reqBO.getMustNotTermsList(), reqBO.getShouldList(), reqBO.getShouldNotList(), reqBO.getFieldsStr()
                , reqBO.getAccurateFieldsStr(), reqBO.getLongAccurateFieldsStr(), reqBO.getCheckBlankCollapse(), reqBO.getAccurateSearch(), reqBO.getOpenFilter(), reqBO.getScopingSearch()
        );
        String str = JSONObject.toJSONString(searchReqKeyCacheBO);
        // The JSON of the key object is compressed before the prefix is added, keeping keys short
        // for long queries and filter lists.
        return "ES_SE_SEARCH_" + DeflaterUtils.zipString(str);
    }


    /**
     * 构造返回参数
     *
     * @param reqBO
     * @param skuList
     * @return
     */
    private SeAppSearchRspBO propertiesFilter(SeAppSearchReqBO reqBO, Integer size, List<SeQuerySkuBO> skuList) {
        logger.info("属性过滤开始，原记录条数:{}", skuList == null ? 0 : skuList.size());

        // Groups the requested property values by property id, each stored as "id*~~value";
        // repeated ids in the request merge into one group.
        Map<String, List<String>> properties = new HashMap<>();
        if (null != reqBO.getQueryPropertyList() && reqBO.getQueryPropertyList().size() > 0) {
            for (SeQueryPropertyBO queryProperty : reqBO.getQueryPropertyList()) {
                String propertiesGroup = queryProperty.getPropertyId();
                List<String> propertyValueList = queryProperty.getPropertyValues();
                if (null != propertyValueList && propertyValueList.size() > 0) {
                    if (!properties.containsKey(propertiesGroup))
                        properties.put(propertiesGroup, new ArrayList<>());
                    for (String propertyValue : propertyValueList) {
                        properties.get(propertiesGroup).add(propertiesGroup + "*~~" + propertyValue);
                    }
                }
            }
        }
        SeAppSearchRspBO seAppSearchRspBO = new SeAppSearchRspBO();
        seAppSearchRspBO.setSkuList(new ArrayList<>());
        Map<String, Set<String>> filterMap = new HashMap<>();//key = filterId, value = filterValue
        Map<String, Set<String>> propertyMap = new HashMap<>();//key = propertyGroup*~~propertyId*~~propertyIdValue, value = propertyValue
        BigDecimal minSalePrice = null;
        BigDecimal maxSalePrice = null;
        // An empty string leaves the bound null, which propertiesFilterSkuInfo receives as is; a
        // non-numeric string makes the BigDecimal constructor throw NumberFormatException.
        if (!CommTools.strIsEmpty(reqBO.getMaxSalePrice())) maxSalePrice = new BigDecimal(reqBO.getMaxSalePrice());
        if (!CommTools.strIsEmpty(reqBO.getMinSalePrice())) minSalePrice = new BigDecimal(reqBO.getMinSalePrice());
        for (SeQuerySkuBO seQuerySkuBO : skuList) {
            //过滤sku信息
            Boolean add = searchCommService.propertiesFilterSkuInfo(minSalePrice, maxSalePrice, properties, seQuerySkuBO);
            if (add) {
                //过滤列表
                if (null != seQuerySkuBO.getL3CategoryName() && seQuerySkuBO.getL3CategoryName().size() > 0) {
                    // LinkedHashSet removes duplicate facet values while keeping the order in
                    // which they first appear in the recall order.
                    if (!filterMap.containsKey("l3_category_name.keyword"))
                        filterMap.put("l3_category_name.keyword", new LinkedHashSet<>());
                    filterMap.get("l3_category_name.keyword").addAll(seQuerySkuBO.getL3CategoryName());
                }
                if (!CommTools.strIsEmpty(seQuerySkuBO.getBrandName())) {
                    if (!filterMap.containsKey("brand_name.keyword"))
                        filterMap.put("brand_name.keyword", new LinkedHashSet<>());
                    filterMap.get("brand_name.keyword").add(seQuerySkuBO.getBrandName());
                }

                if (!CommTools.strIsEmpty(seQuerySkuBO.getVendorName())) {
                    if (!filterMap.containsKey("vendor_name.keyword"))
                        filterMap.put("vendor_name.keyword", new LinkedHashSet<>());
                    filterMap.get("vendor_name.keyword").add(seQuerySkuBO.getVendorName());
                }

                //属性列表
                if (!CommTools.strIsEmpty(seQuerySkuBO.getProperties())) {
                    // Properties are newline-separated records, each split on the literal "*~~"
                    // because the asterisk must be escaped in the regex.
                    String[] propertyArr = seQuerySkuBO.getProperties().split("\n");
                    for (String property : propertyArr) {
                        String[] proArr = property.split("\\*~~");
                        // Only five-part records whose second part is "2" and third is "1" become
                        // facets. For "g*~~2*~~1*~~Color*~~Red" the id is "2*~~1*~~Color" and
                        // "Red" is added to its values.
                        if (proArr.length == 5 && "2".equals(proArr[1]) && "1".equals(proArr[2])) {
                            String id = proArr[1] + "*~~" + proArr[2] + "*~~" + proArr[3];
                            if (!propertyMap.containsKey(id))
                                propertyMap.put(id, new LinkedHashSet<>());
                            propertyMap.get(id).add(proArr[4]);
                        }
                    }
                }
                seAppSearchRspBO.getSkuList().add(seQuerySkuBO);
            }
        }

        //组装过滤信息
        if (filterMap.size() > 0) {
            seAppSearchRspBO.setQueryFilterList(new ArrayList<>());
            // filterMap is a HashMap, so the order of facet groups in the response is not fixed,
            // although values within a group keep insertion order.
            filterMap.forEach((fieldName, value) -> {
                SeQueryFilterBO seQueryFilterBO = new SeQueryFilterBO();
                seQueryFilterBO.setFilterValues(new ArrayList<>(value));
                seQueryFilterBO.setFilterId(fieldName);
                // Each of the three keys filterMap can hold gets its display name; the vendor
                // check is a separate if, which gives the same outcome because the keys are
                // distinct.
                if ("l3_category_name.keyword".equals(fieldName)) {
                    seQueryFilterBO.setFilterName("三级类目名称");
                } else if ("brand_name.keyword".equals(fieldName)) {
                    seQueryFilterBO.setFilterName("品牌名称");
                }
                if ("vendor_name.keyword".equals(fieldName)) {
                    seQueryFilterBO.setFilterName("供应商名称");
                }
                seAppSearchRspBO.getQueryFilterList().add(seQueryFilterBO);
            });
        }
        //组装属性过滤列表
        if (propertyMap.size() > 0) {
            seAppSearchRspBO.setQueryPropertyList(new ArrayList<>());
            propertyMap.forEach((id, value) -> {
                SeQueryPropertyBO seQueryPropertyBO = new SeQueryPropertyBO();
                seQueryPropertyBO.setPropertyId(id);
                // The display name is the text after the last "*~~", so id "2*~~1*~~Color" is
                // shown as "Color".
                seQueryPropertyBO.setPropertyName(id.substring(id.lastIndexOf("*~~") + 3));
                seQueryPropertyBO.setPropertyValues(new ArrayList<>(value));
                seAppSearchRspBO.getQueryPropertyList().add(seQueryPropertyBO);
            });
        }

        // Caps the filtered list at the recall size; facets are still built from every passing
        // SKU, including those cut here.
        if (seAppSearchRspBO.getSkuList().size() > size) seAppSearchRspBO.setSkuList(seAppSearchRspBO.getSkuList().subList(0, size));
        seAppSearchRspBO.setRecordsTotal(seAppSearchRspBO.getSkuList().size());
        // Page count is the ceiling of records over page size, for example 130 / 60 gives 3. The
        // caller guarantees that the page size is at least 1.
        Double total = Math.ceil(seAppSearchRspBO.getSkuList().size() * 1.0 / reqBO.getPageSize());
        seAppSearchRspBO.setTotal(total.intValue());
        // A requested page beyond the last is moved to the last page, so 5 with 3 pages becomes 3;
        // with 0 pages it becomes 0.
        seAppSearchRspBO.setPageNo(reqBO.getPageNo() > total ? total.intValue() : reqBO.getPageNo());
        logger.info("属性过滤结束，过滤后记录条数:{}", seAppSearchRspBO.getRecordsTotal());
        return seAppSearchRspBO;
    }
}
