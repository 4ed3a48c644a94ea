/*
 * Receives user-behaviour log requests over HTTP POST and writes each one as a single row into a
 * per-month table of the BEHAVIOR Db config through JFinal's Db. Every method names its table as a
 * fixed prefix plus the current year and month, fills a Record with columns copied from the
 * request plus a server-side CREATE_TIME, and saves it. The in-log methods draw new ids from
 * Sequence and return them. The out-log methods draw none and store the ids the caller supplies,
 * so an out row is linked to its in row only if the caller passes back what the in call returned.
 */
package com.quanovio.data.behavior.impl;

import com.jfinal.plugin.activerecord.Db;
import com.jfinal.plugin.activerecord.Record;
import com.quanovio.data.behavior.api.SmartSeBehaviorLogAbilityService;
import com.quanovio.data.behavior.api.bo.SeAddPurchaseInLogBO;
import com.quanovio.data.behavior.api.bo.SeAddPurchaseInLogRspBO;
import com.quanovio.data.behavior.api.bo.SeAddPurchaseOutLogBO;
import com.quanovio.data.behavior.api.bo.SeCollectionInLogBO;
import com.quanovio.data.behavior.api.bo.SeCollectionInLogRspBO;
import com.quanovio.data.behavior.api.bo.SeCommDetailInLogBO;
import com.quanovio.data.behavior.api.bo.SeCommDetailInLogRspBO;
import com.quanovio.data.behavior.api.bo.SeCommDetailOutLogBO;
import com.quanovio.data.behavior.api.bo.SeSearchInLogBO;
import com.quanovio.data.behavior.api.bo.SeSearchInLogRspBO;
import com.quanovio.data.behavior.api.bo.SeSearchOutLogBO;
import com.quanovio.data.behavior.dao.SmartSeAddPurchaseInLogMapper;
import com.quanovio.data.behavior.dao.SmartSeAddPurchaseOutLogMapper;
import com.quanovio.data.behavior.dao.SmartSeCollectionInLogMapper;
import com.quanovio.data.behavior.dao.SmartSeCommDetailInLogMapper;
import com.quanovio.data.behavior.dao.SmartSeCommDetailOutLogMapper;
import com.quanovio.data.behavior.dao.SmartSeSearchInLogMapper;
import com.quanovio.data.behavior.dao.SmartSeSearchOutLogMapper;
import com.quanovio.plugin.db.Sequence;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>Title:search-engine-group</p>
 * <p>Description:搜索模块-用户行为日志服务Service实现</p>
 */
@RestController
@RequestMapping("search-engine-group/1.0.0/com.quanovio.data.behavior.api.SmartSeBehaviorLogAbilityService")
public class SmartSeBehaviorLogAbilityServiceImpl implements SmartSeBehaviorLogAbilityService {

    private static final Logger logger = LoggerFactory.getLogger(SmartSeBehaviorLogAbilityServiceImpl.class);

    @Autowired
    private SmartSeSearchInLogMapper smartSeSearchInLogMapper;

    @Autowired
    private SmartSeSearchOutLogMapper smartSeSearchOutLogMapper;

    @Autowired
    private SmartSeAddPurchaseInLogMapper smartSeAddPurchaseInLogMapper;

    @Autowired
    private SmartSeAddPurchaseOutLogMapper smartSeAddPurchaseOutLogMapper;

    @Autowired
    private SmartSeCommDetailInLogMapper smartSeCommDetailInLogMapper;

    @Autowired
    private SmartSeCommDetailOutLogMapper smartSeCommDetailOutLogMapper;

    @Autowired
    private SmartSeCollectionInLogMapper smartSeCollectionInLogMapper;

