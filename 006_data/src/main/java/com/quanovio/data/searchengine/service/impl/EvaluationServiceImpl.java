/*
 * Imports a spreadsheet of search evaluation words, stores one evaluation run with one row per
 * word, then replays each word through query analysis and search on a separate thread, saving the
 * analysis output, search response, timing and returned items. importEvaluationWords parses the
 * file through checkFile and writes the word rows and the run row inside one hand-managed
 * transaction. It stores the run even when parsing fails, with status 3 and the error as its
 * description. Only runs still at status 1 are handed to dealEvalWords, which reads the run and
 * its words back by evalId. It advances the completed counter per word and ends the run at status
 * 2.
 */
package com.quanovio.data.searchengine.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.behavior.exception.BusinessException;
import com.quanovio.data.dao.SearchEvaluationRecordMapper;
import com.quanovio.data.dao.SearchEvaluationWordRecordMapper;
import com.quanovio.data.dao.SearchEvaluationWordReturnRecordMapper;
import com.quanovio.data.dao.po.SearchEvaluationRecord;
import com.quanovio.data.dao.po.SearchEvaluationWordRecord;
import com.quanovio.data.dao.po.SearchEvaluationWordReturnRecord;
import com.quanovio.data.searchengine.api.SmartSeAppQueryService;
import com.quanovio.data.searchengine.api.bo.SeAppSearchReqBO;
import com.quanovio.data.searchengine.api.bo.SeAppSearchRspBO;
import com.quanovio.data.searchengine.bo.RaNERMateResultBO;
import com.quanovio.data.searchengine.bo.RspBO;
import com.quanovio.data.searchengine.bo.SearchReqBO;
import com.quanovio.data.searchengine.bo.TokenBO;
import com.quanovio.data.searchengine.service.EvaluationService;
import com.quanovio.data.searchengine.service.MateService;
import com.quanovio.data.searchengine.utils.CommTools;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.cache.CacheClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.web.multipart.MultipartFile;

@Service
public class EvaluationServiceImpl implements EvaluationService {

    private static final Logger logger = LoggerFactory.getLogger(EvaluationServiceImpl.class);

    @Autowired
    private MateService mateService;

    @Autowired
    private SmartSeAppQueryService smartSeAppQueryService;

    @Autowired
    private SearchEvaluationRecordMapper searchEvaluationRecordMapper;

    @Autowired
    private SearchEvaluationWordRecordMapper searchEvaluationWordRecordMapper;

    @Autowired
    private SearchEvaluationWordReturnRecordMapper searchEvaluationWordReturnRecordMapper;

    @Autowired
    private CacheClient cacheClient;

    @Autowired
    private PlatformTransactionManager platformTransactionManager;

    @Autowired
    private TransactionDefinition transactionDefinition;

