/*
 * Turns pending search terms into candidate dictionary words and manages their review.
 * getRaNerResult reads the terms and sends them in batches to the RaNER service, whose URL is held
 * in cache. It keeps recognized words that are missing from the frequent-word cache and writes one
 * record per term; in auto mode it also adds the words straight to the frequent-word table and
 * cache. The three list queries page through records by state. The two deal methods move records
 * out of state 0 or 3, adding or removing dictionary words as they go.
 */
package com.quanovio.data.manage.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jfinal.plugin.activerecord.Db;
import com.jfinal.plugin.activerecord.Record;
import com.quanovio.data.dao.SeOptimizeRecordDao;
import com.quanovio.data.dao.SearchFrequentUsedWordsMapper;
import com.quanovio.data.dao.po.SeOptimizeRecord;
import com.quanovio.data.dao.po.SearchFrequentUsedWordsPO;
import com.quanovio.data.manage.api.bo.DealOptimizeRecordReqBO;
import com.quanovio.data.manage.api.bo.OptimizeRecordBO;
import com.quanovio.data.manage.api.bo.QryOptimizeRecordReqBO;
import com.quanovio.data.manage.api.bo.RaNERMateResultBO;
import com.quanovio.data.manage.api.bo.SeOptimizeRecordBO;
import com.quanovio.data.manage.api.bo.SeOptimizeRecordRspBO;
import com.quanovio.data.manage.common.constant.Constants;
import com.quanovio.data.manage.common.util.CodeUtil;
import com.quanovio.data.manage.common.util.CommTools;
import com.quanovio.data.manage.constant.HttpRequestUtils;
import com.quanovio.data.manage.service.CacheUpdateService;
import com.quanovio.data.manage.service.OptimizeDataService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.cache.CacheClient;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 搜索词智能优化。定时任务取还没有优化记录的搜索词（selectQueryStrList），用 RaNER 识别出其中的
 * 产品词（HC）和品牌词（HP），频用词库里没有的词记成一条优化记录（recognizeResult，逗号分隔）。
 * resStatus：0-待审核 1-同意 2-驳回 3-已自动优化。运营自优化（se_optimize_config 的
 * enableAutomaticOptimization，没有配置视为开启，"0" 为关闭）开启时，识别出的词直接补进频用词库，记录为 3；
 * 关闭时记录为 0，等人工审核。审核同意时把 reviewResult（为空时用 recognizeResult）里的词补进频用词库；
 * 驳回自动优化的记录时把补进去的词删掉。
 */
@Service
public class OptimizeDataServiceImpl implements OptimizeDataService {

    private static final Logger log = LoggerFactory.getLogger(OptimizeDataServiceImpl.class);

    /** 待审核 */
    public static final Integer RES_STATUS_UNAUDITED = 0;
    /** 同意 */
    public static final Integer RES_STATUS_AGREE = 1;
    /** 驳回 */
    public static final Integer RES_STATUS_REJECT = 2;
    /** 已自动优化 */
    public static final Integer RES_STATUS_AUTO = 3;

    /** 每次请求 RaNER 的搜索词条数 */
    private static final int RANER_BATCH_SIZE = 50;

    @Autowired
    private SeOptimizeRecordDao seOptimizeRecordDao;

    @Autowired
    private SearchFrequentUsedWordsMapper searchFrequentUsedWordsMapper;

    /**
     * Keeps the frequent-word cache in step with the table after words are added or removed here.
     */
    @Autowired
    private CacheUpdateService cacheUpdateService;

    /**
     * Used both to read the RaNER URL from the SEARCH_CONFIG hash and to test each recognized word
     * against the TYPE_SKU_FREQUENT hash.
     */
    @Autowired
    private CacheClient cacheClient;