    /**
     * Records one search request. The response carries the search id (the caller's, or a new one)
     * and a fresh trace id, which are the values the other put methods take as SEARCH_ID and
     * TRACE_ID.
     */
    @Override
    @PostMapping("putSearchInLog")
    public SeSearchInLogRspBO putSearchInLog(@RequestBody SeSearchInLogBO reqBO) {
        logger.info("搜索用户行为记录，入参:{}", reqBO.toString());
        SeSearchInLogRspBO rspBO = new SeSearchInLogRspBO();
        //当前年月
        LocalDate now = LocalDate.now();
        // The yyyyMM pattern gives a four-digit year followed by a zero-padded two-digit month,
        // six digits in all, appended to the table prefix; the month comes from LocalDate.now() in
        // the JVM's default time zone.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMM");
        String yearMonth = now.format(formatter);
        //搜索id
        Long searchId = reqBO.getSearchId();
        // A supplied search id is kept, so calls that pass the same search id share SEARCH_ID;
        // only a null one gets a new Sequence id. The trace id below is always new, so each call
        // gets a distinct TRACE_ID even when SEARCH_ID repeats.
        if (reqBO.getSearchId() == null) {
            searchId = Sequence.getInstance().nextId();
        }
        //trace_id
        Long traceId = Sequence.getInstance().nextId();
        // Column names are given in upper case, and the insert covers the columns set on this
        // Record, so a column added here has to exist in the monthly table for whatever month the
        // call runs in.
        Record record = new Record();
        record.set("TRACE_ID", traceId);
        record.set("SEARCH_ID", searchId);
        // CREATE_TIME is the server clock at this call, not a time sent by the caller; the other
        // put methods set it the same way.
        record.set("CREATE_TIME", new Date());
        record.set("PAGE_NO", reqBO.getPageNo());
        record.set("PAGE_SIZE", reqBO.getPageSize());
        record.set("QUERY_STR", reqBO.getQueryStr());
        record.set("QUERY_CHANNEL_ID", reqBO.getQueryChannelId());
        record.set("LEVEL", reqBO.getLevel());
        record.set("BRAND_ID", reqBO.getBrandId());
        record.set("SUPPLIER_SHOP_ID", reqBO.getSupplierShopId());
        record.set("ORDER_BY_COLUMN", reqBO.getOrderByColumn());
        record.set("ORDER_TYPE", reqBO.getOrderType());
        record.set("QUERY_FILTER_LIST", reqBO.getQueryFilterList());
        record.set("QUERY_PROPERTY_LIST", reqBO.getQueryPropertyList());
        record.set("MIN_SALE_PRICE", reqBO.getMinSalePrice());
        record.set("MAX_SALE_PRICE", reqBO.getMaxSalePrice());
        record.set("MUST_TERMS_LIST", reqBO.getMustTermsList());
        record.set("MUST_NOT_TERMS_LIST", reqBO.getMustNotTermsList());
        record.set("SHOULD_LIST", reqBO.getShouldList());
        record.set("SHOULD_NOT_LIST", reqBO.getShouldNotList());
        record.set("AGREEMENT_ID", reqBO.getAgreementId());
        record.set("ORG_PATH", reqBO.getOrgPath());
        record.set("ORG_ID_IN", reqBO.getOrgIdIn());
        // Appending an empty string turns the user id into text, so a null user id is stored as
        // the four-character string null rather than as SQL NULL; the other put methods store
        // USER_ID the same way.
        record.set("USER_ID", reqBO.getUserId() + "");
        record.set("USER_PERMISSION", reqBO.getUserPermission());
        record.set("ACTIVITY_ID", reqBO.getActivityId());
        record.set("COMPANY_ID", reqBO.getCompanyId());
        record.set("COMMODITY_TYPE_IDS", reqBO.getCommodityTypeIds());
        record.set("ACCURACY_FLAG", reqBO.getAccuracyFlag());
        //入库
        Db.use("BEHAVIOR").save("se_search_in_log_" + yearMonth, record);
        // The ids are set on the response only after save returns, so if the insert throws, the
        // caller receives no ids.
        rspBO.setSearchId(searchId);
        rspBO.setTraceId(traceId);
        return rspBO;
    }

    /**
     * Stores the result side of a search under the trace and search ids the caller passes in.
     * Nothing else links it to an in-log row, and it neither logs the request nor returns
     * anything.
     */
    @Override
    @PostMapping("putSearchOutLog")
    public void putSearchOutLog(@RequestBody SeSearchOutLogBO reqBO) {
        //当前年月
        LocalDate now = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMM");
        String yearMonth = now.format(formatter);
        Record record = new Record();
        // Each call works out its own month, so an out row written after a month change lands in a
        // different monthly table from its matching in row.
        record.set("TRACE_ID", reqBO.getTraceId());
        record.set("SEARCH_ID", reqBO.getSearchId());
        record.set("CREATE_TIME", new Date());
        record.set("PAGE_NO", reqBO.getPageNo());
        record.set("PAGE_SIZE", reqBO.getPageSize());
        record.set("RECORDS_TOTAL", reqBO.getRecordsTotal());
        record.set("TOTAL", reqBO.getTotal());
        record.set("RESULT", reqBO.getResult());
        //入库
        Db.use("BEHAVIOR").save("se_search_out_log_" + yearMonth, record);
    }