    @Override
    public RspBO importEvaluationWords(MultipartFile multipartFile) throws IOException {
        // Stays null on success; a non-null value after the catch is the failure signal that
        // switches the run to status 3 below.
        RspBO rspBO = null;
        //插入评测记录（未开始)
        SearchEvaluationRecord searchEvaluationRecord = new SearchEvaluationRecord();
        // The key is generated up front so every word row built inside the transaction can carry
        // the same evalId.
        searchEvaluationRecord.setEvalId(CommTools.getPrimaryKey());
        searchEvaluationRecord.setEvalName(CommTools.formatDate(new Date()) + "测评记录");
        //默认该测评任务未开始
        searchEvaluationRecord.setEvalStatus(1);
        searchEvaluationRecord.setCreateTime(new Date());
        searchEvaluationRecord.setUpdateTime(new Date());

        // The word batch and the run record are committed together; the commit happens on the
        // parse-failure path too, so a failed import still leaves a run row holding its error.
        TransactionStatus transactionStatus = platformTransactionManager.getTransaction(transactionDefinition);
        List<String> evalWordList = null;
        try {
            //校验模板并获取自测词条名
            evalWordList = checkFile(multipartFile);
            //将自测词条插入记录表，同时初始化测评记录
            List<SearchEvaluationWordRecord> wordRecordList = new ArrayList<>();
            // Each spreadsheet entry becomes its own row, duplicates included, starting at word
            // status 0 under this run's evalId.
            for (String evalWord : evalWordList) {
                SearchEvaluationWordRecord searchEvaluationWordRecord = new SearchEvaluationWordRecord();
                searchEvaluationWordRecord.setEvalWId(CommTools.getPrimaryKey());
                searchEvaluationWordRecord.setEvalWord(evalWord);
                searchEvaluationWordRecord.setEvalId(searchEvaluationRecord.getEvalId());
                searchEvaluationWordRecord.setEvalWStatus(0);
                searchEvaluationWordRecord.setCreateTime(new Date());
                searchEvaluationWordRecord.setUpdateTime(new Date());
                wordRecordList.add(searchEvaluationWordRecord);
            }
            // Set only on the success path; if checkFile or building the rows fails, the stored
            // failed run has neither counter set.
            searchEvaluationRecord.setEvalWTotal(wordRecordList.size());
            searchEvaluationRecord.setEvalCompleteTotal(0);
            searchEvaluationWordRecordMapper.insertBatch(wordRecordList);
        } catch (Exception e) {
            // Any exception, including IOException from reading the upload, is reported through
            // the response code and message rather than rethrown.
            logger.error("文件解析添加测评词条失败err:{}", e.getMessage());
            rspBO = new RspBO();
            rspBO.setCode("-9999");
            rspBO.setMessage(e.getMessage());
        }

        if (rspBO != null) {
            // A failed import is stored as status 3 and is never picked up by dealEvalWords.
            searchEvaluationRecord.setEvalStatus(3);
        } else {
            rspBO = new RspBO();
            rspBO.setCode("0");
            rspBO.setMessage("上传成功！");
        }
        Map<String, Object> data = new HashMap<>();
        data.put("evalId", searchEvaluationRecord.getEvalId().toString());
        data.put("evalName", searchEvaluationRecord.getEvalName());
        rspBO.setData(data);
        //记录测评描述（失败的返回原因即错误信息）
        searchEvaluationRecord.setEvalDesc(rspBO.getMessage());
        try {
            searchEvaluationRecordMapper.insertSelective(searchEvaluationRecord);
        } catch (RuntimeException | Error e) {
            // A runtime failure here rolls back the word rows as well, so no words are left
            // without their run, and the exception reaches the caller.
            platformTransactionManager.rollback(transactionStatus);
            throw e;
        }
        // Must precede starting the thread, because dealEvalWords loads the run and its words from
        // the database and would not see uncommitted rows.
        platformTransactionManager.commit(transactionStatus);
        // The plain Thread is started and not joined, so the caller gets its response while
        // evaluation is still running.
        if (searchEvaluationRecord.getEvalStatus() == 1) {
            try {
                //启动异步去执行测评任务
                new Thread(() -> {
                    dealEvalWords(searchEvaluationRecord.getEvalId());
                }).start();
            } catch (Exception e) {
                logger.error("异步线程开启失败！err:{}", e.getMessage());
            }
        }
        return rspBO;
    }

