/*
 * Answers analysis search requests and records entity corrections. search resolves the current
 * index and starts an asynchronous recommendation lookup. It recalls SKUs through a non-related
 * search or, when that finds nothing and a query string exists, a similarity recall, then merges
 * recommendations, filters by price and properties, reorders by the requested sort columns when
 * allowed, and cuts out one page. The response object carries the SKU list, facet lists and paging
 * totals from one private step to the next. correctEntity validates the request, writes the
 * corrected value into the SKU's Elasticsearch document and stores a correction record with a
 * success or failure status.
 */
package com.quanovio.data.searchengine.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.dao.SearchEntityCorrectRecordMapper;
import com.quanovio.data.dao.po.SearchEntityCorrectRecord;
import com.quanovio.data.searchengine.api.bo.SeAppSearchReqBO;
import com.quanovio.data.searchengine.api.bo.SeComSortBO;
import com.quanovio.data.searchengine.api.bo.SeQueryFilterBO;
import com.quanovio.data.searchengine.api.bo.SeQueryPropertyBO;
import com.quanovio.data.searchengine.api.bo.SeQuerySkuBO;
import com.quanovio.data.searchengine.bo.AnalysisCorrecEntityReqBO;
import com.quanovio.data.searchengine.bo.AnalysisSearchRspBO;
import com.quanovio.data.searchengine.bo.AnalysisSkuBO;
import com.quanovio.data.searchengine.bo.RspBO;
import com.quanovio.data.searchengine.bo.SearchReqBO;
import com.quanovio.data.searchengine.service.AnalysisSearchService;
import com.quanovio.data.searchengine.service.IntelligentSearchEngineService;
import com.quanovio.data.searchengine.service.SearchCommService;
import com.quanovio.data.searchengine.utils.CommTools;
import com.quanovio.plugin.cache.CacheClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.apache.commons.beanutils.PropertyUtils;
import org.elasticsearch.action.DocWriteResponse;
import org.elasticsearch.action.update.UpdateRequest;
import org.elasticsearch.action.update.UpdateResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName AnalysisSearchServiceImpl
 * @Description 搜索引擎分析接口实现
 */
@Service
public class AnalysisSearchServiceImpl implements AnalysisSearchService {

    private static final Logger logger = LoggerFactory.getLogger(AnalysisSearchServiceImpl.class);
    /**
     * Does most of the recall, merging, filtering and sorting work; search and correctEntity both
     * use it to fill the current index names into a SearchReqBO.
     */
    @Autowired
    private SearchCommService searchCommService;
    /**
     * Returns a Future, so the recommendation lookup can run alongside recall in search; search
     * waits for it only when recall found something.
     */
    @Autowired
    private IntelligentSearchEngineService intelligentSearchEngineService;
    /**
     * Read only for the SEARCH_RECALL_SIZE setting, once per search call.
     */
    @Autowired
    private CacheClient cacheClient;
    /**
     * Stores one correction record for each correctEntity call that passes validation, with
     * correctStatus 1 for success and 0 for failure.
     */
    @Autowired
    private SearchEntityCorrectRecordMapper searchEntityCorrectRecordMapper;
    /**
     * Used only by correctEntity, to update a single field of one document.
     */
    @Autowired
    private RestHighLevelClient esClient;

