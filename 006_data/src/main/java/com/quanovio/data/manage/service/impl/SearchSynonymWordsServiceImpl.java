/*
 * Manages synonym rows, each holding a main word, a comma-separated list of similar words, a type
 * and a status, using the mapper for storage and the cache service, which is told after most
 * writes which rows or words changed. Listings render each row into a word-content string. Single
 * adds, bulk imports and map-based syncs merge new synonyms into an existing row with the same
 * main word and type instead of creating a second row. Edits and deletes are refused while a row
 * is in the enabled state. Import returns per-row failures as JSON plus column headings, and
 * export serialises every row to JSON for a spreadsheet.
 */
package com.quanovio.data.manage.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.quanovio.data.dao.SearchSynonymWordsMapper;
import com.quanovio.data.dao.po.SearchSynonymWords;
import com.quanovio.data.manage.api.bo.ExportInfoRspBO;
import com.quanovio.data.manage.api.bo.ImportSynonymWordsRspBO;
import com.quanovio.data.manage.api.bo.SearchSynonymWordsBO;
import com.quanovio.data.manage.api.bo.SearchSynonymWordsReq;
import com.quanovio.data.manage.api.bo.SearchSynonymWordsRsp;
import com.quanovio.data.manage.api.bo.TableHeadInfo;
import com.quanovio.data.manage.common.constant.Constants;
import com.quanovio.data.manage.common.util.CodeUtil;
import com.quanovio.data.manage.constant.XlsUtil;
import com.quanovio.data.manage.service.CacheUpdateService;
import com.quanovio.data.manage.service.SearchSynonymWordsService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean; it holds no state of its own beyond the two injected collaborators, so
 * every call works straight against the mapper and cache.
 */
@Service
public class SearchSynonymWordsServiceImpl implements SearchSynonymWordsService {
    private static final Logger log = LoggerFactory.getLogger(SearchSynonymWordsServiceImpl.class);

    /**
     * Storage access for synonym rows; every query, insert, update and delete in this class goes
     * through it.
     */
    @Autowired
    private SearchSynonymWordsMapper searchSynonymWordsMapper;

    /**
     * Notified after writes so cached synonym data follows the table, either per row id, per list
     * of words, or as a full resync.
     */
    @Autowired
    private CacheUpdateService cacheUpdateService;