    /**
     * Returns every HC and HP span that RaNER recognized, including words already in the
     * dictionary, while records are written only for new words. Nothing is written when there are
     * no pending terms or no URL is configured.
     */
    @Override
    public RaNERMateResultBO getRaNerResult() throws ZTBusinessException {
        RaNERMateResultBO resultBO = new RaNERMateResultBO();
        resultBO.setCatalogList(new HashSet<>());
        resultBO.setBrandNameList(new HashSet<>());
        List<String> queryStrList;
        try {
            queryStrList = seOptimizeRecordDao.selectQueryStrList();
        } catch (Exception e) {
            log.error("查询待优化的搜索词失败", e);
            throw new ZTBusinessException("查询待优化的搜索词失败");
        }
        List<String> words = new ArrayList<>();
        if (queryStrList != null) {
            for (String q : queryStrList) {
                // Terms are trimmed and de-duplicated in first-seen order, so a term stored twice
                // in the table is sent and recorded once.
                if (!CommTools.strIsEmpty(q) && !words.contains(q.trim())) {
                    words.add(q.trim());
                }
            }
        }
        if (words.isEmpty()) {
            log.info("没有需要优化的搜索词");
            return resultBO;
        }
        String url = cacheClient.hget("SEARCH_CONFIG", "SEARCH_RANER_URL");
        if (CommTools.strIsEmpty(url)) {
            log.error("RaNER接口地址(SEARCH_RANER_URL)未配置，跳过搜索词优化");
            return resultBO;
        }
        // The switch is read once per run, so every record created in this run gets the same
        // status.
        boolean auto = isAutoOptimize();
        List<SeOptimizeRecord> records = new ArrayList<>();
        Set<String> supplyWords = new LinkedHashSet<>();
        // Terms go out in slices of 50: 120 terms become requests of 50, 50 and 20.
        for (int from = 0; from < words.size(); from += RANER_BATCH_SIZE) {
            List<String> batch = words.subList(from, Math.min(from + RANER_BATCH_SIZE, words.size()));
            List<Set<String>> recognized = recognize(url, batch, resultBO);
            // A failed batch is skipped, so its terms get no record in this run.
            if (recognized == null) {
                continue;
            }
            // Results are matched to terms by position, so data[i] must describe batch[i]. Extra
            // or missing entries in the reply are ignored.
            for (int i = 0; i < batch.size() && i < recognized.size(); i++) {
                Set<String> newWords = new LinkedHashSet<>();
                for (String w : recognized.get(i)) {
                    // A word is new only when the TYPE_SKU_FREQUENT cache has no value for its
                    // lower-case form. A word found in several terms gets a record under each of
                    // them.
                    if (!CommTools.strIsEmpty(w) && CommTools.strIsEmpty(cacheClient.hget("TYPE_SKU_FREQUENT", w.toLowerCase()))) {
                        newWords.add(w.trim());
                    }
                }
                if (newWords.isEmpty()) {
                    continue;
                }
                Date now = new Date();
                SeOptimizeRecord po = new SeOptimizeRecord();
                po.setOptimizeId(CodeUtil.generateTableCode());
                po.setQueryStr(batch.get(i));
                po.setRecognizeResult(String.join(",", newWords));
                po.setResStatus(auto ? RES_STATUS_AUTO : RES_STATUS_UNAUDITED);
                po.setCreateTime(now);
                po.setUpdateTime(now);
                records.add(po);
                if (auto) {
                    supplyWords.addAll(newWords);
                }
            }
        }
        // All records are inserted together after every batch is done, and dictionary words are
        // added only after that insert, so a failing insert leaves the dictionary untouched.
        if (!records.isEmpty()) {
            seOptimizeRecordDao.batchInsert(records);
        }
        if (!supplyWords.isEmpty()) {
            supplyFrequentWords(supplyWords);
        }
        log.info("搜索词优化完成，搜索词{}条，生成优化记录{}条，自动补充频用词{}个", words.size(), records.size(), supplyWords.size());
        return resultBO;
    }