    /**
     * Records an add-to-cart request with a new add id. The caller's trace and search ids are
     * stored and echoed back unchanged, so a null one is both stored and returned as null.
     */
    @Override
    @PostMapping("putAddPurchaseInLog")
    public SeAddPurchaseInLogRspBO putAddPurchaseInLog(@RequestBody SeAddPurchaseInLogBO reqBO) {
        logger.info("加购日志入参:{}", reqBO);
        SeAddPurchaseInLogRspBO rspBO = new SeAddPurchaseInLogRspBO();
        //当前年月
        LocalDate now = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMM");
        String yearMonth = now.format(formatter);

        // Only ADD_ID is generated here; putAddPurchaseOutLog takes it back as its own ADD_ID to
        // tie the two rows together.
        Long addId = Sequence.getInstance().nextId();
        Record record = new Record();
        record.set("ADD_ID", addId);
        record.set("TRACE_ID", reqBO.getTraceId());
        record.set("SEARCH_ID", reqBO.getSearchId());
        record.set("CREATE_TIME", new Date());
        record.set("SKU_ID", reqBO.getSkuId());
        record.set("USER_ID", reqBO.getUserId() + "");
        record.set("USER_PERMISSION", reqBO.getUserPermission());
        record.set("ORG_PATH", reqBO.getOrgPath());
        record.set("ORG_ID_IN", reqBO.getOrgIdIn());
        record.set("USER_ID_IN", reqBO.getUserIdIn());
        record.set("ADD_GOODS", reqBO.getAddGoods());
        record.set("PROVINCE", reqBO.getProvince());
        record.set("CITY", reqBO.getCity());
        record.set("COUNTY", reqBO.getCounty());
        record.set("TOWN", reqBO.getTown());

        //入库
        Db.use("BEHAVIOR").save("se_add_purchase_in_log_" + yearMonth, record);
        // Only addId is new in the response; the search and trace ids are whatever the request
        // carried.
        rspBO.setAddId(addId);
        rspBO.setSearchId(reqBO.getSearchId());
        rspBO.setTraceId(reqBO.getTraceId());
        return rspBO;
    }

    /**
     * Stores the outcome of an add-to-cart call. ADD_ID, TRACE_ID and SEARCH_ID are all taken from
     * the request, and no id is generated or returned.
     */
    @Override
    @PostMapping("putAddPurchaseOutLog")
    public void putAddPurchaseOutLog(@RequestBody SeAddPurchaseOutLogBO reqBO) {
        logger.info("加购日志出参:{}", reqBO);
        //当前年月
        LocalDate now = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMM");
        String yearMonth = now.format(formatter);
        Record record = new Record();
        record.set("ADD_ID", reqBO.getAddId());
        record.set("TRACE_ID", reqBO.getTraceId());
        record.set("SEARCH_ID", reqBO.getSearchId());
        record.set("CREATE_TIME", new Date());
        record.set("TIP_SUCCES_FLAG", reqBO.getTipSuccesFlag());
        record.set("SKU_ID_MAP", reqBO.getSkuIdMap());
        //入库
        Db.use("BEHAVIOR").save("se_add_purchase_out_log_" + yearMonth, record);
    }

    /**
     * Records a detail request the same way putAddPurchaseInLog does: the caller's trace and
     * search ids are stored and echoed, and the response adds the generated detail id.
     */
    @Override
    @PostMapping("putCommDetailInLog")
    public SeCommDetailInLogRspBO putCommDetailInLog(@RequestBody SeCommDetailInLogBO reqBO) {
        logger.info("详情日志入参:{}", reqBO);
        SeCommDetailInLogRspBO rspBO = new SeCommDetailInLogRspBO();
        //当前年月
        LocalDate now = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMM");
        String yearMonth = now.format(formatter);
        // DETAIL_ID is the value putCommDetailOutLog expects back to tie its row to this one.
        Long detailId = Sequence.getInstance().nextId();
        Record record = new Record();
        record.set("DETAIL_ID", detailId);
        record.set("TRACE_ID", reqBO.getTraceId());
        record.set("SEARCH_ID", reqBO.getSearchId());
        record.set("CREATE_TIME", new Date());
        record.set("USER_ID", reqBO.getUserId() + "");
        record.set("USER_PERMISSION", reqBO.getUserPermission());
        record.set("PROVINCE", reqBO.getProvince());
        record.set("CITY", reqBO.getCity());
        record.set("COUNTY", reqBO.getCounty());
        record.set("TOWN", reqBO.getTown());
        record.set("RECORDS_TOTAL", reqBO.getRecordsTotal());
        record.set("TOTAL", reqBO.getTotal());
        record.set("SUPPLIER_SHOP_ID", reqBO.getSupplierShopId());
        record.set("SKU_ID", reqBO.getSkuId());
        record.set("NUM", reqBO.getNum());
        record.set("COMPANY_ID", reqBO.getCompanyId());
        //入库
        Db.use("BEHAVIOR").save("se_comm_detail_in_log_" + yearMonth, record);
        // The response is filled only after the save returns, so a failed insert yields no detail
        // id.
        rspBO.setDetailId(detailId);
        rspBO.setSearchId(reqBO.getSearchId());
        rspBO.setTraceId(reqBO.getTraceId());

        return rspBO;
    }

