/*
 * Scheduled job that scans the SKU model table page by page and collects distinct brand names,
 * vendor names and a three-tier category tree from every row. Brand and vendor names go through
 * syncCategory, which inserts only the words the cache does not yet list under that index field
 * and adds each inserted word to the cache. The categories are then written in one batch and their
 * cache is refreshed. The brand, vendor and category stages each catch their own exceptions, so a
 * failure in one still lets the later stages run.
 */
package com.quanovio.data.manage.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.constant.CommCONST;
import com.quanovio.data.dao.IndexSyncCustomMapper;
import com.quanovio.data.dao.SearchExtCatalogRecordMapper;
import com.quanovio.data.dao.SearchFrequentUsedWordsMapper;
import com.quanovio.data.dao.SearchFrequentUsedWordsTypeMapper;
import com.quanovio.data.dao.po.SearchExtCatalogRecordPO;
import com.quanovio.data.dao.po.SearchFrequentUsedWordsPO;
import com.quanovio.data.dao.po.SearchFrequentUsedWordsTypePO;
import com.quanovio.data.manage.api.bo.SkuCategoryInfoBO;
import com.quanovio.data.manage.common.constant.Constants;
import com.quanovio.data.manage.common.util.CodeUtil;
import com.quanovio.data.manage.common.util.CommTools;
import com.quanovio.data.manage.service.CacheUpdateService;
import com.quanovio.data.manage.service.SearchOuterCatalogService;
import com.quanovio.data.searchengine.bo.cache.TypeFrequentBO;
import com.quanovio.data.searchengine.bo.cache.TypeFrequentCacheBO;
import com.quanovio.plugin.cache.CacheClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SearchOuterCatalogServiceImpl implements SearchOuterCatalogService {

    private static final Logger log = LoggerFactory.getLogger(SearchOuterCatalogServiceImpl.class);
    /**
     * Page size for the SKU scan, defaulting to 1000; it is both the row limit of each query and
     * the divisor for the number of pages.
     */
    @Value("${elasticsearch.batch.size:1000}")
    private int batchSize;

    @Autowired
    private SearchFrequentUsedWordsTypeMapper searchFrequentUsedWordsTypeMapper;

    @Autowired
    private SearchFrequentUsedWordsMapper searchFrequentUsedWordsMapper;

    @Autowired
    private CacheClient cacheClient;

    @Autowired
    private CacheUpdateService cacheUpdateService;

    @Autowired
    private IndexSyncCustomMapper indexSyncCustomMapper;

    @Autowired
    private SearchExtCatalogRecordMapper extCatalogRecordDao;

    /**
     * Stops early, writing nothing, when no SKU model table is configured or the table reports no
     * rows; otherwise it does all collection in memory before any database or cache write.
     */
    @Override
    @Transactional
    public void updateOuterCatalogData()
    {
        log.info("频用词及类目更新定时任务=============start");
        String skuTableName = indexSyncCustomMapper.queryModelTableByMType(CommCONST.ModelType.SKU);
        if(CommTools.strIsEmpty(skuTableName)) {
            log.error("单品模型表未配置，同步失败！");
            return;
        }

        log.info("从数仓-单品模型表中分别查询出昨日的品牌和供应商");
        Set<String> brandList = new HashSet<>();
        Set<String> vendorList = new HashSet<>();

        Map<String,SearchExtCatalogRecordPO> categoryMap = new HashMap<String, SearchExtCatalogRecordPO>();

        // The count only bounds the number of pages; the loop can still end sooner on an empty
        // page.
        Integer allCount = indexSyncCustomMapper.queryAllCount(skuTableName);
        if(null == allCount || allCount < 1) {
            log.warn("没有待同步的类目信息");
            return;
        }
        //总共循环几次，保证把所有数据query出来
        int numBatches = (int) Math.ceil(allCount*1.0 / batchSize);
        // Paging cursor: the first query gets null, and each later query gets the skuId of the
        // previous page's last row.
        Long maxSkuId = null;

        for (int i=0; i<numBatches; i++){
            List<SkuCategoryInfoBO> skuCategoryInfoList = indexSyncCustomMapper.querySkuCategoryList(skuTableName, maxSkuId, batchSize);
            // An empty or null page ends the scan even if fewer than numBatches pages were read.
            if(skuCategoryInfoList==null || skuCategoryInfoList.size()<1)
                break;
            // The cursor is taken from the last element, so which rows the next page returns
            // depends on the order the query delivers them in.
            maxSkuId = skuCategoryInfoList.get(skuCategoryInfoList.size()-1).getSkuId();
            for (SkuCategoryInfoBO bo : skuCategoryInfoList)
            {
                // Sets drop repeated brand and vendor names across all pages, and empty names are
                // skipped.
                if(!CommTools.strIsEmpty(bo.getBrandName()))
                    brandList.add(bo.getBrandName());
                if(!CommTools.strIsEmpty(bo.getVendorName()))
                    vendorList.add(bo.getVendorName());

                List<String> l1CategoryIdList=null,l2CategoryIdList=null,l3CategoryIdList=null;
                List<String> l1CategoryNameList=null,l2CategoryNameList=null,l3CategoryNameList=null;

                // Each tier arrives as parallel comma-separated strings, with position j of the id
                // list matching position j of the name list: ids "10,20" and names "A,B" give 10→A
                // and 20→B.
                if(!CommTools.strIsEmpty(bo.getL1CategoryId()))
                    l1CategoryIdList = Arrays.asList(bo.getL1CategoryId().split(","));
                if(!CommTools.strIsEmpty(bo.getL2CategoryId()))
                    l2CategoryIdList = Arrays.asList(bo.getL2CategoryId().split(","));
                if(!CommTools.strIsEmpty(bo.getL3CategoryId()))
                    l3CategoryIdList = Arrays.asList(bo.getL3CategoryId().split(","));

                if(!CommTools.strIsEmpty(bo.getL1CategoryName()))
                    l1CategoryNameList = Arrays.asList(bo.getL1CategoryName().split(","));
                if(!CommTools.strIsEmpty(bo.getL2CategoryName()))
                    l2CategoryNameList = Arrays.asList(bo.getL2CategoryName().split(","));
                if(!CommTools.strIsEmpty(bo.getL3CategoryName()))
                    l3CategoryNameList = Arrays.asList(bo.getL3CategoryName().split(","));
                //一级类目
                if(l1CategoryIdList!=null && l1CategoryNameList!=null && l1CategoryIdList.size()==l1CategoryNameList.size())
                {
                    // Tier 1 is used only when both its lists exist and have equal length. Tiers 2
                    // and 3 are nested inside this check, so a mismatch here skips all three tiers
                    // for this SKU.
                    for(int j=0; j<l1CategoryIdList.size(); j++)
                    {
                        // categoryMap is keyed by id across all SKUs and tiers, so the first name
                        // seen for an id wins and later rows cannot change it.
                        if(!categoryMap.containsKey(l1CategoryIdList.get(j)))
                        {
                            // The fourth argument gives the tier (1, 2 or 3), and the fifth is the
                            // id at the same index one tier up; tier 1 uses "-1" there.
                            SearchExtCatalogRecordPO searchExtCatalogRecordPO = new SearchExtCatalogRecordPO(l1CategoryIdList.get(j), l1CategoryNameList.get(j), "单品模型定时任务同步新增", Integer.valueOf(1), "-1", Integer.valueOf(1), new Date(), new Date());
                            categoryMap.put(searchExtCatalogRecordPO.getExtCId(), searchExtCatalogRecordPO);
                        }
                    }

                    //二级类目
                    if(l2CategoryIdList!=null && l2CategoryNameList!=null && l2CategoryIdList.size()==l2CategoryNameList.size() && l2CategoryIdList.size()==l1CategoryIdList.size())
                    {
                        // Tier 2 must also match tier 1 in length so index j gives its parent:
                        // tier-1 ids "10,10" with tier-2 ids "11,12" make both 11 and 12 children
                        // of 10.
                        for(int j=0; j<l2CategoryIdList.size(); j++)
                        {
                            if(!categoryMap.containsKey(l2CategoryIdList.get(j)))
                            {
                                SearchExtCatalogRecordPO searchExtCatalogRecordPO = new SearchExtCatalogRecordPO(l2CategoryIdList.get(j), l2CategoryNameList.get(j), "单品模型定时任务同步新增", Integer.valueOf(2), l1CategoryIdList.get(j), Integer.valueOf(1), new Date(), new Date());
                                categoryMap.put(searchExtCatalogRecordPO.getExtCId(), searchExtCatalogRecordPO);
                            }
                        }
                        //三级类目
                        if(l3CategoryIdList!=null && l3CategoryNameList!=null && l3CategoryIdList.size()==l3CategoryNameList.size() && l3CategoryIdList.size()==l2CategoryIdList.size())
                        {
                            // Tier 3 is used only when it matches tier 2 in length, and each entry
                            // takes its parent from tier 2 at the same index.
                            for(int j=0; j<l3CategoryIdList.size(); j++)
                            {
                                if(!categoryMap.containsKey(l3CategoryIdList.get(j)))
                                {
                                    SearchExtCatalogRecordPO searchExtCatalogRecordPO = new SearchExtCatalogRecordPO(l3CategoryIdList.get(j), l3CategoryNameList.get(j), "单品模型定时任务同步新增", Integer.valueOf(3), l2CategoryIdList.get(j), Integer.valueOf(1), new Date(), new Date());
                                    categoryMap.put(searchExtCatalogRecordPO.getExtCId(), searchExtCatalogRecordPO);
                                }
                            }
                        }
                    }
                }
            }
        }

        log.info("从mysql数据库-频用词类目表中查询所有的类目存到map集合 key=index_field value=po");

        // The map is keyed by index field. If the "brand_name" or "vendor_name" entry is missing,
        // a null typeId is passed on, and syncCategory then returns without inserting anything.
        Map<String,SearchFrequentUsedWordsTypePO> map = searchFrequentUsedWordsTypeMapper.selectAllDataKeyIndexField();
        SearchFrequentUsedWordsTypePO brandPO = map.get("brand_name");
        SearchFrequentUsedWordsTypePO vendorPO = map.get("vendor_name");
        log.info("数据转换,将从数仓查询的数据转换成po存入List中");
        List<SearchFrequentUsedWordsPO> brandListPO=new ArrayList<>();
        List<SearchFrequentUsedWordsPO> vendorListPO =new ArrayList<>();
        List<SearchExtCatalogRecordPO> catelogPoList = null;
        // Each stage has its own try block, so an exception while syncing brands is logged and the
        // vendor and category stages still run.
        try{
            if(brandList!=null && brandList.size()>0){
                brandListPO.addAll(brandList.stream().map(brand ->{
                    SearchFrequentUsedWordsPO po = new SearchFrequentUsedWordsPO();
                    po.setfWord(brand);
                    return po;
                }).collect(Collectors.toList()));
            }

            log.info("遍历品牌List,去和redis中的数据进行比对，判断是否入库");
            // Both brands and vendors are checked against the same cache hash and told apart by
            // their index field.
            syncCategory(brandListPO, "TYPE_SKU_FREQUENT", "brand_name", brandPO == null ? null : brandPO.getTypeId());
            log.info("遍历品牌List结束，缓存中不存在的品牌入表,同步缓存成功");
        }catch(Exception e){
            log.error("定时任务同步品牌异常，err:{}",e.getMessage());
        }
        try{
            if(vendorList!=null&&vendorList.size()>0){
                vendorListPO.addAll(vendorList.stream().map(brand ->{
                    SearchFrequentUsedWordsPO po = new SearchFrequentUsedWordsPO();
                    po.setfWord(brand);
                    return po;
                }).collect(Collectors.toList()));
            }

            log.info("遍历供应商List开始");
            syncCategory(vendorListPO, "TYPE_SKU_FREQUENT", "vendor_name", vendorPO == null ? null : vendorPO.getTypeId());
            log.info("遍历供应商List结束，缓存中不存在的供应商入表,同步缓存成功");
        }catch(Exception e){
            log.error("定时任务同步供应商异常，err:{}",e.getMessage());
        }
        // The category cache is refreshed only after the batch write returns without an exception,
        // because both calls share one try block.
        if(categoryMap.size()>0){
            try {
                catelogPoList = new ArrayList<>(categoryMap.values());
                extCatalogRecordDao.batchInsertAndUpdate(catelogPoList);
                cacheUpdateService.syncExtThreeCatalog();
            } catch (Exception e) {
                log.error("定时任务同步外部三级类目异常，err:{}", e.getMessage());
            }
        }
    }

    /**
     * For each word, reads its entry from the cache hash and inserts a new row unless the entry
     * already lists the given index field. A word cached only as a vendor is therefore still
     * inserted as a brand.
     */
    private void syncCategory(List<SearchFrequentUsedWordsPO> dataCategoryList, String cacheKey, String indexField, Long typeId) {
        // A null typeId makes the whole call a no-op, as does an empty or null list.
        if(dataCategoryList==null || dataCategoryList.size()<=0  || typeId==null)
            return;

        for(SearchFrequentUsedWordsPO data : dataCategoryList){
            if(data.getfWord()==null)
                continue;
            boolean flag = false;
            // The cache field is the lowercased word, so "AbC" and "abc" find the same entry,
            // while the inserted row keeps the original casing.
            String dataCategoryStr = cacheClient.hget(cacheKey,data.getfWord().toLowerCase());

            if(!CommTools.strIsEmpty(dataCategoryStr)){
                //判断缓存中该词是否已有相同字段的记录
                TypeFrequentCacheBO tfCacheBO = JSONObject.parseObject(dataCategoryStr, TypeFrequentCacheBO.class);
                if(tfCacheBO.getTypeFrequentList()!=null && tfCacheBO.getTypeFrequentList().size()>0)
                    for(TypeFrequentBO c : tfCacheBO.getTypeFrequentList()){
                        if(c.getIndexField().equals(indexField)){
                            flag = true;
                            break;
                        }
                    }
            }

            if(!flag){
                //不存在插入表
                data.setId(CodeUtil.generateTableCode());
                data.setfStatus(Constants.WORDS_STATE_1);
                data.setTypeId(typeId);
                data.setCreateTime(new Date());
                data.setUpdateTime(new Date());
                // The cache entry is added right after the insert, so a later run finds the word
                // under this field and does not insert it again.
                searchFrequentUsedWordsMapper.insertSelective(data);
                //更新缓存
                cacheUpdateService.addTypeFrequent(data.getfWord());
            }
        }
    }

}