    @Override
    public SeOptimizeRecordRspBO getUnauditedOptimizeRecord(QryOptimizeRecordReqBO reqBO) throws ZTBusinessException {
        // The same Page object goes to the DAO and then to toRsp, which reads the page number and
        // totals from it.
        Page<SeOptimizeRecordBO> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<SeOptimizeRecordBO> list;
        try {
            list = seOptimizeRecordDao.getUnauditedOptimizeRecordList(page, reqBO);
        } catch (Exception e) {
            log.error("getUnauditedOptimizeRecord========>查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }
        return toRsp(page, list);
    }

    @Override
    public SeOptimizeRecordRspBO getAuditedOptimizeRecord(QryOptimizeRecordReqBO reqBO) throws ZTBusinessException {
        Page<SeOptimizeRecordBO> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<SeOptimizeRecordBO> list;
        try {
            list = seOptimizeRecordDao.getAuditedOptimizeRecordList(page, reqBO);
        } catch (Exception e) {
            log.error("getAuditedOptimizeRecord========>查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }
        return toRsp(page, list);
    }

    @Override
    public SeOptimizeRecordRspBO getAutoOptimizeRecordList(QryOptimizeRecordReqBO reqBO) {
        Page<SeOptimizeRecordBO> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<SeOptimizeRecordBO> list;
        try {
            list = seOptimizeRecordDao.getAutoOptimizeRecordList(page, reqBO);
        } catch (Exception e) {
            log.error("getAutoOptimizeRecordList========>查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }
        return toRsp(page, list);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void dealOptimizeRecord(DealOptimizeRecordReqBO reqBO) throws ZTBusinessException {
        List<OptimizeRecordBO> dealList = parseDealList(reqBO);
        List<SeOptimizeRecord> updates = new ArrayList<>();
        Set<String> supplyWords = new LinkedHashSet<>();
        for (OptimizeRecordBO bo : dealList) {
            SeOptimizeRecord exist = loadRecord(bo);
            if (!RES_STATUS_UNAUDITED.equals(exist.getResStatus())) {
                throw new ZTBusinessException("优化记录[" + exist.getQueryStr() + "]已处理，不能重复审核");
            }
            SeOptimizeRecord po = toUpdate(bo, exist, reqBO.getResStatus());
            updates.add(po);
            // On approval the reviewer's reviewResult takes priority. When it is empty, the
            // originally recognized words are used, not any recognizeResult edited in this
            // request. Rejection changes no dictionary words.
            if (RES_STATUS_AGREE.equals(reqBO.getResStatus())) {
                supplyWords.addAll(splitWords(StringUtils.isEmpty(po.getReviewResult()) ? exist.getRecognizeResult() : po.getReviewResult()));
            }
        }
        seOptimizeRecordDao.batchUpdate(updates);
        if (!supplyWords.isEmpty()) {
            supplyFrequentWords(supplyWords);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void dealAutoOptimizeRecord(DealOptimizeRecordReqBO reqBO) {
        List<OptimizeRecordBO> dealList = parseDealList(reqBO);
        List<SeOptimizeRecord> updates = new ArrayList<>();
        Set<String> removeWords = new LinkedHashSet<>();
        for (OptimizeRecordBO bo : dealList) {
            SeOptimizeRecord exist = loadRecord(bo);
            if (!RES_STATUS_AUTO.equals(exist.getResStatus())) {
                throw new ZTBusinessException("优化记录[" + exist.getQueryStr() + "]不是自动优化记录或已处理");
            }
            updates.add(toUpdate(bo, exist, reqBO.getResStatus()));
            if (RES_STATUS_REJECT.equals(reqBO.getResStatus())) {
                removeWords.addAll(splitWords(exist.getRecognizeResult()));
            }
        }
        // Records are updated first; then each word is deleted from the table and from the cache
        // in turn.
        seOptimizeRecordDao.batchUpdate(updates);
        if (!removeWords.isEmpty()) {
            for (String word : removeWords) {
                // 只删自动补充的（没有类目的）频用词
                searchFrequentUsedWordsMapper.deleteByFWord(word, null);
                cacheUpdateService.deleteTypeFrequent(word);
            }
        }
    }

    /**
     * Copies the rows, the page number, the total record count and the page count from the Page
     * into the response.
     */
    private SeOptimizeRecordRspBO toRsp(Page<SeOptimizeRecordBO> page, List<SeOptimizeRecordBO> list) {
        SeOptimizeRecordRspBO rspBO = new SeOptimizeRecordRspBO();
        rspBO.setRows(list);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        return rspBO;
    }

    private List<OptimizeRecordBO> parseDealList(DealOptimizeRecordReqBO reqBO) {
        // Both deal methods share these checks. The body must carry a non-blank JSON array such as
        // [{"optimizeId":1}], and resStatus must be 1 or 2, so states 0 and 3 are never set
        // through these methods.
        if (reqBO == null || StringUtils.isBlank(reqBO.getDealDataList())) {
            throw new ZTBusinessException("待处理的优化记录不能为空");
        }
        if (!RES_STATUS_AGREE.equals(reqBO.getResStatus()) && !RES_STATUS_REJECT.equals(reqBO.getResStatus())) {
            throw new ZTBusinessException("处理结果只能为1-同意或2-驳回");
        }
        List<OptimizeRecordBO> list;
        try {
            list = JSON.parseArray(reqBO.getDealDataList(), OptimizeRecordBO.class);
        } catch (Exception e) {
            throw new ZTBusinessException("待处理的优化记录格式错误");
        }
        if (list == null || list.isEmpty()) {
            throw new ZTBusinessException("待处理的优化记录不能为空");
        }
        return list;
    }

    private SeOptimizeRecord loadRecord(OptimizeRecordBO bo) {
        // A null entry, an entry without optimizeId, or an id with no stored record fails the
        // whole request.
        if (bo == null || bo.getOptimizeId() == null) {
            throw new ZTBusinessException("优化记录id不能为空");
        }
        SeOptimizeRecord exist = seOptimizeRecordDao.selectByPrimaryKey(bo.getOptimizeId());
        if (exist == null) {
            throw new ZTBusinessException("优化记录[" + bo.getOptimizeId() + "]不存在");
        }
        return exist;
    }

    private SeOptimizeRecord toUpdate(OptimizeRecordBO bo, SeOptimizeRecord exist, Integer resStatus) {
        // Builds a partial record for batchUpdate that holds only the id, results, status and
        // update time. An empty recognizeResult in the request keeps the stored one; reviewResult
        // is copied as given, even when null.
        SeOptimizeRecord po = new SeOptimizeRecord();
        po.setOptimizeId(exist.getOptimizeId());
        po.setRecognizeResult(StringUtils.isEmpty(bo.getRecognizeResult()) ? exist.getRecognizeResult() : bo.getRecognizeResult());
        po.setReviewResult(bo.getReviewResult());
        po.setResStatus(resStatus);
        po.setUpdateTime(new Date());
        return po;
    }

    private Set<String> splitWords(String words) {
        // Splits on both ASCII and full-width commas, trims each piece and drops empty or "null"
        // pieces; "a，b, ,a" gives [a, b] in that order.
        Set<String> set = new LinkedHashSet<>();
        if (!CommTools.strIsEmpty(words)) {
            for (String w : words.split("[,，]")) {
                if (!CommTools.strIsEmpty(w)) {
                    set.add(w.trim());
                }
            }
        }
        return set;
    }

    /**
     * 运营自优化开关：没有配置视为开启，只有 "0" 为关闭
     */
    private boolean isAutoOptimize() {
        try {
            // Reads from the DATAPLAT data source. A read error returns false, so new records wait
            // for review instead of changing the dictionary.
            Record record = Db.use("DATAPLAT").findFirst("select conf_value from se_optimize_config where conf_name = 'enableAutomaticOptimization'");
            return record == null || !"0".equals(record.getStr("conf_value"));
        } catch (Exception e) {
            log.error("读取运营自优化配置失败，按关闭处理，err:{}", e.getMessage());
            return false;
        }
    }

    /**
     * 请求 RaNER（prompt 为搜索词列表），按搜索词顺序返回识别出的产品词、品牌词；请求失败返回 null
     */
    private List<Set<String>> recognize(String url, List<String> batch, RaNERMateResultBO resultBO) {
        JSONObject params = new JSONObject();
        params.put("prompt", batch);
        // 单条数据时 batch 传 2
        params.put("batch", batch.size() == 1 ? 2 : batch.size());
        log.info("RaNER接口请求开始：url:{},params:{}", url, params);
        String str = HttpRequestUtils.doPost(url, params.toJSONString());
        log.info("RaNER接口请求结束：result:{}", str);
        if (CommTools.strIsEmpty(str)) {
            return null;
        }
        try {
            JSONObject result = JSONObject.parseObject(str);
            // code is compared as a string, so a numeric 0 in the reply also passes. A reply
            // without a data array counts as a failure, and the batch is skipped.
            if (!"0".equals(result.getString("code")) || !(result.get("data") instanceof JSONArray)) {
                log.error("RaNER接口识别失败，result:{}", str);
                return null;
            }
            JSONArray data = result.getJSONArray("data");
            List<Set<String>> list = new ArrayList<>();
            // Each data entry yields one set, which is empty when the entry has no output, so
            // positions stay aligned with the prompt list.
            for (int i = 0; i < data.size(); i++) {
                Set<String> set = new LinkedHashSet<>();
                JSONObject d = data.getJSONObject(i);
                JSONArray output = d == null ? null : d.getJSONArray("output");
                if (output != null) {
                    for (int j = 0; j < output.size(); j++) {
                        JSONObject o = output.getJSONObject(j);
                        String span = o.getString("span");
                        if (CommTools.strIsEmpty(span)) {
                            continue;
                        }
                        // Only HC spans, collected as catalogs, and HP spans, collected as brands,
                        // are kept; other entity types are ignored. resultBO is filled here,
                        // before the new-word filter runs.
                        if ("HC".equals(o.getString("type"))) {
                            set.add(span);
                            resultBO.getCatalogList().add(span);
                        } else if ("HP".equals(o.getString("type"))) {
                            set.add(span);
                            resultBO.getBrandNameList().add(span);
                        }
                    }
                }
                list.add(set);
            }
            return list;
        } catch (Exception e) {
            log.error("RaNER接口返回解析失败，err:{}", e.getMessage());
            return null;
        }
    }

    /**
     * 把词补进频用词库（不带类目、启用），已有的词跳过，再刷新频用词缓存
     */
    private void supplyFrequentWords(Set<String> words) {
        // Each word is checked with selectCheck one at a time. Existing words are skipped, and the
        // rest are inserted in one batch with no category and state WORDS_STATE_1.
        List<SearchFrequentUsedWordsPO> list = new ArrayList<>();
        Set<String> added = new HashSet<>();
        for (String word : words) {
            List<SearchFrequentUsedWordsPO> exist = searchFrequentUsedWordsMapper.selectCheck(word);
            if (exist != null && !exist.isEmpty()) {
                continue;
            }
            Date now = new Date();
            list.add(new SearchFrequentUsedWordsPO(CodeUtil.generateTableCode(), word, null, Constants.WORDS_STATE_1, now, now));
            added.add(word);
        }
        if (!list.isEmpty()) {
            searchFrequentUsedWordsMapper.insertBathByList(list);
            // The cache is updated only for words that were actually inserted, and only after the
            // insert returns.
            added.forEach(cacheUpdateService::addTypeFrequent);
        }
    }
}
