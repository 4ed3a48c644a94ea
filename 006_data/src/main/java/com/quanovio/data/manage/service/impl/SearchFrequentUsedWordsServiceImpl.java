/*
 * Manages frequently used search words and their types: paged listing, create, edit,
 * enable/disable, delete, bulk import and export, all backed by two mappers and a cache-update
 * service. Write paths validate the request, check the stored row and name collisions, then write
 * through the mapper; only create and status changes also push the word into or out of the word
 * cache. The import runs on the named async executor, processes rows in chunks of 1000, writes
 * each chunk in batches, and stores a cumulative result object in the cache after every chunk. A
 * static import-status flag and a named distributed lock are cleared when the import ends and
 * checked again at shutdown.
 */
package com.quanovio.data.manage.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.quanovio.data.dao.SearchFrequentUsedWordsMapper;
import com.quanovio.data.dao.SearchFrequentUsedWordsTypeMapper;
import com.quanovio.data.dao.po.SearchFrequentUsedWordsPO;
import com.quanovio.data.dao.po.SearchFrequentUsedWordsTypePO;
import com.quanovio.data.manage.api.bo.ExportInfoRspBO;
import com.quanovio.data.manage.api.bo.ImportFrequentUsedWordsRspBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsReqBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsRspBO;
import com.quanovio.data.manage.api.bo.TableHeadInfo;
import com.quanovio.data.manage.common.constant.Constants;
import com.quanovio.data.manage.common.util.CodeUtil;
import com.quanovio.data.manage.common.util.CommTools;
import com.quanovio.data.manage.constant.JedisHelper;
import com.quanovio.data.manage.constant.XlsUtil;
import com.quanovio.data.manage.service.CacheUpdateService;
import com.quanovio.data.manage.service.SearchFrequentUsedWordsService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.cache.CacheClient;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.PreDestroy;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class SearchFrequentUsedWordsServiceImpl implements SearchFrequentUsedWordsService {

    private static final Logger log = LoggerFactory.getLogger(SearchFrequentUsedWordsServiceImpl.class);

    @Autowired
    private SearchFrequentUsedWordsMapper searchFrequentUsedWordsMapper;

    @Autowired
    private SearchFrequentUsedWordsTypeMapper searchFrequentUsedWordsTypeMapper;

    @Autowired
    private CacheUpdateService cacheUpdateService;

    /**
     * Used both to store the import result under a fixed key and to obtain a Jedis connection from
     * its pool for releasing the import lock.
     */
    @Autowired
    private CacheClient cacheClient;

    /**
     * 查询频用词列表
     *
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    @Override
    public SearchFrequentUsedWordsRspBO queryFrequentUsedWordsList(SearchFrequentUsedWordsReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        SearchFrequentUsedWordsRspBO rspBO = new SearchFrequentUsedWordsRspBO();
        // The page object goes into the mapper call and its page number, total count and total
        // pages are read afterwards, so the response carries whatever totals the query left on it.
        Page<SearchFrequentUsedWordsBO> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
        List<SearchFrequentUsedWordsBO> list = new ArrayList<>();
        try {
            list = searchFrequentUsedWordsMapper.querySearchFrequentUsedWordsList(page, reqBO);
        } catch (Exception e) {
            log.error("queryFrequentUsedWordsList========>qry查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }
        rspBO.setRows(list);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());

        return rspBO;
    }

    /**
     * 查询频用词详情
     *
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    @Override
    public SearchFrequentUsedWordsRspBO queryFrequentUsedWordsDetail(SearchFrequentUsedWordsReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        return null;
    }

    /**
     * 新增频用词管理
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    @Override
    public void addFrequentUsedWordsInfo(SearchFrequentUsedWordsReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());

        //校验参数
        validateParam(reqBO);

        //频用词名称只能在同品牌中唯一
        List<SearchFrequentUsedWordsPO> check = searchFrequentUsedWordsMapper.selectCheck(reqBO.getFWord());
        // A word may repeat across types but not within one, and a null type on both sides counts
        // as the same type. Example: with (w, null) and (w, 5) stored, adding (w, 7) passes, while
        // adding (w, null) or (w, 5) fails.
        if (check != null && check.size() > 0) {
            for (SearchFrequentUsedWordsPO po : check) {
                if (po.getTypeId() == null && reqBO.getTypeId() == null) {
                    throw new ZTBusinessException("频用词名称和品牌重复！");
                }
                if ((po.getTypeId() != null && reqBO.getTypeId() != null) && po.getTypeId().equals(reqBO.getTypeId())) {
                    throw new ZTBusinessException("频用词名称和品牌重复！");
                }
            }
        }

        SearchFrequentUsedWordsPO searchFrequentUsedWordsPO = new SearchFrequentUsedWordsPO();
        //生成表主键
        searchFrequentUsedWordsPO.setId(CodeUtil.generateTableCode());
        searchFrequentUsedWordsPO.setfWord(reqBO.getFWord());
        searchFrequentUsedWordsPO.setTypeId(reqBO.getTypeId());
        searchFrequentUsedWordsPO.setfStatus(Constants.WORDS_STATE_1);
        searchFrequentUsedWordsPO.setCreateTime(new Date());
        searchFrequentUsedWordsPO.setUpdateTime(new Date());
        searchFrequentUsedWordsMapper.insertSelective(searchFrequentUsedWordsPO);
        //增加频用词缓存
        cacheUpdateService.addTypeFrequent(reqBO.getFWord());
    }

    /**
     * 修改频用词管理
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    @Override
    public void updateFrequentUsedWordsInfo(SearchFrequentUsedWordsReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());

        //校验参数
        if (reqBO.getId() == null || reqBO.getFStatus() == null) {
            throw new ZTBusinessException("参数异常！");
        }

        //启用状态情况下，不允许修改
        if (reqBO.getFStatus() == Constants.WORDS_STATE_1) {
            throw new ZTBusinessException("启用状态，不允许修改！");
        }

        //校验入参
        validateParam(reqBO);

        //判断频用词是否还存在
        SearchFrequentUsedWordsPO isExist = searchFrequentUsedWordsMapper.selectByPrimaryKey(reqBO.getId());
        if (isExist == null) {
            throw new ZTBusinessException("频用词不存在，数据异常！");
        }

        //频用词名称不能与其他频用词重复
        List<SearchFrequentUsedWordsPO> list = searchFrequentUsedWordsMapper.selectCheckForUpdate(reqBO.getFWord(), reqBO.getId());
        if (list != null && list.size() > 0) {
            throw new ZTBusinessException("频用词名称重复！");
        }
        // Checked after the name check, so a duplicate name is reported before the enabled-state
        // error.
        if (Objects.equals(isExist.getfStatus(), Constants.WORDS_STATE_1)) {
            throw new ZTBusinessException("启用状态，不允许修改！");
        }


        // Only id, word, type and update time are set, so the selective update leaves status and
        // creation time as stored; no cache call is made here.
        SearchFrequentUsedWordsPO record = new SearchFrequentUsedWordsPO();
        record.setId(reqBO.getId());
        record.setfWord(reqBO.getFWord());
        record.setTypeId(reqBO.getTypeId());
        record.setUpdateTime(new Date());
        searchFrequentUsedWordsMapper.updateByPrimaryKeySelective(record);
    }

    /**
     * 修改频用词状态
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    @Override
    public void updateFrequentUsedWordsStatus(SearchFrequentUsedWordsReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        //校验参数
        if (reqBO.getId() == null || reqBO.getFStatus() == null) {
            throw new ZTBusinessException("参数异常！");
        }

        //判断频用词是否还存在
        SearchFrequentUsedWordsPO isExist = searchFrequentUsedWordsMapper.selectByPrimaryKey(reqBO.getId());
        if (isExist == null) {
            throw new ZTBusinessException("频用词不存在，数据异常！");
        }

        SearchFrequentUsedWordsPO record = new SearchFrequentUsedWordsPO();
        record.setId(reqBO.getId());
        record.setfStatus(reqBO.getFStatus());
        record.setUpdateTime(new Date());
        searchFrequentUsedWordsMapper.updateStatus(record);


        //启用频用词更新缓存
        if (reqBO.getFStatus() == Constants.WORDS_STATE_1) {
            cacheUpdateService.addTypeFrequent(isExist.getfWord());
        }
        //停用频用词更新缓存
        else {
            cacheUpdateService.deleteTypeFrequent(isExist.getfWord());
        }
    }

    /**
     * 删除频用词信息
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    @Override
    public void deleteFrequentUsedWordsInfo(SearchFrequentUsedWordsReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        if (reqBO.getId() == null || reqBO.getFStatus() == null) {
            throw new ZTBusinessException("参数异常！");
        }
        //启用状态情况下，不允许删除
        if (reqBO.getFStatus() == Constants.WORDS_STATE_1) {
            throw new ZTBusinessException("启用状态，不允许删除！");
        }
        //判断频用词是否还存在
        SearchFrequentUsedWordsPO isExist = searchFrequentUsedWordsMapper.selectByPrimaryKey(reqBO.getId());
        if (isExist == null) {
            throw new ZTBusinessException("频用词不存在，数据异常！");
        }
        if (Objects.equals(isExist.getfStatus(), Constants.WORDS_STATE_1)) {
            throw new ZTBusinessException("启用状态，不允许删除！");
        }

        searchFrequentUsedWordsMapper.deleteByPrimaryKey(reqBO.getId());
    }

    /**
     * 异步导入频用词信息
     *
     * @param list
     * @throws ZTBusinessException
     */
    @Override
    @Async("threadPoolTaskExecutor")
    public void importFrequentUsedWords(List<List<String>> list) throws ZTBusinessException {
        // errList and the counters are shared by every chunk, so each cached result reports totals
        // from the start of the import, not per chunk.
        ImportFrequentUsedWordsRspBO rspBo = new ImportFrequentUsedWordsRspBO();
        List<SearchFrequentUsedWordsBO> errList = new ArrayList<>();
        try {
            // Set before any work so onShutdown can tell an import is running; the finally block
            // clears it.
            Constants.TaskStatus.typeFrequentImportStatus = true;
            // The previous result is removed first, so the cached key holds no earlier result
            // while this import runs its first chunk.
            cacheClient.delete(Constants.ImportRspKey.frequentUsedWords_lockKey_rspKey);
            Integer insertNums = list.size();
            Integer successNums = 0;
            Integer failNums = 0;
            int start=0;
            int num=0;
            // Type name to type row, loaded once; types created during the import are added to it
            // so later rows and chunks reuse them without another insert.
            Map<String, SearchFrequentUsedWordsTypePO> tNameDataMap = searchFrequentUsedWordsTypeMapper.selectAllDataKeyTName();
            // Each row ends as exactly one success or one failure, so the sum grows by the chunk
            // size per pass. Example with 2500 rows: chunks are 0-1000, 1000-2000 and 2000-2500,
            // and the loop stops when the sum reaches 2500. With an empty list no chunk runs and
            // no result is cached.
            while (successNums + failNums < insertNums){
                start = num;
                num= (num+1000<insertNums) ? num+1000 : insertNums;
                List<List<String>> subList = list.subList(start, num);
                Set<String> importFWords = new HashSet<>();
                List<SearchFrequentUsedWordsPO> updateList = new ArrayList<>();
                List<SearchFrequentUsedWordsPO> addList = new ArrayList<>();
                for (List<String> row : subList){
                    // Words are trimmed and lower-cased both here and when grouping stored rows
                    // below, so matching in this method ignores case and surrounding spaces.
                    if (row != null && row.size() >0 && !CommTools.strIsEmpty(row.get(0))){
                        importFWords.add(row.get(0).trim().toLowerCase());
                    }
                }
                List<SearchFrequentUsedWordsPO> searchFrequentUsedWordsPOS = searchFrequentUsedWordsMapper.selectData(importFWords);
                //重复词  同词数据集
                Map<String, List<SearchFrequentUsedWordsPO>> map = new HashMap<>();
                // Stored rows are grouped by normalized word; rows added or reused in this chunk
                // are also put into these lists, so a repeated word later in the same chunk meets
                // an enabled row and fails as existing.
                if (searchFrequentUsedWordsPOS != null && searchFrequentUsedWordsPOS.size() > 0){
                    searchFrequentUsedWordsPOS.forEach(searchFrequentUsedWordsPO -> {
                        if (map.get(searchFrequentUsedWordsPO.getfWord().trim().toLowerCase()) == null) {
                            map.put(searchFrequentUsedWordsPO.getfWord().trim().toLowerCase(),new ArrayList<>());
                        }
                        map.get(searchFrequentUsedWordsPO.getfWord().trim().toLowerCase()).add(searchFrequentUsedWordsPO);
                    });
                }
                for (List<String> row : subList){
                    try {
                        // A blank first cell throws so the row falls into the catch below and is
                        // counted as a failure.
                        if (row == null || row.size() <1 || CommTools.strIsEmpty(row.get(0))){
                            throw new ZTBusinessException("频用词为空！");
                        }
                        String fWord = row.get(0);
                        String tName = row.size() > 1 ? row.get(1) : null;
                        String indexField = row.size() > 2 ? row.get(2) : null;
                        //是否新增 true - 新增, false - 更新
                        Boolean flag = true;
                        SearchFrequentUsedWordsPO updatePO = null;
                        // flag stays true when the row should insert a new word; it turns false,
                        // together with setting updatePO, when a disabled stored row is reused.
                        // The loop keeps scanning after a reuse, so an enabled conflicting row
                        // later in the list still fails the row.
                        List<SearchFrequentUsedWordsPO> existsList = map.get(fWord.trim().toLowerCase());
                        if (existsList != null && existsList.size() > 0){
                            for (SearchFrequentUsedWordsPO po:existsList) {
                                // Without a type name, any enabled row with this word, whatever
                                // its type, is a conflict, and the first disabled one is reused
                                // with its type cleared.
                                if (CommTools.strIsEmpty(tName)){
                                    if (po.getfStatus() == 1){
                                        throw new ZTBusinessException("频用词已存在！"+"|" +fWord+"||");
                                    }
                                    //第一个停用的同名词改为启用并更新
                                    if (flag && updatePO == null) {
                                        updatePO = po;
                                        updatePO.setTypeId(null);
                                        updatePO.setfStatus(1);
                                        flag = false;
                                    }
                                }else {
                                    // Only a disabled row with no type or with this type is reused.
                                    // typeId is null when the type name is not known yet. Then
                                    // only disabled rows with no type can be reused, and no enabled
                                    // row can conflict.
                                    Long typeId = tNameDataMap.get(tName) == null ? null : tNameDataMap.get(tName).getTypeId();
                                    // Only an enabled row whose type equals the named type
                                    // conflicts; a match means the name is in the map, so the
                                    // index field for the message can be read from it.
                                    if (po.getfStatus() == 1 && (po.getTypeId() != null && po.getTypeId().equals(typeId))){
                                        throw new ZTBusinessException("频用词已存在！"+"|" +fWord+"|"+tName+"|"+tNameDataMap.get(tName).getIndexField());
                                    }
                                    //停用词更新
                                    if (flag && (po.getTypeId() == null || (po.getTypeId() != null && po.getTypeId().equals(typeId))) && po.getfStatus() == 0){
                                        updatePO = po;
                                        updatePO.setTypeId(null);
                                        updatePO.setfStatus(1);
                                        flag = false;
                                    }
                                }
                            }
                        }
                        // Because flag and updatePO change together, this holds for every row that
                        // reached it without an exception.
                        if ((updatePO != null && !flag) || flag) {
                            //类目名称不为空 品牌没有就添加
                            if (!CommTools.strIsEmpty(tName) && tNameDataMap.get(tName) == null) {
                                if (CommTools.strIsEmpty(indexField)){
                                    //索引字段为空，无法新增类目
                                    throw new ZTBusinessException("频用词类目不存在，且导入索引字段为空！"+"|" +fWord+"|"+tName+"|"+indexField);
                                }else{
                                    //类目不存在，新增类目
                                    SearchFrequentUsedWordsTypePO typePO = new SearchFrequentUsedWordsTypePO(CodeUtil.generateTableCode(),
                                            tName,indexField, 1,new Date(),new Date(), 1.0f);
                                    searchFrequentUsedWordsTypeMapper.insertSelective(typePO);
                                    tNameDataMap.put(tName,typePO);
                                }
                            }
                            //更新
                            if (updatePO != null && !flag) {
                                successNums += 1;
                                // Example: a disabled stored (w, no type) row reused for type name
                                // T with id 7 leaves here with type 7 and status 1; without a type
                                // name it stays typeless.
                                if (!CommTools.strIsEmpty(tName) && updatePO.getTypeId() == null) {
                                    updatePO.setTypeId(tNameDataMap.get(tName).getTypeId());
                                }
                                if (map.get(fWord.trim().toLowerCase()) == null){
                                    map.put(fWord.trim().toLowerCase(),new ArrayList<>());
                                }
                                map.get(fWord.trim().toLowerCase()).add(updatePO);
                                updateList.add(updatePO);
                            }
                            //新增
                            else if (flag) {
                                successNums += 1;
                                // The new row keeps the trimmed word in its original case, while
                                // the map key is lower-cased.
                                SearchFrequentUsedWordsPO addPO = new SearchFrequentUsedWordsPO(CodeUtil.generateTableCode(),
                                        fWord.trim(),CommTools.strIsEmpty(tName) ? null : tNameDataMap.get(tName).getTypeId(),1,new Date(),new Date());
                                if (map.get(fWord.trim().toLowerCase()) == null){
                                    map.put(fWord.trim().toLowerCase(),new ArrayList<>());
                                }
                                map.get(fWord.trim().toLowerCase()).add(addPO);
                                addList.add(addPO);
                            }
                        }
                    }catch (Exception e){
                        failNums += 1;
                        SearchFrequentUsedWordsBO oBo = new SearchFrequentUsedWordsBO();
                        // Messages carry fields after '|' as reason|word|type|index. String.split
                        // drops trailing empty parts, so "频用词已存在！|w||" yields two parts and sets
                        // only the word; the nested length checks follow that.
                        String[] err = (e.getMessage() != null) ? e.getMessage().split("\\|") : new String[0];
                        oBo.setFailMsg("创建频用词信息异常，row数据为："+ (row == null ? null : row.toString())+",异常原因："+(err.length > 0 ? err[0] : null));
                        if (err.length > 1){
                            oBo.setFWord(err[1]);
                            if (err.length > 2){
                                oBo.setTName(err[2]);
                                if (err.length == 4){
                                    oBo.setIndexField(err[3]);
                                }
                            }
                        }
                        errList.add(oBo);
                    }
                }
                // Batch writes happen after all rows of the chunk are checked, so the next chunk's
                // selectData sees these rows.
                if (addList.size() > 0){
                    searchFrequentUsedWordsMapper.batchInsert(addList);
                }
                if (updateList.size() > 0) {
                    searchFrequentUsedWordsMapper.batchUpdate(updateList);
                }
                // The result is overwritten in the cache after each chunk, giving a running view
                // of progress; failure rows are turned into arrays in the order of variable, which
                // matches the title list.
                rspBo.setInsertNums(insertNums);
                rspBo.setFailNums(failNums);
                rspBo.setSuccessNums(successNums);
                List<String> title = new ArrayList<>();
                title.add("频用词名称");
                title.add("频用词类目名称");
                title.add("索引字段");
                title.add("失败原因");
                String[] variable = {"fWord", "tName", "indexField", "failMsg"};
                String jsonString = "";
                String titleString="";
                // With no failures both strings stay empty rather than holding an empty JSON
                // array.
                if (errList.size() > 0){
                    Object[][] data = XlsUtil.toArray(errList, variable);
                    jsonString= JSONObject.toJSONString(
                            data,
                            SerializerFeature.PrettyFormat,
                            SerializerFeature.WriteMapNullValue,
                            SerializerFeature.WriteDateUseDateFormat);
                    titleString= JSONObject.toJSONString(
                            title,
                            SerializerFeature.PrettyFormat,
                            SerializerFeature.WriteMapNullValue,
                            SerializerFeature.WriteDateUseDateFormat);
                }
                rspBo.setJsonString(jsonString);
                rspBo.setTitleString(titleString);
                List<TableHeadInfo> tableHeadInfos = new ArrayList<>();
                // Title i is paired with variable i, so both lists must keep the same length and
                // order.
                for (int i = 0; i < title.size(); i++) {
                    TableHeadInfo tableHeadInfo = new TableHeadInfo();
                    tableHeadInfo.setTitle(title.get(i));
                    tableHeadInfo.setDataIndex(variable[i]);
                    tableHeadInfos.add(tableHeadInfo);
                }
                rspBo.setTitleList(tableHeadInfos);
                rspBo.setFailList(errList);
                cacheClient.set(Constants.ImportRspKey.frequentUsedWords_lockKey_rspKey, rspBo);
            }
            // The cache is rebuilt only when at least one row was inserted or reused.
            if (successNums > 0){
                cacheUpdateService.initSyncCache(3);
            }
            log.info("频用词异步导入结束");
        } catch (Exception e) {
            // A failure outside the per-row catch, such as in a batch write, adds one row with its
            // message and caches the result; the counts stay as set by the last completed chunk.
            e.printStackTrace();
            SearchFrequentUsedWordsBO oBo = new SearchFrequentUsedWordsBO();
            oBo.setFailMsg("频用词导入异常，异常原因：" + e.getMessage());
            errList.add(oBo);
            rspBo.setFailList(errList);
            cacheClient.set(Constants.ImportRspKey.frequentUsedWords_lockKey_rspKey, rspBo);
        } finally {
            // Runs on both paths, so the status flag is cleared and the named lock released
            // however the import ends.
            Constants.TaskStatus.typeFrequentImportStatus = false;
            JedisHelper.releaseDistributedLock(cacheClient.getJedisPool().getResource(), "import_frequent_used_words_lock", null);
        }
    }
    /**
     * 导出频用词信息
     */
    @Override
    public ExportInfoRspBO exportFrequentUsedWords(SearchFrequentUsedWordsReqBO reqBO) throws ZTBusinessException {
        ExportInfoRspBO rspBO = new ExportInfoRspBO();
        // Each word becomes a row of word, type name and index field; the data JSON is gzipped
        // through XlsUtil before it goes into the response, while the title JSON is left plain.
        List<SearchFrequentUsedWordsBO> list = searchFrequentUsedWordsMapper.queryAllFrequentUsedWordsList();
        List<List<String>> data = new ArrayList<>();
        for (SearchFrequentUsedWordsBO bo : list) {
            List<String> subList = new ArrayList<>();
            subList.add(bo.getFWord());
            subList.add(bo.getTName());
            subList.add(bo.getIndexField());
            data.add(subList);
        }
        String jsonString = JSONObject.toJSONString(
                data,
                SerializerFeature.PrettyFormat,
                SerializerFeature.WriteMapNullValue,
                SerializerFeature.WriteDateUseDateFormat);
        String zipString = XlsUtil.gzip(jsonString);
        rspBO.setJsonString(zipString);
        List<String> title = new ArrayList<>();
        title.add("频用词名称");
        title.add("频用词类目名称");
        title.add("索引字段");
        String titleString = JSONObject.toJSONString(
                title,
                SerializerFeature.PrettyFormat,
                SerializerFeature.WriteMapNullValue,
                SerializerFeature.WriteDateUseDateFormat);
        rspBO.setTitleString(titleString);
        return rspBO;
    }

    /**
     * 导出频用词信息  没有类目名  索引字段为空
     */
    @Override
    public List<String> exportFrequentUsedWords() throws ZTBusinessException {
        // A null type name or index field is left out rather than written as empty. Example: word
        // w, no type, index field f gives "w,f"; all three present gives "w,t,f".
        List<SearchFrequentUsedWordsBO> list = searchFrequentUsedWordsMapper.queryAllFrequentUsedWordsList();
        List<String> data = new ArrayList<>();
        for (SearchFrequentUsedWordsBO bo : list) {
            String subList = bo.getFWord();
            if (bo.getTName() != null){
                subList = subList +","+ bo.getTName();
            }
            if (bo.getIndexField() != null){
                subList = subList +","+  bo.getIndexField();
            }
            data.add(subList);
        }
        return data;
    }

    /**
     * 查询enbale状态的干扰词
     */
    @Override
    public List<String> querAllDsWordList() {
        // Every comma-separated part of each similar-word entry is appended to the list the mapper
        // returned, and duplicates are kept. Example: an entry "a,b" adds a and b.
        List<String> list = searchFrequentUsedWordsMapper.querAllDsWordList();
        //获取近似词中的干扰词
        List<String> simWord = searchFrequentUsedWordsMapper.querSimWordWordList();
        for (String sim : simWord) {
            String[] words = sim.split(",");
            for (String word : words) {
                list.add(word);
            }
        }
        return list;
    }

    /**
     * ZTBusinessException is thrown here without a throws clause, so it is unchecked and surfaces
     * as the failure of the calling method.
     */
    private void validateParam(SearchFrequentUsedWordsReqBO reqBO) {
        if (StringUtils.isEmpty(reqBO.getFWord())) {
            throw new ZTBusinessException("必传参数【频用词名称】为空");
        }
    }
    @PreDestroy
    public void onShutdown() {
        // If the bean is destroyed while an import is running, the same named lock is released so
        // it is not left held after shutdown.
        if (Constants.TaskStatus.typeFrequentImportStatus) {
            JedisHelper.releaseDistributedLock(cacheClient.getJedisPool().getResource(), "import_frequent_used_words_lock", null);
        }
    }
}