    /**
     * Picks the POI workbook type from the text after the last dot: ".xls" gives HSSFWorkbook and
     * ".xlsx" gives XSSFWorkbook. Any other suffix is rejected. Only column A of the first sheet
     * is read. The result always has at least one entry; otherwise a ZTBusinessException is
     * thrown. The workbook and input stream are closed on every path.
     */
    private List<String> checkFile(MultipartFile multipartFile) throws IOException {
        String fileName = multipartFile.getOriginalFilename();
        String suffixName = fileName.substring(fileName.lastIndexOf("."));
        Workbook workbook = null;
        InputStream inputStream = multipartFile.getInputStream();
        try {
            if (".xls".equals(suffixName)) {
                workbook = new HSSFWorkbook(inputStream);
            } else if (".xlsx".equals(suffixName)) {
                workbook = new XSSFWorkbook(inputStream);
            } else {
                throw new ZTBusinessException("上传失败，仅支持.xlsx文件上传");
            }
            List<String> evalWordList = new ArrayList<>();
            if (workbook.getNumberOfSheets() < 1) {
                throw new ZTBusinessException("上传失败，导入文件为空");
            }
            Sheet sheet = workbook.getSheetAt(0);
            if (sheet != null) {
                // The header check runs only when row 0 exists. getLastCellNum is one past the
                // last cell index, so 1 means the row has only column A, and that cell must hold
                // the exact template header text.
                Row row = sheet.getRow(0);
                if (row != null) {
                    if (row.getLastCellNum() != 1) {
                        throw new ZTBusinessException("上传失败，文件格式不正确");
                    }
                    Cell cell = row.getCell(0);
                    if (cell == null || !cell.getStringCellValue().equals("自测词条名称")) {
                        throw new ZTBusinessException("上传失败，文件表头格式错误，请按照模版上传文件");
                    }
                }
                // Data starts at row index 1, and getLastRowNum is inclusive. Missing rows and
                // rows without a column A cell are skipped.
                for (int i = 1; i <= sheet.getLastRowNum(); i++) {
                    Row rowi = sheet.getRow(i);
                    if (rowi != null) {
                        Cell cell = rowi.getCell(0);
                        if (cell != null) {
                            try {
                                evalWordList.add(cell.getStringCellValue());
                            } catch (IllegalStateException e) {
                                // getStringCellValue throws IllegalStateException on a numeric
                                // cell, so the number is kept as text instead; a cell holding 123
                                // becomes "123.0".
                                evalWordList.add(String.valueOf(cell.getNumericCellValue()));
                            }
                        }
                    }
                }
            }
            // An upload with only a header, or with no usable column A cells, is rejected here.
            if (evalWordList == null || evalWordList.size() < 1) {
                throw new ZTBusinessException("上传失败，上传有效测评词条为0条！");
            }
            return evalWordList;
        } finally {
            if (workbook != null) {
                workbook.close();
            }
            inputStream.close();
        }
    }

