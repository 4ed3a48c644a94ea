/*
 * Explains how the search engine reads a product name. It resolves the current SKU index, loads
 * the effective word-type definitions, passes the name through MateService's rewrite and analysis,
 * and then gathers the rewritten query, the analyzed terms, the matched catalogs and the matches
 * per index field into one CoreWordExtractionRspBO. Analyzed tokens and the entity-recognition
 * result feed the same catalog set and field map, and catalogs from tokens take priority. After
 * the index lookup succeeds, any exception becomes a generic -9999 answer.
 */
package com.quanovio.data.searchengine.controller;

import com.quanovio.data.behavior.exception.BusinessException;
import com.quanovio.data.dao.SearchAnalyticWordsTypeMapper;
import com.quanovio.data.dao.po.SearchAnalyticWordsType;
import com.quanovio.data.searchengine.api.bo.SeAppSearchReqBO;
import com.quanovio.data.searchengine.bo.CoreWordExtractionRspBO;
import com.quanovio.data.searchengine.bo.ProductRecReqBO;
import com.quanovio.data.searchengine.bo.RaNERMateResultBO;
import com.quanovio.data.searchengine.bo.RspBO;
import com.quanovio.data.searchengine.bo.SearchReqBO;
import com.quanovio.data.searchengine.bo.TokenBO;
import com.quanovio.data.searchengine.service.MateService;
import com.quanovio.data.searchengine.utils.CommTools;
import com.quanovio.plugin.cache.CacheClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/analysis")
public class AnalysisController {

    @Autowired
    private MateService mateService;

    @Autowired
    private SearchAnalyticWordsTypeMapper analyticWordsTypeMapper;

    @Autowired
    private CacheClient cacheClient;