    /**
     * Stores the detail response under the DETAIL_ID, TRACE_ID and SEARCH_ID the caller supplies;
     * no id is generated and nothing is returned or logged.
     */
    @Override
    @PostMapping("putCommDetailOutLog")
    public void putCommDetailOutLog(@RequestBody SeCommDetailOutLogBO reqBO) {
        //当前年月
        LocalDate now = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMM");
        String yearMonth = now.format(formatter);
        Record record = new Record();
        // A detail id that did not come from putCommDetailInLog is stored as given, since nothing
        // here checks it.
        record.set("DETAIL_ID", reqBO.getDetailId());
        record.set("TRACE_ID", reqBO.getTraceId());
        record.set("SEARCH_ID", reqBO.getSearchId());
        record.set("CREATE_TIME", new Date());
        record.set("COMMD_DETAILS_INFO", reqBO.getCommdDetailsInfo());
        record.set("SKU_INFO_SALE_NUM", reqBO.getSkuInfoSaleNum());
        record.set("ENT_AGREEMENT_CODE", reqBO.getEntAgreementCode());
        //入库
        Db.use("BEHAVIOR").save("se_comm_detail_out_log_" + yearMonth, record);
    }

    /**
     * Records a collection request with a new COLLECTION_ID, and stores and echoes the caller's
     * trace and search ids.
     */
    @Override
    @PostMapping("putCollectionInLog")
    public SeCollectionInLogRspBO putCollectionInLog(@RequestBody SeCollectionInLogBO reqBO) {
        logger.info("收藏日志入参:{}", reqBO);
        SeCollectionInLogRspBO rspBO = new SeCollectionInLogRspBO();
        //当前年月
        LocalDate now = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMM");
        String yearMonth = now.format(formatter);
        //收藏id
        Long collId = Sequence.getInstance().nextId();
        Record record = new Record();
        // The collection id is drawn before the record is built, but it reaches the caller only if
        // the save succeeds.
        record.set("COLLECTION_ID", collId);
        record.set("TRACE_ID", reqBO.getTraceId());
        record.set("SEARCH_ID", reqBO.getSearchId());
        record.set("CREATE_TIME", new Date());
        record.set("SKU_ID", reqBO.getSkuId());
        record.set("SKU_NAME", reqBO.getSkuName());
        record.set("SHOP_CODE", reqBO.getShopCode());
        record.set("USER_ID", reqBO.getUserId() + "");
        record.set("USER_PERMISSION", reqBO.getUserPermission());
        record.set("MEM_ID_IN", reqBO.getMemIdIn());
        record.set("SKU_IMG_URL", reqBO.getSkuImgUrl());
        record.set("SKU_SOURCE", reqBO.getSkuSource());
        record.set("SUPPLIER_NAME", reqBO.getSupplierName());
        record.set("SUPPLIER_SHOP_ID", reqBO.getSupplierShopId());
        record.set("SUPPLIER_SHOP_NAME", reqBO.getSupplierShopName());
        //入库
        Db.use("BEHAVIOR").save("se_collection_in_log_" + yearMonth, record);
        // The search and trace ids returned are the request's own, so the caller gets back exactly
        // what it sent, with the new collection id added.
        rspBO.setCollectionId(collId);
        rspBO.setSearchId(reqBO.getSearchId());
        rspBO.setTraceId(reqBO.getTraceId());

        return rspBO;
    }
}
