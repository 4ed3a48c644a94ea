/*
 * Builds an asynchronous list of recommended SKUs for a user from an Elasticsearch index, gated by
 * a cached on/off switch. Rows with no user are shared by all callers and kept in the cache under
 * ES_SE_SEARCH_INTELLIGENT_NOUSER, while a user's own rows are fetched only when that user's id is
 * in a cached user list. Elasticsearch is queried only when the shared cache is empty or personal
 * rows are needed. The query is restricted to the scene ids from SceneInfoMapper. Each hit is
 * mapped to a SeQuerySkuBO and sorted into the shared list or the result list by whether its uId
 * is empty.
 */
package com.quanovio.data.searchengine.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.behavior.exception.BusinessException;
import com.quanovio.data.dao.SceneInfoMapper;
import com.quanovio.data.searchengine.api.bo.SeQuerySkuBO;
import com.quanovio.data.searchengine.bo.SceneInfoBO;
import com.quanovio.data.searchengine.service.IntelligentSearchEngineService;
import com.quanovio.data.searchengine.utils.CONST;
import com.quanovio.data.searchengine.utils.CommTools;
import com.quanovio.data.searchengine.utils.ElasticsearchUtil;
import com.quanovio.plugin.cache.CacheClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Service;

@Service
public class IntelligentSearchEngineServiceImpl implements IntelligentSearchEngineService {


    private static final Logger logger = LoggerFactory.getLogger(IntelligentSearchEngineServiceImpl.class);


    /**
     * Cache key of a list of user ids as strings; only users found in it get personalised rows.
     */
    @Value("${user_key_redis:ORDER_USER_INFO}")
    private String userKeyRedis;
    /**
     * Expiry passed to cacheClient.set when the rebuilt shared list is cached.
     */
    @Value("${cache.es.se.intelligent.time:14400}")
    private Integer cacheTime;

    @Autowired
    private CacheClient cacheClient;

    @Autowired
    private SceneInfoMapper sceneInfoMapper;

    @Autowired
    private RestHighLevelClient intelligentEsClient;

