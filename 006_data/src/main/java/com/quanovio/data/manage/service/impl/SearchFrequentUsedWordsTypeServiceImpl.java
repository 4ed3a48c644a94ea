/*
 * Maintains search frequent-word categories, each row holding a name, an index field, a weight and
 * a status, through the category mapper. The word mapper is read to find the words under a
 * category, both to block deletes and to collect words for the cache. Create and import reject a
 * name or index field that already exists. Edit and delete work only on categories that are not
 * enabled. A status change is written inside a transaction and pushes the category's active words
 * to the cache only after commit. Import and export turn rows into JSON grids through XlsUtil for
 * spreadsheet output.
 */
package com.quanovio.data.manage.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.quanovio.data.dao.SearchFrequentUsedWordsMapper;
import com.quanovio.data.dao.SearchFrequentUsedWordsTypeMapper;
import com.quanovio.data.dao.po.SearchFrequentUsedWordsPO;
import com.quanovio.data.dao.po.SearchFrequentUsedWordsTypePO;
import com.quanovio.data.manage.api.bo.ExportInfoRspBO;
import com.quanovio.data.manage.api.bo.ImportFrequentUsedWordsTypeRspBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsTypeBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsTypeReqBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsTypeRspBO;
import com.quanovio.data.manage.api.bo.TableHeadInfo;
import com.quanovio.data.manage.common.constant.Constants;
import com.quanovio.data.manage.common.util.CodeUtil;
import com.quanovio.data.manage.constant.XlsUtil;
import com.quanovio.data.manage.service.CacheUpdateService;
import com.quanovio.data.manage.service.SearchFrequentUsedWordsTypeService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * @Description: 搜索频用词类目serviceImpl
 */
@Service
public class SearchFrequentUsedWordsTypeServiceImpl implements SearchFrequentUsedWordsTypeService {
    private static final Logger log = LoggerFactory.getLogger(SearchFrequentUsedWordsTypeServiceImpl.class);

    /**
     * Source and target of every category read and write in this class.
     */
    @Autowired
    private SearchFrequentUsedWordsTypeMapper searchFrequentUsedWordsTypeMapper;
    /**
     * Read only by typeId, to refuse deleting a category that still has words and to gather the
     * words whose cache entries follow a status change.
     */
    @Autowired
    private SearchFrequentUsedWordsMapper searchFrequentUsedWordsMapper;

    /**
     * Called only from the after-commit hook in the status update, to add or drop words in the
     * cache.
     */
    @Autowired
    private CacheUpdateService cacheUpdateService;

    @Override
    public SearchFrequentUsedWordsTypeRspBO queryFrequentUsedWordsTypeList(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}",reqBO.toString());
        SearchFrequentUsedWordsTypeRspBO rspBO = new SearchFrequentUsedWordsTypeRspBO();