    @RequestMapping(value = "/coreWordExtraction",method = RequestMethod.POST)
    public Object coreWordExtraction(@Valid ProductRecReqBO reqBO){
        CoreWordExtractionRspBO coreWordExtractionRspBO = new CoreWordExtractionRspBO();

        String esIndex = null;
        try {
            // A BusinessException here returns the bare CoreWordExtractionRspBO with code -1,
            // while success wraps it in RspBO as data, so callers see two response shapes.
            esIndex = CommTools.getIndexName(cacheClient,"INDEX_ES_SKU_NAME");
        } catch (BusinessException e) {
            coreWordExtractionRspBO.setCode("-1");
            coreWordExtractionRspBO.setMessage("无可用单品索引！");
            return coreWordExtractionRspBO;
        }

        try{
            List<SearchAnalyticWordsType> typeList = analyticWordsTypeMapper.queryEffectiveList();

            if(typeList != null && typeList.size() > 0){
                // LinkedHashMap keeps the mapper's row order, keyed by index field, and a repeated
                // field keeps the last tName.
                Map<String,String> wordTypeMap = new LinkedHashMap<>();
                typeList.forEach(type -> {
                    wordTypeMap.put(type.getIndexField(),type.gettName());
                });
                coreWordExtractionRspBO.setWordTypeMap(wordTypeMap);
            }
            // These accumulators start empty, and analyzeTokenList is read only after it has been
            // handed to mateService.
            List<TokenBO> analyzeTokenList = new ArrayList<>();
            String rewriteWord = null;
            StringBuffer analysisWord = new StringBuffer();
            Set<String> cataLogList = new HashSet<>();
            Map<String,Set<String>> dataCatalogMap = new HashMap<>();

            SeAppSearchReqBO seAppSearchReqBO = new SeAppSearchReqBO();
            seAppSearchReqBO.setQueryStr(reqBO.getpName());
            // The product name becomes the query string, and the resolved index is set on the
            // request so the analysis runs against that index.
            SearchReqBO  searchReqBO = new SearchReqBO(seAppSearchReqBO);
            searchReqBO.setUccIndex(esIndex);
            RaNERMateResultBO resultBO = mateService.rewriteAndAnalyerQueryKey(searchReqBO,analyzeTokenList);

            // The rewrite is read back from searchReqBO after the call and stays null when it is
            // empty.
            if(!CommTools.strIsEmpty(searchReqBO.getRewrite())){
                rewriteWord = searchReqBO.getRewrite();
            }

            if(analyzeTokenList != null && analyzeTokenList.size() > 0){
                analyzeTokenList.forEach(analyzeTokenBO -> {
                    //分词
                    if(analyzeTokenBO.getNotQuery() == null || !analyzeTokenBO.getNotQuery()){
                        analysisWord.append(analyzeTokenBO.getTerm()).append("，");
                    }
                    //类目
                    if(analyzeTokenBO.getExtCatalogList() != null && analyzeTokenBO.getExtCatalogList().size() > 0) {
                        for (String catalog : analyzeTokenBO.getExtCatalogList()) {
                            // A catalogType of 0 gets the external third-level label, and any
                            // other value gets the internal label; the set drops duplicates.
                            cataLogList.add(catalog + (analyzeTokenBO.getCatalogType() == 0 ? "[外部三级类目匹配]":"[内部类目匹配]"));
                        }
                    }
                    //数据匹配
                    if(coreWordExtractionRspBO.getWordTypeMap() != null && coreWordExtractionRspBO.getWordTypeMap().size() >0){
                        if(analyzeTokenBO.getTypeMap() != null && analyzeTokenBO.getTypeMap().size() > 0){
                            analyzeTokenBO.getTypeMap().forEach((indexField,weight) ->{
                                coreWordExtractionRspBO.getWordTypeMap().forEach((f,tName) -> {
                                    if(indexField.equals(f)){
                                        if(dataCatalogMap.get(indexField) == null){
                                            dataCatalogMap.put(indexField,new HashSet<>());
                                        }
                                        dataCatalogMap.get(indexField).add(analyzeTokenBO.getTerm() + "[内部类目匹配]");
                                    }
                                });
                            });
                        }
                    }
                });
            }

            // The entity-recognition result is used only when it has at least one catalog or
            // brand.
            if(resultBO != null &&((resultBO.getCatalogList() != null && resultBO.getCatalogList().size() > 0) ||
                    (resultBO.getBrandNameList() != null && resultBO.getBrandNameList().size() > 0))){
                //类目
                if(cataLogList.size() < 1 && resultBO.getCatalogList() != null && resultBO.getCatalogList().size() > 0) {
                    for (String catalog : resultBO.getCatalogList()) {
                        cataLogList.add(catalog + (resultBO.getCatalogType() == null ? "[实体识别]":(resultBO.getCatalogType() == 0?"[实体识别外部三级类目匹配]" : "[实体识别类目匹配]")));
                    }
                }
                //品牌
                if(resultBO.getBrandNameList() != null && resultBO.getBrandNameList().size() > 0){
                    // put replaces any brand_name set built from tokens above, so recognized
                    // brands stand alone under that field.
                    dataCatalogMap.put("brand_name",new HashSet<>());
                    resultBO.getBrandNameList().forEach(brandName ->{
                        dataCatalogMap.get("brand_name").add(brandName+"[实体识别]");
                    });
                }

            }

            coreWordExtractionRspBO.setRewriteWord(rewriteWord);
            // Drops one trailing full-width comma; for example, terms a and b give a，b， which
            // becomes a，b.
            coreWordExtractionRspBO.setAnalysisWord(analysisWord.toString().endsWith("，") ? analysisWord.toString().substring(0,analysisWord.length() - 1):analysisWord.toString());
            coreWordExtractionRspBO.setCataLogList(cataLogList);
            coreWordExtractionRspBO.setDataCatalogMap(dataCatalogMap);

            RspBO rspBO = new RspBO();
            rspBO.setData(coreWordExtractionRspBO);
            return rspBO;

        }catch (Exception e){
            // The stack trace goes to standard error, and control falls through to the -9999
            // response.
            e.printStackTrace();
        }
        return new RspBO("-9999","查询失败！");
    }


}
