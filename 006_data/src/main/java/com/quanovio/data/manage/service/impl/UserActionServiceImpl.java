/*
 * Logs each search and the user actions that follow it into monthly tables in the DATAPLAT
 * database, and links the two by ids kept in a per-user cache entry. insertSearchRecord writes
 * that entry under "user_action" plus the user id, holding the query text, a search id and a trace
 * id, and saves one input row and one output row for the search. insertUserActionRecord later
 * reads the same entry, so an action is logged only after a search by that user has set it. Table
 * names end with the current yyyyMM, so the tables for the running month must already exist.
 */
package com.quanovio.data.manage.service.impl;

import com.alibaba.fastjson.JSON;
import com.jfinal.plugin.activerecord.Db;
import com.jfinal.plugin.activerecord.Record;
import com.quanovio.data.manage.api.bo.SearchRecordReqBO;
import com.quanovio.data.manage.api.bo.SearchResultUseActionBO;
import com.quanovio.data.manage.service.SearchResultService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.cache.CacheClient;
import com.quanovio.plugin.db.Sequence;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UserActionServiceImpl implements SearchResultService {
    private  static  final Logger log = LoggerFactory.getLogger(UserActionServiceImpl.class);

    /**
     * Shared by both methods; the per-user entry it stores is the only link between a search and
     * the actions logged after it.
     */
    @Autowired
    private CacheClient cacheClient;
    @Override
    @Transactional
    public String insertSearchRecord(SearchRecordReqBO reqBO) {
        // The six-digit yyyyMM suffix picks the monthly table, so rows always go into the table
        // for the server's current month.
        LocalDate now = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMM");
        String yearMonth = now.format(formatter);
        // A missing user id becomes 1, so all such callers share one cache entry and are stored
        // with USER_ID "1".
        if (reqBO.getUserId() == null) {
            reqBO.setUserId(1L);
        }
        Long traceId = 0L;
        Long searchId = 0L;
        // A fresh trace id is drawn on every call, even when the search id is reused below.
        traceId = Sequence.getInstance().nextId();
        // With no cached entry this is the user's first tracked search, so a new search id starts
        // the chain.
        if (cacheClient.get("user_action"+reqBO.getUserId()) == null){
            searchId = Sequence.getInstance().nextId();
            Map<String,Object> rMap = new HashMap<>();
            rMap.put("queryStr", reqBO.getQueryStr());
            rMap.put("searchId", searchId);
            rMap.put("traceId", traceId);
            cacheClient.set("user_action"+reqBO.getUserId(), JSON.toJSONString(rMap));
        }else {
            String info = cacheClient.get("user_action"+reqBO.getUserId()).toString();
            Map<String,Object> infoMap = (Map<String,Object>)JSON.parseObject(info);
            String queryStr = infoMap.get("queryStr").toString();
            // Same query text as last time, as when paging through one result list: keep the
            // search id and only replace the trace id in the entry.
            if (reqBO.getQueryStr().equals(queryStr)){
                searchId = Long.valueOf(infoMap.get("searchId").toString());
                infoMap.put("traceId",traceId);
                cacheClient.set("user_action"+reqBO.getUserId(), JSON.toJSONString(infoMap));
            }else {
                searchId = Sequence.getInstance().nextId();
                Map<String,Object> rMap = new HashMap<>();
                rMap.put("queryStr", reqBO.getQueryStr());
                rMap.put("searchId", searchId);
                rMap.put("traceId", traceId);
                cacheClient.set("user_action"+reqBO.getUserId(),JSON.toJSONString(rMap));
            }
        }

        try {

            // A null filter list is stored as the empty JSON array text "[]".
            String filter = reqBO.getQueryFilterList() == null ? "[]":reqBO.getQueryFilterList();
            // Plain text replacement on the JSON string rewrites three filterName labels to
            // shorter ones; only exact "filterName":"…" matches change.
            filter = filter.replace("\"filterName\":\"品牌名称\"","\"filterName\":\"品牌\"");
            filter = filter.replace("\"filterName\":\"三级类目名称\"","\"filterName\":\"分类\"");
            filter = filter.replace("\"filterName\":\"供应商名称\"","\"filterName\":\"供应商\"");
            Record record = new Record();
            record.set("TRACE_ID",traceId);
            record.set("SEARCH_ID",searchId);
            record.set("CREATE_TIME",new Date());
            record.set("PAGE_NO",reqBO.getPageNo());
            record.set("PAGE_SIZE",reqBO.getPageSize());
            record.set("QUERY_STR",reqBO.getQueryStr());
            // Every row gets the fixed permission value "22".
            record.set("USER_PERMISSION","22");
            record.set("QUERY_FILTER_LIST",filter);
            record.set("USER_ID",reqBO.getUserId()+"");
            // Input row first, then the output row with the result counts; both carry the same
            // trace and search ids.
            Db.use("DATAPLAT").save("se_search_in_log_"+yearMonth ,record);

            Record outRecord = new Record();
            outRecord.set("TRACE_ID",traceId);
            outRecord.set("SEARCH_ID",searchId);
            outRecord.set("CREATE_TIME",new Date());
            outRecord.set("PAGE_NO",reqBO.getPageNo());
            outRecord.set("PAGE_SIZE",reqBO.getPageSize());
            outRecord.set("records_total",reqBO.getRecordsTotal());
            outRecord.set("total",reqBO.getTotal());
            Db.use("DATAPLAT").save("se_search_out_log_"+yearMonth ,outRecord);
            // The search id is returned as decimal text so the caller can tie later requests to
            // this search.
            return searchId+"";
        }
        catch (Exception e) {
            // Any failure while saving is logged with its cause and rethrown as
            // ZTBusinessException with a fixed message, so the cause is only in the log.
            log.error("插入失败" ,e);
            throw new ZTBusinessException("插入失败");
        }
    }

    @Override
    public void insertUserActionRecord(SearchResultUseActionBO reqBO) {
        LocalDate now = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMM");
        String yearMonth = now.format(formatter);
        if (reqBO.getUserId() == null) {
            reqBO.setUserId(1L);
        }
        Long traceId = 0L;
        Long searchId = 0L;
        // Reads the entry that insertSearchRecord wrote for the same user id, after the same
        // null-to-1 defaulting.
        Object cached = cacheClient.get("user_action" + reqBO.getUserId());
        String info = cached == null ? null : cached.toString();
        Map<String, Object> infoMap = (Map<String, Object>) JSON.parseObject(info);
        // With no cached search there is nothing to link the action to, so the method returns
        // without saving anything.
        if (infoMap != null) {
            // Uses the ids of this user's latest search, so the action row joins to that search's
            // log rows.
            traceId = Long.valueOf(infoMap.get("traceId").toString());
            searchId = Long.valueOf(infoMap.get("searchId").toString());
        } else {
            return;
        }

        try {
            log.info("收藏加购详情日志入参:{}",reqBO);
            // "0" saves a collection row, "1" an add-to-purchase row and "2" a detail-view row,
            // each in its own monthly table; any other value saves nothing.
            switch (reqBO.getActionType()){
                case "0" :
                    Record record = new Record();
                    // Each action row gets its own new sequence id as key, separate from the trace
                    // and search ids.
                    record.set("COLLECTION_ID",Sequence.getInstance().nextId());
                    record.set("TRACE_ID",traceId);
                    record.set("SEARCH_ID",searchId);
                    record.set("CREATE_TIME",new Date());
                    record.set("SKU_ID",reqBO.getSkuId());
                    record.set("SKU_NAME",reqBO.getSkuName());
                    // The supplier id is stored in the SHOP_CODE column.
                    record.set("SHOP_CODE",reqBO.getSupplierId());
                    record.set("USER_ID",reqBO.getUserId()+"");
                    record.set("USER_PERMISSION","22");
                    Db.use("DATAPLAT").save("se_collection_in_log_"+yearMonth , record);
                    break;

                case "1" :
                    Record addRecord = new Record();
                    addRecord.set("ADD_ID",Sequence.getInstance().nextId());
                    addRecord.set("TRACE_ID",traceId);
                    addRecord.set("SEARCH_ID",searchId);
                    addRecord.set("CREATE_TIME",new Date());
                    addRecord.set("SKU_ID",reqBO.getSkuId());
                    addRecord.set("USER_ID",reqBO.getUserId()+"");
                    addRecord.set("USER_PERMISSION","22");
                    Db.use("DATAPLAT").save("se_add_purchase_in_log_"+yearMonth ,addRecord);
                    break;

                case "2" :
                    Record detailRecord = new Record();
                    detailRecord.set("DETAIL_ID",Sequence.getInstance().nextId());
                    detailRecord.set("TRACE_ID",traceId);
                    detailRecord.set("SEARCH_ID",searchId);
                    detailRecord.set("CREATE_TIME",new Date());
                    detailRecord.set("SKU_ID",reqBO.getSkuId());
                    detailRecord.set("USER_ID",reqBO.getUserId()+"");
                    detailRecord.set("USER_PERMISSION","22");
                    Db.use("DATAPLAT").save("se_comm_detail_in_log_"+yearMonth , detailRecord);
                    break;
            }
        }catch (Exception e) {
            // Save failures are logged and rethrown as ZTBusinessException, as in
            // insertSearchRecord.
            log.error("插入失败" ,e);
            throw new ZTBusinessException("插入失败");
        }


    }



}
