/*
 * Manages a table of search stop words through one mapper: a paged list and a full list, single
 * add, edit, status change and delete, and bulk import and export of spreadsheet-style rows. Most
 * writes first look the word up by text or by id, so duplicate names and missing records are
 * refused with a business exception before the database is changed. New words, whether added
 * singly or imported, are stored with status WORDS_STATE_1. Edits and deletes are refused while
 * the stored status equals that value, so updateStopWordsStatus must change it first. Import and
 * export return column titles and rows as JSON strings built from matching field-name arrays.
 */
package com.quanovio.data.manage.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.quanovio.data.dao.SearchStopWordsMapper;
import com.quanovio.data.dao.po.SearchStopWordsPO;
import com.quanovio.data.manage.api.bo.ExportInfoRspBO;
import com.quanovio.data.manage.api.bo.ImportStopWordsRspBO;
import com.quanovio.data.manage.api.bo.SearchStopWordsBO;
import com.quanovio.data.manage.api.bo.SearchStopWordsReqBO;
import com.quanovio.data.manage.api.bo.SearchStopWordsRspBO;
import com.quanovio.data.manage.api.bo.TableHeadInfo;
import com.quanovio.data.manage.common.constant.Constants;
import com.quanovio.data.manage.common.util.CodeUtil;
import com.quanovio.data.manage.constant.XlsUtil;
import com.quanovio.data.manage.service.SearchStopWordsService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SearchStopWordsServiceImpl implements SearchStopWordsService {

    private static final Logger log = LoggerFactory.getLogger(SearchStopWordsServiceImpl.class);

    @Autowired
    private SearchStopWordsMapper searchStopWordsMapper;

    @Override
    public SearchStopWordsRspBO queryStopWordsList(SearchStopWordsReqBO reqBO) throws ZTBusinessException {
        SearchStopWordsRspBO rspBO = new SearchStopWordsRspBO();
        log.info("入参信息:{}", reqBO.toString());
        // The same page object is passed to the mapper, and its number and totals are read only
        // after that call returns, so the response reports whatever state the query left in it.
        Page<SearchStopWordsBO> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());

        List<SearchStopWordsBO> list = new ArrayList<>();
        //查询数据
        try {
            // Only the word, status and flag from the request become filter fields. Any mapper
            // failure is logged and rethrown as one generic business exception, so callers never
            // see the underlying exception type.
            SearchStopWordsPO searchStopWordsPO = new SearchStopWordsPO();
            searchStopWordsPO.setStopWord(reqBO.getStopWord());
            searchStopWordsPO.setsStatus(reqBO.getSStatus());
            searchStopWordsPO.setFlag(reqBO.isFlag());
            list = searchStopWordsMapper.querySearchStopWordsList(page,searchStopWordsPO);
        } catch (Exception e) {
            log.error("queryStopWordsList========>qry查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }
        //转换返回信息
        rspBO.setRows(list);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());

        return rspBO;
    }

    @Override
    public SearchStopWordsRspBO queryStopWordsDetail(SearchStopWordsReqBO reqBO) throws ZTBusinessException {
        return null;
    }

    @Override
    public void addStopWordsInfo(SearchStopWordsReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        // Validation runs before the duplicate lookup, so an empty or null word is rejected
        // without touching the database.
        validateParam(reqBO);
        //校验停用词名称重复
        SearchStopWordsPO searchStopWordsPO = searchStopWordsMapper.selectForCheck(reqBO.getStopWord());
        if (searchStopWordsPO != null) {
            throw new ZTBusinessException("停用词名称重复！");
        }
        //生成停用词编码
        SearchStopWordsPO param = new SearchStopWordsPO();
        // The id comes from CodeUtil rather than the request, and the status is fixed at
        // WORDS_STATE_1 whatever the caller sent.
        param.setId(CodeUtil.generateTableCode());
        param.setStopWord(reqBO.getStopWord());
        param.setsStatus(Constants.WORDS_STATE_1);
        param.setCreateTime(new Date());
        param.setUpdateTime(new Date());
        searchStopWordsMapper.insertSelective(param);
    }

    @Override
    public void updateStopWordsInfo(SearchStopWordsReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        // Status is required here, yet the object written below carries only id, word and update
        // time, so this method never changes a word's status.
        if(reqBO.getId()==null||reqBO.getSStatus()==null||StringUtils.isEmpty(reqBO.getStopWord())){
            throw new ZTBusinessException("参数异常！");
        }
        //停用词是否存在校验
        SearchStopWordsPO searchStopWordsPO = searchStopWordsMapper.selectByPrimaryKey(reqBO.getId());
        if(searchStopWordsPO==null){
            throw new ZTBusinessException("停用词不存在，数据异常！");
        }
        // Unlike selectForCheck in addStopWordsInfo, this lookup also receives the id and returns
        // a list; any non-empty result is treated as a name clash.
        List<SearchStopWordsPO> check = searchStopWordsMapper.selectForCheckUpdate(reqBO.getStopWord(),reqBO.getId());
        if(check!=null && check.size()>0){
            throw new ZTBusinessException("停用词名称重复！");
        }
        // The status checked here is the stored one, and edits are refused when it
        // equals WORDS_STATE_1.
        if(searchStopWordsPO.getsStatus()== Constants.WORDS_STATE_1){
            throw new ZTBusinessException("启用状态，不允许修改！");
        }
        SearchStopWordsPO param = new SearchStopWordsPO();
        param.setId(reqBO.getId());
        param.setStopWord(reqBO.getStopWord());
        param.setUpdateTime(new Date());
        searchStopWordsMapper.updateByPrimaryKeySelective(param);
    }

    @Override
    public void updateStopWordsStatus(SearchStopWordsReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        // Both id and target status must be present. No rule on the stored status applies here,
        // and this is the only method shown that changes an existing word's status, which is what
        // allows a later edit or delete.
        if(reqBO.getId()==null|| reqBO.getSStatus() ==null){
            throw new ZTBusinessException("参数异常！");
        }
        //停用词是否存在校验
        SearchStopWordsPO isExist = searchStopWordsMapper.selectByPrimaryKey(reqBO.getId());
        if(isExist==null){
            throw new ZTBusinessException("停用词不存在，数据异常！");
        }
        SearchStopWordsPO searchStopWordsPO = new SearchStopWordsPO();
        searchStopWordsPO.setId(reqBO.getId());
        searchStopWordsPO.setsStatus(reqBO.getSStatus());
        searchStopWordsPO.setUpdateTime(new Date());
        searchStopWordsMapper.updateStatusByPrimaryKey(searchStopWordsPO);
    }

    @Override
    public void deleteStopWordsInfo(SearchStopWordsReqBO reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        if(reqBO.getId()==null){
            throw new ZTBusinessException("参数异常！");
        }
        // The request status must be present, though the decision below uses the status stored for
        // the id, not this value.
        if( reqBO.getSStatus() ==null){
            throw new ZTBusinessException("数据异常！");
        }
        //停用词是否存在校验
        SearchStopWordsPO searchStopWordsPO = searchStopWordsMapper.selectByPrimaryKey(reqBO.getId());
        if(searchStopWordsPO==null){
            throw new ZTBusinessException("停用词不存在，数据异常！");
        }
        // Deletion is refused when the stored status equals WORDS_STATE_1, the same rule as for
        // edits.
        if(searchStopWordsPO.getsStatus()== Constants.WORDS_STATE_1){
            throw new ZTBusinessException("启用状态，不允许删除！");
        }
        searchStopWordsMapper.deleteByPrimaryKey(reqBO.getId());
    }

    @Override
    public ImportStopWordsRspBO importStopWords(List<List<String>> list) throws ZTBusinessException {
        ImportStopWordsRspBO rspBo = new ImportStopWordsRspBO();
        List<SearchStopWordsBO> errList = new ArrayList<>();
        int insertNums = 0;
        int successNums = 0;
        int failNums = 0;
        // Each row is handled on its own: a failure is counted and recorded and the loop goes on,
        // so one bad row never stops the rest and earlier inserts stand.
        for (int ti = 0, clistSize = list.size(); ti < clistSize; ti++) {
            List<String> row = list.get(ti);
            try {
                // Only the first cell is read and trimmed. A row with no cells yields an empty
                // word that still goes through the duplicate check and insert, while a null first
                // cell throws and lands in the catch below.
                String stopWord = "";
                if (row.size() >= 1) {
                    stopWord = row.get(0).trim();
                }
                SearchStopWordsPO isExist = searchStopWordsMapper.selectForCheck(stopWord);
                // A duplicate counts as a failure and keeps both the word and the reason for the
                // error sheet.
                if (isExist != null) {
                    //停用词名称重复
                    failNums++;
                    SearchStopWordsBO oBo = new SearchStopWordsBO();
                    oBo.setStopWord(stopWord);
                    oBo.setFailMsg("停用词名称重复!");
                    errList.add(oBo);
                    continue;
                }
                //生成停用词编码
                SearchStopWordsPO param = new SearchStopWordsPO();
                param.setId(CodeUtil.generateTableCode());
                param.setStopWord(stopWord);
                param.setsStatus(Constants.WORDS_STATE_1);
                param.setCreateTime(new Date());
                param.setUpdateTime(new Date());
                searchStopWordsMapper.insertSelective(param);
                // insertNums and successNums always rise together; for example, three new words
                // and one duplicate give 3, 3 and 1 failure.
                insertNums++;
                successNums++;
            } catch (Exception e) {
                e.printStackTrace();
                failNums++;
                // Entries from this branch carry only the message with the raw row text; their
                // stopWord stays unset, so that column is empty in the error output.
                SearchStopWordsBO oBo = new SearchStopWordsBO();
                oBo.setFailMsg("创建停用词信息异常，row数据为：" + row.toString());
                errList.add(oBo);
            }
        }
        rspBo.setInsertNums(insertNums);
        rspBo.setFailNums(failNums);
        rspBo.setSuccessNums(successNums);
        //标题(表格转换需要与variable长度对齐)
        List<String> title = new ArrayList<>();
        title.add("停用词名称");
        title.add("失败原因");
        //属性
        String[] variable = {"stopWord", "failMsg"};
        //字符串转化 构造一个可序列化的对象
        String jsonString = "";
        String titleString = "";
        // With no failures both JSON strings stay empty, while the header list below is still
        // built.
        if (errList.size() > 0) {
            Object[][] data = XlsUtil.toArray(errList, variable);
            jsonString = JSONObject.toJSONString(data, SerializerFeature.PrettyFormat,
                    SerializerFeature.WriteMapNullValue, SerializerFeature.WriteDateUseDateFormat);
            titleString = JSONObject.toJSONString(title, SerializerFeature.PrettyFormat,
                    SerializerFeature.WriteMapNullValue, SerializerFeature.WriteDateUseDateFormat);
        }

        rspBo.setJsonString(jsonString);
        rspBo.setTitleString(titleString);

        List<TableHeadInfo> tableHeadInfos = new ArrayList<>();
        // Each header pairs a display title with the field name used as its data index; the second
        // becomes title 失败原因 with index failMsg.
        for (int i = 0; i < title.size(); i++) {
            TableHeadInfo tableHeadInfo1 = new TableHeadInfo();
            tableHeadInfo1.setTitle(title.get(i));
            tableHeadInfo1.setDataIndex(variable[i]);
            tableHeadInfos.add(tableHeadInfo1);
        }
        rspBo.setTitleList(tableHeadInfos);
        // The code is 0 and the message is fixed even when every row failed, so callers must read
        // the counts and the fail list to learn the outcome.
        rspBo.setCode("0");
        rspBo.setMessage("导入操作结束！");
        rspBo.setFailList(errList);
        return rspBo;
    }

    @Override
    public ExportInfoRspBO exportStopWords(SearchStopWordsReqBO reqBO) throws ZTBusinessException {
        ExportInfoRspBO rspBO = new ExportInfoRspBO();
        // Export passes null to the full-list query where the no-argument queryStopWordsList
        // passes 1; what that argument selects is decided by the mapper.
        List<SearchStopWordsBO> list = searchStopWordsMapper.queryAllStopWordsList(null);
        String[] variable = {"stopWord"};

        // 字符串转化 构造一个可序列化的对象
        Object[][] data = XlsUtil.toArray(list, variable);
        String jsonString = JSONObject.toJSONString(data, SerializerFeature.PrettyFormat,
                SerializerFeature.WriteMapNullValue, SerializerFeature.WriteDateUseDateFormat);
        rspBO.setJsonString(jsonString);

        List<String> title = new ArrayList<>();
        // 标题
        title.add("停用词名称");
        String titleString = JSONObject.toJSONString(title, SerializerFeature.PrettyFormat,
                SerializerFeature.WriteMapNullValue, SerializerFeature.WriteDateUseDateFormat);
        rspBO.setTitleString(titleString);
        return rspBO;
    }

    @Override
    public List<SearchStopWordsBO> queryStopWordsList() {
        // This list has no paging and no exception wrapping, unlike the paged query above.
        return searchStopWordsMapper.queryAllStopWordsList(1);
    }

    private void validateParam(SearchStopWordsReqBO reqBO) {
        // Only emptiness is checked: StringUtils.isEmpty treats null and "" alike but lets a word
        // made only of spaces through.
        if (StringUtils.isEmpty(reqBO.getStopWord())) throw new ZTBusinessException("必传参数【词语内容】为空");
    }
}
