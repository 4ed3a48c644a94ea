/*
 * Keeps main words and their weighted rewrite words in two tables, a main-word record and mapping
 * rows keyed by the main word's id, and tells CacheUpdateService which words changed. Paging
 * queries attach each main word's rewrite list. Add, edit, status change and delete check the
 * request, then write both tables inside one transaction. Status change and delete read the
 * affected rewrite names first and send them to the cache only after commit. Import writes
 * spreadsheet rows one at a time and reports failed rows with column headings, while export turns
 * every mapping row into JSON data plus a title row.
 */
package com.quanovio.data.manage.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.quanovio.data.dao.SearchCommonWordsMappingRecordDao;
import com.quanovio.data.dao.SearchCommonWordsRecordDao;
import com.quanovio.data.dao.po.SearchCommonWordsMappingRecordPO;
import com.quanovio.data.dao.po.SearchCommonWordsRecordPO;
import com.quanovio.data.manage.api.ExportCatalogRspBO;
import com.quanovio.data.manage.api.bo.CommonWordsImportBO;
import com.quanovio.data.manage.api.bo.CommonWordsImportRsp;
import com.quanovio.data.manage.api.bo.SearchAllCommonDataBO;
import com.quanovio.data.manage.api.bo.SearchCommonBO;
import com.quanovio.data.manage.api.bo.SearchCommonReNameBO;
import com.quanovio.data.manage.api.bo.SearchCommonReq;
import com.quanovio.data.manage.api.bo.SearchCommonRsp;
import com.quanovio.data.manage.api.bo.TableHeadInfo;
import com.quanovio.data.manage.common.constant.Constants;
import com.quanovio.data.manage.common.util.CodeUtil;
import com.quanovio.data.manage.constant.XlsUtil;
import com.quanovio.data.manage.service.CacheUpdateService;
import com.quanovio.data.manage.service.SearchCommonWordService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;
import com.quanovio.plugin.db.Sequence;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

@Service
public class SearchCommonWordsServiceImpl implements SearchCommonWordService {

    private static final Logger log = LoggerFactory.getLogger(SearchCommonWordsServiceImpl.class);

    /**
     * DAO for the main-word table; wId is its primary key and is what mapping rows point to.
     */
    @Autowired
    private SearchCommonWordsRecordDao searchCommonWordsRecordDao;

    /**
     * DAO for the rewrite-word mapping rows, queried and deleted by the owning main word's wId.
     */
    @Autowired
    private SearchCommonWordsMappingRecordDao commonWordsMappingRecordDao;

    /**
     * Receives the words whose rewrite data changed, either directly in add or after commit in
     * status change and delete.
     */
    @Autowired
    private CacheUpdateService cacheUpdateService;

