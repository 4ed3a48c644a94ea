/*
 * Runs the shared stages of a product (SKU) search: it writes index names from cached settings
 * into the request, serves queries that skip relevance scoring, and performs relevance recall,
 * optionally fusing a text recall and a vector recall returned as two futures. Recall results are
 * rescored by a word-weight model, and a top slice is re-sorted in Elasticsearch with
 * function-score rules read from cache. SearchReqBO is shared mutable state: recall reads the
 * index names and log flag that getSearchINdex stores, and writes sort size and result type back.
 * Generic methods take SeQuerySkuBO or AnalysisSkuBO; a non-null AnalysisSearchRspBO switches on
 * analysis mode.
 */
package com.quanovio.data.searchengine.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.behavior.exception.BusinessException;
import com.quanovio.data.searchengine.api.bo.SeComSortBO;
import com.quanovio.data.searchengine.api.bo.SeQuerySkuBO;
import com.quanovio.data.searchengine.bo.AnalysisSearchRspBO;
import com.quanovio.data.searchengine.bo.AnalysisSkuBO;
import com.quanovio.data.searchengine.bo.RaNERMateResultBO;
import com.quanovio.data.searchengine.bo.SearchReqBO;
import com.quanovio.data.searchengine.bo.TokenBO;
import com.quanovio.data.searchengine.bo.cache.SearchSortConfigCacheBO;
import com.quanovio.data.searchengine.service.IntelligentSearchEngineService;
import com.quanovio.data.searchengine.service.MateService;
import com.quanovio.data.searchengine.service.SearchCommService;
import com.quanovio.data.searchengine.service.SearchSubService;
import com.quanovio.data.searchengine.utils.CommTools;
import com.quanovio.data.searchengine.utils.ElasticsearchUtil;
import com.quanovio.data.searchengine.utils.ModifierEnum;
import com.quanovio.plugin.cache.CacheClient;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.lucene.search.function.CombineFunction;
import org.elasticsearch.common.lucene.search.function.FunctionScoreQuery;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.functionscore.FieldValueFactorFunctionBuilder;
import org.elasticsearch.index.query.functionscore.FunctionScoreQueryBuilder;
import org.elasticsearch.index.query.functionscore.RandomScoreFunctionBuilder;
import org.elasticsearch.index.query.functionscore.ScoreFunctionBuilder;
import org.elasticsearch.index.query.functionscore.ScoreFunctionBuilders;
import org.elasticsearch.script.Script;
import org.elasticsearch.script.ScriptType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class SearchCommServiceImpl implements SearchCommService {

	private static final Logger logger = LoggerFactory.getLogger(SearchCommServiceImpl.class);
	/**
	 * Elasticsearch search preference passed to every doSearchAfter call in similarityRecall; when
	 * blank, the hash code of the analysed query string is used instead, so one analysed query
	 * always produces the same preference value.
	 */
	@Value("${elasticsearch.preference}")
	private String preference;
	/**
	 * Query length that must be exceeded before character-level scoring in wordWeightSort may
	 * admit a record; with the default 3, a 3-character query never qualifies through characters
	 * alone.
	 */
	@Value("${wordsort.allcharfilter.querystr.length:3}")
	private Integer allCharFilterLength;

	/**
	 * Source of every switch (getIsOpen), numeric setting (getNum), index name, synonym and sort
	 * rule used here; values are read at the point of use on each call rather than held in fields.
	 */
	@Autowired
	private CacheClient cacheClient;
	@Autowired
	private IntelligentSearchEngineService intelligentSearchEngineService;
	@Autowired
	private SearchSubService searchSubService;
	@Autowired
	private MateService mateService;
	@Autowired
	private RestHighLevelClient esClient;

	/**
	 * 获取搜索至：索引名称
	 *
	 * @param searchReqBO
	 */
	@Override
	public void getSearchINdex(SearchReqBO searchReqBO) throws Exception {
		// The SKU index is mandatory: a lookup failure is logged and turned into a plain Exception
		// so the search stops here.
		try {
			searchReqBO.setUccIndex(CommTools.getIndexName(cacheClient, "INDEX_ES_SKU_NAME"));
		} catch (BusinessException e) {
			logger.error("获取单品索引名称失败:{}", e);
			throw new Exception("无可用单品索引！");
		}

		// With vector search on, embedding type 1 means a Milvus collection name was found and 0
		// means it was not; the Elasticsearch vector index is only mandatory when the type is 0,
		// so the search fails only if both vector stores are missing.
		Boolean searchUseVector = CommTools.getIsOpen(cacheClient, "SEARCH_USE_VECTOR");
		if (searchUseVector) {
			try {
				searchReqBO.setMilvusVectorCollection(CommTools.getIndexName(cacheClient, "INDEX_MILVUS_VECTOR_NAME"));
				searchReqBO.setEmberddingType(1);
			} catch (BusinessException e) {
				searchReqBO.setEmberddingType(0);
			}
			try {
				searchReqBO.setEsVectorIndex(CommTools.getIndexName(cacheClient, "INDEX_ES_VECTOR_NAME"));
			} catch (BusinessException e) {
				if (searchReqBO.getEmberddingType() == 0) {
					logger.error("获取向量索引名称失败:{}", e);
					throw new Exception("无可用向量索引！");
				}
			}
		}

		// The log switch is optional: any failure is logged and the flag defaults to false below,
		// so later calls that pass getEsLogOpen() never see null.
		try {
			Boolean isOpen = CommTools.getIsOpen(cacheClient, "SEARCH_ES_LOG_OPEN");
			searchReqBO.setEsLogOpen(isOpen);
		}catch(Exception e){
			logger.error(e.getMessage());
		}
		if (searchReqBO.getEsLogOpen() == null) {
			searchReqBO.setEsLogOpen(false);
		}

	}

	/**
	 * Fills notRelatedSearchList with results that bypass relevance recall: an empty query runs
	 * emptySearch; a numeric or English query first tries accurateSearch, and if that yields
	 * nothing and the category-match switch is on, cateLogSearch is tried. Results are appended
	 * and never replace what the list already holds.
	 */
	@Override
	public void notRelatedSearch(SearchReqBO searchReqBO, List<SeQuerySkuBO> notRelatedSearchList) {
		if (CommTools.strIsEmpty(searchReqBO.getSeAppSearchReqBO().getQueryStr())) {
			logger.info("=========空搜开始=========");
			List<SeQuerySkuBO> emptyList = searchSubService.emptySearch(searchReqBO);
			logger.info("全量索引空搜结束，返回总条数：{}", emptyList == null ? 0 : emptyList.size());
			if (emptyList != null && emptyList.size() > 0) {
				notRelatedSearchList.addAll(emptyList);
			}
		} else {
			List<SeQuerySkuBO> accurateList = null;
			if (CommTools.isEffNumeric(searchReqBO.getSeAppSearchReqBO().getQueryStr()) || CommTools.isEngilsh(searchReqBO.getSeAppSearchReqBO().getQueryStr())) {
				logger.info("=============id标识精准匹配开始=======");
				accurateList = searchSubService.accurateSearch(searchReqBO);
				logger.info("=============id标识精准匹配开始,召回条数:{}", accurateList == null ? 0 : accurateList.size());
			}
			if (accurateList == null || accurateList.size() < 1) {
				Boolean searchCatelogMateOpen = CommTools.getIsOpen(cacheClient, "SEARCH_CATELOG_MATE_OPEN");
				if (searchCatelogMateOpen) {
					logger.info("=============类目精准匹配开始=======");
					accurateList = searchSubService.cateLogSearch(searchReqBO);
					logger.info("=============类目精准匹配结束，召回条数:{}=======", accurateList == null ? 0 : accurateList.size());
				}
			}
			if (accurateList != null && accurateList.size() > 0) {
				notRelatedSearchList.addAll(accurateList);
			}
		}
		// The flag is driven by the whole list, so records the caller put in before this call also
		// mark the request as a not-related search.
		if (notRelatedSearchList.size() > 0) {
			searchReqBO.setNotRelatedSearch(true);
		}
	}

	/**
	 * Merges personalised recommendations into the result order: list is de-duplicated by skuId,
	 * recommended items get the intelligent entry's label names, and the outcome is appended to
	 * skuList. With an empty intelligentList, list is copied as is, without de-duplication.
	 */
	@Override
	public <T> void recommendReset(List<T> skuList, List<SeQuerySkuBO> intelligentList, List<T> list, Integer topNum) {
		if (intelligentList != null && intelligentList.size() > 0) {
			logger.info("===========个性化推荐融合开始=================");
			Integer count = 0;
			Map<Long, SeQuerySkuBO> intelligentMap = null;
			if (intelligentList != null && intelligentList.size() > 0) {
				intelligentMap = new HashMap<>();
				// Index of recommended items by skuId; a later duplicate id replaces an earlier
				// one.
				for (SeQuerySkuBO seQuerySkuBO : intelligentList) {
					intelligentMap.put(seQuerySkuBO.getSkuId(), seQuerySkuBO);
				}
			}
			// LinkedHashMap keeps the first occurrence of each skuId in original order; elements
			// that are not SeQuerySkuBO are cast to AnalysisSkuBO.
			Map<Long, T> map = new LinkedHashMap<>();
			for (T skuBO : list) {
				Long skuId = null;
				if (skuBO instanceof SeQuerySkuBO) {
					skuId = ((SeQuerySkuBO) skuBO).getSkuId();
				} else {
					skuId = ((AnalysisSkuBO) skuBO).getSkuId();
				}
				if (!map.containsKey(skuId)) {
					map.put(skuId, skuBO);
				}
			}
			Boolean intelligentRecommendOpen = CommTools.getIsOpen(cacheClient, "INTELIGENT_RECOMMENDATION_IMPACT_SORT");
			Double searchRegularNum = CommTools.getNum(cacheClient, "SEARCH_REGULAR_NUM", 5D);
			Double searchResetRecommendNum = CommTools.getNum(cacheClient, "SEARCH_RESET_RECOMMEND_NUM", 5D);
			// Promotion only happens when topNum exceeds the regular plus reset slots; with both
			// defaults of 5, topNum must be over 10.
			if (intelligentRecommendOpen && topNum != null && (topNum > searchRegularNum + searchResetRecommendNum)) {
				List<T> topList = new ArrayList<>();
				List<T> tempList1 = new ArrayList<>();
				int index = 0;
				// Example with regular 5, reset 5, topNum 20: entries 1-5 go to topList in place;
				// among entries 6-20, recommended ones are promoted into topList while it holds at
				// most 10 before the add, so it can reach 11; other entries, and everything after,
				// go to tempList1 in original order, which follows topList in skuList.
				for (Map.Entry<Long, T> entry : map.entrySet()) {
					index++;
					if (index <= searchRegularNum) {
						if (intelligentMap.get(entry.getKey()) != null) {
							if (entry.getValue() instanceof SeQuerySkuBO) {
								((SeQuerySkuBO) entry.getValue()).setLabelNames(getRecommendLabelNames(entry.getValue(), intelligentMap));
							} else {
								((AnalysisSkuBO) entry.getValue()).setLabelNames(getRecommendLabelNames(entry.getValue(), intelligentMap));
							}
							topList.add(entry.getValue());
						} else {
							topList.add(entry.getValue());
						}

					} else if (index <= topNum && topList.size() <= searchRegularNum + searchResetRecommendNum) {
						if (intelligentMap.get(entry.getKey()) != null) {
							if (entry.getValue() instanceof SeQuerySkuBO) {
								((SeQuerySkuBO) entry.getValue()).setLabelNames(getRecommendLabelNames(entry.getValue(), intelligentMap));
							} else {
								((AnalysisSkuBO) entry.getValue()).setLabelNames(getRecommendLabelNames(entry.getValue(), intelligentMap));
							}
							topList.add(entry.getValue());
						} else {
							tempList1.add(entry.getValue());
						}
					} else {
						// Past topNum, or once topList is full, recommended items still receive
						// labels but keep their relative position in tempList1.
						if (intelligentMap.get(entry.getKey()) != null) {
							if (entry.getValue() instanceof SeQuerySkuBO) {
								((SeQuerySkuBO) entry.getValue()).setLabelNames(getRecommendLabelNames(entry.getValue(), intelligentMap));
							} else {
								((AnalysisSkuBO) entry.getValue()).setLabelNames(getRecommendLabelNames(entry.getValue(), intelligentMap));
							}
							tempList1.add(entry.getValue());
						} else {
							tempList1.add(entry.getValue());
						}
					}
				}

				skuList.addAll(topList);
				skuList.addAll(tempList1);
			} else {
				// Without promotion every entry keeps its order and only gains recommendation
				// labels.
				for (Map.Entry<Long, T> entry : map.entrySet()) {
					if (entry.getValue() instanceof SeQuerySkuBO) {
						((SeQuerySkuBO) entry.getValue()).setLabelNames(getRecommendLabelNames(entry.getValue(), intelligentMap));
					} else {
						((AnalysisSkuBO) entry.getValue()).setLabelNames(getRecommendLabelNames(entry.getValue(), intelligentMap));
					}
					skuList.add(entry.getValue());
				}
			}
			logger.info("===========个性化推荐融合结束=================", count);
		} else if (list != null && list.size() > 0) {
			skuList.addAll(list);
		}
	}

	/**
	 * Breaks up a first screen filled by one vendor: applies only to lists over 60 items with the
	 * VENDORSCATTER switch on, and checks whether positions 0-59 all share one non-empty vendor
	 * name.
	 */
	@Override
	public <T> void vendorScatterReset(List<T> resultList) {
		if (resultList != null && resultList.size() > 60) { //首屏全同供应商处理
			Boolean isOpenVendorScatter = CommTools.getIsOpen(cacheClient, "VENDORSCATTER");//供应商打散开关
			if (isOpenVendorScatter) {
				logger.info("=======================供应商打散流程开始=======================");
				Boolean sameVendor = true;
				String vendorName = null;
				// vendorName stays null until a non-null name is met; after that any differing
				// value, null included, ends the check as mixed vendors.
				for (int i = 0; i < resultList.size() && i < 60; i++) {
					String v = null;
					if (resultList.get(i) instanceof SeQuerySkuBO) {
						v = ((SeQuerySkuBO) resultList.get(i)).getVendorName();
					} else {
						v = ((AnalysisSkuBO) resultList.get(i)).getVendorName();
					}
					if (vendorName == null) {
						vendorName = v;
					} else if (!vendorName.equals(v)) {
						sameVendor = false;
						break;
					}
				}
				if (!CommTools.strIsEmpty(vendorName) && sameVendor) {
					logger.info("供应商打散融合开始");
					Double searchVendorReplaceNum = CommTools.getNum(cacheClient, "SEARCH_VENDOR_REPLACE_NUM", 10D);//供应商融合个数设置
					// Insertion point is 60 minus the replace count, with the count capped at 50;
					// the default 10 gives start 50, so up to 10 other-vendor items are inserted
					// from position 50 and the single-vendor items there move down.
					Integer startIndex = 60 - (searchVendorReplaceNum < 50 ? searchVendorReplaceNum.intValue() : 50);//记录打散融合开始位置
					Map<Integer, T> replaceMap = new LinkedHashMap<>();//记录打散融合记录
					// Other-vendor items are sought only in positions 60-119, or to the end of a
					// shorter list, stopping once the configured count is collected.
					Integer endIndex = resultList.size() > 120 ? 120 : resultList.size();//记录打散融合记录结束位置
					for (int i = 60; i < endIndex; i++) {
						//记录交替顺位
						String v = null;
						if (resultList.get(i) instanceof SeQuerySkuBO) {
							v = ((SeQuerySkuBO) resultList.get(i)).getVendorName();
						} else {
							v = ((AnalysisSkuBO) resultList.get(i)).getVendorName();
						}
						if (!vendorName.equals(v)) {
							replaceMap.put(i, resultList.get(i));
							if (replaceMap.size() >= searchVendorReplaceNum) {
								break;
							}
						}
					}
					//按下标从后往前移除，避免下标偏移
					List<Integer> replaceIndexList = new ArrayList<>(replaceMap.keySet());
					for (int i = replaceIndexList.size() - 1; i >= 0; i--) {
						resultList.remove(replaceIndexList.get(i).intValue());
					}
					// Every removed index is at least 60, above startIndex, so the removals do not
					// shift the insertion point.
					resultList.addAll(startIndex, replaceMap.values());
					logger.info("供应商打散开始位置：{},打散记录数:{}", startIndex, replaceMap.size());
				}
				logger.info("=======================供应商打散流程结束=======================");
			}
		}
	}

	/**
	 * Relevance recall for a non-empty query, converting hits with CommTools.jsonToSkuBO, or
	 * jsonToAnalysisSkuBO when rspBO is given. It takes a vector-fused path or a text-only path,
	 * rescoring with wordWeightSort when that switch is on or otherwise cutting the top slice by
	 * score distance; then it re-sorts the first getSortSzie records in Elasticsearch and returns
	 * them ahead of the rest, de-duplicated by sku_id. rspBO receives the call type and the
	 * filtered lists.
	 */
	@Override
	public <T> List<T> similarityRecall(SearchReqBO reqBO, AnalysisSearchRspBO rspBO) {
		List<JSONObject> list = null; // 搜索结果默认排序
		List<JSONObject> topList = null;
		List<JSONObject> tempList = new ArrayList<>();
		List<TokenBO> analyzeTokenList = new ArrayList<>();//分词结果
		//分词后进行ner抽取和查询词改写
		long startTime = System.currentTimeMillis();
		// The empty token list and the returned NER result are both handed to
		// getSimilarityBoolQuery below; the call is timed for the log.
		RaNERMateResultBO raNERMateResultBO = mateService.rewriteAndAnalyerQueryKey(reqBO, analyzeTokenList);
		logger.info("类目预测耗时:{}ms", (System.currentTimeMillis() - startTime));
		String pre = preference;
		if (CommTools.strIsEmpty(pre)) {
			pre = (reqBO.getAnalyerStr().hashCode() + "");
		}
		BoolQueryBuilder similarityBoolQuery = searchSubService.getSimilarityBoolQuery(reqBO, analyzeTokenList, raNERMateResultBO);//获取相似度id查询query
		Boolean searchUseVector = CommTools.getIsOpen(cacheClient, "SEARCH_USE_VECTOR");//获取是否启用向量召回

		// maxScore is the top score used for the cut-off and result-type decisions; topSkuIdList
		// collects the slice re-sorted in Elasticsearch.
		float maxScore = 0;
		List<Long> topSkuIdList = new ArrayList<>();
		Boolean openWeightSort = CommTools.getIsOpen(cacheClient, "SEARCH_WORD_WEIGHT_SORT_OPEN");//词权重流程开关
		// Defaults: at most 60 records in the re-sorted slice, and a record joins it only if its
		// score is within 10 percent of the top score.
		Double searchAccurateSortSize = CommTools.getNum(cacheClient, "SEARCH_ACCURATE_SORT_SIZE", 60D);//精排记录条数配置
		Double searchAccurateSortMaxDifScore = CommTools.getNum(cacheClient, "SEARCH_ACCURATE_SORT_MAX_DIF_SCORE", 10D);//精排目标score差设置

		// Vector fusion is used only with the vector switch on, a query that is neither numeric
		// nor English, and no accurate-search request; everything else takes the text-only path
		// below.
		if (searchUseVector && !CommTools.isEffNumeric(reqBO.getSeAppSearchReqBO().getQueryStr()) && !CommTools.isEngilsh(reqBO.getSeAppSearchReqBO().getQueryStr())
				&& (reqBO.getSeAppSearchReqBO().getAccurateSearch() == null || !reqBO.getSeAppSearchReqBO().getAccurateSearch())) {
			//使用向量召回
			Map<Long, JSONObject> similarityRecallMap = null, vectorRecallMap = null;
			if (rspBO != null) {
				rspBO.setCallType(2);
			}
			// Both recalls are started before either result is awaited; a failed future is logged
			// and leaves its map null, so the other recall can still produce results.
			Future<Map<Long, JSONObject>> result1 = searchSubService.ansySimilarityRecall(reqBO, similarityBoolQuery, rspBO != null);// 相似度匹配任务处理
			Future<Map<Long, JSONObject>> result2 = searchSubService.ansySimilarityRecallVector(reqBO);// 相似度匹配向量任务处理
			try {
				similarityRecallMap = result1.get();
			} catch (Exception e) {
				logger.error("单品索引相似度召回单品id列表失败！err:{}", e.getMessage());
			}
			try {
				vectorRecallMap = result2.get();
			} catch (Exception e) {
				logger.error("向量索引相似度召回单品id列表失败！err:{}", e.getMessage());
			}
			/*************************融合相似度和向量召回结果逻辑*****************************/
			Map<Long, JSONObject> allSkuIds = new HashMap<>();//两路召回记录融合到allSkuIds
			Set<Long> fusionSkuIds = new HashSet<>();//两路召回同时命中的记录
			// Fusion: a text hit's score gains the vector score when both recalls return the id,
			// e.g. 0.6 + 0.3 = 0.9, and the id is noted in fusionSkuIds. The text-recall JSON is
			// updated in place, so similarityRecallMap also carries the summed score afterwards.
			if (similarityRecallMap != null && similarityRecallMap.size() > 0) {
				for (Long skuId : similarityRecallMap.keySet()) {
					float score = similarityRecallMap.get(skuId).getFloat("score");
					if (vectorRecallMap != null && vectorRecallMap.get(skuId) != null) {
						score += vectorRecallMap.get(skuId).getFloat("score");
						fusionSkuIds.add(skuId);
					}
					JSONObject o = similarityRecallMap.get(skuId);
					o.put("score", score);
					allSkuIds.put(skuId, o);
				}
			}
			// Ids returned only by vector recall keep their vector score.
			if (vectorRecallMap != null && vectorRecallMap.size() > 0) {
				for (Long skuId : vectorRecallMap.keySet()) {
					if (allSkuIds.get(skuId) == null) {
						allSkuIds.put(skuId, vectorRecallMap.get(skuId));
					}
				}
			}
			if (allSkuIds.size() > 0) {
				// The first id of this list is later read as the top scorer, so the order from
				// CommTools.sort drives both the boosts and maxScore.
				List<Long> allSkuIdList = CommTools.sort(allSkuIds, reqBO.getSeAppSearchReqBO().getCheckBlankCollapse());
				logger.info("向量数据结果融合后单品的总条数:{}", allSkuIdList.size());
				//召回的商品id列表进行精准捕获
				BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
				//根据相似度id列表查出sku数据,并根据相似度排序
				BoolQueryBuilder skuIdBoolQuery = QueryBuilders.boolQuery();
				// Boosts fall from N to 1 along the list, e.g. 3 ids get 3, 2, 1, so Elasticsearch
				// scores follow the fused ranking.
				float index = allSkuIdList.size();
				for (Long skuId : allSkuIdList) {
					skuIdBoolQuery.should(QueryBuilders.termQuery("sku_id", skuId).boost(index));
					index--;
				}
				skuIdBoolQuery.minimumShouldMatch(1);
				boolQuery.must(skuIdBoolQuery);
				BoolQueryBuilder reqBoolQuery = reqBO.getReqBoolQuery();
				// Request filters join with boost 0 so they only restrict the hits without adding
				// score, and only when they hold must or mustNot clauses.
				if (reqBoolQuery != null && ((reqBoolQuery.must() != null && reqBoolQuery.must().size() > 0) || (reqBoolQuery.mustNot() != null && reqBoolQuery.mustNot().size() > 0))) {
					reqBoolQuery.boost(0);
					boolQuery.must(reqBoolQuery);
				}
				// Size equals the id count so every fused id can come back; ids removed by the
				// request filters are simply absent from tList.
				List<JSONObject> tList = ElasticsearchUtil.doSearchAfter(esClient, pre, boolQuery, reqBO.getUccIndex(), allSkuIdList.size(), false, true, false, false, false);
				logger.info("精准召回总条数：{}", tList == null ? 0 : tList.size());
				// Word-weight path: fusionSkuIds lets wordWeightSort take one point off phrase
				// hits that only one recall found.
				if (openWeightSort) {
					list = wordWeightSort(reqBO, rspBO, tList, fusionSkuIds);
					if (list != null && list.size() > 0) {
						// The category filter runs only with more than 5 records; in analysis mode
						// it collects the removed records for rspBO.
						if (list.size() > 5) {
							if (rspBO == null) {
								list = searchSubService.catelogFilter(reqBO, list, null);//过滤掉三级类目匹配度较低的
							} else {
								List<AnalysisSkuBO> catelogFilterSkuList = new ArrayList<>();
								list = searchSubService.catelogFilter(reqBO, list, catelogFilterSkuList);//过滤掉三级类目匹配度较低的
								rspBO.setCatelogFilterSkuList(catelogFilterSkuList);
							}
							logger.info("三级类目过滤结束，过滤后总记录数：{}", list == null ? 0 : list.size());
						}
						// Result type 0 means the top word-weight score reaches the minimum match
						// (80 by default, i.e. 0.8); 1 means only recommendation-level records
						// remain; 2 means word weighting left nothing.
						maxScore = list.get(0).getFloat("_score"); //取精排topScore
						if (maxScore >= CommTools.getNum(cacheClient, "SEARCH_MININUM_SHOULD_MATCH", 80D) * 0.01) {
							reqBO.setQueryResultType("0");//正常数据返回
						} else {
							reqBO.setQueryResultType("1");//推荐数据返回
						}
						// wordWeightSort may set the sort size to the main-tier count; here it is
						// capped at searchAccurateSortSize.
						if (reqBO.getSortSzie() != null && reqBO.getSortSzie() > searchAccurateSortSize) {
							reqBO.setSortSzie(searchAccurateSortSize.intValue());
						}
					} else {
						reqBO.setQueryResultType("2");
					}
				} else {
					// Score path: maxScore is the fused score of the first id.
					maxScore = allSkuIds.get(allSkuIdList.get(0)).getFloat("score");
					logger.info("相关性召回最高得分:{}", maxScore);
					//对召回结果进行排序
					list = new ArrayList<>();
					List<String> analyerList = null;
					if (!CommTools.strIsEmpty(reqBO.getAnalyerStr())) {
						analyerList = Arrays.asList(reqBO.getAnalyerStr().split(" "));
					}
					// Rebuilds the list in fused order by matching each id against tList by
					// sku_id; in normal mode sku_name itself receives highlight markup, in
					// analysis mode separate highlight fields are written.
					for (Long skuId : allSkuIdList) {
						Optional<JSONObject> o = tList.stream().filter(p -> skuId.equals(p.getLong("sku_id"))).findFirst();
						if (o.isPresent()) {
							JSONObject j = o.get();
							if (rspBO == null) {
								j.put("sku_name", highReplace(j.getString("sku_name"), reqBO.getSeAppSearchReqBO().getQueryStr(), analyerList));
							} else {
								j.put("highLightSkuName", highReplace(j.getString("sku_name"), reqBO.getSeAppSearchReqBO().getQueryStr(), analyerList));
								j.put("highLightCommodityName", highReplace(j.getString("commodity_name"), reqBO.getSeAppSearchReqBO().getQueryStr(), analyerList));
							}
							list.add(j);
						}
					}

					//精排数据截取,与最高分的得分差控制在配置比例以内
					if (list != null && list.size() > 0) {
						// n counts records whose score is within searchAccurateSortMaxDifScore
						// percent of maxScore, scanning until n reaches searchAccurateSortSize;
						// e.g. maxScore 2.0 and 10 percent admit scores of at least 1.8. The first
						// n records of the list later form the re-sorted slice.
						int n = 0;
						for (JSONObject o : list) {
							if (n < searchAccurateSortSize) {
								if (maxScore - allSkuIds.get(o.getLong("sku_id")).getFloat("score") <= maxScore * searchAccurateSortMaxDifScore * 0.01) {
									n++;
								}
							} else {
								break;
							}
						}
						reqBO.setSortSzie(n);
						if (list.size() > 5) {
							if (rspBO == null) {
								list = searchSubService.catelogFilter(reqBO, list, null);//过滤掉三级类目匹配度较低的
							} else {
								List<AnalysisSkuBO> catelogFilterSkuList = new ArrayList<>();
								list = searchSubService.catelogFilter(reqBO, list, catelogFilterSkuList);//过滤掉三级类目匹配度较低的
								rspBO.setCatelogFilterSkuList(catelogFilterSkuList);
							}
							logger.info("三级类目过滤结束，过滤后总记录数：{}", list == null ? 0 : list.size());
						}
					}
				}
				// Analysis mode attaches score breakdowns from the fused, text and vector maps to
				// the result and to each filtered list.
				if (rspBO != null) {
					list = searchSubService.analysisSearchScore(list, allSkuIds, similarityRecallMap, vectorRecallMap);
					rspBO.setRanerCatelogFilterSkuList(searchSubService.analysisSearchScore(rspBO.getRanerCatelogFilterSkuList(), allSkuIds, similarityRecallMap, vectorRecallMap));
					rspBO.setWordWeightFilterSkuList(searchSubService.analysisSearchScore(rspBO.getWordWeightFilterSkuList(), allSkuIds, similarityRecallMap, vectorRecallMap));
					rspBO.setCatelogFilterSkuList(searchSubService.analysisSearchScore(rspBO.getCatelogFilterSkuList(), allSkuIds, similarityRecallMap, vectorRecallMap));
				}
			}
		} else {
			// Text-only path: call type 3, or 4 when the wildcard fallback below supplies the
			// records.
			if (rspBO != null) {
				rspBO.setCallType(3);
			}
			logger.info("未开启向量召回，同步执行相似度召回");
			list = searchSubService.similarityRecall(reqBO, similarityBoolQuery, rspBO != null);//搜索结果默认排序, 默认搜索结果排序
			logger.info("同步相似度召回总条数：{}", list == null ? 0 : list.size());
			// In analysis mode the recalled records are indexed by sku_id so the filtered lists
			// can be scored against them.
			Map<Long, JSONObject> similarityRecallMap = null;
			if (list != null && list.size() > 0) {
				if (rspBO != null) {
					similarityRecallMap = new HashMap<>();
					for (JSONObject jsonObject : list) {
						similarityRecallMap.put(jsonObject.getLong("sku_id"), jsonObject);
					}
				}
				if (!openWeightSort) {
					// The score key differs by mode: normal results carry _score, analysis results
					// carry score.
					maxScore = rspBO == null ? list.get(0).getFloat("_score") : list.get(0).getFloat("score");
					logger.info("同步召回最高分：{}", maxScore);
					//精排数据截取,与最高分的得分差控制在配置比例以内
					int n = 0;
					for (JSONObject o : list) {
						if (n < searchAccurateSortSize) {
							if (maxScore - (rspBO == null ? o.getFloat("_score") : o.getFloat("score")) <= maxScore * searchAccurateSortMaxDifScore * 0.01) {
								n++;
							}
						} else {
							break;
						}
					}
					reqBO.setSortSzie(n);
				} else {
					// No fusion set is passed, so the one-point phrase penalty for single-recall
					// hits never applies on this path.
					list = wordWeightSort(reqBO, rspBO, list, null);
					if (list != null && list.size() > 0) {
						maxScore = list.get(0).getFloat("_score"); //取精排topScore
						if (maxScore >= CommTools.getNum(cacheClient, "SEARCH_MININUM_SHOULD_MATCH", 80D) * 0.01) {
							reqBO.setQueryResultType("0");//正常数据返回
						} else {
							reqBO.setQueryResultType("1");//推荐数据返回
						}
						if (reqBO.getSortSzie() != null && reqBO.getSortSzie() > searchAccurateSortSize) {
							reqBO.setSortSzie(searchAccurateSortSize.intValue());
						}
					}
				}
				if (list != null && list.size() > 5) {
					if (rspBO != null) {
						List<AnalysisSkuBO> catelogFilterSkuList = new ArrayList<>();
						list = searchSubService.catelogFilter(reqBO, list, catelogFilterSkuList);//过滤掉三级类目匹配度较低的
						rspBO.setCatelogFilterSkuList(catelogFilterSkuList);
					} else {
						list = searchSubService.catelogFilter(reqBO, list, null);//过滤掉三级类目匹配度较低的
					}
					logger.info("三级类目过滤结束，过滤后总记录数：{}", list == null ? 0 : list.size());
				}
			}
			if (rspBO != null && list != null && list.size() > 0) {
				list = searchSubService.analysisSearchScore(list, null, null, null);
				rspBO.setRanerCatelogFilterSkuList(searchSubService.analysisSearchScore(rspBO.getRanerCatelogFilterSkuList(), null, similarityRecallMap, null));
				rspBO.setWordWeightFilterSkuList(searchSubService.analysisSearchScore(rspBO.getWordWeightFilterSkuList(), null, similarityRecallMap, null));
				rspBO.setCatelogFilterSkuList(searchSubService.analysisSearchScore(rspBO.getCatelogFilterSkuList(), null, similarityRecallMap, null));
			}

			// When recall and filtering leave nothing, a wildcard recall is tried; its sku_name is
			// highlighted with the rewrite, or the raw query, plus its lower- and upper-case
			// forms.
			if (list == null || list.size() < 1) {
				list = searchSubService.wildcardRecall(reqBO);
				logger.info("like召回总条数：{}", list == null ? 0 : list.size());
				if (list != null && list.size() > 0) {
					if (rspBO != null) {
						rspBO.setCallType(4);
					}
					ArrayList<String> analysisList = new ArrayList<>();
					analysisList.add(CommTools.strIsEmpty(reqBO.getRewrite()) ? reqBO.getSeAppSearchReqBO().getQueryStr() : reqBO.getRewrite());
					analysisList.add(analysisList.get(0).toLowerCase());
					analysisList.add(analysisList.get(0).toUpperCase());
					list.forEach(o -> o.put("sku_name", highReplace(o.getString("sku_name"), analysisList.get(0), analysisList)));
				}
			}
		}

		// openSort records whether shelf-status or self-support boosts were added, which alone
		// justifies a re-sort query when no function rules are configured.
		Boolean openSort = false;
		// A slice needs at least two records; its ids are the first getSortSzie entries of list.
		if (reqBO.getSortSzie() != null && reqBO.getSortSzie() > 1) {
			for (int i = 0; i < reqBO.getSortSzie(); i++) {
				topSkuIdList.add(list.get(i).getLong("sku_id"));
			}
		}
		logger.info("精排总记录数：{}", topSkuIdList == null ? 0 : topSkuIdList.size());
		if (topSkuIdList != null && topSkuIdList.size() > 0) {
			BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
			// The id filter has boost 0, so ranking comes only from the optional should clauses
			// (sku_status 3, sku_source 1) and the function scores, combined by SUM both across
			// functions and with the query score.
			boolQuery.must(QueryBuilders.termsQuery("sku_id", topSkuIdList).boost(0));

			Boolean shelfFirst = CommTools.getIsOpen(cacheClient, "SHELFFIRST");
			if (shelfFirst) {
				boolQuery.should(QueryBuilders.termQuery("sku_status", 3));
				openSort = true;
			}
			Boolean selfSupportFirst = CommTools.getIsOpen(cacheClient, "SELFSUPPORTFIRST");
			if (selfSupportFirst) {
				boolQuery.should(QueryBuilders.termQuery("sku_source", 1));
				openSort = true;
			}
			FunctionScoreQueryBuilder.FilterFunctionBuilder[] filterFunctions = buildFilterFunctionBuilders();
			if (filterFunctions != null && filterFunctions.length > 0) {
				FunctionScoreQueryBuilder functionScoreQuery = QueryBuilders
						.functionScoreQuery(boolQuery, filterFunctions)
						.scoreMode(FunctionScoreQuery.ScoreMode.SUM)
						.boostMode(CombineFunction.SUM);
				topList = ElasticsearchUtil.doSearchAfter(esClient, pre, functionScoreQuery, reqBO.getUccIndex(), topSkuIdList.size(), false, true, reqBO.getSeAppSearchReqBO().getCheckBlankCollapse(), false, reqBO.getEsLogOpen());
			} else if (openSort) {
				topList = ElasticsearchUtil.doSearchAfter(esClient, pre, boolQuery, reqBO.getUccIndex(), topSkuIdList.size(), false, true, reqBO.getSeAppSearchReqBO().getCheckBlankCollapse(), false, reqBO.getEsLogOpen());
			}
			// topList supplies only the order: the matching objects from list are copied into
			// tempList, keeping their highlights and computed fields. If no query ran, topList is
			// null and the original order stands.
			if (topList != null && topList.size() > 0) {
				for (JSONObject o1 : topList) {
					for (JSONObject o2 : list) {
						if (o1.getLong("sku_id").equals(o2.getLong("sku_id"))) {
							tempList.add(o2);
							break;
						}
					}
				}
			}
		}
		// Appending the full list after the slice and keeping the first occurrence per sku_id
		// yields the slice in its new order followed by the remaining records in their old order;
		// records whose conversion returns null are dropped.
		if (list != null && list.size() > 0) {
			tempList.addAll(list);
		}
		Map<Long, T> skuMap = new LinkedHashMap<>();
		tempList.forEach(jsonObject -> {
			if (!skuMap.containsKey(jsonObject.getLong("sku_id"))) {
				T t = null;
				if (rspBO != null) {
					t = (T) CommTools.jsonToAnalysisSkuBO(jsonObject);
				} else {
					t = (T) CommTools.jsonToSkuBO(jsonObject);
				}
				if (t != null) {
					skuMap.put(jsonObject.getLong("sku_id"), t);
				}
			}
		});
		return new ArrayList<>(skuMap.values());
	}

	/**
	 * Returns true when the SKU passes the price range and every property group. A bound given
	 * with a null SKU price fails, and bounds are inclusive. A property key passes when the SKU's
	 * properties text contains any of its values as a substring; all keys must pass, and an empty
	 * map passes.
	 */
	@Override
	public <T> Boolean propertiesFilterSkuInfo(BigDecimal minSalePrice, BigDecimal maxSalePrice, Map<String, List<String>> properties, T t) {
		BigDecimal salePrice = null;
		String skuProperties = null;
		if (t instanceof SeQuerySkuBO) {
			SeQuerySkuBO seQuerySkuBO = (SeQuerySkuBO) t;
			salePrice = seQuerySkuBO.getSalePrice();
			skuProperties = seQuerySkuBO.getProperties();
		} else {
			AnalysisSkuBO analysisSkuBO = (AnalysisSkuBO) t;
			salePrice = analysisSkuBO.getSalePrice();
			skuProperties = analysisSkuBO.getProperties();
		}
		if ((minSalePrice == null && maxSalePrice == null) || salePrice != null) {
			if ((minSalePrice != null && minSalePrice.compareTo(salePrice) > 0)
					|| (maxSalePrice != null && maxSalePrice.compareTo(salePrice) < 0)) {
				return false;
			} else {
				// Example: {colour: [red, blue], size: [XL]} needs red or blue and also XL in the
				// text; text holding only red fails on the size key.
				if (properties.size() > 0) {
					for (String key : properties.keySet()) {
						Boolean flag = false;
						for (String pro : properties.get(key)) {
							if (!CommTools.strIsEmpty(skuProperties) && skuProperties.contains(pro)) {
								flag = true;
								break;
							}
						}
						if (!flag) {
							return false;
						}
					}
				}
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Adds rank points for one ordering: position i earns size minus i, so a list of 3 gives 3, 2,
	 * 1, summed into any points the id already has.
	 */
	@Override
	public <T> void sortSkuList(Map<Long, Float> skuIdMap, List<T> skuList) {
		if (skuList != null && skuList.size() > 0) {
			for (int i = 0; i < skuList.size(); i++) {
				Long skuId = null;
				if (skuList.get(i) instanceof SeQuerySkuBO) {
					SeQuerySkuBO seQuerySkuBO = (SeQuerySkuBO) skuList.get(i);
					skuId = seQuerySkuBO.getSkuId();
				} else {
					AnalysisSkuBO analysisSkuBO = (AnalysisSkuBO) skuList.get(i);
					skuId = analysisSkuBO.getSkuId();
				}
				if (skuIdMap.containsKey(skuId)) {
					skuIdMap.put(skuId, skuIdMap.get(skuId) + (skuList.size() - i));
				} else {
					skuIdMap.put(skuId, (skuList.size() - i) * 1f);
				}
			}
		}
	}

	/**
	 * Multi-column sort by rank aggregation: each recognised column re-sorts the current list and
	 * adds rank points, and the final order follows the id list CommTools.sort builds from the
	 * summed points. Unknown columns add nothing; an empty comSortList returns the input
	 * unchanged.
	 */
	@Override
	public List<SeQuerySkuBO> sortSkuList(List<SeComSortBO> comSortList, List<SeQuerySkuBO> skuList) {
		logger.info("自定义排序开始");
		if (comSortList == null || comSortList.size() < 1) {
			return skuList;
		}
		Map<Long, Float> skuIdMap = new HashMap<>();
		// Each sort starts from the previous column's order and stream sorting is stable, so ties
		// keep the earlier order. For orderType 0 on sold_number, on_shelve_time, discounts and
		// eva_count, reversing the whole comparator puts nulls last; for sale_price the reversal
		// sits inside nullsFirst, so records without a price come first. Ascending orders put
		// nulls last.
		for (SeComSortBO sortBO : comSortList) {
			if ("sold_number".equals(sortBO.getOrderByColumn())) {
				/**
				 *  销量排序
				 */
				if (sortBO.getOrderType() == 0) {
					skuList = skuList.stream()
							.sorted(Comparator.comparing(SeQuerySkuBO::getSoldNumber, Comparator.nullsFirst(Long::compareTo)).reversed()).collect(Collectors.toList());
				} else {
					skuList = skuList.stream()
							.sorted(Comparator.comparing(SeQuerySkuBO::getSoldNumber, Comparator.nullsLast(Long::compareTo))).collect(Collectors.toList());
				}
				sortSkuList(skuIdMap, skuList);
			} else if ("sale_price".equals(sortBO.getOrderByColumn())) {
				/***
				 * 价格排序
				 */
				if (sortBO.getOrderType() == 0) {
					skuList = skuList.stream()
							.sorted(Comparator.comparing(SeQuerySkuBO::getSalePrice, Comparator.nullsFirst(BigDecimal::compareTo).reversed()))
							.collect(Collectors.toList());
				} else {
					skuList = skuList.stream()
							.sorted(Comparator.comparing(SeQuerySkuBO::getSalePrice, Comparator.nullsLast(BigDecimal::compareTo)))
							.collect(Collectors.toList());
				}
				sortSkuList(skuIdMap, skuList);
			} else if ("on_shelve_time".equals(sortBO.getOrderByColumn())) {
				/***
				 * 上架时间排序
				 */
				if (sortBO.getOrderType() == 0) {
					skuList = skuList.stream()
							.sorted(Comparator.comparing(SeQuerySkuBO::getOnShelveTime, Comparator.nullsFirst(Long::compareTo)).reversed()).collect(Collectors.toList());
				} else {
					skuList = skuList.stream()
							.sorted(Comparator.comparing(SeQuerySkuBO::getOnShelveTime, Comparator.nullsLast(Long::compareTo))).collect(Collectors.toList());
				}
				sortSkuList(skuIdMap, skuList);
			} else if ("discounts".equals(sortBO.getOrderByColumn())) {
				//折扣率
				if (sortBO.getOrderType() == 0) {
					skuList = skuList.stream().
							sorted(Comparator.comparing(SeQuerySkuBO::getDiscounts, Comparator.nullsFirst(BigDecimal::compareTo)).reversed()).
							collect(Collectors.toList());
				} else {
					skuList = skuList.stream()
							.sorted(Comparator.comparing(SeQuerySkuBO::getDiscounts, Comparator.nullsLast(BigDecimal::compareTo)))
							.collect(Collectors.toList());
				}
				sortSkuList(skuIdMap, skuList);
			} else if ("eva_count".equals(sortBO.getOrderByColumn())) {
				//评价数
				if (sortBO.getOrderType() == 0) {
					skuList = skuList.stream().
							sorted(Comparator.comparing(SeQuerySkuBO::getEvaCount, Comparator.nullsFirst(Integer::compareTo)).reversed()).
							collect(Collectors.toList());
				} else {
					skuList = skuList.stream()
							.sorted(Comparator.comparing(SeQuerySkuBO::getEvaCount, Comparator.nullsLast(Integer::compareTo)))
							.collect(Collectors.toList());
				}
				sortSkuList(skuIdMap, skuList);
			}
		}
		// Each SKU goes to the slot of its id in the sorted id list; the returned Arrays.asList
		// view has a fixed size.
		List skuIdList = CommTools.sort(skuIdMap);
		SeQuerySkuBO[] arr = new SeQuerySkuBO[skuIdList.size()];
		skuList.forEach(seQuerySkuBO -> arr[skuIdList.indexOf(seQuerySkuBO.getSkuId())] = seQuerySkuBO);
		logger.info("自定义排序结束");
		return Arrays.asList(arr);
	}

	/**
	 * 词权重重排序，分成两个模块，一个是词重模块，一个是排序模块
	 * 匹配中文字的不降分，匹配数字或字母结尾一致的不降分，
	 *
	 * @param reqBO
	 * @param rspBO
	 * @param oldList
	 * @return
	 */
	private List<JSONObject> wordWeightSort(SearchReqBO reqBO, AnalysisSearchRspBO rspBO, List<JSONObject> oldList, Set<Long> fusionSkuIds) {
		logger.info("==================词权重排序过滤开始，过滤前总记录数：{}=======================", oldList == null ? 0 : oldList.size() );
		long startTime = System.currentTimeMillis();
		Map<String, Set<String>> predictionSynonymMap = reqBO.getPredictionSynonymMap() == null ? new HashMap<>() : reqBO.getPredictionSynonymMap();
		String queryStr = reqBO.getSeAppSearchReqBO().getQueryStr();//查询词
		String analyerStr = reqBO.getAnalyerStr();//查询词分词结果
		Boolean accurateSearch = reqBO.getSeAppSearchReqBO().getAccurateSearch() == null ? false : reqBO.getSeAppSearchReqBO().getAccurateSearch();



		// list receives main-tier records and recommendList lower-tier ones; the recommendations
		// are returned only when the main tier ends up empty.
		List<JSONObject> list = new ArrayList<>();
		List<JSONObject> recommendList = new ArrayList<>();
		// Scoring runs only with a non-empty list and when CommTools.strIsEmpty reports false for
		// the query and analysed strings; otherwise an empty list comes back. A rewritten query
		// replaces the raw one, and both strings are lower-cased.
		if (oldList != null && oldList.size() > 0 && (!CommTools.strIsEmpty(queryStr, analyerStr))) {
			if (!CommTools.strIsEmpty(reqBO.getRewrite())) {
				queryStr = reqBO.getRewrite();//重新改写后的查询词
			}
			queryStr = queryStr.toLowerCase();//查询词转小写
			analyerStr = analyerStr.toLowerCase();//查询词分词结果转小写
			List<String> analyerList = new ArrayList<>(Arrays.asList(analyerStr.split(" ")));//查询词分词结果list形式
			//在分词结果中添加数字字母和数字的结果
			Matcher matcher = Pattern.compile("[a-z0-9]+").matcher(queryStr);
			while (matcher.find()) {
				if (!analyerList.contains(matcher.group())) {
					analyerList.add(matcher.group());
				}
			}
			matcher = Pattern.compile("[0-9]+\\.[0-9]+").matcher(queryStr);
			while (matcher.find()) {
				if (!analyerList.contains(matcher.group())) {
					analyerList.add(matcher.group());
				}
			}
			Set<String> ranerCateLogSet = null;
			List<AnalysisSkuBO> ranerCatelogFilterSkuList = null;
			if (reqBO.getPredictionMap() != null && reqBO.getPredictionMap().get("raner_l3_category_name") != null && reqBO.getPredictionMap().get("raner_l3_category_name").size() > 0) {
				ranerCateLogSet = reqBO.getPredictionMap().get("raner_l3_category_name");
			}
			// Entity filtering runs when the model predicted level-3 categories, unless the only
			// prediction equals the query itself; the filtered list replaces oldList for all later
			// scoring.
			if (ranerCateLogSet != null && ranerCateLogSet.size() > 0 && !(ranerCateLogSet.size() == 1 && ranerCateLogSet.contains(queryStr))) {
				//若模型识别实体或者是用户自定义实体不为空，则过滤掉有实体且与实体不一致的记录
				Map<String, Object> nerMap = skuNameMateQueryEntities(ranerCateLogSet, queryStr, oldList, predictionSynonymMap, analyerList, reqBO.getSeAppSearchReqBO().getSimilaritySearchType());
				oldList = (List<JSONObject>) nerMap.get("skuList");
				ranerCatelogFilterSkuList = (List<AnalysisSkuBO>) nerMap.get("ranerCatelogFilterSkuList");
			}
			Boolean entityMatchOpen = CommTools.getIsOpen(cacheClient, "SEARCH_ENTITY_MATCH_OPEN");//实体匹配开关
			List<AnalysisSkuBO> entityFilterSkuList = rspBO == null ? null : new ArrayList<>();
			//根据用户选择的搜索是否是精准搜索调整词权重搜索设置
			Double mininumShouldMatch = null;//匹配得分最小得分设置
			Double recommendMinScore = null; //最小推荐得分设置
			// Accurate search demands a full score of 1 and has no recommendation tier; otherwise
			// the percentages default to 80 and 50, giving thresholds 0.8 and 0.5.
			if (accurateSearch) {
				mininumShouldMatch = 1d;
			} else {
				mininumShouldMatch = CommTools.getNum(cacheClient, "SEARCH_MININUM_SHOULD_MATCH", 80D) * 0.01;//匹配得分最小得分设置
				recommendMinScore = CommTools.getNum(cacheClient, "SEARCH_RECOMMEND_MIN_SCORE", 50D) * 0.01; //最小推荐得分设置
			}
			Map<String, Set<String>> analyerSynonymMap = new HashMap<>();
			// Synonyms come per token from the SYNONYM_WORD cache hash as comma-separated text.
			for (String s : analyerList) {
				String synonyms = cacheClient.hget("SYNONYM_WORD", s);
				if (!CommTools.strIsEmpty(synonyms)) {
					analyerSynonymMap.put(s, new HashSet<>(Arrays.asList(synonyms.split(","))));
				}
			}
			//根据分词结果和同义词整理出参与计分的词集合
			Set<String> sortList = getSortSet(queryStr, analyerList, analyerSynonymMap);
			// charSet holds each character that is not a digit, a cased letter or punctuation,
			// plus whole letter runs and digit runs; e.g. two CJK characters followed by p40 give
			// four entries, the two characters, p and 40, so charScore is 0.25.
			char[] chars = queryStr.replaceAll(" ", "").toCharArray();//将查询词转为字符数组
			//非数字、字母、标点的单个字符存入字符集合
			Set<String> charSet = new HashSet<>();
			for (char c : chars) {
				if (!Character.isDigit(c) && !Character.isLowerCase(c) && !Character.isUpperCase(c) && !String.valueOf(c).matches("\\p{Punct}")) {
					charSet.add(String.valueOf(c));
				}
			}
			//添加纯字母
			Matcher matcher1 = Pattern.compile("[a-zA-Z]+").matcher(queryStr);
			while (matcher1.find()) {
				charSet.add(matcher1.group());
			}
			//添加纯数字
			Matcher matcher2 = Pattern.compile("[0-9]+").matcher(queryStr);
			while (matcher2.find()) {
				charSet.add(matcher2.group());
			}
			int wordSize = 0;//计算总分词数
			Set<String> ordinaryParticipleSet = new HashSet<>();//普通分词集合
			List<Set<String>> subjectParticipleList = new ArrayList<>();//主词分词集合
			List<Set<String>> adverbParticipleList = new ArrayList<>();//副词分词集合（同义词）
			// Terms without _synonym_ are plain words; a group main_synonym_syn_synonym_ gives the
			// main word as subject and the rest as synonyms, and when getSortSet appended words
			// the last segment is split on _participle_ into further subjects. E.g.
			// a_synonym_b_synonym_c_participle_d gives subjects a, c, d and synonym b. wordSize
			// counts plain words plus all subjects.
			if (sortList.size() > 0) {
				for (String s : sortList) {
					if (s.indexOf("_synonym_") < 0) {
						//为普通词分词结果
						ordinaryParticipleSet.add(s);
						wordSize++;
					} else if (s.indexOf("_synonym_") > -1) {
						//存在同义词的主词
						String[] split = s.split("_synonym_");//形式为：主词_synonym_同义词_synonym_...
						if (split.length > 0) {
							Set<String> subjectSet = new HashSet<>();//主词集合
							Set<String> adverbSet = new HashSet<>();//副词集合
							subjectSet.add(split[0]);
							if (split.length > 1) {
								if (s.endsWith("_synonym_")) {
									adverbSet.addAll(Arrays.asList(split).subList(1, split.length));
								} else {
									adverbSet.addAll(Arrays.asList(split).subList(1, split.length - 1));//副词集合添加
									String[] subSplit = split[split.length - 1].split("_participle_");//主词进一步拆分
									subjectSet.addAll(Arrays.asList(subSplit));
								}
							}
							subjectParticipleList.add(subjectSet);
							adverbParticipleList.add(adverbSet);
							wordSize += subjectSet.size();//总分词加上主词的数量
						}
					}
				}
			}
			// Scores are rounded up at 4 decimals: 3 words give wordScore 0.3334 and 4 character
			// entries give charScore 0.25, so matching every term scores about 1.
			float wordScore = new BigDecimal(1f / wordSize).setScale(4, RoundingMode.CEILING).floatValue();//单个普通分词得分
			float charScore = new BigDecimal(1f / charSet.size()).setScale(4, RoundingMode.CEILING).floatValue();//单个字符得分
			List<AnalysisSkuBO> wordWeightFilterSkuList = null;
			Set<Long> skuIdSet = null;
			if (rspBO != null) {
				Set<String> wordSet = new HashSet<>();
				wordSet.addAll(ordinaryParticipleSet);
				for (Set<String> set : subjectParticipleList) {
					wordSet.addAll(set);
				}
				for (Set<String> set : adverbParticipleList) {
					wordSet.addAll(set);
				}
				rspBO.setWordList(wordSet);
				rspBO.setCharList(charSet);
				rspBO.setWordScore(wordScore);
				rspBO.setCharScore(charScore);
				wordWeightFilterSkuList = new ArrayList<>();
				skuIdSet = new HashSet<>();
			}
			// Records are bucketed by final score: wordMap and charMap hold the main tier by word
			// or character scoring, the recommend maps hold the lower tier, and the similarity
			// maps serve similaritySearchType 1.
			Map<Float, List<JSONObject>> wordMap = new HashMap<>(); //筛选记录即主词标签存在，降分也满足记录
			Map<Float, List<JSONObject>> charMap = new HashMap<>();
			Map<Float, List<JSONObject>> recommendWordMap = new HashMap<>();
			Map<Float, List<JSONObject>> recommendCharMap = new HashMap<>();
			Map<Float, List<JSONObject>> similarityMap = new HashMap<>();
			Map<Float, List<JSONObject>> recommendSimilarityMap = new HashMap<>();
			// The matched text is sku_name plus commodity_name, plus recomm_material_long_desc for
			// similaritySearchType 2; str is the same text lower-cased without spaces.
			for (JSONObject jsonObject : oldList) {
				String oldStr;
				//如果是用相似度搜索，把recomm_material_long_desc加进去
				if ("2".equals(reqBO.getSeAppSearchReqBO().getSimilaritySearchType())) {
					oldStr = (CommTools.strIsEmpty(jsonObject.getString("sku_name")) ? "" : jsonObject.getString("sku_name"))
								+ (CommTools.strIsEmpty(jsonObject.getString("commodity_name")) ? "" : jsonObject.getString("commodity_name"))
									+ (CommTools.strIsEmpty(jsonObject.getString("recomm_material_long_desc")) ? "" : jsonObject.getString("recomm_material_long_desc"));
				} else {
					oldStr = (CommTools.strIsEmpty(jsonObject.getString("sku_name")) ? "" : jsonObject.getString("sku_name"))
							+ (CommTools.strIsEmpty(jsonObject.getString("commodity_name")) ? "" : jsonObject.getString("commodity_name"));
				}
				oldStr = oldStr.toLowerCase();
				String str = oldStr.replaceAll(" ", "");//商品名称去空格
				float score = 0;
				List<String> wordList = new ArrayList<>();//非主次词直接匹配结果list
				List<String> synonymList = new ArrayList<>();//主词同义词匹配结果list
				//实体匹配得分计算，如果是false，并且只过滤实体的情况下，不进行后续计算
				if ((entityMatchOpen || (reqBO.getSeAppSearchReqBO().getOpenFilter() != null && reqBO.getSeAppSearchReqBO().getOpenFilter())) && ranerCateLogSet != null && ranerCateLogSet.size() > 0) {
					if (jsonObject.getBoolean("entityMatch") == null) {
						jsonObject.put("entityMatch", searchSubService.mateNerCatelog(ranerCateLogSet, jsonObject.getString("ner_category_name"), predictionSynonymMap));
					}
					if (jsonObject.getBoolean("entityMatch")) {
						score = score + wordScore;
					} else {
						if (reqBO.getSeAppSearchReqBO().getOpenFilter() != null && reqBO.getSeAppSearchReqBO().getOpenFilter()) {
							if (rspBO != null) {
								jsonObject.put("highLightSkuName", highReplace(jsonObject.getString("sku_name"), queryStr, analyerList));
								jsonObject.put("highLightCommodityName", highReplace(jsonObject.getString("commodity_name"), queryStr, analyerList));
								entityFilterSkuList.add(CommTools.jsonToAnalysisSkuBO(jsonObject));
							}
							continue;
						}
					}
				}
				// The entity bonus is stored so later checks can tell whether any text matched,
				// and can subtract it under accurate search.
				jsonObject.put("entityMatchScore", score); //实体识别得分默认存入实体识别提分
				Boolean phraseMatch = false;
				// Phrase match: the whole query in the text adds 2, in the space-free text 2 minus
				// 0.2 wordScore, and otherwise a cached synonym of the whole query can score the
				// same way.
				if (oldStr.indexOf(queryStr) > -1) {
					//完整查询词命中
					score = score + 2;
					phraseMatch = true;
				} else if (str.indexOf(queryStr.replaceAll(" ", "")) > -1) {
					//去空格后完整查询词命中
					score = score + (2 - wordScore * 0.2f);
					phraseMatch = true;
				} else {
					Set<String> synonyms = analyerSynonymMap.get(queryStr.replaceAll(" ", ""));
					if (synonyms != null && synonyms.size() > 0) {
						for (String s : synonyms) {
							if (oldStr.indexOf(s) > -1) {
								score = score + 2;
								phraseMatch = true;
								break;
							} else if (str.indexOf(s) > -1) {
								score = score + (2 - wordScore * 0.2f);
								phraseMatch = true;
								break;
							}
						}
					}
				}
				// A phrase hit loses 0.2 wordScore when the query borders same-kind digits or
				// letters in the text, and loses 1 more when it scores over 1 but only one recall
				// found it; e.g. 2 becomes 1.
				if (phraseMatch) {
					//开启降分逻辑，就是完整搜索词相同的前提下出现字母或数字的特殊场景，
					if (downScore(queryStr, oldStr)) {
						score = score - wordScore * 0.2f;
					}
					if (score > 1 && fusionSkuIds != null && !fusionSkuIds.contains(jsonObject.getLong("sku_id"))) {
						score = score - 1;
					}
				}
				// Without a phrase hit, each plain word found adds wordScore, or 0.8 of it when
				// the text places digits or letters right next to it but the query does not.
				if (!phraseMatch) {
					for (String s : ordinaryParticipleSet) {
						double addScore = 0D;
						if (str.indexOf(s) > -1) {
							if (!wordList.contains(s)) {
								wordList.add(s);
							}
							if (downScore(s, oldStr, queryStr)) {
								//分词前后紧邻同类数字或字母时降分
								addScore = wordScore * 0.8D;
							} else {
								addScore = wordScore;
							}
						}
						score += addScore;
					}
					// Subject groups add wordScore per subject found. If a multi-word group is
					// only partly matched, or nothing matched, the first synonym found replaces
					// that sum with wordScore times the group size; e.g. subjects a, c, d at 0.2
					// with only a found score 0.2, and a hit on synonym b raises it to 0.6.
					for (int i = 0; i < subjectParticipleList.size(); i++) {
						Set<String> subjectSet = subjectParticipleList.get(i);
						int subjectMatchCount = 0;
						double addScore = 0D;
						for (String s : subjectSet) {
							if (str.indexOf(s) > -1) {
								subjectMatchCount++;
								if (!wordList.contains(s)) {
									wordList.add(s);
								}
								if (downScore(s, oldStr, queryStr)) {
									addScore += wordScore * 0.8D;
								} else {
									addScore += wordScore;
								}
							}
						}
						if ((subjectSet.size() > 1 && subjectMatchCount < subjectSet.size()) || (subjectMatchCount == 0)) {
							Set<String> adverbSet = adverbParticipleList.get(i);
							for (String s : adverbSet) {
								if (str.indexOf(s) > -1) {
									synonymList.add(s);
									if (downScore(s, oldStr, queryStr)) {
										addScore = wordScore * subjectSet.size() * 0.8D;
									} else {
										addScore = wordScore * subjectSet.size();
									}
									break;
								}
							}
						}
						score += addScore;
					}
				}
				if (rspBO != null) {
					jsonObject.put("wordScore", score - jsonObject.getFloat("entityMatchScore"));
					jsonObject.put("wordList", wordList);
					jsonObject.put("synonymList", synonymList);
				}
				float dataCatelogScore = 0;
				boolean flag = false;
				boolean recommendFlag = false;
				// Tiering applies only when text scored beyond the entity bonus. The word tier
				// takes records at or above the minimum (entity bonus excluded under accurate
				// search) or the recommendation minimum, adds catalogue bonuses, and files them in
				// wordMap at the minimum or recommendWordMap below it.
				if (score != jsonObject.getFloat("entityMatchScore")) {
					if ((accurateSearch && score - jsonObject.getFloat("entityMatchScore") >= mininumShouldMatch)
							|| (!accurateSearch && score >= mininumShouldMatch)
							|| (recommendMinScore != null && score >= recommendMinScore)) {
						dataCatelogScore = getAddDataCatelogScore(reqBO.getPredictionMap(), predictionSynonymMap, wordScore, rspBO != null, jsonObject);
						if (score >= mininumShouldMatch) {
							if (!wordMap.containsKey(score + dataCatelogScore)) {
								wordMap.put(score + dataCatelogScore, new ArrayList<>());
							}
							wordMap.get(score + dataCatelogScore).add(jsonObject);
							jsonObject.put("wordWeightLevel", 1);//记录词权重等级，便于后面打印看
							flag = true;
						} else {
							if (!recommendWordMap.containsKey(score + dataCatelogScore)) {
								recommendWordMap.put(score + dataCatelogScore, new ArrayList<>());
							}
							recommendWordMap.get(score + dataCatelogScore).add(jsonObject);
							jsonObject.put("recommendWordWeightLevel", 1);//记录词权重等级，便于后面打印看
							recommendFlag = true;
						}
					}
					// Records outside the main word tier, recommendation-tier ones included, are
					// re-scored by characters: entity bonus plus charScore per entry found, with
					// catalogue bonuses in charScore units. They qualify only when the query is
					// longer than allCharFilterLength, and the recommendation tier only if the
					// word tier did not already place them; e.g. 3 of 4 entries give 0.75, a
					// recommendation.
					if (score > 0 && !flag) {
						dataCatelogScore = getAddDataCatelogScore(reqBO.getPredictionMap(), predictionSynonymMap, charScore, rspBO != null, jsonObject);
						float score1 = jsonObject.getFloat("entityMatchScore");
						List<String> wordCharList = null;
						List<String> charList = null;
						if (rspBO != null) {
							wordCharList = new ArrayList<>();
							charList = new ArrayList<>();
							wordCharList.addAll(wordList);
						}
						for (String c : charSet) {
							if (str.indexOf(c) > -1) {
								score1 = score1 + charScore;
								if (charList != null) {
									charList.add(c);
								}
							}
						}
						if (!flag) {
							//查询词长度超过配置值才按字符得分进行筛选
							if (queryStr.length() > allCharFilterLength && ((accurateSearch && score1 - jsonObject.getFloat("entityMatchScore") >= mininumShouldMatch)
									|| (!accurateSearch && score1 >= mininumShouldMatch)
									|| ((recommendMinScore != null && score1 >= recommendMinScore) && !recommendFlag))) {
								score = score1;
								if (score >= mininumShouldMatch) {
									if (!charMap.containsKey(score + dataCatelogScore)) {
										charMap.put(score + dataCatelogScore, new ArrayList<>());
									}
									charMap.get(score + dataCatelogScore).add(jsonObject);
									jsonObject.put("wordWeightLevel", 3);
									flag = true;
								} else {
									if (!recommendCharMap.containsKey(score + dataCatelogScore)) {
										recommendCharMap.put(score + dataCatelogScore, new ArrayList<>());
									}
									recommendCharMap.get(score + dataCatelogScore).add(jsonObject);
									jsonObject.put("recommendWordWeightLevel", 3);
									recommendFlag = true;
								}
							}
							if (rspBO != null) {
								jsonObject.put("charScore", score1 - jsonObject.getFloat("entityMatchScore"));
								jsonObject.put("charList", charList);
							}
						}
					}
				}
				// _score is the final score and the sort key downstream; if the character tier did
				// not accept the record, the word score stays.
				jsonObject.put("_score", score + dataCatelogScore);//算法最终得分
				// For similaritySearchType 1 an untiered record can still qualify: the string
				// built from CommTools.countOccurrences results for each matched word and synonym
				// must reach the sku name length times the minimum, or times the recommendation
				// minimum.
				if (!flag && !recommendFlag && "1".equals(reqBO.getSeAppSearchReqBO().getSimilaritySearchType())) {
					String wordStr = "";
					String skuName = jsonObject.getString("sku_name").toLowerCase().replaceAll(" ", "");
					for (String word : wordList) {
						wordStr += CommTools.countOccurrences(skuName, word);
					}
					for (String word : synonymList) {
						wordStr += CommTools.countOccurrences(skuName, word);
					}
					if (wordStr.length() >= skuName.length() * mininumShouldMatch) {
						if (!similarityMap.containsKey(jsonObject.getFloat("_score"))) {
							similarityMap.put(jsonObject.getFloat("_score"), new ArrayList<>());
						}
						similarityMap.get(jsonObject.getFloat("_score")).add(jsonObject);
						flag = true;
					} else if (recommendMinScore != null && wordStr.length() >= skuName.length() * recommendMinScore) {
						if (!recommendSimilarityMap.containsKey(jsonObject.getFloat("_score"))) {
							recommendSimilarityMap.put(jsonObject.getFloat("_score"), new ArrayList<>());
						}
						recommendSimilarityMap.get(jsonObject.getFloat("_score")).add(jsonObject);
						recommendFlag = true;
					}
				}
				if (rspBO != null) {
					if (jsonObject.getDouble("_score") != null) {
						jsonObject.put("wordWeightScore", jsonObject.getDouble("_score"));
					}
					if (flag) {
						skuIdSet.add(jsonObject.getLong("sku_id"));
					}
					if (!flag && !recommendFlag) {
						jsonObject.put("highLightSkuName", highReplace(jsonObject.getString("sku_name"), queryStr, analyerList));
						jsonObject.put("highLightCommodityName", highReplace(jsonObject.getString("commodity_name"), queryStr, analyerList));
						wordWeightFilterSkuList.add(CommTools.jsonToAnalysisSkuBO(jsonObject));
					}
				}
			}
			// Normal mode returns main-tier records (word, then character, then similarity) and
			// falls back to the recommendation tier only when no main-tier bucket has records;
			// analysis mode fills both lists. skuNameHighReplace true makes highlights overwrite
			// sku_name.
			if (rspBO == null) {
				if ((wordMap != null && wordMap.size() > 0) || (charMap != null && charMap.size() > 0)) {//筛选记录即主词标签存在，降分也满足记录
					wordSortAddList(wordMap, reqBO, queryStr, list, analyerList, !reqBO.getSeAppSearchReqBO().getSkuNameHighReplace());
					wordSortAddList(charMap, reqBO, queryStr, list, analyerList, !reqBO.getSeAppSearchReqBO().getSkuNameHighReplace());
					if ("1".equals(reqBO.getSeAppSearchReqBO().getSimilaritySearchType())) {
						wordSortAddList(similarityMap, reqBO, queryStr, list, analyerList, !reqBO.getSeAppSearchReqBO().getSkuNameHighReplace());
					}
				} else {
					wordSortAddList(recommendWordMap, reqBO, queryStr, recommendList, analyerList, !reqBO.getSeAppSearchReqBO().getSkuNameHighReplace());
					wordSortAddList(recommendCharMap, reqBO, queryStr, recommendList, analyerList, !reqBO.getSeAppSearchReqBO().getSkuNameHighReplace());
					if ("1".equals(reqBO.getSeAppSearchReqBO().getSimilaritySearchType())) {
						wordSortAddList(recommendSimilarityMap, reqBO, queryStr, recommendList, analyerList, !reqBO.getSeAppSearchReqBO().getSkuNameHighReplace());
					}
				}
			} else {
				wordSortAddList(wordMap, reqBO, queryStr, list, analyerList, true);
				wordSortAddList(charMap, reqBO, queryStr, list, analyerList, true);
				wordSortAddList(recommendWordMap, reqBO, queryStr, recommendList, analyerList, true);
				wordSortAddList(recommendCharMap, reqBO, queryStr, recommendList, analyerList, true);
				if ("1".equals(reqBO.getSeAppSearchReqBO().getSimilaritySearchType())) {
					wordSortAddList(similarityMap, reqBO, queryStr, list, analyerList, true);
					wordSortAddList(recommendSimilarityMap, reqBO, queryStr, recommendList, analyerList, true);
				}
			}
			// In analysis mode, when a main tier exists, recommendation-tier records outside it
			// are put at the front of wordWeightFilterSkuList in score order.
			if (rspBO != null) {
				if (list != null && list.size() > 0) {
					int n = 0;
					for (int i = 0; i < recommendList.size(); i++) {
						if (!skuIdSet.contains(recommendList.get(i).getLong("sku_id"))) {
							JSONObject jsonObject = recommendList.get(i);
							jsonObject.put("wordWeightScore", jsonObject.getDouble("_score"));
							jsonObject.put("highLightSkuName", highReplace(jsonObject.getString("sku_name"), queryStr, analyerList));
							jsonObject.put("highLightCommodityName", highReplace(jsonObject.getString("commodity_name"), queryStr, analyerList));
							wordWeightFilterSkuList.add(n, CommTools.jsonToAnalysisSkuBO(jsonObject));
							n++;
						}
					}
				}
				rspBO.setRanerCatelogFilterSkuList(ranerCatelogFilterSkuList);
				rspBO.setWordWeightFilterSkuList(wordWeightFilterSkuList);
				rspBO.setEntityFilterSkuList(entityFilterSkuList);
			}
		}
		logger.info("词权重排序过滤结束，过滤后总记录数：{}", list == null ? 0 : list.size());
		if (list == null || list.size() < 1) {
			//若降分后发现词权重排序结果是空，直接强转recommendList作为新结果
			list = recommendList;
			logger.info("词权重排序推荐数据过滤结束，过滤后总记录数：{}", list == null ? 0 : list.size());
		}
		logger.info("================词权重总体结束,耗时:{}============", System.currentTimeMillis() - startTime);
		return list;
	}

	/**
	 * 使用模型识别结果与商品实体进行过滤
	 *
	 * @param nerCatelogSet
	 * @param queryStr
	 * @param oldList
	 * @param predictionSynonymMap
	 * @param analyerList
	 * @return
	 */
	private Map<String, Object> skuNameMateQueryEntities(Set<String> nerCatelogSet, String queryStr, List<JSONObject> oldList,
														 Map<String, Set<String>> predictionSynonymMap, List<String> analyerList, String similaritySearchType) {
		List<JSONObject> newList = new ArrayList<>();//过滤后的记录
		List<AnalysisSkuBO> ranerCatelogFilterSkuList = new ArrayList<>();
		if (oldList != null && oldList.size() > 0) {
			// A record is kept when mateNerCatelog accepts its NER category, when its name text
			// contains a predicted entity or a synonym of one, or when an English entity contains
			// any part of its NER category, e.g. entity iphone and category part phone. Records
			// accepted by mateNerCatelog get entityMatch true; all others false.
			for (JSONObject jsonObject : oldList) {
				String skuNerCategory = jsonObject.getString("ner_category_name");
				String[] split = null;
				if (!CommTools.strIsEmpty(skuNerCategory)) {
					// A bracketed list such as [a, b] is unwrapped; the lower-cased, space-free
					// copy split on commas serves the English check, while mateNerCatelog receives
					// the unwrapped text as is.
					if (skuNerCategory.startsWith("[") && skuNerCategory.endsWith("]")) {
						skuNerCategory = skuNerCategory.substring(1, skuNerCategory.length() - 1);
					}
					split = skuNerCategory.toLowerCase().replaceAll(" ", "").split(",");
				}
				if (searchSubService.mateNerCatelog(nerCatelogSet, skuNerCategory, predictionSynonymMap)) {
					//根据实体匹配结果设置entityMatch标识
					jsonObject.put("entityMatch", true);
					newList.add(jsonObject);
					continue;
				} else {
					jsonObject.put("entityMatch", false);
				}
				String str;
				//如果是用相似度搜索，把recomm_material_long_desc加进去
				if ("2".equals(similaritySearchType)) {
					str = ((CommTools.strIsEmpty(jsonObject.getString("sku_name")) ? "" : jsonObject.getString("sku_name"))
							+ (CommTools.strIsEmpty(jsonObject.getString("commodity_name")) ? "" : jsonObject.getString("commodity_name"))
									+ (CommTools.strIsEmpty(jsonObject.getString("recomm_material_long_desc")) ? "" : jsonObject.getString("recomm_material_long_desc")))
							.toLowerCase().replaceAll(" ", "");
				} else {
					str = ((CommTools.strIsEmpty(jsonObject.getString("sku_name")) ? "" : jsonObject.getString("sku_name"))
							+ (CommTools.strIsEmpty(jsonObject.getString("commodity_name")) ? "" : jsonObject.getString("commodity_name")))
							.toLowerCase().replaceAll(" ", "");
				}
				// Records with empty name text are neither kept nor listed as filtered.
				if (!CommTools.strIsEmpty(str)) {
					boolean flag = false;
					LOOP:
					for (String nerCatelog : nerCatelogSet) {
						String nerCatelogToLower = nerCatelog.toLowerCase().replaceAll(" ", "");
						if (str.contains(nerCatelogToLower)) {
							flag = true;
							break;
						} else {
							//若该词存在同义词，则使用同义词检测
							Set<String> synonyms = predictionSynonymMap.get(nerCatelog);
							if (synonyms != null && synonyms.size() > 0) {
								for (String s : synonyms) {
									if (str.indexOf(s) > -1) {
										flag = true;
										break LOOP;
									}
								}
							}
							if (CommTools.isEngilsh(nerCatelogToLower) && split != null && Arrays.stream(split).anyMatch(nerCatelogToLower::contains)) {
								flag = true;
								break;
							}
						}
					}
					if (flag) {
						newList.add(jsonObject);
					} else {
						jsonObject.put("highLightSkuName", highReplace(jsonObject.getString("sku_name"), queryStr, analyerList));
						jsonObject.put("highLightCommodityName", highReplace(jsonObject.getString("commodity_name"), queryStr, analyerList));
						ranerCatelogFilterSkuList.add(CommTools.jsonToAnalysisSkuBO(jsonObject));
					}
				}
			}
		}
		Map<String, Object> map = new HashMap<>();
		// If no record survives, the original list is returned and the filtered list is left out,
		// so the caller stores null for it.
		if (newList.size() > 0) {
			map.put("skuList", newList);
			map.put("ranerCatelogFilterSkuList", ranerCatelogFilterSkuList);
		} else {
			map.put("skuList", oldList);
		}
		return map;
	}

	/**
	 * 获取排除切词后的分词结果
	 *
	 * @param queryStr
	 * @param analyerList
	 * @param analyerSynonymMap
	 * @return
	 */
	private Set<String> getSortSet(String queryStr, List<String> analyerList, Map<String, Set<String>> analyerSynonymMap) {
		Set<String> sortSet = new HashSet<>();
		Set<String> sortSynonymSet = new HashSet<>();
		if (analyerList != null && analyerList.size() > 0) {
			for (String analyer : analyerList) {
				Boolean addFlag = true;
				// sortSynonymSet holds every main word and synonym already placed in a group; a
				// later token contained in one of them is never added on its own.
				for (Iterator<String> itr = sortSynonymSet.iterator(); itr.hasNext(); ) {
					String synonym = itr.next();
					if (synonym.contains(analyer)) {
						//如果之前不是单独存在的过，但是因为同义词作为主词添加进去的，那么需要将这个词补上去
						if (queryStr.indexOf(analyer) > -1) {
							String s = null;
							String s1 = null;
							for (String s2 : sortSet) {
								if (s2.startsWith(synonym + "_synonym_")) {
									s = s2;
									s1 = !s2.endsWith("_synonym_") ? (s2 + "_participle_" + analyer) : (s2 + analyer);
									break;
								}
							}
							if (!CommTools.strIsEmpty(s, s1)) {
								sortSet.remove(s);
								sortSet.add(s1);
							}
						}
						addFlag = false;
						break;
					}
				}
				if (addFlag) {
					// A token found in the query with cached synonyms opens a group
					// main_synonym_syn_synonym_, and any synonym already added as a plain term is
					// removed so it counts only inside the group.
					if (analyerSynonymMap.containsKey(analyer) && queryStr.indexOf(analyer) > -1) {
						Set<String> synonymSet = analyerSynonymMap.get(analyer);
						if (synonymSet != null && synonymSet.size() > 0) {
							sortSynonymSet.add(analyer);
							String word = analyer + "_synonym_";
							for (String synonym1 : synonymSet) {
								//将同义词的各种单独不是匹配词放进去
								if (!analyer.equalsIgnoreCase(synonym1)) {
									sortSynonymSet.add(synonym1);
									word += synonym1 + "_synonym_";
									if (sortSet.contains(synonym1)) {
										sortSet.remove(synonym1);
									}
								}
							}
							sortSet.add(word);
						} else {
							sortSet.add(analyer);
						}
					} else {
						// Single characters are dropped when they are punctuation or occur inside
						// a longer token, so they do not score twice.
						if (analyer.length() == 1) {
							addFlag = true;
							//过滤每一个特殊字符，去除同前面有包含关系的单字符
							if (!Pattern.matches("\\p{Punct}", analyer)) {
								for (String s : analyerList) {
									if (s.length() > 1 && s.indexOf(analyer) > -1) {
										addFlag = false;
										break;
									}
								}
							} else {
								addFlag = false;
							}
							if (addFlag) {
								sortSet.add(analyer);
							}
						} else {
							sortSet.add(analyer);
						}
					}
				}
			}
		}
		return sortSet;
	}

	/**
	 * 高亮替换
	 *
	 * @param fieldValue
	 * @param pName
	 * @param analyerList
	 * @return
	 */
	private String highReplace(String fieldValue, String pName, List<String> analyerList) {
		// Wraps each piece from CommTools.getReplaceSubStr in a red span, replacing every
		// occurrence. Single characters that occur in the span markup are skipped, since replacing
		// them would break tags inserted for earlier pieces.
		if (!CommTools.strIsEmpty(fieldValue)) {
			List<String> replaceStrList = CommTools.getReplaceSubStr(fieldValue, pName, analyerList);
			if (replaceStrList != null && replaceStrList.size() > 0) {
				for (String replaceStr : replaceStrList) {
					if (replaceStr.length() == 1 && "<span style=\"color:red\"></span>".contains(replaceStr)) {
						continue;
					}
					fieldValue = fieldValue.replace(replaceStr, "<span style=\"color:red\">" + replaceStr + "</span>");
				}
			}
		}
		return fieldValue;
	}

	/**
	 * The neighbour penalty applies only if the text places same-kind digits or letters next to
	 * the term while the query does not; when the query already has such neighbours, the term is
	 * not penalised.
	 */
	private Boolean downScore(String subStr, String allStr, String qryStr) {
		if (downScore(subStr, qryStr)) {
			return false;
		} else {
			return downScore(subStr, allStr);
		}
	}

	/**
	 * 判断子串在全文中出现时，前后是否紧邻同类的数字或字母（紧邻则需降分）
	 *
	 * @param subStr
	 * @param allStr
	 * @return
	 */
	private Boolean downScore(String subStr, String allStr) {
		// Checks every occurrence: a term starting with a digit is penalised if any occurrence
		// follows a digit, one starting with a lowercase letter if any follows a letter; e.g. pro
		// in iphonepro follows e. Only lowercase letters count, which fits the lower-cased inputs.
		if (String.valueOf(subStr.charAt(0)).matches("[0-9]") || String.valueOf(subStr.charAt(0)).matches("[a-z]")) {
			int startIndex = 0;
			while (true) {
				if (String.valueOf(subStr.charAt(0)).matches("[0-9]")) {
					int n = allStr.indexOf(subStr, startIndex);
					if (n < 0) {
						break;
					} else if (n > 0 && String.valueOf(allStr.charAt(n - 1)).matches("[0-9]")) {
						return true;
					} else {
						startIndex = n + subStr.length();
					}
				} else if (String.valueOf(subStr.charAt(0)).matches("[a-z]")) {
					int n = allStr.indexOf(subStr, startIndex);
					if (n < 0) {
						break;
					} else if (n > 0 && String.valueOf(allStr.charAt(n - 1)).matches("[a-z]")) {
						return true;
					} else {
						startIndex = n + subStr.length();
					}
				}
			}
		}
		// The end check mirrors the start: 15 in iphone150 is followed by 0, so the result is
		// true. An occurrence at the very end has no follower and ends the scan.
		if (String.valueOf(subStr.charAt(subStr.length() - 1)).matches("[0-9]") || String.valueOf(subStr.charAt(subStr.length() - 1)).matches("[a-z]")) {
			int startIndex = 0;
			while (true) {
				if (String.valueOf(subStr.charAt(subStr.length() - 1)).matches("[0-9]")) {
					int n = allStr.indexOf(subStr, startIndex);
					if (n < 0 || n == (allStr.length() - subStr.length())) {
						break;
					} else if (n >= 0 && String.valueOf(allStr.charAt(n + subStr.length())).matches("[0-9]")) {
						return true;
					} else {
						startIndex = n + subStr.length();
					}
				} else if (String.valueOf(subStr.charAt(subStr.length() - 1)).matches("[a-z]")) {
					int n = allStr.indexOf(subStr, startIndex);
					if (n < 0 || n == (allStr.length() - subStr.length())) {
						break;
					} else if (n >= 0 && String.valueOf(allStr.charAt(n + subStr.length())).matches("[a-z]")) {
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
	 * Catalogue bonus: each prediction-map key is read as a record field, and one unit is added
	 * when the field value and a predicted value longer than one character, or one of its
	 * synonyms, contain each other; at most one unit per field, and l3_category_name never scores.
	 * E.g. two matching fields at unit 0.25 give 0.5. Analysis mode records the matched values on
	 * the record.
	 */
	private float getAddDataCatelogScore(Map<String, Set<String>> catelogMap, Map<String, Set<String>> predictionSynonymMap, float oneScore, boolean analysis, JSONObject jsonObject) {
		float dataCatelogScore = 0f;
		if (catelogMap != null && catelogMap.size() > 0) {
			Map<String, List<String>> wordWeightDataCatelogMap = null;
			if (analysis) {
				wordWeightDataCatelogMap = new HashMap<>();
			}
			for (String key : catelogMap.keySet()) {
				float addScore = 0f;
				String v = jsonObject.getString(key);
				if (!CommTools.strIsEmpty(v)) {
					v = v.toLowerCase().replaceAll(" ", "");
					for (String preV : catelogMap.get(key)) {
						if (!CommTools.strIsEmpty(preV) && preV.length() > 1) {
							String dataCatelog = null;
							if (!"l3_category_name".equals(key)) { //接入模型后不再根据预测类目加分
								if (preV.toLowerCase().contains(v) || v.contains(preV.toLowerCase())) {
									addScore = oneScore;
									dataCatelog = preV;
								} else {
									Set<String> synonymwords = predictionSynonymMap.get(preV.toLowerCase());
									if (synonymwords != null && synonymwords.size() > 0) {
										for (String synonymword : synonymwords) {
											if (synonymword.contains(v) || v.contains(synonymword)) {
												addScore = oneScore;
												dataCatelog = synonymword;
												break;
											}
										}
									}
								}
							}
							if (addScore > 0) {
								if (wordWeightDataCatelogMap != null) {
									if (wordWeightDataCatelogMap.get(key) == null) {
										wordWeightDataCatelogMap.put(key, new ArrayList<>());
									}
									wordWeightDataCatelogMap.get(key).add(dataCatelog);
								}
								break;
							}
						}
					}
				}
				dataCatelogScore = dataCatelogScore + addScore;
			}
			if (wordWeightDataCatelogMap != null) {
				jsonObject.put("dataCatelogScore", dataCatelogScore);
				jsonObject.put("wordWeightDataCatelogMap", wordWeightDataCatelogMap);
			}
		}
		return dataCatelogScore;
	}

	/**
	 * @param oldMap          分数段的map
	 * @param reqBO           请求类
	 * @param queryStr        查询词
	 * @param list            排序返回结果
	 * @param analyerList     分词结果
	 * @param analysisFlag    是否初始为后续分析结果
	 */
	private void wordSortAddList(Map<Float, List<JSONObject>> oldMap, SearchReqBO reqBO, String queryStr, List<JSONObject> list, List<String> analyerList, Boolean analysisFlag) {
		if (oldMap != null && oldMap.size() > 0) {
			Map<String, Set<String>> predictionMap = reqBO.getPredictionMap();
			if (predictionMap != null && predictionMap.get("l3_category_name") != null && predictionMap.get("l3_category_name").size() > 0) {
				//根据商品名称是否包含预测类目排序（给后续类目过滤识别准备数据）
				oldMap = sortBySkuName(oldMap, queryStr, predictionMap.get("l3_category_name"));
			}
			Set<Float> tempScores = oldMap.keySet();
			// The comparator never returns 0 and puts higher scores first, so buckets are emitted
			// from best to worst.
			TreeSet<Float> scores = new TreeSet<>((s1, s2) -> {
				if ((s1 - s2) > 0) {
					return -1;
				} else {
					return 1;
				}
			});
			scores.addAll(tempScores);

			for (Float score : scores) {
				List<JSONObject> jsonList = oldMap.get(score);
				// Within a bucket, when platform mapping categories were predicted, a stable sort
				// moves records whose level-3 category occurs in that set to the front.
				if (predictionMap != null && reqBO.getPredictionMap().get("internal_mapping_category_name") != null && reqBO.getPredictionMap().get("internal_mapping_category_name").size() > 0) {
					//若存在平台类目映射，则以平台类目进行排序处理
					Set<String> categoryNameSet = reqBO.getPredictionMap().get("internal_mapping_category_name");
					Collections.sort(jsonList, new Comparator<JSONObject>() {
						@Override
						public int compare(JSONObject o1, JSONObject o2) {
							Boolean flag1 = CommTools.occurrences(categoryNameSet, CommTools.dealList(o1, "l3_category_name"));
							Boolean flag2 = CommTools.occurrences(categoryNameSet, CommTools.dealList(o2, "l3_category_name"));
							if (flag1 && !flag2) {
								return -1;
							} else if (!flag1 && flag2) {
								return 1;
							} else {
								return 0;
							}
						}
					});
				}
				for (JSONObject o : jsonList) {
					if (analysisFlag) {
						o.put("highLightSkuName", highReplace(o.getString("sku_name"), queryStr, analyerList));
						o.put("highLightCommodityName", highReplace(o.getString("commodity_name"), queryStr, analyerList));
					} else {
						o.put("sku_name", highReplace(o.getString("sku_name"), queryStr, analyerList));
					}
					list.add(o);
				}
			}
		}
		// An unset or sub-1 sort size becomes the current size of the target list; so in normal
		// mode it ends as the word tier's count, or the character tier's when the word tier is
		// empty, keeping later tiers outside the re-sorted slice.
		if (reqBO.getSortSzie() == null || reqBO.getSortSzie() < 1) {
			reqBO.setSortSzie(list.size());
		}
	}

	/**
	 * 同一得分排列时，若sku名称中存在与预测类目相一致，此sku优先展示
	 *
	 * @param map      原始有得分的map
	 * @param queryStr 查询词
	 * @param catelog  预测类目
	 * @return
	 */
	private Map<Float, List<JSONObject>> sortBySkuName(Map<Float, List<JSONObject>> map, String queryStr, Set<String> catelog) {
		// Only predicted categories equal to the query (spaces removed, lower-cased) count, so
		// skuNameScore is either 0 or the number of such categories; records whose sku_name
		// contains the query move ahead within their bucket, which is sorted in place.
		List<String> cateList = new ArrayList<>();
		for (String c : catelog) {
			if (queryStr.equals(c.replaceAll(" ", "").toLowerCase())) {
				cateList.add(c.replaceAll(" ", "").toLowerCase());
			}
		}
		if (cateList.size() > 0) {
			Map<Float, List<JSONObject>> newMap = new HashMap<>();
			map.forEach((score, list) -> {
				list.forEach(o -> {
					String skuName = o.getString("sku_name").toLowerCase().replaceAll(" ", "");
					Integer n = 0;
					for (String c : cateList) {
						if (skuName.indexOf(c) > -1) {
							n++;
						}
					}
					o.put("skuNameScore", n);
				});
				list.sort((o1, o2) -> {
					if (o1.getInteger("skuNameScore") > o2.getInteger("skuNameScore")) {
						return -1;
					} else if (o1.getInteger("skuNameScore") == o2.getInteger("skuNameScore")) {
						return 0;
					} else {
						return 1;
					}
				});
				newMap.put(score, list);
			});
			return newMap;
		} else {
			return map;
		}
	}

	/**
	 * 构建过滤函数
	 * @return
	 */
	private FunctionScoreQueryBuilder.FilterFunctionBuilder[] buildFilterFunctionBuilders(){
		List<FunctionScoreQueryBuilder.FilterFunctionBuilder> funcList = new ArrayList<>();
		// Each value of the SEARCH_COMPLEX_SORT_CONFIG hash is JSON for SearchSortConfigCacheBO;
		// only entries with isOpen 1 and a non-empty confValue that jsonToFunc converts are used.
		// Hash order does not matter because the functions are summed, and an empty array makes
		// similarityRecall skip the function-score query.
		Map<String, String> sortConfMap = cacheClient.hgetAll("SEARCH_COMPLEX_SORT_CONFIG");
		if(sortConfMap!= null && sortConfMap.size() > 0){
			sortConfMap.forEach((confName, confInfo) -> {
				SearchSortConfigCacheBO configCacheBO = JSONObject.parseObject(confInfo, SearchSortConfigCacheBO.class);
				if(configCacheBO.getIsOpen() != null && configCacheBO.getIsOpen()==1 && !CommTools.strIsEmpty(configCacheBO.getConfValue())){
					FunctionScoreQueryBuilder.FilterFunctionBuilder filterFunctionBuilder = jsonToFunc(configCacheBO.getConfValue());
					if(filterFunctionBuilder != null){
						funcList.add(filterFunctionBuilder);
					}
				}
			});
		}
		return funcList.toArray(new FunctionScoreQueryBuilder.FilterFunctionBuilder[funcList.size()]);
	}

	/**
	 * 排序规则转换
	 *
	 * @param confValue
	 * @return
	 */
	private FunctionScoreQueryBuilder.FilterFunctionBuilder jsonToFunc(String confValue) {
		if (!CommTools.strIsEmpty(confValue)) {
			try {
				JSONObject jsonObject = JSONObject.parseObject(confValue);
				Set<String> keys = jsonObject.keySet();
				// The config must hold exactly one key naming an Elasticsearch score function,
				// e.g. {"field_value_factor":{"field":"sold_number","factor":1.2,"missing":1}};
				// any other shape, and any parse error, gives null.
				if (keys != null && keys.size() == 1) {
					String key = keys.toArray()[0].toString();
					if ("script_score".equals(key)) {
						if (jsonObject.getJSONObject("script_score").get("script") != null) {
							ScoreFunctionBuilder<?> scriptScoreFunction = null;
							try {
								// A script with params becomes an inline painless Script with
								// those params; without params its source string is used. If
								// walking this structure throws, for example when script is a
								// plain string, script itself is taken as the source.
								if (jsonObject.getJSONObject("script_score").getJSONObject("script").getJSONObject("params") == null
										|| jsonObject.getJSONObject("script_score").getJSONObject("script").getJSONObject("params").getInnerMap() == null
										|| jsonObject.getJSONObject("script_score").getJSONObject("script").getJSONObject("params").getInnerMap().size() <= 0) {
									if (!CommTools.strIsEmpty(jsonObject.getJSONObject("script_score").getJSONObject("script").getString("source"))) {
										scriptScoreFunction = ScoreFunctionBuilders.scriptFunction(jsonObject
												.getJSONObject("script_score").getJSONObject("script").getString("source"));
									}
								} else {
									scriptScoreFunction = ScoreFunctionBuilders.scriptFunction(new Script(ScriptType.INLINE, "painless",
											jsonObject.getJSONObject("script_score").getJSONObject("script").getString("source"),
											jsonObject.getJSONObject("script_score").getJSONObject("script").getJSONObject("params").getInnerMap()));
								}
							} catch (Exception e) {
								scriptScoreFunction = ScoreFunctionBuilders.scriptFunction(jsonObject
										.getJSONObject("script_score").getString("script"));
							}
							return new FunctionScoreQueryBuilder.FilterFunctionBuilder(scriptScoreFunction);
						}
					} else if ("weight".equals(key)) {
						logger.error("暂不支持规则配置:{}", confValue);
						return null;
					} else if ("random_score".equals(key)) {
						RandomScoreFunctionBuilder randomScoreFunctionBuilder;
						// random_score needs a seed or a field; each is applied when present.
						if (CommTools.strIsEmpty(jsonObject.getJSONObject("random_score").getString("seed")) && CommTools.strIsEmpty(jsonObject.getJSONObject("random_score").getString("field"))) {
							return null;
						} else {
							randomScoreFunctionBuilder = ScoreFunctionBuilders.randomFunction();
							if (!CommTools.strIsEmpty(jsonObject.getJSONObject("random_score").getString("seed"))) {
								randomScoreFunctionBuilder.seed(jsonObject.getJSONObject("random_score").getString("seed"));
							}
							if (!CommTools.strIsEmpty(jsonObject.getJSONObject("random_score").getString("field"))) {
								randomScoreFunctionBuilder.setField(jsonObject.getJSONObject("random_score").getString("field"));
							}
						}
						return new FunctionScoreQueryBuilder.FilterFunctionBuilder(randomScoreFunctionBuilder);
					} else if ("field_value_factor".equals(key)) {
						if (!CommTools.strIsEmpty(jsonObject.getJSONObject("field_value_factor").getString("field"))) {
							FieldValueFactorFunctionBuilder fieldValueFactorFunctionBuilder = ScoreFunctionBuilders.fieldValueFactorFunction(jsonObject
									.getJSONObject("field_value_factor").getString("field"));
							if (jsonObject.getJSONObject("field_value_factor").getFloat("factor") != null) {
								fieldValueFactorFunctionBuilder.factor(jsonObject.getJSONObject("field_value_factor").getFloat("factor"));
							}
							if (!CommTools.strIsEmpty(jsonObject.getJSONObject("field_value_factor").getString("modifier"))) {
								fieldValueFactorFunctionBuilder.modifier(ModifierEnum.value(jsonObject.getJSONObject("field_value_factor").getString("modifier")));
							}
							if (jsonObject.getJSONObject("field_value_factor").getDouble("missing") != null) {
								fieldValueFactorFunctionBuilder.missing(jsonObject.getJSONObject("field_value_factor").getDouble("missing"));
							}
							return new FunctionScoreQueryBuilder.FilterFunctionBuilder(fieldValueFactorFunctionBuilder);
						} else {
							return null;
						}
					} else if ("gauss".equals(key) || "linear".equals(key) || "exp".equals(key)) {
						if (jsonObject.getJSONObject(key).keySet() != null && jsonObject.getJSONObject(key).keySet().size() > 0) {
							// For decay functions the first key under the function is the field
							// name; the function is skipped when CommTools.strIsEmpty reports
							// origin and scale empty, and offset and decay are passed as found.
							String fieldName = jsonObject.getJSONObject(key).keySet().toArray()[0].toString();
							if (CommTools.strIsEmpty(jsonObject.getJSONObject(key).getJSONObject(fieldName).getString("origin"),
									jsonObject.getJSONObject(key).getJSONObject(fieldName).getString("scale"))) {
								return null;
							} else {
								ScoreFunctionBuilder<?> decayFunctionBuilder = null;
								if ("gauss".equals(key)) {
									decayFunctionBuilder = ScoreFunctionBuilders.gaussDecayFunction(fieldName,
											jsonObject.getJSONObject("gauss").getJSONObject(fieldName).getString("origin"),
											jsonObject.getJSONObject("gauss").getJSONObject(fieldName).getString("scale"),
											jsonObject.getJSONObject("gauss").getJSONObject(fieldName).getString("offset"),
											jsonObject.getJSONObject("gauss").getJSONObject(fieldName).getDouble("decay"));
								} else if ("linear".equals(key)) {
									decayFunctionBuilder = ScoreFunctionBuilders.linearDecayFunction(fieldName,
											jsonObject.getJSONObject(key).getJSONObject(fieldName).getString("origin"),
											jsonObject.getJSONObject(key).getJSONObject(fieldName).getString("scale"),
											jsonObject.getJSONObject(key).getJSONObject(fieldName).getString("offset"),
											jsonObject.getJSONObject(key).getJSONObject(fieldName).getDouble("decay"));
								} else {
									decayFunctionBuilder = ScoreFunctionBuilders.exponentialDecayFunction(fieldName,
											jsonObject.getJSONObject(key).getJSONObject(fieldName).getString("origin"),
											jsonObject.getJSONObject(key).getJSONObject(fieldName).getString("scale"),
											jsonObject.getJSONObject(key).getJSONObject(fieldName).getString("offset"),
											jsonObject.getJSONObject(key).getJSONObject(fieldName).getDouble("decay"));
								}
								return new FunctionScoreQueryBuilder.FilterFunctionBuilder(decayFunctionBuilder);
							}
						} else {
							return null;
						}
					} else {
						logger.error("暂不支持规则配置:{}", confValue);
						return null;
					}
				}
			} catch (Exception e) {
				logger.info("排序规则解析失败:{}", e.getMessage());
				return null;
			}
		}
		return null;
	}

	/**
	 * Returns the labels to store on the SKU: a recommended SKU without labels gets the
	 * recommended entry's own list object; one with labels has the recommended labels appended to
	 * its list in place, so a repeated call appends them again. Non-recommended SKUs keep their
	 * labels.
	 */
	private <T> List<String> getRecommendLabelNames(T skuBO, Map<Long, SeQuerySkuBO> intelligentMap) {
		if (intelligentMap != null && intelligentMap.size() > 0) {
			if (skuBO instanceof SeQuerySkuBO) {
				SeQuerySkuBO seQuerySkuBO = (SeQuerySkuBO) skuBO;
				if (intelligentMap.get(seQuerySkuBO.getSkuId()) != null) {
					List<String> labelNames = seQuerySkuBO.getLabelNames();
					if (labelNames == null) {
						labelNames = intelligentMap.get(seQuerySkuBO.getSkuId()).getLabelNames();
					} else {
						labelNames.addAll(intelligentMap.get(seQuerySkuBO.getSkuId()).getLabelNames());
					}
					return labelNames;
				}
			} else {
				AnalysisSkuBO analysisSkuBO = (AnalysisSkuBO) skuBO;
				if (intelligentMap.get(analysisSkuBO.getSkuId()) != null) {
					List<String> labelNames = analysisSkuBO.getLabelNames();
					if (labelNames == null) {
						labelNames = intelligentMap.get(analysisSkuBO.getSkuId()).getLabelNames();
					} else {
						labelNames.addAll(intelligentMap.get(analysisSkuBO.getSkuId()).getLabelNames());
					}
					return labelNames;
				}
			}

		}
		return skuBO instanceof SeQuerySkuBO ? ((SeQuerySkuBO) skuBO).getLabelNames() : ((AnalysisSkuBO) skuBO).getLabelNames();
	}

}