    /**
     * 智能推荐请求
     */
    @Async
    @Override
    public Future<List<SeQuerySkuBO>> search(Long uId) {
        //0.获取开关配置，看是否开启智能推荐功能
        Boolean intelligent = CommTools.getIsOpen(cacheClient, "INTELLIGENTRECOMMENDATION");
        // When the switch is off, the caller receives null itself rather than a Future holding
        // null.
        if (!intelligent) {
            return null;
        }
        logger.info("=========智能推荐开启==========");

        String esIndex = null;
        //1.获取ES索引名称
        try {
            esIndex = CommTools.getIndexName(cacheClient, "INDEX_ES_INTELLIGENT_NAME");
        } catch (BusinessException e) {
            logger.error("获取智能推荐索引名称异常:{}", e);
            // Without an index name no query can be built, so a completed Future with a null list
            // is returned.
            return new AsyncResult<>(null);
        }

        List<SeQuerySkuBO> allList = new ArrayList<>();
        //2.从缓存中获取uId为null的推荐记录
        List<SeQuerySkuBO> noUserList = (List) cacheClient.get("ES_SE_SEARCH_INTELLIGENT_NOUSER", ArrayList.class);
        // The cached shared rows go into the result first, so they are returned even when
        // Elasticsearch is not queried.
        logger.info("智能推荐uId为null数据从缓存中取出的记录数:{}", noUserList == null ? 0 : noUserList.size());
        if (noUserList != null && noUserList.size() > 0) {
            allList.addAll(noUserList);
        }

        //3.判断查询的用户是否在缓存的用户列表中，是则需要查询用户个性化推荐
        Boolean queryUser = false;
        Boolean queryNoUser = false;
        // A null uId never triggers a personal query. The lookup compares the id's string form, so
        // uId 42 matches the entry "42".
        if (uId != null) {
            List<String> value = (List) cacheClient.get(userKeyRedis, List.class);
            if (value != null && value.contains(String.valueOf(uId))) {
                queryUser = true;
            }
        }

        // 4.缓存中无uId为null的数据或需要查询用户个性化推荐，则以下逻辑执行查询
        if (noUserList == null || noUserList.size() < 1 || queryUser) {

            // Reached when the shared cache is empty or the user is listed. A listed user with a
            // warm cache only fetches their own rows.
            BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();

            //5.查询所有场景
            List<SceneInfoBO> sceneInfoBOList = sceneInfoMapper.querySceneInfoByApp(CONST.SCENE_APP_TYPE);

            // The sId terms are OR-ed as should clauses. They are added as a must only when there
            // is at least one scene, so an empty scene list means no scene filter rather than no
            // matches.
            BoolQueryBuilder boolQuery1 = QueryBuilders.boolQuery();
            int size = 0;
            boolean add = false;
            //6.遍历场景列表，累加场景推荐数量并拼接sId
            for (SceneInfoBO bo : sceneInfoBOList) {
                size += bo.getTNmus();
                boolQuery1.should(QueryBuilders.termQuery("sId", bo.getSenceId()));
                add = true;
            }
            //7.有sId查询条件的才将条件拼接
            if (add) {
                boolQuery.must(boolQuery1);
            }

            //8.缓存中已有uId为null的数据时，只查询该uId的个性化推荐
            if (noUserList != null && noUserList.size() > 0) {
                // A warm cache only gets here with queryUser true, so uId is non-null in this term
                // query.
                boolQuery.must(QueryBuilders.termQuery("uId", uId));
            } else {
                //9.无缓存数据，初始化集合，并修改查询uId为null数据的标识为true
                noUserList = new ArrayList<>();
                // Marks that the shared list is being rebuilt from this search and must be written
                // back to the cache at the end.
                queryNoUser = true;
                // The "null" string is matched as a literal term, so shared rows are looked up by
                // that stored value.
                if (queryUser) {
                    //10.查询该uId或uId为null的记录
                    boolQuery.must(QueryBuilders.termsQuery("uId", uId, "null"));
                } else {
                    //11.查询uId为null的记录
                    boolQuery.must(QueryBuilders.termQuery("uId", "null"));
                }
            }

            //12.查询配置，看是否需要记录es查询日志
            Boolean logIsOpen = CommTools.getIsOpen(cacheClient, "SEARCH_ES_LOG_OPEN");
            //13.查询es
            List<JSONObject> list = ElasticsearchUtil.doSearchAfter(intelligentEsClient, null, boolQuery, esIndex, 10000,
                    false, false, false, false, logIsOpen);
            //14.集合不为空，转换格式
            logger.info("智能推荐搜索匹配条数:{}", list == null ? 0 : list.size());
            if (list != null && list.size() > 0) {
                for (JSONObject jsonObject : list) {
                    SeQuerySkuBO seQuerySkuBO = new SeQuerySkuBO();
                    // Category and label are stored as one-element lists, and only when the source
                    // field is non-empty; otherwise they stay unset.
                    if (!CommTools.strIsEmpty(jsonObject.getString("catalogName3"))) {
                        seQuerySkuBO.setL3CategoryName(new ArrayList<>());
                        seQuerySkuBO.getL3CategoryName().add(jsonObject.getString("catalogName3"));
                    }
                    seQuerySkuBO.setExtSkuId(jsonObject.getString("extSkuId"));
                    seQuerySkuBO.setExtSpuId(jsonObject.getString("extSpuId"));
                    seQuerySkuBO.setBrandName(jsonObject.getString("graName"));
                    if (!CommTools.strIsEmpty(jsonObject.getString("lNames"))) {
                        seQuerySkuBO.setLabelNames(new ArrayList<>());
                        seQuerySkuBO.getLabelNames().add(jsonObject.getString("lNames"));
                    }
                    seQuerySkuBO.setMarketPrice(jsonObject.getBigDecimal("marketPrice"));
                    seQuerySkuBO.setCommodityId(jsonObject.getLong("pId"));
                    seQuerySkuBO.setCommodityName(jsonObject.getString("pName"));
                    seQuerySkuBO.setCommdPicUrl(jsonObject.getString("pPicture"));
                    seQuerySkuBO.setCommodityType(jsonObject.getString("pType"));
                    seQuerySkuBO.setSkuId(jsonObject.getLong("purSubCode"));
                    seQuerySkuBO.setSkuName(jsonObject.getString("purSubName"));
                    seQuerySkuBO.setSkuSource(jsonObject.getInteger("purSubSource"));
                    seQuerySkuBO.setAgreementPrice(jsonObject.getBigDecimal("purchasePrice"));
                    seQuerySkuBO.setMoq(jsonObject.getBigDecimal("saleNum"));
                    seQuerySkuBO.setSalePrice(jsonObject.getBigDecimal("salePrice"));
                    seQuerySkuBO.setSkuCode(jsonObject.getString("skuCode"));
                    seQuerySkuBO.setSpec(jsonObject.getString("specification"));
                    seQuerySkuBO.setSupplierId(jsonObject.getString("supId"));
                    seQuerySkuBO.setShopName(jsonObject.getString("supName"));
                    seQuerySkuBO.setSupplierShopId(jsonObject.getLong("supShopId"));

                    CommTools.dealSeQuerySkuBO(seQuerySkuBO);

                    // Rows with an empty uId go to the shared list to be cached. All other rows
                    // are this user's and go straight into the result.
                    if (CommTools.strIsEmpty(jsonObject.getString("uId"))) {
                        noUserList.add(seQuerySkuBO);
                    } else {
                        allList.add(seQuerySkuBO);
                    }
                }
            }
        }

        //15.如果查询了uId为null的数据，则需要添加缓存
        if (queryNoUser) {
            // The shared list is appended only when freshly fetched, because a cached copy was
            // already added earlier; this keeps rows from appearing twice. If the search returns
            // no shared rows, an empty list is cached, and the next call treats it as a miss and
            // searches again.
            allList.addAll(noUserList);
            cacheClient.set("ES_SE_SEARCH_INTELLIGENT_NOUSER", noUserList, cacheTime);
        }
        // The list starts with the cached shared rows or the personal rows, followed by any
        // freshly fetched shared rows.
        return new AsyncResult<>(allList);
    }


}