    /**
     * Builds a filter from the request, runs a paged query, then decorates each returned row with
     * its rendered rule text and its similar words split into a list. The page totals are read
     * after the mapper call, which received the same Page object.
     */
    @Override
    public SearchSynonymWordsRsp querySynonymWordsList(SearchSynonymWordsReq reqBO) throws ZTBusinessException {
        SearchSynonymWordsRsp rspBO = new SearchSynonymWordsRsp();
        log.info("入参信息:{}", reqBO.toString());
        Page<SearchSynonymWordsBO> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
        List<SearchSynonymWordsBO> list = new ArrayList<>();
        try {
            SearchSynonymWordsBO searchSynonymWordsBO = new SearchSynonymWordsBO();
            searchSynonymWordsBO.setType(reqBO.getType());
            searchSynonymWordsBO.setMainWord(reqBO.getMainWord());
            searchSynonymWordsBO.setSStatus(reqBO.getSStatus());
            searchSynonymWordsBO.setFlag(reqBO.isFlag());
            // The filter carries type, main word, status and the flag; paging is passed separately
            // through the Page.
            list = searchSynonymWordsMapper.querySearchSynonymWordsList(page, searchSynonymWordsBO);
            if (list != null && list.size() > 0) {
                for (SearchSynonymWordsBO s : list) {
                    String wordContent = "";
                    // For example, main word tv with similar words television,telly renders as
                    // tv=>television,telly,tv for type 0, and as tv,television,telly for any other
                    // type.
                    if (s.getType().intValue() == 0) {
                        wordContent = s.getMainWord() + "=>" + s.getSimWords() + "," + s.getMainWord();
                    } else {
                        wordContent = s.getMainWord() + "," + s.getSimWords();
                    }
                    s.setWordContent(wordContent);

                    // Splitting on commas gives the per-word list; a null similar-words value
                    // throws here and, like any other failure in this block, is rethrown as the
                    // generic list error.
                    List<String> simWord = Arrays.asList(s.getSimWords().split(","));
                    s.setSimWordList(simWord);
                }
            }
        } catch (Exception e) {
            log.error("querySynonymWordsList========>qry查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }
        rspBO.setRows(list);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        return rspBO;
    }

    /**
     * Returns no result at all; callers get null.
     */
    @Override
    public SearchSynonymWordsRsp querySynonymWordsDetail(SearchSynonymWordsReq reqBO) throws ZTBusinessException {
        return null;
    }

    /**
     * Validates the request, then looks for a row with the same main word and type. If one exists,
     * its similar words are extended instead of inserting a duplicate; otherwise a new enabled row
     * is inserted. The cache is refreshed for the affected id in both branches.
     */
    @Override
    public void addSynonymWordsInfo(SearchSynonymWordsReq reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        this.validateParam(reqBO);
        //同义词检查主词重复，一般只会有一条
        SearchSynonymWords isExist = searchSynonymWordsMapper.checkMainWordExist(reqBO.getMainWord(), reqBO.getType());
        String simWords = "";
        if (isExist != null) {
            //有重复，获取已有的数据进行更新
            simWords = isExist.getSimWords();
            // The merge compares each incoming word with the stored list: stored a,b plus incoming
            // b,c gives a,b,c, keeping stored order and appending only new words at the end.
            String[] strArrIsExist = simWords.split(",");
            String[] strArr = reqBO.getSimWords().split(",");
            for (String str : strArr) {
                if (Arrays.stream(strArrIsExist).noneMatch(str::equals)) {
                    simWords += ("," + str);
                }
            }
            // Only id, similar words and update time are set, so the selective update leaves main
            // word, type and status as stored.
            SearchSynonymWords searchSynonymWordsPO = new SearchSynonymWords();
            searchSynonymWordsPO.setId(isExist.getId());
            searchSynonymWordsPO.setSimWords(simWords);
            searchSynonymWordsPO.setUpdateTime(new Date());
            searchSynonymWordsMapper.updateByPrimaryKeySelective(searchSynonymWordsPO);
            // 同步缓存内容
            cacheUpdateService.updateSynonymWord(isExist.getId());
        } else {
            //没有重复，直接新增
            SearchSynonymWords searchSynonymWordsPO = new SearchSynonymWords();
            // New rows get a generated id, which is also the id handed to the cache refresh below.
            Long id = CodeUtil.generateTableCode();
            searchSynonymWordsPO.setId(id);
            searchSynonymWordsPO.setMainWord(reqBO.getMainWord());
            searchSynonymWordsPO.setSimWords(reqBO.getSimWords());
            searchSynonymWordsPO.setType(reqBO.getType());
            // Newly added rows start in the enabled state.
            searchSynonymWordsPO.setsStatus(Constants.WORDS_STATE_1);
            searchSynonymWordsPO.setCreateTime(new Date());
            searchSynonymWordsPO.setUpdateTime(new Date());
            searchSynonymWordsMapper.insertSelective(searchSynonymWordsPO);
            // 同步缓存内容
            cacheUpdateService.updateSynonymWord(id);
        }
    }

    /**
     * Rewrites main word, similar words and type of a row. It is refused when the request says the
     * row is enabled, and again when the stored row is enabled, so a stale request status cannot
     * bypass the lock. No cache refresh is made here.
     */
    @Override
    public void updateSynonymWordsInfo(SearchSynonymWordsReq reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        if (reqBO.getSStatus() == null) {
            throw new ZTBusinessException("数据异常！");
        } else if (reqBO.getSStatus() == Constants.WORDS_STATE_1) {
            throw new ZTBusinessException("启用状态，不允许修改！");
        }
        // Field validation runs only after the status checks, so a status problem is reported
        // before a missing field.
        this.validateParam(reqBO);

        //同义词查询数据是否存在
        SearchSynonymWords isExist = searchSynonymWordsMapper.selectByPrimaryKey(reqBO.getId());
        if (isExist == null) {
            throw new ZTBusinessException("同义词不存在，数据异常！");
        }

        // The stored status is rechecked because the request status is caller-supplied and may
        // disagree with the database.
        if (Objects.equals(isExist.getsStatus(), Constants.WORDS_STATE_1)) {
            throw new ZTBusinessException("启用状态，不允许修改！");
        }

        SearchSynonymWords searchSynonymWordsPO = new SearchSynonymWords();
        searchSynonymWordsPO.setId(reqBO.getId());
        searchSynonymWordsPO.setMainWord(reqBO.getMainWord());
        searchSynonymWordsPO.setSimWords(reqBO.getSimWords());
        searchSynonymWordsPO.setUpdateTime(new Date());
        searchSynonymWordsPO.setType(reqBO.getType());
        searchSynonymWordsMapper.updateByPrimaryKeySelective(searchSynonymWordsPO);

    }

    /**
     * Changes only the status of an existing row and then refreshes its cache entry. Unlike edit
     * and delete, this has no restriction on the current status, which is how an enabled row can
     * be switched off before being edited.
     */
    @Override
    public void updateSynonymWordsStatus(SearchSynonymWordsReq reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        // Both id and status are required; the toString emptiness check runs only after the null
        // check, so it never sees null.
        if (reqBO.getId() == null || StringUtils.isEmpty(reqBO.getId().toString())) {
            throw new ZTBusinessException("参数异常！");
        }
        if (reqBO.getSStatus() == null || StringUtils.isEmpty(reqBO.getSStatus().toString())) {
            throw new ZTBusinessException("参数异常！");
        }
        //同义词查询数据是否存在
        SearchSynonymWords isExist = searchSynonymWordsMapper.selectByPrimaryKey(reqBO.getId());
        if (isExist == null) {
            throw new ZTBusinessException("同义词不存在，数据异常！");
        }

        SearchSynonymWords searchSynonymWordsPO = new SearchSynonymWords();
        searchSynonymWordsPO.setId(reqBO.getId());
        searchSynonymWordsPO.setsStatus(reqBO.getSStatus());
        searchSynonymWordsPO.setUpdateTime(new Date());
        // A dedicated status update is used rather than the selective one, with just id, status
        // and update time set.
        searchSynonymWordsMapper.updateStatusByPrimaryKey(searchSynonymWordsPO);
        // 同步缓存内容
        cacheUpdateService.updateSynonymWord(reqBO.getId());
    }

    /**
     * Deletes a row that is not enabled, checking both the request status and the stored status as
     * in the edit path. The row is read before deletion so its words are still known for the cache
     * refresh.
     */
    @Override
    public void deleteSynonymWordsInfo(SearchSynonymWordsReq reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        if (reqBO.getId() == null || StringUtils.isEmpty(reqBO.getId().toString())) {
            throw new ZTBusinessException("参数异常，删除失败！");
        }
        if (reqBO.getSStatus() == null) {
            throw new ZTBusinessException("数据异常！");
        } else if (reqBO.getSStatus() == Constants.WORDS_STATE_1) {
            throw new ZTBusinessException("启用状态，不允许删除！");
        }
        //同义词查询数据是否存在
        SearchSynonymWords isExist = searchSynonymWordsMapper.selectByPrimaryKey(reqBO.getId());
        if (isExist == null) {
            throw new ZTBusinessException("同义词不存在，数据异常！");
        }
        if (Objects.equals(isExist.getsStatus(), Constants.WORDS_STATE_1)) {
            throw new ZTBusinessException("启用状态，不允许删除！");
        }

        searchSynonymWordsMapper.deleteByPrimaryKey(reqBO.getId());
        // 更新缓存
        try {
            List<String> words = new ArrayList<>();
            words.add(isExist.getMainWord());
            words.addAll(Arrays.asList(isExist.getSimWords().split(",")));
            cacheUpdateService.updateSynonymWord(words);
        } catch (Exception e) {
            log.error("删除同义词缓存失败！err:{}", e.getMessage());
        }
    }

    /**
     * Each row is a list of cells: type label, main word, similar words. Blank fields add a
     * failure entry and skip the row. Valid rows merge into an existing row with the same main
     * word and type, or insert a new enabled row. Any exception inside a row counts as one failure
     * and processing continues with the next row.
     */
    @Override
    public ImportSynonymWordsRspBO importSynonymWords(List<List<String>> list) throws ZTBusinessException {
        ImportSynonymWordsRspBO rspBo = new ImportSynonymWordsRspBO();
        List<SearchSynonymWordsBO> errList = new ArrayList<>();

        int successNums = 0;
        int insertNums = 0;
        int failNums = 0;

        // Distinct main words touched successfully, used for the incremental cache refresh after
        // the loop.
        List<String> mainWords = new ArrayList<>();

        int clistSize = list.size();
        for (int ti = 0; ti < clistSize; ti++) {
            List<String> row = list.get(ti);
            try {
                String type = "";
                String mainWord = "";
                String simWords = "";

                // Short rows are tolerated: missing cells stay empty strings and then fail the
                // blank checks below with a specific message.
                if (row.size() >= 1) {
                    type = row.get(0).trim();
                }
                if (row.size() >= 2) {
                    mainWord = row.get(1).trim();
                }
                if (row.size() >= 3) {
                    simWords = row.get(2).trim();
                }

                if (type == null || "".equals(type)) {
                    failNums++;
                    SearchSynonymWordsBO oBo = new SearchSynonymWordsBO();
                    oBo.setTypeDesc(type);
                    oBo.setMainWord(mainWord);
                    oBo.setSimWords(simWords);
                    oBo.setFailMsg("词语类型不能为空!");
                    errList.add(oBo);
                    continue;
                }
                if (mainWord == null || "".equals(mainWord)) {
                    failNums++;
                    SearchSynonymWordsBO oBo = new SearchSynonymWordsBO();
                    oBo.setTypeDesc(type);
                    oBo.setMainWord(mainWord);
                    oBo.setSimWords(simWords);
                    oBo.setFailMsg("主词内容不能为空!");
                    errList.add(oBo);
                    continue;
                }
                if (simWords == null || "".equals(simWords)) {
                    failNums++;
                    SearchSynonymWordsBO oBo = new SearchSynonymWordsBO();
                    oBo.setTypeDesc(type);
                    oBo.setMainWord(mainWord);
                    oBo.setSimWords(simWords);
                    oBo.setFailMsg("同义词内容不能为空!");
                    errList.add(oBo);
                    continue;
                }

                //查询同义词是否存在，同主词视为存在
                SearchSynonymWords isExist = searchSynonymWordsMapper.checkMainWordExist(mainWord, ("单向".equals(type)) ? 0 : 1);

                String simWordsExist = "";
                if (isExist != null) {
                    //存在，更新
                    simWordsExist = isExist.getSimWords();
                    // Same merge rule as the single add: stored a,b with cell b,c becomes a,b,c.
                    String[] strArrIsExist = simWordsExist.split(",");
                    String[] strArr = simWords.split(",");
                    for (String str : strArr) {
                        if (Arrays.stream(strArrIsExist).noneMatch(str::equals)) {
                            simWordsExist += ("," + str);
                        }
                    }
                    SearchSynonymWords searchSynonymWordsPO = new SearchSynonymWords();
                    searchSynonymWordsPO.setId(isExist.getId());
                    searchSynonymWordsPO.setSimWords(simWordsExist);
                    searchSynonymWordsPO.setUpdateTime(new Date());
                    searchSynonymWordsMapper.updateByPrimaryKeySelective(searchSynonymWordsPO);
                    // The main word is recorded once, even when several rows name it.
                    if (mainWords.stream().noneMatch(mainWord::equals)) {
                        mainWords.add(mainWord);
                    }
                    successNums++;
                } else {
                    //不存在，新增
                    SearchSynonymWords searchSynonymWordsPO = new SearchSynonymWords();
                    searchSynonymWordsPO.setId(CodeUtil.generateTableCode());
                    searchSynonymWordsPO.setMainWord(mainWord);
                    searchSynonymWordsPO.setSimWords(simWords);
                    searchSynonymWordsPO.setType("单向".equals(type) ? 0 : 1);
                    searchSynonymWordsPO.setsStatus(Constants.WORDS_STATE_1);
                    searchSynonymWordsPO.setCreateTime(new Date());
                    searchSynonymWordsPO.setUpdateTime(new Date());
                    searchSynonymWordsMapper.insertSelective(searchSynonymWordsPO);
                    if (mainWords.stream().noneMatch(mainWord::equals)) {
                        mainWords.add(mainWord);
                    }
                    successNums++;
                }
            } catch (Exception e) {
                e.printStackTrace();
                failNums++;
                SearchSynonymWordsBO oBo = new SearchSynonymWordsBO();
                oBo.setFailMsg("创建同义词信息异常，row数据为：" + row.toString());
                errList.add(oBo);
            }
        }
        // 少量变更增量同步缓存，否则全量同步
        if (successNums < 100) {
            cacheUpdateService.updateSynonymWord(mainWords);
        } else {
            cacheUpdateService.initSyncCache(6);
        }
        rspBo.setInsertNums(insertNums);
        rspBo.setFailNums(failNums);
        rspBo.setSuccessNums(successNums);
        // Headings and the variable array are parallel: heading i labels the field variable[i],
        // and the loop building TableHeadInfo relies on both having four entries in the same
        // order.
        List<String> title = new ArrayList<>();
        title.add("同义词类型");
        title.add("主词名称");
        title.add("同义词内容");
        title.add("失败原因");
        String[] variable = {"typeDesc", "mainWord", "simWords", "failMsg"};
        String jsonString = "";
        String titleString = "";
        // The JSON strings stay empty when nothing failed, so callers can tell a clean import by
        // empty strings as well as by the fail count.
        if (errList.size() > 0) {
            // Each failure object becomes one array row whose cells are read by the field names in
            // variable, in that order.
            Object[][] data = XlsUtil.toArray(errList, variable);
            jsonString = JSONObject.toJSONString(data, SerializerFeature.PrettyFormat,
                    SerializerFeature.WriteMapNullValue,
                    SerializerFeature.WriteDateUseDateFormat);
            titleString = JSONObject.toJSONString(title, SerializerFeature.PrettyFormat,
                    SerializerFeature.WriteMapNullValue,
                    SerializerFeature.WriteDateUseDateFormat);
        }
        rspBo.setJsonString(jsonString);
        rspBo.setTitleString(titleString);
        List<TableHeadInfo> tableHeadInfos = new ArrayList<>();
        for (int i = 0; i < title.size(); i++) {
            TableHeadInfo tableHeadInfo = new TableHeadInfo();
            tableHeadInfo.setTitle(title.get(i));
            tableHeadInfo.setDataIndex(variable[i]);
            tableHeadInfos.add(tableHeadInfo);
        }
        rspBo.setTitleList(tableHeadInfos);
        rspBo.setCode("0");
        rspBo.setMessage("导入操作结束！");
        rspBo.setFailList(errList);
        return rspBo;
    }

    /**
     * Exports every row without paging or filtering, as a JSON array of type description, main
     * word and similar words, with a separate JSON list of the three matching headings.
     */
    @Override
    public ExportInfoRspBO exportSynonymWords(SearchSynonymWordsReq reqBO) throws ZTBusinessException {
        ExportInfoRspBO rspBO = new ExportInfoRspBO();
        List<SearchSynonymWordsBO> list = searchSynonymWordsMapper.queryAllSynonymWordsList();
        String[] variable = {"typeDesc", "mainWord", "simWords"};
        Object[][] data = XlsUtil.toArray(list, variable);
        String jsonString = JSONObject.toJSONString(data, SerializerFeature.PrettyFormat,
                SerializerFeature.WriteMapNullValue,
                SerializerFeature.WriteDateUseDateFormat);
        rspBO.setJsonString(jsonString);
        List<String> title = new ArrayList<>();
        title.add("同义词类型");
        title.add("主词名称");
        title.add("同义词内容");
        String titleString = JSONObject.toJSONString(title, SerializerFeature.PrettyFormat,
                SerializerFeature.WriteMapNullValue,
                SerializerFeature.WriteDateUseDateFormat);
        rspBO.setTitleString(titleString);
        return rspBO;
    }

    /**
     * 同义词入参公共校验
     * @param reqBO
     * @throws ZTBusinessException
     */
    private void validateParam(SearchSynonymWordsReq reqBO) {
        // Checks run in a fixed order, main word, then type, then similar words, so only the first
        // missing field is reported.
        if (StringUtils.isEmpty(reqBO.getMainWord())) {
            throw new ZTBusinessException("必传参数【主词名称】为空");
        } else if (reqBO.getType() == null || StringUtils.isEmpty(reqBO.getType().toString())) {
            throw new ZTBusinessException("必传参数【词语类型】为空");
        } else if (StringUtils.isEmpty(reqBO.getSimWords())) {
            throw new ZTBusinessException("必传参数【词语内容】为空");
        }
    }

    /**
     * Unpaged listing of rows with the same rendered rule text as the paged listing but without
     * the split word list; any failure is rethrown as the generic list error.
     */
    @Override
    public SearchSynonymWordsRsp querySynonymWordsList() throws ZTBusinessException {
        SearchSynonymWordsRsp rspBO = new SearchSynonymWordsRsp();
        List<SearchSynonymWordsBO> list;
        try {
            list = searchSynonymWordsMapper.querySynonymWordsList();
            if (list != null && list.size() > 0) {
                for (SearchSynonymWordsBO s : list) {
                    String wordContent = "";
                    if (s.getType().intValue() == 0) {
                        wordContent = s.getMainWord() + "=>" + s.getSimWords() + "," + s.getMainWord();
                    } else {
                        wordContent = s.getMainWord() + "," + s.getSimWords();
                    }
                    s.setWordContent(wordContent);
                }
            }
        } catch (Exception e) {
            log.error("querySynonymWordsList========>qry查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }
        rspBO.setRows(list);
        return rspBO;
    }

    /**
     * Each map key is a main word and its set holds the similar words to add. Every entry is
     * looked up and, if new, inserted with the type Constants.SYNONYM_STATE_1, so all synced rows
     * share one type. The cache is refreshed per row id. An empty map is rejected before any work.
     */
    @Override
    public void synonymWordsSync(Map<String, Set<String>> wordsMap) {
        if (wordsMap.isEmpty()) {
            throw new ZTBusinessException("入参为空");
        }
        for (Iterator<String> it = wordsMap.keySet().iterator(); it.hasNext(); ) {
            String mainWord = it.next();
            Set<String> simWords = wordsMap.get(mainWord);

            SearchSynonymWords isExist = searchSynonymWordsMapper.checkMainWordExist(mainWord, Constants.SYNONYM_STATE_1);
            String simWordsExist = "";
            if (isExist != null) {
                simWordsExist = isExist.getSimWords();
                String[] strArrIsExist = simWordsExist.split(",");
                // Set words absent from the stored list are appended in the set's iteration order.
                for (String str : simWords) {
                    if (Arrays.stream(strArrIsExist).noneMatch(str::equals)) {
                        simWordsExist += ("," + str);
                    }
                }
                SearchSynonymWords searchSynonymWordsPO = new SearchSynonymWords();
                searchSynonymWordsPO.setId(isExist.getId());
                searchSynonymWordsPO.setSimWords(simWordsExist);
                searchSynonymWordsPO.setUpdateTime(new Date());
                searchSynonymWordsMapper.updateByPrimaryKeySelective(searchSynonymWordsPO);
                // 同步缓存内容
                cacheUpdateService.updateSynonymWord(isExist.getId());
                // Skips to the next main word once the merged row is saved and cached.
                continue;
            } else {
                SearchSynonymWords searchSynonymWordsPO = new SearchSynonymWords();
                String addSimWords = "";
                // Joins the set with commas, then drops the trailing comma: x and y give x,y, then
                // x,y. A null or empty set leaves the similar words as an empty string.
                if (simWords != null && simWords.size() > 0) {
                    for (String str : simWords) {
                        addSimWords += str + ",";
                    }
                    addSimWords = addSimWords.substring(0, addSimWords.length() - 1);
                }
                Long id = CodeUtil.generateTableCode();
                searchSynonymWordsPO.setId(id);
                searchSynonymWordsPO.setMainWord(mainWord);
                searchSynonymWordsPO.setSimWords(addSimWords);
                searchSynonymWordsPO.setType(Constants.SYNONYM_STATE_1);
                // Synced rows start enabled, matching rows created by add and import.
                searchSynonymWordsPO.setsStatus(Constants.WORDS_STATE_1);
                searchSynonymWordsPO.setCreateTime(new Date());
                searchSynonymWordsPO.setUpdateTime(new Date());
                searchSynonymWordsMapper.insertSelective(searchSynonymWordsPO);
                // 同步缓存内容
                cacheUpdateService.updateSynonymWord(id);
            }
        }
    }
}
