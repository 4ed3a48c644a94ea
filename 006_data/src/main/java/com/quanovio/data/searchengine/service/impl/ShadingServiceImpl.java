/*
 * Suggests hint words for a partial product name. It runs a prefix query on the keyword SKU name
 * field of an index whose name comes from the cache, and returns up to 10 distinct names from at
 * most 20 hits. The result is null when the name is empty, the index name cannot be read, the
 * search fails or nothing matches.
 */
package com.quanovio.data.searchengine.service.impl;

import com.quanovio.data.behavior.exception.BusinessException;
import com.quanovio.data.searchengine.service.ShadingService;
import com.quanovio.data.searchengine.utils.CommTools;
import com.quanovio.plugin.cache.CacheClient;

import java.util.HashSet;
import java.util.Set;

import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ShadingServiceImpl implements ShadingService {

    private static final Logger logger = LoggerFactory.getLogger(ShadingServiceImpl.class);

    @Autowired
    private RestHighLevelClient esClient;
    @Autowired
    private CacheClient cacheClient;

    @Override
    public Set<String> getShadingList(String pName) {
        // An empty name never reaches Elasticsearch.
        if (!CommTools.strIsEmpty(pName)) {
            return prefixShading(pName);
        }
        return null;
    }

    /**
     * 获取前缀查询的底纹词
     *
     * @param pName
     * @return
     */
    private Set<String> prefixShading(String pName) {
        String esIndex = null;
        //1.获取ES索引名称
        try {
            esIndex = CommTools.getIndexName(cacheClient, "INDEX_ES_SKU_NAME");
        } catch (BusinessException e) {
            logger.error("获取智能推荐索引名称异常:{}", e);
            return null;
        }

        Set<String> result = null;

        BoolQueryBuilder boolQuery = new BoolQueryBuilder();
        //设置查询字段
        boolQuery.must(QueryBuilders.prefixQuery("sku_name.keyword", pName));

        // Only sku_name is fetched from each hit's source, to keep responses small.
        SearchRequest request = new SearchRequest(new String[]{esIndex});
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        sourceBuilder.query(boolQuery);
        sourceBuilder.size(20);
        sourceBuilder.fetchSource("sku_name", null);
        request.source(sourceBuilder);

        SearchResponse response = null;
        try {
            // A search exception is printed and swallowed; response stays null, so the method
            // returns null.
            response = esClient.search(request, RequestOptions.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (response != null && response.getHits() != null && response.getHits().getHits() != null && response.getHits().getHits().length > 0) {
            result = new HashSet<>();
            for (SearchHit hit : response.getHits().getHits()) {
                result.add(hit.getSourceAsMap().get("sku_name").toString());
                // The set removes duplicate names, so up to 20 hits are read until 10 distinct
                // names are gathered. Example: if the first 14 hits hold 10 distinct names, the
                // method returns after the 14th hit.
                if (result.size() == 10) {
                    return result;
                }
            }
        }
        return result;
    }
}