    /**
     * Returns code -1 only when resolving the index throws. Every other path, including a null
     * request, ends with code 0 and non-null skuList, queryFilterList and queryPropertyList, so
     * callers can iterate without null checks.
     */
    @Override
    public AnalysisSearchRspBO search(SeAppSearchReqBO seAppSearchReqBO) {
        logger.info("搜索引擎分析接口入参:{}", seAppSearchReqBO == null ? null : JSONObject.toJSONString(seAppSearchReqBO));
        long s = System.currentTimeMillis();
        AnalysisSearchRspBO rspBO = new AnalysisSearchRspBO();
        if (seAppSearchReqBO != null) {
            SearchReqBO searchReqBO = new SearchReqBO();
            //召回结果数，默认1000条
            Integer size = CommTools.getNum(cacheClient, "SEARCH_RECALL_SIZE", 1000.0).intValue();
            searchReqBO.setSize(size);
            List<AnalysisSkuBO> skuList = null;
            // skuList was just set to null, so this block always runs and builds skuList from
            // scratch.
            if (skuList == null || skuList.size() < 1) {
                //获取当前用的索引
                try {
                    // Fills index names into searchReqBO; any failure ends the search at once with
                    // code -1 and the exception message, before recall or the recommendation
                    // lookup starts.
                    searchCommService.getSearchINdex(searchReqBO);
                } catch (Exception e) {
                    rspBO.setCode("-1");
                    rspBO.setMessage(e.getMessage());
                    return rspBO;
                }
                //封装通用收搜索请求条件
                searchReqBO.setSeAppSearchReqBO(seAppSearchReqBO);
                skuList = new ArrayList<>();
                //开启智能推荐搜索
                List<SeQuerySkuBO> intelligentList = null;
                // The lookup gets the user id only when the request carries a RecProductReqBO;
                // otherwise null is passed. It starts before recall so both can overlap, and the
                // code below allows the Future itself to be null.
                Future<List<SeQuerySkuBO>> intelligentResult = intelligentSearchEngineService.search(seAppSearchReqBO.getRecProductReqBO() == null ? null : seAppSearchReqBO.getUserId());
                //召回结果
                List<AnalysisSkuBO> list = null;
                //非关联搜索召回结果
                List<SeQuerySkuBO> notRelatedSearchList = new ArrayList<>();
                // Hits are added to notRelatedSearchList in place rather than returned.
                searchCommService.notRelatedSearch(searchReqBO, notRelatedSearchList);
                //封装非关联搜索结果
                if (notRelatedSearchList != null && notRelatedSearchList.size() > 0) {
                    //处理非关联召回结果
                    list = searchSkuToAnalysisSku(notRelatedSearchList);
                    //处理招回标识
                    if (CommTools.strIsEmpty(seAppSearchReqBO.getQueryStr())) {
                        // callType 0 marks a recall made without a query string, 1 one driven by
                        // the query string.
                        rspBO.setCallType(0);
                    } else {
                        rspBO.setCallType(1);
                    }
                }
                //没有搜索到非关联召回结果，进行模糊匹配
                if ((notRelatedSearchList == null || notRelatedSearchList.size() < 1) && !CommTools.strIsEmpty(seAppSearchReqBO.getQueryStr())) {
                    logger.info("=============模糊匹配开始=======");
                    // Reached only when non-related recall found nothing and a query string
                    // exists; with an empty query and no non-related hits, list stays null and the
                    // result is empty.
                    list = searchCommService.similarityRecall(searchReqBO, rspBO);
                    logger.info("=============模糊匹配结束,召回条数:{}=======", list == null ? 0 : list.size());
                }
                if (list != null && list.size() > 0) {
                    // get() blocks until the lookup ends; if it fails the error is only logged and
                    // intelligentList stays null, so merging goes ahead with the recall results
                    // alone.
                    if (intelligentResult != null) {
                        try {
                            intelligentList = intelligentResult.get();
                            logger.info("智能推荐返回总条数：{}", intelligentList == null ? 0 : intelligentList.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                            logger.error("智能推荐搜索失败，err:{}", e.getMessage());
                        }
                    }
                    // skuList is the output here: it starts empty, and whatever recommendReset and
                    // vendorScatterReset put into it is all that filtering and paging below will
                    // see.
                    searchCommService.recommendReset(skuList, intelligentList, list, searchReqBO.getSortSzie());
                    searchCommService.vendorScatterReset(skuList);
                }
            }
            if (skuList != null && skuList.size() > 0) {
                //属性过滤
                propertiesFilter(seAppSearchReqBO, rspBO, skuList);
                //判断是否进行了模棱两可的召回,进行了则不据搜索排序条件作结果排序，通过相关性进行排序
                if (!searchReqBO.getNotRelatedSearch()) {
                    // The sorted list replaces the filtered list that propertiesFilter left on
                    // rspBO; skuList itself is not sorted.
                    rspBO.setSkuList(sortSkuList(seAppSearchReqBO, rspBO.getSkuList()));
                }
                //分页
                if (rspBO.getSkuList() != null && rspBO.getSkuList().size() > 0) {
                    // propertiesFilter copied the requested page, capped at the page count; a page
                    // below 1 is lifted to 1 here.
                    if (rspBO.getPageNo() < 1) {
                        rspBO.setPageNo(1);
                    }
                    // Same 60 default as propertiesFilter, so the page count and the page bounds
                    // use one page size.
                    if (seAppSearchReqBO.getPageSize() < 1) {
                        seAppSearchReqBO.setPageSize(60);
                    }
                    // Example: 130 records, page size 60, 3 pages. Page 2 gives start 60 and end
                    // 120; page 3 is the last page, so end is recordsTotal, 130, instead of 180,
                    // which keeps subList inside the list.
                    Integer start = seAppSearchReqBO.getPageSize() * (rspBO.getPageNo() - 1);
                    Integer end = rspBO.getTotal() == rspBO.getPageNo() ? rspBO.getRecordsTotal() : seAppSearchReqBO.getPageSize() * rspBO.getPageNo();
                    // subList returns a view over the sorted or filtered list, not a copy.
                    rspBO.setSkuList(rspBO.getSkuList().subList(start, end));
                }
            } else {
                // Nothing was merged, so totals are reset to 0 records and 0 pages, on page 1.
                rspBO.setTotal(0);
                rspBO.setRecordsTotal(0);
                rspBO.setPageNo(1);
            }
            //模糊召回类型
            if (!CommTools.strIsEmpty(searchReqBO.getQueryResultType())) {
                // Copied only when searchReqBO holds a non-empty value.
                rspBO.setQueryResultType(searchReqBO.getQueryResultType());
            }
        }
        // These defaults also cover a null request, which returns an empty successful response.
        if (rspBO.getSkuList() == null) {
            rspBO.setSkuList(new ArrayList<>());
        }
        if (rspBO.getQueryFilterList() == null) {
            rspBO.setQueryFilterList(new ArrayList<>());
        }
        if (rspBO.getQueryPropertyList() == null) {
            rspBO.setQueryPropertyList(new ArrayList<>());
        }
        rspBO.setCode("0");
        rspBO.setMessage("成功");
        logger.info("搜索引擎接口总耗时:{}", System.currentTimeMillis() - s);
        return rspBO;
    }

    /**
     * 属性过滤
     */
    private void propertiesFilter(SeAppSearchReqBO reqBO, AnalysisSearchRspBO rspBO, List<AnalysisSkuBO> skuList) {
        // Rebuilds rspBO.skuList from the SKUs that pass the price and property filter, and builds
        // the facet lists and paging totals only from those kept SKUs. A facet list on rspBO is
        // replaced only when at least one kept SKU supplies a value for it.
        logger.info("属性过滤开始，原记录条数:{}", skuList == null ? 0 : skuList.size());
        // Groups requested values by property id, each stored as id*~~value: id P1 with values A
        // and B gives P1 -> [P1*~~A, P1*~~B]. Entries without values are dropped, and repeated ids
        // merge into one list.
        Map<String, List<String>> properties = new HashMap<>();
        if (reqBO.getQueryPropertyList() != null && reqBO.getQueryPropertyList().size() > 0) {
            for (SeQueryPropertyBO queryProperty : reqBO.getQueryPropertyList()) {
                String propertiesGroup = queryProperty.getPropertyId();
                List<String> propertyValueList = queryProperty.getPropertyValues();
                if (propertyValueList != null && propertyValueList.size() > 0) {
                    if (!properties.containsKey(propertiesGroup)) {
                        properties.put(propertiesGroup, new ArrayList<>());
                    }
                    for (String propertyValue : propertyValueList) {
                        properties.get(propertiesGroup).add(propertiesGroup + "*~~" + propertyValue);
                    }
                }
            }
        }
        // Kept SKUs are appended in their incoming order.
        rspBO.setSkuList(new ArrayList<>());
        Map<String, Set<String>> filterMap = new HashMap<>();
        Map<String, Set<String>> propertyMap = new HashMap<>();
        BigDecimal minSalePrice = null;
        BigDecimal maxSalePrice = null;
        // Prices arrive as strings; text that is not a number makes the BigDecimal constructor
        // throw NumberFormatException, which is not caught in this method.
        if (!CommTools.strIsEmpty(reqBO.getMaxSalePrice())) {
            maxSalePrice = new BigDecimal(reqBO.getMaxSalePrice());
        }
        if (!CommTools.strIsEmpty(reqBO.getMinSalePrice())) {
            minSalePrice = new BigDecimal(reqBO.getMinSalePrice());
        }
        for (AnalysisSkuBO analysisSkuBO : skuList) {
            // The keep decision is made entirely by propertiesFilterSkuInfo from the two bounds
            // and the grouped values; an unset bound is passed as null.
            Boolean add = searchCommService.propertiesFilterSkuInfo(minSalePrice, maxSalePrice, properties, analysisSkuBO);
            if (add) {
                //填充过滤后的结果集类目、品牌、供应商、属性
                if (analysisSkuBO.getL3CategoryName() != null && analysisSkuBO.getL3CategoryName().size() > 0) {
                    if (!filterMap.containsKey("l3_category_name.keyword")) {
                        filterMap.put("l3_category_name.keyword", new LinkedHashSet<>());
                    }
                    filterMap.get("l3_category_name.keyword").addAll(analysisSkuBO.getL3CategoryName());
                }
                if (!CommTools.strIsEmpty(analysisSkuBO.getBrandName())) {
                    if (!filterMap.containsKey("brand_name.keyword")) {
                        filterMap.put("brand_name.keyword", new LinkedHashSet<>());
                    }
                    filterMap.get("brand_name.keyword").add(analysisSkuBO.getBrandName());
                }
                if (!CommTools.strIsEmpty(analysisSkuBO.getVendorName())) {
                    if (!filterMap.containsKey("vendor_name.keyword")) {
                        filterMap.put("vendor_name.keyword", new LinkedHashSet<>());
                    }
                    filterMap.get("vendor_name.keyword").add(analysisSkuBO.getVendorName());
                }
                if (!CommTools.strIsEmpty(analysisSkuBO.getProperties())) {
                    // Each line of the properties text is one property whose parts are split on
                    // *~~. Only lines with exactly five parts, whose second part is 2 and third is
                    // 1, become facets. For x*~~2*~~1*~~Size*~~L the key is 2*~~1*~~Size and L is
                    // added to its values.
                    String[] propertyArr = analysisSkuBO.getProperties().split("\n");
                    for (String property : propertyArr) {
                        String[] proArr = property.split("\\*~~");
                        if (proArr.length == 5 && "2".equals(proArr[1]) && "1".equals(proArr[2])) {
                            String id = proArr[1] + "*~~" + proArr[2] + "*~~" + proArr[3];
                            if (!propertyMap.containsKey(id)) {
                                propertyMap.put(id, new LinkedHashSet<>());
                            }
                            propertyMap.get(id).add(proArr[4]);
                        }
                    }
                }
                rspBO.getSkuList().add(analysisSkuBO);
            }
        }
        //过滤类目优化、词权重优化及类目过滤的结果
        if (minSalePrice != null || maxSalePrice != null || properties.size() > 0) {
            if (rspBO.getRanerCatelogFilterSkuList() != null && rspBO.getRanerCatelogFilterSkuList().size() > 0) {
                List<AnalysisSkuBO> ranerCateLogFilterSkuList = new ArrayList<>();
                for (AnalysisSkuBO analysisSkuBO : rspBO.getRanerCatelogFilterSkuList()) {
                    Boolean add = searchCommService.propertiesFilterSkuInfo(minSalePrice, maxSalePrice, properties, analysisSkuBO);
                    if (add) {
                        ranerCateLogFilterSkuList.add(analysisSkuBO);
                    }
                }
                rspBO.setRanerCatelogFilterSkuList(ranerCateLogFilterSkuList);
            }
            if (rspBO.getWordWeightFilterSkuList() != null && rspBO.getWordWeightFilterSkuList().size() > 0) {
                List<AnalysisSkuBO> wordWeightFilterSkuList = new ArrayList<>();
                for (AnalysisSkuBO analysisSkuBO : rspBO.getWordWeightFilterSkuList()) {
                    Boolean add = searchCommService.propertiesFilterSkuInfo(minSalePrice, maxSalePrice, properties, analysisSkuBO);
                    if (add) {
                        wordWeightFilterSkuList.add(analysisSkuBO);
                    }
                }
                rspBO.setWordWeightFilterSkuList(wordWeightFilterSkuList);
            }
            if (rspBO.getCatelogFilterSkuList() != null && rspBO.getCatelogFilterSkuList().size() > 0) {
                List<AnalysisSkuBO> catelogFilterSkuList = new ArrayList<>();
                for (AnalysisSkuBO analysisSkuBO : rspBO.getCatelogFilterSkuList()) {
                    Boolean add = searchCommService.propertiesFilterSkuInfo(minSalePrice, maxSalePrice, properties, analysisSkuBO);
                    if (add) {
                        catelogFilterSkuList.add(analysisSkuBO);
                    }
                }
                rspBO.setCatelogFilterSkuList(catelogFilterSkuList);
            }
        }
        // Filter ids are the field names, and the filter order follows HashMap iteration, not the
        // order in which SKUs were seen.
        if (filterMap.size() > 0) {
            rspBO.setQueryFilterList(new ArrayList<>());
            filterMap.forEach((fieldName, value) -> {
                SeQueryFilterBO seQueryFilterBO = new SeQueryFilterBO();
                seQueryFilterBO.setFilterValues(new ArrayList<>(value));
                seQueryFilterBO.setFilterId(fieldName);
                if ("l3_category_name.keyword".equals(fieldName)) {
                    seQueryFilterBO.setFilterName("三级类目名称");
                } else if ("brand_name.keyword".equals(fieldName)) {
                    seQueryFilterBO.setFilterName("品牌名称");
                }
                // Each field name matches at most one of the three constants, so this separate if
                // still gives each filter a single name.
                if ("vendor_name.keyword".equals(fieldName)) {
                    seQueryFilterBO.setFilterName("供应商名称");
                }
                rspBO.getQueryFilterList().add(seQueryFilterBO);
            });
        }
        if (propertyMap.size() > 0) {
            rspBO.setQueryPropertyList(new ArrayList<>());
            propertyMap.forEach((id, value) -> {
                SeQueryPropertyBO seQueryPropertyBO = new SeQueryPropertyBO();
                seQueryPropertyBO.setPropertyId(id);
                // The display name is the text after the last *~~ in the key, so 2*~~1*~~Size is
                // shown as Size.
                seQueryPropertyBO.setPropertyName(id.substring(id.lastIndexOf("*~~") + 3));
                seQueryPropertyBO.setPropertyValues(new ArrayList<>(value));
                rspBO.getQueryPropertyList().add(seQueryPropertyBO);
            });
        }
        // Totals count kept SKUs before paging. Example: 130 kept with page size 60 gives
        // ceil(130/60) = 3 pages, and a requested page 5 is capped to 3. With nothing kept the
        // page count is 0, so any positive requested page becomes 0.
        rspBO.setRecordsTotal(rspBO.getSkuList().size());
        // The 60 default is written onto the request object, so search later reads the same page
        // size.
        if (reqBO.getPageSize() < 1) {
            reqBO.setPageSize(60);
        }
        Double total = Math.ceil((rspBO.getSkuList().size() * 1.0) / reqBO.getPageSize());
        rspBO.setTotal(total.intValue());
        rspBO.setPageNo(reqBO.getPageNo() > total ? total.intValue() : reqBO.getPageNo());

        logger.info("属性过滤结束，过滤后记录条数:{}", rspBO.getRecordsTotal());
    }

    /**
     * 自定义排序
     */
    private List<AnalysisSkuBO> sortSkuList(SeAppSearchReqBO receSearchReqBO, List<AnalysisSkuBO> skuList) {
        // Without sort criteria the input is returned as is. Otherwise each known column sorts the
        // whole list in turn and passes that ordering to searchCommService.sortSkuList together
        // with the same skuIdMap; the final order comes from that map, not from the last sort
        // alone. Unknown column names are skipped.
        logger.info("自定义排序开始");
        if (receSearchReqBO.getComSortList() == null || receSearchReqBO.getComSortList().size() < 1) {
            return skuList;
        }
        //优化排序
        Map<Long, Float> skuIdMap = new HashMap<>();
        for (SeComSortBO sortBO : receSearchReqBO.getComSortList()) {
            if ("sold_number".equals(sortBO.getOrderByColumn())) {
                // orderType 0 means descending, any other value ascending. In both directions, for
                // this column and the others, SKUs with a null value end up last: nullsFirst flips
                // to the end when reversed, and nullsLast is used as is.
                if (sortBO.getOrderType() == 0) {
                    //销量降序
                    skuList = skuList.stream().sorted(Comparator.comparing(AnalysisSkuBO::getSoldNumber, Comparator.nullsFirst(Long::compareTo)).reversed()).collect(Collectors.toList());
                } else {
                    //销量升序
                    skuList = skuList.stream().sorted(Comparator.comparing(AnalysisSkuBO::getSoldNumber, Comparator.nullsLast(Long::compareTo))).collect(Collectors.toList());
                }
                searchCommService.sortSkuList(skuIdMap, skuList);
            } else if ("sale_price".equals(sortBO.getOrderByColumn())) {
                //价格升降序
                if (sortBO.getOrderType() == 0) {
                    //价格降序
                    skuList = skuList.stream().sorted(Comparator.comparing(AnalysisSkuBO::getSalePrice, Comparator.nullsFirst(BigDecimal::compareTo)).reversed()).collect(Collectors.toList());
                } else {
                    //价格升序
                    skuList = skuList.stream().sorted(Comparator.comparing(AnalysisSkuBO::getSalePrice, Comparator.nullsLast(BigDecimal::compareTo))).collect(Collectors.toList());
                }
                searchCommService.sortSkuList(skuIdMap, skuList);
            } else if ("on_shelve_time".equals(sortBO.getOrderByColumn())) {
                if (sortBO.getOrderType() == 0) {
                    //上架时间降序
                    skuList = skuList.stream().sorted(Comparator.comparing(AnalysisSkuBO::getOnShelveTime, Comparator.nullsFirst(Long::compareTo)).reversed()).collect(Collectors.toList());
                } else {
                    //上架时间升序
                    skuList = skuList.stream().sorted(Comparator.comparing(AnalysisSkuBO::getOnShelveTime, Comparator.nullsLast(Long::compareTo))).collect(Collectors.toList());
                }
                searchCommService.sortSkuList(skuIdMap, skuList);
            } else if ("discounts".equals(sortBO.getOrderByColumn())) {
                if (sortBO.getOrderType() == 0) {
                    //折扣降序
                    skuList = skuList.stream().sorted(Comparator.comparing(AnalysisSkuBO::getDiscounts, Comparator.nullsFirst(BigDecimal::compareTo)).reversed()).collect(Collectors.toList());
                } else {
                    //折扣升序
                    skuList = skuList.stream().sorted(Comparator.comparing(AnalysisSkuBO::getDiscounts, Comparator.nullsLast(BigDecimal::compareTo))).collect(Collectors.toList());
                }
                searchCommService.sortSkuList(skuIdMap, skuList);
            } else if ("eva_count".equals(sortBO.getOrderByColumn())) {
                if (sortBO.getOrderType() == 0) {
                    //评论数降序
                    skuList = skuList.stream().sorted(Comparator.comparing(AnalysisSkuBO::getEvaCount, Comparator.nullsFirst(Integer::compareTo)).reversed()).collect(Collectors.toList());
                } else {
                    //评论数升序
                    skuList = skuList.stream().sorted(Comparator.comparing(AnalysisSkuBO::getEvaCount, Comparator.nullsLast(Integer::compareTo))).collect(Collectors.toList());
                }
                searchCommService.sortSkuList(skuIdMap, skuList);
            }
        }
        // CommTools.sort turns skuIdMap into an ordered list of sku ids. Each SKU goes to its id's
        // position, so the array is as long as the map has ids, and every skuId in skuList needs
        // an entry there.
        List skuIdList = CommTools.sort(skuIdMap);
        AnalysisSkuBO[] arr = new AnalysisSkuBO[skuIdList.size()];

        skuList.forEach(analysisSkuBO -> arr[skuIdList.indexOf(analysisSkuBO.getSkuId())] = analysisSkuBO);
        logger.info("自定义排序结束");
        // Arrays.asList gives a fixed-size list backed by arr; search only takes a subList view of
        // it.
        return Arrays.asList(arr);
    }

    /**
     * 召回结果，单品转换
     */
    private List<AnalysisSkuBO> searchSkuToAnalysisSku(List<SeQuerySkuBO> list) {
        // Copies same-named properties from each SeQuerySkuBO into a new AnalysisSkuBO, keeping
        // input order; null or empty input gives an empty list.
        List<AnalysisSkuBO> analysisList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (SeQuerySkuBO seQuerySkuBO : list) {
                AnalysisSkuBO analysisSkuBO = new AnalysisSkuBO();
                try {
                    // A copy failure is only logged and the partly filled object is still added,
                    // so the output always has one entry per input.
                    PropertyUtils.copyProperties(analysisSkuBO, seQuerySkuBO);
                } catch (Exception e) {
                    logger.error(e.getMessage());
                }
                analysisList.add(analysisSkuBO);
            }
        }
        return analysisList;
    }