    /**
     * Runs on the background thread. If the ES index name cannot be read from the cache, it
     * returns at once, leaving the run at status 1 and every word at status 0. Words are processed
     * one at a time, and each word has its own catch, so one failure does not stop the rest. The
     * run is saved after every word, so progress is visible while it runs.
     */
    private void dealEvalWords(Long evalId) {
        logger.info("开启异步线程处理测评词条");
        String esIndex = "";
        try {
            esIndex = CommTools.getIndexName(cacheClient, "INDEX_ES_SKU_NAME");
        } catch (BusinessException e) {
            logger.error("获取es索引失败！err:{}", e.getMessage());
            return;
        }
        //查询测评记录
        SearchEvaluationRecord searchEvaluationRecord = searchEvaluationRecordMapper.selectByPrimaryKey(evalId);
        //更新测评记录的更新时间
        searchEvaluationRecord.setUpdateTime(new Date());
        searchEvaluationRecordMapper.updateByPrimaryKey(searchEvaluationRecord);

        List<SearchEvaluationWordRecord> wordRecordList = searchEvaluationWordRecordMapper.queryByEvalId(evalId);
        if (wordRecordList != null && wordRecordList.size() > 0) {
            //依次处理测试记录
            for (SearchEvaluationWordRecord wordRecord : wordRecordList) {
                try {
                    logger.info("=====================开始处理测评词条:{}==================", wordRecord.getEvalWord());
                    //意图识别返回的token信息
                    List<TokenBO> analyzeTokenList = new ArrayList<>();
                    //意图识别（重写、切词、识别类目、识别品牌）
                    String rewriteWord = null;
                    StringBuffer analysisWord = new StringBuffer();
                    Set<String> cataLogList = new HashSet<>();
                    Set<String> brandList = new HashSet<>();
                    SeAppSearchReqBO seAppSearchReqBO = new SeAppSearchReqBO();
                    seAppSearchReqBO.setQueryStr(wordRecord.getEvalWord());
                    SearchReqBO searchReqBO = new SearchReqBO(seAppSearchReqBO);
                    //设置请求的ucc索引
                    searchReqBO.setUccIndex(esIndex);
                    RaNERMateResultBO resultBO = mateService.rewriteAndAnalyerQueryKey(searchReqBO, analyzeTokenList);

                    //获取自测词条重写结果
                    if (!CommTools.strIsEmpty(searchReqBO.getRewrite())) {
                        rewriteWord = searchReqBO.getRewrite();
                    }

                    //获取自测词条的分词、品牌、类目结果
                    if (analyzeTokenList != null && analyzeTokenList.size() > 0) {
                        // Terms whose notQuery flag is null or false are appended with a
                        // full-width comma. Each external catalog is labelled by catalogType, 0
                        // versus any other value. A term whose typeMap has a brand_name entry is
                        // added as a brand.
                        analyzeTokenList.forEach(analyzeTokenBO -> {
                            if (analyzeTokenBO.getNotQuery() == null || !analyzeTokenBO.getNotQuery()) {
                                analysisWord.append(analyzeTokenBO.getTerm()).append("，");
                            }
                            if (analyzeTokenBO.getExtCatalogList() != null && analyzeTokenBO.getExtCatalogList().size() > 0) {
                                for (String catalog : analyzeTokenBO.getExtCatalogList()) {
                                    cataLogList.add(catalog + (analyzeTokenBO.getCatalogType().intValue() == 0 ? "[正常外部三级类目匹配]" : "[正常标准类目匹配]"));
                                }
                            }
                            if (analyzeTokenBO.getTypeMap() != null && analyzeTokenBO.getTypeMap().size() > 0) {
                                if (analyzeTokenBO.getTypeMap().get("brand_name") != null) {
                                    brandList.add(analyzeTokenBO.getTerm() + "[正常类目匹配]");
                                }
                            }
                        });
                    }
                    // Entity-recognition results add to the token results. Its catalogs are used
                    // only when the tokens produced none, while its brands are always added. The
                    // sets drop repeated labelled strings.
                    if (resultBO != null && ((resultBO.getCatalogList() != null && resultBO.getCatalogList().size() > 0) || (resultBO.getBrandNameList() != null && resultBO.getBrandNameList().size() > 0))) {
                        if (cataLogList.size() < 1 && resultBO.getCatalogList() != null && resultBO.getCatalogList().size() > 0) {
                            for (String catalog : resultBO.getCatalogList()) {
                                // The label depends on the catalog type: null gives the generic
                                // entity label, 0 the external level-3 label, and any other value
                                // the internal label.
                                cataLogList.add(catalog + (resultBO.getCatalogType() == null ? "[实体识别]" : (resultBO.getCatalogType().intValue() == 0 ? "[实体识别外部三级类目匹配]" : "[实体识别内部类目匹配]")));
                            }
                        }
                        if (resultBO.getBrandNameList() != null && resultBO.getBrandNameList().size() > 0) {
                            resultBO.getBrandNameList().forEach(brandName -> {
                                brandList.add(brandName + "[实体识别]");
                            });
                        }
                    }
                    //将识别结果放入测评对象
                    wordRecord.setEvalReWord(rewriteWord);
                    // Drops the trailing separator; tokens "red" and "shoe" build "red，shoe，" and
                    // store "red，shoe".
                    wordRecord.setEvalAnalyerWord(analysisWord.toString().endsWith("，") ? analysisWord.toString().substring(0, analysisWord.length() - 1) : analysisWord.toString());
                    // Stored as null when empty. The HashSet decides the order of the comma-joined
                    // values, not the order in which they were found.
                    wordRecord.setEvalCatelog((cataLogList == null || cataLogList.size() < 1) ? null : cataLogList.stream().collect(Collectors.joining(",")));
                    wordRecord.setEvalBrand((brandList == null || brandList.size() < 1) ? null : brandList.stream().collect(Collectors.joining(",")));

                    //搜索请求
                    long startTime = System.currentTimeMillis();
                    SeAppSearchReqBO reqBO = new SeAppSearchReqBO();
                    reqBO.setQueryStr(wordRecord.getEvalWord());
                    reqBO.setPageNo(1);
                    // Only the first 60 items are recorded as return rows, while searchTotal
                    // stores the total the response reports.
                    reqBO.setPageSize(60);
                    SeAppSearchRspBO rspBO = smartSeAppQueryService.smartSearch(reqBO);
                    // Only code "0" counts as success (status 1); a null response or any other
                    // code gives status 2.
                    if (rspBO != null && "0".equals(rspBO.getCode())) {
                        wordRecord.setEvalWStatus(1);
                        wordRecord.setSearchTotal(rspBO.getRecordsTotal());
                        //保存返回记录
                        if (rspBO.getSkuList() != null && rspBO.getSkuList().size() > 0) {
                            List<SearchEvaluationWordReturnRecord> returnRecordList = new ArrayList<>();
                            // Each returned SKU becomes one return row linked to both the word row
                            // and the run.
                            rspBO.getSkuList().forEach(skuInfo -> {
                                SearchEvaluationWordReturnRecord returnRecord = new SearchEvaluationWordReturnRecord();
                                returnRecord.setEvalWRId(CommTools.getPrimaryKey());
                                returnRecord.setEvalWId(wordRecord.getEvalWId());
                                returnRecord.setEvalId(wordRecord.getEvalId());
                                returnRecord.setSkuId(skuInfo.getSkuId());
                                returnRecord.setCommodityId(skuInfo.getCommodityId());
                                returnRecord.setSkuName(skuInfo.getSkuName());
                                returnRecord.setCommodityName(skuInfo.getCommodityName());
                                returnRecord.setL3CatelogName(skuInfo.getCatalogAllName());
                                returnRecord.setBrandName(skuInfo.getBrandName());
                                returnRecord.setVendorName(skuInfo.getVendorName());
                                returnRecord.setCreateTime(new Date());
                                returnRecord.setUpdateTime(new Date());
                                returnRecordList.add(returnRecord);
                            });
                            searchEvaluationWordReturnRecordMapper.insertBatch(returnRecordList);
                        }
                    } else {
                        wordRecord.setEvalWStatus(2);
                    }
                    //设置返回结果及时效、更新时间
                    wordRecord.setEvalWResponse(rspBO == null ? null : JSONObject.toJSONString(rspBO));
                    wordRecord.setSearchTakeUpTime(System.currentTimeMillis() - startTime);
                    wordRecord.setUpdateTime(new Date());
                    searchEvaluationWordRecordMapper.updateByPrimaryKeySelective(wordRecord);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Fields already set on the word before the exception are saved together with
                    // the failure status.
                    wordRecord.setEvalWStatus(2);
                    wordRecord.setUpdateTime(new Date());
                    searchEvaluationWordRecordMapper.updateByPrimaryKeyWithBLOBs(wordRecord);
                }
                // Counts every processed word, success or failure, so it reaches evalWTotal once
                // the loop ends; the null guard starts it at 1.
                searchEvaluationRecord.setEvalCompleteTotal(searchEvaluationRecord.getEvalCompleteTotal() == null ? 1 : searchEvaluationRecord.getEvalCompleteTotal() + 1);
                searchEvaluationRecord.setUpdateTime(new Date());
                searchEvaluationRecordMapper.updateByPrimaryKey(searchEvaluationRecord);
                logger.info("=====================结束处理测评词条:{}==================", wordRecord.getEvalWord());
            }
        }
        // Marks the run finished even when it had no word rows; this is not reached when the index
        // lookup returned early.
        searchEvaluationRecord.setEvalStatus(2);
        searchEvaluationRecord.setUpdateTime(new Date());
        searchEvaluationRecordMapper.updateByPrimaryKey(searchEvaluationRecord);
    }
}