    /**
     * 通用词管理列表
     *
     * @return
     * @throws ZTBusinessException
     */
    @Override
    public SearchCommonRsp queryCommonWordsList(SearchCommonReq reqBO) throws ZTBusinessException {
        SearchCommonRsp rspBO = new SearchCommonRsp();

        log.info("入参信息:{}", reqBO.toString());

        // The response reads the page number and totals from this Page after the DAO call, so the
        // query is what fills in its counts.
        Page<SearchCommonBO> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        //查询主词列表
        List<SearchCommonBO> list = new ArrayList<>();
        try {
            SearchCommonBO searchCommonBO = new SearchCommonBO();
            // Only name and status from the request act as filters; other request fields do not
            // narrow the list.
            searchCommonBO.setWName(reqBO.getWName());
            searchCommonBO.setWStatus(reqBO.getWStatus());
            list = searchCommonWordsRecordDao.queryCommonWordsList(page, searchCommonBO);
            if (list != null && list.size() > 0) {
                for (SearchCommonBO s : list) {
                    //拼出词语内容
                    String wordContent = s.getWName() + "=>" + s.getReName();
                    // Plain string concatenation, so main word "a" with reName "b" gives "a=>b",
                    // and a null reName gives "a=>null".
                    s.setWordContent(wordContent);
                    //查询改写词列表
                    List<SearchCommonReNameBO> rsp = commonWordsMappingRecordDao.selectByWId(s.getWId());
                    // Each main word on the page costs one extra query for its rewrite rows; a
                    // null result leaves commWordList as the BO's default.
                    if (rsp != null) {
                        s.setCommWordList(rsp);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a DAO error, is logged with its cause and replaced by one
            // generic business exception, so callers see only that message.
            log.error("queryCommonWordsList========>qry查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }

        // Rows come straight from the DAO, so when it returns null the response rows are null
        // rather than an empty list.
        rspBO.setRows(list);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());

        return rspBO;
    }

    /**
     * 添加词语
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addCommonWordInfo(SearchCommonReq reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        /*******************************相关数据查询********************************************/
        //验证参数
        if (StringUtils.isEmpty(reqBO.getWName())) {
            throw new ZTBusinessException("必传参数【主词名称】为空");
        }
        // commWordList is a JSON array string parsed below; null is refused here, but malformed
        // JSON only fails at parse time, which still rolls the transaction back.
        if (reqBO.getCommWordList() == null) {
            throw new ZTBusinessException("必传参数【词语内容】为空");
        }
        // Main-word names must be unique, so an existing record with the same name stops the add
        // before anything is written.
        SearchCommonWordsRecordPO isExist = searchCommonWordsRecordDao.checkCommWordExist(reqBO.getWName());
        if (isExist != null) {
            throw new ZTBusinessException("词语内容名称重复！");
        }

        //添加主词记录信息
        SearchCommonWordsRecordPO commonWordsRecordPO = new SearchCommonWordsRecordPO();
        // The id is generated before the insert so every mapping row in the loop can carry it as
        // wId.
        commonWordsRecordPO.setWId(CodeUtil.generateTableCode());
        commonWordsRecordPO.setWName(reqBO.getWName());
        commonWordsRecordPO.setWStatus(Constants.WORDS_STATE_1); //默认启用
        commonWordsRecordPO.setCreateTime(new Date());
        commonWordsRecordPO.setUpdateTime(new Date());
        // The main row is written before the rewrite rows are checked; because of rollbackFor =
        // Exception.class, any exception thrown in the loop undoes this insert too.
        searchCommonWordsRecordDao.insertSelective(commonWordsRecordPO);
        //解析改写词信息
        List<SearchCommonReNameBO> commWordList = JSONObject.parseArray(reqBO.getCommWordList(),
            SearchCommonReNameBO.class);
        //添加改写词
        for (SearchCommonReNameBO com : commWordList) {
            // A null weight or a weight of exactly 0 is refused; 0.5 or a negative value passes
            // this check.
            if (com.getWReWeight() == null || com.getWReWeight().floatValue() == 0.0F) {
                throw new ZTBusinessException("改写词权重不能为空！");
            }
            // The message prepends the empty value itself, so it reads "null:…" or ":…".
            if(StringUtils.isEmpty(com.getWReName())){
                throw new ZTBusinessException(com.getWReName()+":改写词内容为空！");
            }
            // A rewrite word identical to its main word is refused, e.g. main "abc" with rewrite
            // "abc".
            if(reqBO.getWName().equals(com.getWReName())){
                throw new ZTBusinessException(com.getWReName()+":改写词与词语内容相同！");
            }
            //校验改写词是否重复
            SearchCommonReNameBO isReNameExist = commonWordsMappingRecordDao.selectByWRName(com.getWReName(),
                commonWordsRecordPO.getWId());
            // Rows inserted earlier in this loop are in the same transaction, so this lookup by
            // name and new wId can see them when a name is repeated in the request.
            if (isReNameExist != null) {
                throw new ZTBusinessException(com.getWReName()+":改写词内容重复！");
            }

            SearchCommonWordsMappingRecordPO po = new SearchCommonWordsMappingRecordPO();
            // Each mapping row gets its own generated code, independent of the main word's id.
            po.setWMId(CodeUtil.generateTableCode());
            po.setWId(commonWordsRecordPO.getWId());
            po.setWReName(com.getWReName());
            po.setWReWeight(com.getWReWeight());
            po.setWReStatus(Constants.WORDS_STATE_1); //默认启用
            po.setCreateTime(new Date());
            po.setUpdateTime(new Date());
            commonWordsMappingRecordDao.insertSelective(po);
        }
        /*****************************通知计算资源***********************************************/
        //通知计算资源
        cacheUpdateService.updateRewriteWord(reqBO.getWName());
    }

    /**
     * 编辑词语
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateCommonWordInfo(SearchCommonReq reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());

        // wId identifies the record to edit; the request's wName is only compared with the rewrite
        // names below.
        if (reqBO.getWId() == null) {
            throw new ZTBusinessException("必传参数【主词Id】为空");
        }
        if (reqBO.getCommWordList() == null) {
            throw new ZTBusinessException("必传参数【改写词列表】为空");
        }
        SearchCommonWordsRecordPO isExist = searchCommonWordsRecordDao.selectByPrimaryKey(reqBO.getWId());
        if (isExist == null) {
            throw new ZTBusinessException("词语内容不存在，数据异常！");
        }
        // Status 1 blocks editing, so a word has to be switched to another status through
        // updateCommonWordStatus before its rewrite list can be replaced.
        if (isExist.getWStatus() == 1) {
            throw new ZTBusinessException("启用状态不允许编辑！");
        }

        //删除相关改写词
        commonWordsMappingRecordDao.deleteByWId(reqBO.getWId());
        //解析改写词信息
        List<SearchCommonReNameBO> commWordList = JSONObject.parseArray(reqBO.getCommWordList(),
            SearchCommonReNameBO.class);
        //添加改写词
        for (SearchCommonReNameBO com : commWordList) {
            // The old mapping rows were already deleted above; if any check in this loop throws,
            // the rollback restores them together with the rest.
            if (com.getWReWeight() == null || com.getWReWeight().floatValue() == 0.0F) {
                throw new ZTBusinessException("改写词权重不能为空！");
            }
            if(StringUtils.isEmpty(com.getWReName())){
                throw new ZTBusinessException(com.getWReName()+":改写词内容为空！");
            }
            if(reqBO.getWName().equals(com.getWReName())){
                throw new ZTBusinessException(com.getWReName()+":改写词与词语内容相同！");
            }
            //校验改写词是否重复
            SearchCommonReNameBO isReNameExist = commonWordsMappingRecordDao.selectByWRName(com.getWReName(),
                reqBO.getWId());
            // With the old rows gone, a match here can only come from a name inserted earlier in
            // this same loop.
            if (isReNameExist != null) {
                throw new ZTBusinessException(com.getWReName()+":改写词内容重复！");
            }

            SearchCommonWordsMappingRecordPO po = new SearchCommonWordsMappingRecordPO();
            po.setWMId(CodeUtil.generateTableCode());
            // New rows reuse the existing wId, so the main record itself is not rewritten by an
            // edit.
            po.setWId(reqBO.getWId());
            po.setWReName(com.getWReName());
            po.setWReWeight(com.getWReWeight());
            po.setWReStatus(Constants.WORDS_STATE_1); //默认启用
            po.setCreateTime(new Date());
            po.setUpdateTime(new Date());
            commonWordsMappingRecordDao.insertSelective(po);
        }

    }

    /**
     * 更新词语状态
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateCommonWordStatus(SearchCommonReq reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        // Null is refused, and the toString test also refuses a value whose text form is empty.
        if (reqBO.getWId() == null || StringUtils.isEmpty(reqBO.getWId().toString())) {
            throw new ZTBusinessException("参数异常！");
        }
        if (reqBO.getWStatus() == null || StringUtils.isEmpty(reqBO.getWStatus().toString())) {
            throw new ZTBusinessException("参数异常！");
        }

        SearchCommonWordsRecordPO isExist = searchCommonWordsRecordDao.selectByPrimaryKey(reqBO.getWId());
        if (isExist == null) {
            throw new ZTBusinessException("词语内容不存在，数据异常！");
        }
        // A fresh object holding only id, status and update time is passed, so no other main-word
        // field is set on it.
        SearchCommonWordsRecordPO SearchCommonWordsRecordPO1 = new SearchCommonWordsRecordPO();
        SearchCommonWordsRecordPO1.setWId(reqBO.getWId());
        SearchCommonWordsRecordPO1.setWStatus(reqBO.getWStatus());
        SearchCommonWordsRecordPO1.setUpdateTime(new Date());
        searchCommonWordsRecordDao.updateStatusByPrimaryKey(SearchCommonWordsRecordPO1);
        //更改改写词状态
        List<SearchCommonReNameBO> rsp = commonWordsMappingRecordDao.selectByWId(reqBO.getWId());
        if (rsp != null) {
            commonWordsMappingRecordDao.updateByWIdList(rsp, reqBO.getWStatus());
        }

        // Names are read inside the transaction and captured as a final set, since the callback
        // below runs later and can only reach final locals.
        final Set<String> nameList = commonWordsMappingRecordDao.selectNameByWId(reqBO.getWId());
        // Registration needs active transaction synchronization, which @Transactional supplies
        // when called through the Spring proxy; afterCommit runs only after a successful commit,
        // so a rollback sends nothing to the cache.
        TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
            @Override
            public void afterCommit() {
                //改写词
                cacheUpdateService.bathUpdateRewriteWord(nameList);
            }
        });

    }


    /**
     * 删除词语信息
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteCommonWordInfo(SearchCommonReq reqBO) throws ZTBusinessException {
        log.info("入参信息:{}", reqBO.toString());
        if (reqBO.getWId() == null || StringUtils.isEmpty(reqBO.getWId().toString())) {
            throw new ZTBusinessException("wId参数不能为空！");
        }

        // A missing record is an error rather than a silent no-op, so deleting twice fails on the
        // second call.
        SearchCommonWordsRecordPO isExist = searchCommonWordsRecordDao.selectByPrimaryKey(reqBO.getWId());
        if (isExist == null) {
            throw new ZTBusinessException("不存在，数据异常！");
        }
        //启用状态不允许删除
        if (isExist.getWStatus() == 1) {
            throw new ZTBusinessException("启用状态不允许删除！");
        }
        // The names have to be read before the mapping rows are deleted below, otherwise nothing
        // would remain to report to the cache.
        final Set<String> nameList = commonWordsMappingRecordDao.selectNameByWId(reqBO.getWId());
        //删除记录
        commonWordsMappingRecordDao.deleteByWId(reqBO.getWId());
        // Mapping rows are removed first, then the main row, so no rewrite row is left pointing at
        // a deleted wId.
        searchCommonWordsRecordDao.deleteByPrimaryKey(reqBO.getWId());

        // The cache is told about the removed names only once the deletes have committed; on
        // rollback it is not called.
        TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
            @Override
            public void afterCommit() {
                //改写词
                cacheUpdateService.bathUpdateRewriteWord(nameList);
            }
        });
    }

    /**
     * 通用词导出
     *
     * @return
     * @throws ZTBusinessException
     */
    @Override
    public ExportCatalogRspBO exportCommonWord() throws ZTBusinessException {
        ExportCatalogRspBO rspBO = new ExportCatalogRspBO();
        /************************查询导出的数据***********************************/
        List<SearchAllCommonDataBO> allData = commonWordsMappingRecordDao.selectAllData();

        //设置字段名的map
        String[] variable = new String[]{"wName", "wReName", "wReWeight"};
        // The field names pick the values taken from each row, in the same order as the three
        // titles built below.
        Object[][] data = XlsUtil.toArray(allData, variable);

        // Pretty-printed JSON that keeps null values and writes dates with fastjson's date format.
        String jsonString = JSONObject.toJSONString(data, SerializerFeature.PrettyFormat,
            SerializerFeature.WriteMapNullValue, SerializerFeature.WriteDateUseDateFormat);

        rspBO.setJsonString(jsonString);

        // The titles' order must match the variable array, since a title and a column are only
        // paired by position.
        List<String> title = new ArrayList<String>();
        title.add("主词");
        title.add("改写词");
        title.add("改写词权重");
        String titleString =
            JSONObject.toJSONString(title, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue,
                SerializerFeature.WriteDateUseDateFormat);
        rspBO.setTitleString(titleString);
        return rspBO;
    }

    /**
     * 通用词导入
     *
     * @param cList
     * @return
     */
    @Override
    public CommonWordsImportRsp importCommonWord(List<List<String>> cList) {
        // No transaction covers the import, so each row's writes stand on their own and a failing
        // row does not undo rows saved before it.
        CommonWordsImportRsp rspBo = new CommonWordsImportRsp();

        List<CommonWordsImportBO> errList = new ArrayList<>();
        int successNums = 0;
        int failNums = 0;

        int clistSize = cList.size();
        // The shared Sequence supplies the ids for new main words and new mapping rows.
        Sequence sequence = Sequence.getInstance();
        Map<String, Long> idMap = new HashMap<String, Long>();
        for (int ti = 0; ti < clistSize; ti++) {
            List<String> row = cList.get(ti);
            // cBO collects the row's values so a failed row can be returned with what it
            // contained.
            CommonWordsImportBO cBO = new CommonWordsImportBO();
            try {
                String wName = "";
                String wReName = "";
                String wReWeight = "";
                Long wId = null;
                Long wMId = null;
                Boolean newData = false;
                // Only column 0 (main word) and column 1 (rewrite word) are read; a shorter row
                // leaves the missing values as empty strings, both trimmed.
                if (row.size() >= 1) {
                    wName = row.get(0).trim();
                    if (idMap.get(wName) == null) {
                        wId = sequence.nextId();
                        newData = true;
                    } else {
                        wId = idMap.get(wName);
                    }

                    cBO.setWName(wName);
                }
                if (row.size() >= 2) {
                    wReName = row.get(1).trim();
                    // A mapping id is drawn whenever column 1 exists, even if the row later fails
                    // or updates an existing row instead.
                    wMId = sequence.nextId();
                    cBO.setWReName(wReName);
                }
                if (newData) {
                    // For a row such as ["", "x"] the main word is empty, so the row fails with
                    // ":主词为空" and nothing is written.
                    if (StringUtils.isEmpty(wName)) {
                        failNums++;
                        cBO.setFailMsg(wName + ":主词为空");
                        errList.add(cBO);
                        continue;
                    }

                    //如果改名重复，映射为原来的id
                    SearchCommonWordsRecordPO isExist = searchCommonWordsRecordDao.checkCommWordExist(wName);
                    // An existing main word keeps its own id, so the rewrite word attaches to it
                    // instead of creating a second record with the same name.
                    if (isExist != null) {
                        wId = isExist.getWId();
                    } else {
                        //添加主词信息
                        SearchCommonWordsRecordPO wPO = new SearchCommonWordsRecordPO();
                        wPO.setWId(wId);
                        wPO.setWName(wName);
                        wPO.setWStatus(Constants.WORDS_STATE_1); //默认启用
                        wPO.setCreateTime(new Date());
                        wPO.setUpdateTime(new Date());
                        searchCommonWordsRecordDao.insertSelective(wPO);
                    }

                }
                // A main word inserted above stays saved even when this check fails; a row ["a"]
                // adds main word "a" and then reports ":改写词为空".
                if (StringUtils.isEmpty(wReName)) {
                    failNums++;
                    cBO.setFailMsg(wReName + ":改写词为空");
                    errList.add(cBO);
                    continue;
                } else if (wName.equals(wReName)) {
                    // Throwing instead of continuing sends the row to the catch below, where the
                    // message becomes its failMsg.
                    throw new ZTBusinessException(wReName + ":改写词与词语内容相同！");
                }

                //添加录入改写词
                SearchCommonWordsMappingRecordPO wMPO = new SearchCommonWordsMappingRecordPO();
                wMPO.setWMId(wMId);
                wMPO.setWId(wId);
                wMPO.setWReName(wReName);
                wMPO.setWReStatus(Constants.WORDS_STATE_1); //默认启用
                wMPO.setCreateTime(new Date());
                wMPO.setUpdateTime(new Date());
                // An existing row with this rewrite name under the same wId is updated in place
                // under its own id; otherwise a new row is inserted.
                SearchCommonReNameBO isExist = commonWordsMappingRecordDao.selectByWRName(wReName, wId);
                if (isExist != null) {
                    wMPO.setWMId(isExist.getWMId());
                    commonWordsMappingRecordDao.updateByPrimaryKeySelective(wMPO);
                } else {
                    commonWordsMappingRecordDao.insertSelective(wMPO);
                }

                successNums++;

            } catch (Exception e) {
                e.printStackTrace();
                log.error("导入异常", e);
                // Any exception marks only this row as failed, with its message as the reason, and
                // the loop goes on with the next row.
                failNums++;
                cBO.setFailMsg(e.getMessage());
                errList.add(cBO);
            }
        }

        rspBo.setFailNums(failNums);
        rspBo.setSuccessNums(successNums);

        List<String> title = new ArrayList<String>();
        title.add("主词");
        title.add("改写词");
        title.add("改写词权重");

        //设置字段名的map
        String[] variable = new String[]{"wName", "wReName", "wReWeight"};
        String jsonString = "";
        String titleString = "";
        // The error sheet is built only when some row failed; with no failures both strings stay
        // "".
        if (errList != null && errList.size() > 0) {
            Object[][] data = XlsUtil.toArray(errList, variable);

            jsonString = JSONObject.toJSONString(data, SerializerFeature.PrettyFormat,
                SerializerFeature.WriteMapNullValue, SerializerFeature.WriteDateUseDateFormat);

            rspBo.setJsonString(jsonString);

            titleString =
                JSONObject.toJSONString(title, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.WriteDateUseDateFormat);
            rspBo.setTitleString(titleString);
        }


        // Set again unconditionally, so the response carries "" rather than null when nothing
        // failed.
        rspBo.setJsonString(jsonString);
        rspBo.setTitleString(titleString);
        rspBo.setFailList(errList);

        List<TableHeadInfo> tableHeadInfos = new ArrayList<>();
        // Each title is paired by index with the variable array, so both must keep the same length
        // and order.
        for (int i = 0; i < title.size(); i++) {
            TableHeadInfo tableHeadInfo = new TableHeadInfo();
            tableHeadInfo.setTitle(title.get(i));
            tableHeadInfo.setDataIndex(variable[i]);
            tableHeadInfos.add(tableHeadInfo);
        }
        TableHeadInfo tableHeadInfo = new TableHeadInfo();
        // An extra column keyed "failMsg" shows each failed row's reason next to its values.
        tableHeadInfo.setTitle("失败原因");
        tableHeadInfo.setDataIndex("failMsg");
        tableHeadInfos.add(tableHeadInfo);
        rspBo.setTitleList(tableHeadInfos);

        return rspBo;
    }
}