    /**
     * Returns -9999 before anything is stored if the request, skuId or corrected entity text is
     * missing. After validation, each path stores one correction record: status 0 with a -9999
     * response, or status 1 with code 0.
     */
    @Override
    public RspBO correctEntity(AnalysisCorrecEntityReqBO correcEntityReqBO) {
        logger.info("单品实体信息纠错入参:{}", correcEntityReqBO == null ? null : correcEntityReqBO.toString());
        if (correcEntityReqBO == null || correcEntityReqBO.getSkuId() == null || CommTools.strIsEmpty(correcEntityReqBO.getCorrectEntityInfo())) {
            return new RspBO("-9999", "参数错误");
        }
        SearchEntityCorrectRecord searchEntityCorrectRecord = new SearchEntityCorrectRecord();
        // The record is built up front so every later exit can store it with its status.
        searchEntityCorrectRecord.setId(CommTools.getPrimaryKey());
        searchEntityCorrectRecord.setSkuId(correcEntityReqBO.getSkuId());
        searchEntityCorrectRecord.setSkuName(correcEntityReqBO.getSkuName());
        searchEntityCorrectRecord.setOldEntity(correcEntityReqBO.getOldEntityInfo());
        searchEntityCorrectRecord.setCorrectEntity(correcEntityReqBO.getCorrectEntityInfo());
        searchEntityCorrectRecord.setCreateTime(new Date());
        SearchReqBO searchReqBO = new SearchReqBO();
        try {
            // An exception here is tolerated when the ucc index name was still filled in; only a
            // missing index name aborts.
            searchCommService.getSearchINdex(searchReqBO);
        } catch (Exception e) {
            //单品索引为空则无法进行
            if (CommTools.strIsEmpty(searchReqBO.getUccIndex())) {
                logger.error("实体信息矫正失败，没有可用的单品索引");
                searchEntityCorrectRecord.setCorrectStatus(0);
                searchEntityCorrectRecordMapper.insertSelective(searchEntityCorrectRecord);
                return new RspBO("-9999", "矫正失败，没有可用的单品索引");
            }
        }
        //矫正es
        UpdateRequest updateRequest = new UpdateRequest(searchReqBO.getUccIndex(), correcEntityReqBO.getSkuId().toString()).doc("ner_category_name", correcEntityReqBO.getCorrectEntityInfo());
        Integer correctStatus = 0;
        try {
            UpdateResponse updateRspInfo = esClient.update(updateRequest, RequestOptions.DEFAULT);
            // Only UPDATED counts as success. A NOOP result, which Elasticsearch returns when the
            // field already holds that value, falls through with status 0 and is reported as a
            // failure.
            if (updateRspInfo != null && updateRspInfo.getResult() == DocWriteResponse.Result.UPDATED) {
                correctStatus = 1;
            } else if (updateRspInfo != null && updateRspInfo.getResult() == DocWriteResponse.Result.NOT_FOUND) {
                logger.error("实体信息矫正失败，单品不存在");
                searchEntityCorrectRecord.setCorrectStatus(0);
                searchEntityCorrectRecordMapper.insertSelective(searchEntityCorrectRecord);
                return new RspBO("-9999", "矫正失败，单品不存在");

            }
        } catch (Exception e) {
            // An exception whose message mentions 200 OK is treated as a successful update; any
            // other exception stores status 0.
            if (!e.getMessage().contains("200 OK")) {
                correctStatus = 0;
                logger.error("实体信息矫正失败，{}", e.getMessage());
            } else {
                correctStatus = 1;
            }
        }
        searchEntityCorrectRecord.setCorrectStatus(correctStatus);
        searchEntityCorrectRecordMapper.insertSelective(searchEntityCorrectRecord);
        if (correctStatus == 0) {
            return new RspBO("-9999", "矫正失败");
        }
        return new RspBO("0", "矫正成功");
    }
}