        // The same Page object is handed to the mapper, and its totals are read back after the
        // query, so the paging layer must fill them during that call.
        Page<SearchFrequentUsedWordsTypeBO> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
        List<SearchFrequentUsedWordsTypeBO> list = new ArrayList<>();
        // Any mapper failure is logged and rethrown as one generic business error, so callers
        // never see the database exception type.
        try {
            list =searchFrequentUsedWordsTypeMapper.querySearchFrequentUsedWordsTypeList(page, reqBO);
        } catch (Exception e) {
            log.error("queryStopWordsList========>qry查询列表失败",e);
            throw new ZTBusinessException("查询列表失败");
        }
        // RecordsTotal carries the row count and Total the page count; for example 45 rows at page
        // size 20 gives 3 pages.
        rspBO.setRows(list);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());//总页数
        return rspBO;
    }

    @Override
    public SearchFrequentUsedWordsTypeRspBO queryFrequentUsedWordsTypeDetail(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException {
        return null;
    }

    @Override
    public void addFrequentUsedWordsTypeInfo(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}",reqBO.toString());
        // Runs before any lookup, so a blank name, blank index field or zero weight fails without
        // touching the database.
        validateParam(reqBO);
        //1.查重 tName
        SearchFrequentUsedWordsTypePO isExist = searchFrequentUsedWordsTypeMapper.selectCheck(reqBO.getTName());
        if (isExist!=null){
            throw new ZTBusinessException("类目名称重复！");
        }
        //2.查重 indexField
        SearchFrequentUsedWordsTypePO isExistIndexField = searchFrequentUsedWordsTypeMapper.selectCheckIndexField(reqBO.getIndexField());
        if (isExistIndexField!=null){
            throw new ZTBusinessException("索引字段重复！");
        }
        SearchFrequentUsedWordsTypePO params = new SearchFrequentUsedWordsTypePO();
        // The key comes from CodeUtil rather than the database, so it is known before the insert.
        params.setTypeId(CodeUtil.generateTableCode());
        params.settName(reqBO.getTName());
        params.setIndexField(reqBO.getIndexField());
        // New categories start in state WORDS_STATE_1, the same state that later blocks edits and
        // deletes until the status is changed.
        params.settStatus(Constants.WORDS_STATE_1);
        params.setCreateTime(new Date());
        params.setUpdateTime(new Date());
        params.settWeight(reqBO.getTWeight());
        searchFrequentUsedWordsTypeMapper.insertSelective(params);
    }

    @Override
    public void updateFrequentUsedWordsTypeInfo(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}",reqBO.toString());

        // Status is required here even though this method never writes it; a request without it is
        // rejected before the weight check.
        if (reqBO.getTypeId()==null ||reqBO.getTStatus()==null ){
            throw new ZTBusinessException("参数异常！");
        }
        // Only categories that are not enabled may be edited. The update below changes only the
        // weight and update time, so name and index field stay fixed after creation.
        // A weight of zero counts as missing, the same rule validateParam applies on add. Negative
        // weights pass.
        if (reqBO.getTWeight()==null || reqBO.getTWeight().floatValue()==0.0F){
            throw new ZTBusinessException("必传参数【类目权重】为空");
        }
        //类目是否存在
        SearchFrequentUsedWordsTypePO isExist = searchFrequentUsedWordsTypeMapper.selectByPrimaryKey(reqBO.getTypeId());
        if (isExist==null){
            throw new ZTBusinessException("类目不存在，数据异常！");
        }
        if (isExist.gettStatus()==Constants.WORDS_STATE_1){
            throw new ZTBusinessException("启用状态，不允许修改！");
        }
        SearchFrequentUsedWordsTypePO record = new SearchFrequentUsedWordsTypePO();
        record.setTypeId(reqBO.getTypeId());
        record.setUpdateTime(new Date());
        record.settWeight(reqBO.getTWeight());
        searchFrequentUsedWordsTypeMapper.updateByPrimaryKeySelective(record);

    }

    /**
     * A delete goes through three gates in order: the category exists, it is not enabled, and no
     * word row references its typeId. Only then is the row removed.
     */
    @Override
    public void deleteFrequentUsedWordsTypeInfo(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}",reqBO.toString());

        if (reqBO.getTypeId()==null ||reqBO.getTStatus()==null ){
            throw new ZTBusinessException("参数异常！");
        }
        SearchFrequentUsedWordsTypePO isExist = searchFrequentUsedWordsTypeMapper.selectByPrimaryKey(reqBO.getTypeId());
        if (isExist==null){
            throw new ZTBusinessException("类目不存在，数据异常！");
        }
        if (isExist.gettStatus()==Constants.WORDS_STATE_1){
            throw new ZTBusinessException("启用状态，不允许删除！");
        }
        // Any word row counts, whatever its own status, so even disabled words keep the category
        // from being deleted.
        List<SearchFrequentUsedWordsPO> list = searchFrequentUsedWordsMapper.selectByTypeId(reqBO.getTypeId());
        if (list!=null && list.size()>0){
            throw new ZTBusinessException("类目被使用，不能删除！");
        }
        searchFrequentUsedWordsTypeMapper.deleteByPrimaryKey(reqBO.getTypeId());
    }

    /**
     * The transaction covers the status write and gives the after-commit hook below a
     * synchronization to attach to.
     */
    @Override
    @Transactional
    public void updateFrequentUsedWordsTypeStatus(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}",reqBO.toString());
        if (reqBO.getTypeId()==null ||reqBO.getTStatus()==null ){
            throw new ZTBusinessException("参数异常！");
        }
        //类目是否存在
        SearchFrequentUsedWordsTypePO isExist = searchFrequentUsedWordsTypeMapper.selectByPrimaryKey(reqBO.getTypeId());
        if (isExist==null){
            throw new ZTBusinessException("类目不存在，数据异常！");
        }
        SearchFrequentUsedWordsTypePO record = new SearchFrequentUsedWordsTypePO();
        record.setTypeId(reqBO.getTypeId());
        record.settStatus(reqBO.getTStatus());
        record.setUpdateTime(new Date());
        // The status is written before the words are read, and the cache change waits for commit,
        // so a rollback leaves cache and table in agreement.
        searchFrequentUsedWordsTypeMapper.updateStatus(record);

        // Only words with fStatus 1 are collected, and the set folds repeated words into one cache
        // call each; for example, rows (a,1), (a,1), (b,0) yield {a}.
        List<SearchFrequentUsedWordsPO> list = searchFrequentUsedWordsMapper.selectByTypeId(reqBO.getTypeId());
        // When the category has no words, no hook is registered and the cache is left alone.
        if (list != null && list.size() > 0){
            Set<String> fWords = new HashSet<>();
            for (SearchFrequentUsedWordsPO s : list){
                if (s.getfStatus() == 1){
                    fWords.add(s.getfWord());
                }
            }
            // 事务提交后再同步缓存
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
                @Override
                public void afterCommit() {
                    // Only WORDS_STATE_0 removes the words; any other requested status adds them.
                    if (reqBO.getTStatus() == Constants.WORDS_STATE_0){
                        cacheUpdateService.bathDeleteTypeFrequent(fWords);
                    } else {
                        cacheUpdateService.bathAddTypeFrequent(fWords);
                    }
                }
            });
        }
    }

    @Override
    public SearchFrequentUsedWordsTypeRspBO queryFrequentUsedWordsTypeAllList(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}",reqBO.toString());
        SearchFrequentUsedWordsTypeRspBO rspBO = new SearchFrequentUsedWordsTypeRspBO();
        List<SearchFrequentUsedWordsTypeBO> list =searchFrequentUsedWordsTypeMapper.queryAllUsedWordsTypeList();
        rspBO.setRows(list);
        return rspBO;
    }

    /**
     * Each row is handled on its own, with no transaction around the loop, so rows accepted before
     * a failing row stay inserted.
     */
    @Override
    public ImportFrequentUsedWordsTypeRspBO importFrequentUsedWordsType(List<List<String>> list) throws ZTBusinessException {
        ImportFrequentUsedWordsTypeRspBO rspBo = new ImportFrequentUsedWordsTypeRspBO();
        List<SearchFrequentUsedWordsTypeBO> errList=new ArrayList<>();
        int successNums = 0;
        int insertNums = 0;
        int failNums = 0;
        int clistSize = list.size();
        for (int ti=0; ti<clistSize; ti++) {

            List<String> row = list.get(ti);
            try {
                String tName = "";
                String indexField = "";
                // Missing cells default to empty strings, so a one-cell row fails the index field
                // check. A null cell throws on trim and ends up in the catch below.
                if(row.size()>=1) tName = row.get(0).trim();
                if(row.size()>=2) indexField = row.get(1).trim();

                //名称
                if( tName==null ||"".equals(tName)) {
                    failNums++;
                    SearchFrequentUsedWordsTypeBO oBo = new SearchFrequentUsedWordsTypeBO();
                    oBo.setTName(tName);
                    oBo.setIndexField(indexField);
                    oBo.setFailMsg("频用词类目名称不能为空!");
                    errList.add(oBo);
                    continue;
                }
                //索引字段验证
                if( indexField==null || "".equals(indexField)) {
                    failNums++;
                    SearchFrequentUsedWordsTypeBO oBo = new SearchFrequentUsedWordsTypeBO();
                    oBo.setTName(tName);
                    oBo.setIndexField(indexField);
                    oBo.setFailMsg("索引字段名称不能为空!");
                    errList.add(oBo);
                    continue;
                }
                //1.查重 tName
                SearchFrequentUsedWordsTypePO isExist = searchFrequentUsedWordsTypeMapper.selectCheck(tName);
                if (isExist!=null){
                    failNums++;
                    SearchFrequentUsedWordsTypeBO oBo = new SearchFrequentUsedWordsTypeBO();
                    oBo.setTName(tName);
                    oBo.setIndexField(indexField);
                    oBo.setFailMsg("频用词类目名称重复!");
                    errList.add(oBo);
                    continue;
                }
                //2.查重 indexfield
                SearchFrequentUsedWordsTypePO isExistIndexField = searchFrequentUsedWordsTypeMapper.selectCheckIndexField(indexField);
                if (isExistIndexField!=null){
                    failNums++;
                    SearchFrequentUsedWordsTypeBO oBo = new SearchFrequentUsedWordsTypeBO();
                    oBo.setTName(tName);
                    oBo.setIndexField(indexField);
                    oBo.setFailMsg("索引字段名称重复!");
                    errList.add(oBo);
                    continue;
                }

                // Unlike the single add, no weight is set here, and imported categories also start
                // in state WORDS_STATE_1.
                SearchFrequentUsedWordsTypePO params = new SearchFrequentUsedWordsTypePO();
                params.setTypeId(CodeUtil.generateTableCode());
                params.settName(tName);
                params.setIndexField(indexField);
                params.settStatus(Constants.WORDS_STATE_1);
                params.setCreateTime(new Date());
                params.setUpdateTime(new Date());
                searchFrequentUsedWordsTypeMapper.insertSelective(params);
                successNums ++;
            } catch (Exception e) {
                e.printStackTrace();
                failNums++;
                SearchFrequentUsedWordsTypeBO oBo = new SearchFrequentUsedWordsTypeBO();
                oBo.setFailMsg("创建停用词信息异常，row数据为："+row.toString());
                errList.add(oBo);
            }

        }
        // successNums plus failNums equals the number of input rows, since every row ends in
        // exactly one of the two branches.
        rspBo.setInsertNums(insertNums);
        rspBo.setFailNums(failNums);
        rspBo.setSuccessNums(successNums);

        List<String> title = new ArrayList<>();
        title.add("频用词类目名");
        title.add("对应索引字段");
        title.add("失败原因");
        // The field names pair with the titles by index, and the header loop below reads
        // variable[i] for each title, so both lists must stay the same length and order.
        String [] variable = {"tName","indexField","failMsg"};
        String jsonString = "";
        String titleString = "";
        // With no failures, both JSON strings stay empty, but the header list is still built and
        // returned.
        if(errList.size()>0) {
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
        for (int i=0;i<title.size();i++){
            TableHeadInfo tableHeadInfo1 = new TableHeadInfo();
            tableHeadInfo1.setTitle(title.get(i));
            tableHeadInfo1.setDataIndex(variable[i]);
            tableHeadInfos.add(tableHeadInfo1);
        }
        rspBo.setTitleList(tableHeadInfos);
        // The code is "0" even when some or all rows failed; callers must read failNums or
        // failList to tell.
        rspBo.setCode("0");
        rspBo.setMessage("导入操作结束！");
        rspBo.setFailList(errList);
        return rspBo;
    }

    /**
     * Exports every category with only name and index field. Unlike import, no header list is
     * returned, only the JSON title string.
     */
    @Override
    public ExportInfoRspBO exportFrequentUsedWordsType(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException {
        ExportInfoRspBO rspBO = new ExportInfoRspBO();
        List<SearchFrequentUsedWordsTypeBO> allData = searchFrequentUsedWordsTypeMapper.queryAllWordsTypeList();
        String [] variable = {"tName","indexField"};
        Object[][] data = XlsUtil.toArray(allData, variable);
        String jsonString = JSONObject.toJSONString(data, SerializerFeature.PrettyFormat,
                SerializerFeature.WriteMapNullValue,
                SerializerFeature.WriteDateUseDateFormat);
        rspBO.setJsonString(jsonString);
        List<String> title = new ArrayList<>();
        title.add("频用词类目名");
        title.add("对应索引字段");
        String titleString = JSONObject.toJSONString(title, SerializerFeature.PrettyFormat,
                SerializerFeature.WriteMapNullValue,
                SerializerFeature.WriteDateUseDateFormat);
        rspBO.setTitleString(titleString);
        return rspBO;
    }

    /**
     * Shared by add only. StringUtils.isEmpty treats only null and "" as missing, so a name of
     * spaces passes.
     */
    private void validateParam(SearchFrequentUsedWordsTypeReqBO reqBO) {
        if (StringUtils.isEmpty(reqBO.getTName())) {
            throw new ZTBusinessException("必传参数【类目名称】为空");
        }
        if (StringUtils.isEmpty(reqBO.getIndexField())) {
            throw new ZTBusinessException("必传参数【索引字段】为空");
        }
        if (reqBO.getTWeight() == null || reqBO.getTWeight().floatValue() == 0.0F) {
            throw new ZTBusinessException("必传参数【类目权重】为空");
        }
    }
}
