/*
 * Exposes HTTP endpoints under /data/frequentUsedWords to list, add, edit, enable or disable,
 * delete, export and bulk-import frequently used words, with the real work done by
 * SearchFrequentUsedWordsService. The add, update, status and delete endpoints each run bean
 * validation first and turn the first error into a ZTBusinessException. Only after the service
 * call returns do they write an audit entry through OperLogService. The Excel import checks the
 * header row with checkTemplate, takes a lock through the Jedis pool, hands the rows to the
 * service and caches a progress record that importFrequentUsedWordsSchedule reads back. Two GET
 * endpoints stream the word list as plain text, and the first honours If-Modified-Since.
 */
package com.quanovio.data.manage.controller;

import com.alibaba.fastjson.JSON;
import com.quanovio.data.config.ResponseResultBody;
import com.quanovio.data.dao.SearchFrequentUsedWordsMapper;
import com.quanovio.data.manage.api.bo.ExportInfoRspBO;
import com.quanovio.data.manage.api.bo.ImportFrequentUsedWordsRspBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsReqBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsRspBO;
import com.quanovio.data.manage.api.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.manage.api.bo.TableHeadInfo;
import com.quanovio.data.manage.common.constant.Constants;
import com.quanovio.data.manage.common.util.OperModeEnum;
import com.quanovio.data.manage.constant.JedisHelper;
import com.quanovio.data.manage.constant.XlsUtil;
import com.quanovio.data.manage.service.OperLogService;
import com.quanovio.data.manage.service.SearchFrequentUsedWordsService;
import com.quanovio.plugin.base.bo.RspBaseBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.cache.CacheClient;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 分词查询
 */
@RestController
@RequestMapping("/data/frequentUsedWords")
@ResponseResultBody
public class SearchFrequentUsedWordsController {
    private static final Logger log = LoggerFactory.getLogger(SearchFrequentUsedWordsController.class);
    @Autowired
    private SearchFrequentUsedWordsService searchFrequentUsedWordsService;
    /**
     * Used only by exportWordFile, to read the modification values that drive the Last-Modified
     * header.
     */
    @Autowired
    private SearchFrequentUsedWordsMapper searchFrequentUsedWordsMapper;
    /**
     * Supplies the Jedis pool for the import lock and stores the import progress record under
     * Constants.ImportRspKey.frequentUsedWords_lockKey_rspKey.
     */
    @Autowired
    private CacheClient cacheClient;
    /**
     * Receives one audit entry per successful mutation, import or CSV export, each tagged with the
     * frequentManage mode and a one-letter operation type.
     */
    @Autowired
    private OperLogService operLogService;

    @RequestMapping(value = "/queryFrequentUsedWordsList",method = RequestMethod.POST)
    public Object queryFrequentUsedWordsList(@Valid SearchFrequentUsedWordsReqBO  reqBO, BindingResult result) {
        // Only the first validation error's default message reaches the caller; any others are
        // dropped. Because the exception is thrown before the service call, invalid input never
        // changes data or writes an audit entry.
        if(result.hasErrors()){
            throw new ZTBusinessException(((ObjectError) result.getAllErrors().get(0)).getDefaultMessage());
        }
        SearchFrequentUsedWordsRspBO rsp=searchFrequentUsedWordsService.queryFrequentUsedWordsList(reqBO);
        return rsp;
    }

    @RequestMapping(value = "/addFrequentUsedWordsInfo",method = RequestMethod.POST)
    public Object addFrequentUsedWordsInfo(@Valid SearchFrequentUsedWordsReqBO  reqBO, BindingResult result) {
        if(result.hasErrors()){
            throw new ZTBusinessException(((ObjectError) result.getAllErrors().get(0)).getDefaultMessage());
        }
        // The audit entry is written after this call, so an exception here leaves no "A" log
        // record.
        searchFrequentUsedWordsService.addFrequentUsedWordsInfo(reqBO);
        SwapInsertOperLogReqBO logReqBO=new SwapInsertOperLogReqBO();
        logReqBO.setOperMode(OperModeEnum.frequentManage.getDesc());
        logReqBO.setOperType("A");
        logReqBO.setOperContent("新增频用词:"+reqBO.getFWord());
        operLogService.insertOperLog(logReqBO);
        return null;
    }

    @RequestMapping(value = "/updateFrequentUsedWordsInfo",method = RequestMethod.POST)
    public Object updateFrequentUsedWordsInfo(@Valid SearchFrequentUsedWordsReqBO  reqBO, BindingResult result) {
        if(result.hasErrors()){
            throw new ZTBusinessException(((ObjectError) result.getAllErrors().get(0)).getDefaultMessage());
        }
        searchFrequentUsedWordsService.updateFrequentUsedWordsInfo(reqBO);
        SwapInsertOperLogReqBO logReqBO=new SwapInsertOperLogReqBO();
        logReqBO.setOperMode(OperModeEnum.frequentManage.getDesc());
        logReqBO.setOperType("M");
        // Both category names come straight from the request, so the log shows whatever the client
        // sent as the old and new type names.
        logReqBO.setOperContent("修改频用词:"+reqBO.getFWord()+",频用词类目：[改变前："+reqBO.getOldTypeName()+",改变后："+reqBO.getNewTypeName()+"]");
        operLogService.insertOperLog(logReqBO);
        return null;
    }

    @RequestMapping(value = "/updateFrequentUsedWordsStatus",method = RequestMethod.POST)
    public Object updateFrequentUsedWordsStatus(@Valid SearchFrequentUsedWordsReqBO  reqBO, BindingResult result) {
        if(result.hasErrors()){
            throw new ZTBusinessException(((ObjectError) result.getAllErrors().get(0)).getDefaultMessage());
        }
        searchFrequentUsedWordsService.updateFrequentUsedWordsStatus(reqBO);
        SwapInsertOperLogReqBO logReqBO=new SwapInsertOperLogReqBO();
        logReqBO.setOperMode(OperModeEnum.frequentManage.getDesc());
        // A status of 1 is logged as an enable (type "O"); any other value is logged as a disable
        // (type "C").
        if(reqBO.getFStatus().intValue()==1)//1启用  其他停用
        {
            logReqBO.setOperType("O");
            logReqBO.setOperContent("启用频用词-id="+reqBO.getFWord());
        }
        else {
            logReqBO.setOperType("C");
            logReqBO.setOperContent("停用频用词-id="+reqBO.getFWord());
        }
        operLogService.insertOperLog(logReqBO);
        return null;
    }
    @RequestMapping(value = "/deleteFrequentUsedWordsInfo",method = RequestMethod.POST)
    public Object deleteFrequentUsedWordsInfo(@Valid SearchFrequentUsedWordsReqBO  reqBO, BindingResult result) {
        if(result.hasErrors()){
            throw new ZTBusinessException(((ObjectError) result.getAllErrors().get(0)).getDefaultMessage());
        }
        searchFrequentUsedWordsService.deleteFrequentUsedWordsInfo(reqBO);
        SwapInsertOperLogReqBO logReqBO=new SwapInsertOperLogReqBO();
        logReqBO.setOperMode(OperModeEnum.frequentManage.getDesc());
        logReqBO.setOperType("D");
        logReqBO.setOperContent("删除频用词-id="+reqBO.getFWord());
        operLogService.insertOperLog(logReqBO);
        return null;
    }


    @RequestMapping(value = "/exportFrequentUsedWords",method = RequestMethod.POST)
    public Object exportList(@Valid SearchFrequentUsedWordsReqBO  reqBO, BindingResult result) {
        if(result.hasErrors()){
            throw new ZTBusinessException(((ObjectError) result.getAllErrors().get(0)).getDefaultMessage());
        }
        // Unlike the mutating endpoints, export through this path writes no audit entry.
        ExportInfoRspBO rspBO=searchFrequentUsedWordsService.exportFrequentUsedWords(reqBO);
        return rspBO;
    }

    @RequestMapping(value = "/importFrequentUsedWords",method = RequestMethod.POST)
    public void importFrequentUsedWords(HttpServletRequest request, HttpServletResponse response) throws IOException{
        // Every failure below, including validation of the file and a held lock, is turned by the
        // outer catch into a JSON body with code 9999 rather than an HTTP error.
        try {
            //取回参数的输出流
            response.setContentType("application/json;charset=utf-8");
            PrintWriter printWriter = response.getWriter();
            //返回信息
            HashMap<String, String> res = new HashMap<>();
            //从文件中读取excel
            Workbook work =XlsUtil.readXls(request);
            if(work==null)
            {
                throw new ZTBusinessException("读取excel文件失败，请确保文件格式正确!");
            }
            // checkTemplate returns null for any header mismatch, which is the only signal used
            // here to reject the file.
            work =checkTemplate(work);
            if(work==null){
                throw new ZTBusinessException("请确保使用正确的excel模板!");
            }
            List<List<String>> cList = null;
            //从excel第一个sheet中获取数据
            cList = XlsUtil.getBankListByExcel(work);
            if(cList==null||cList.size()<=0)
            {
                throw new ZTBusinessException("导入的内容为空!");
            }
            // A false result is treated as another import already holding
            // "import_frequent_used_words_lock". The import is refused without touching the cached
            // progress record.
            Boolean flag= JedisHelper.tryGetDistributedLock(cacheClient.getJedisPool().getResource(),"import_frequent_used_words_lock",false,null);
            if(flag==false)
            {
                log.error("---------频用词导入其他进程正在执行，直接返回----------");
                throw new ZTBusinessException("有频用词导入任务正在执行，请稍后重试!");
            }
            else {
                try{
                    // Exceptions from the import are caught here to release the lock, then passed
                    // on to the outer catch so the failure is reported.
                    searchFrequentUsedWordsService.importFrequentUsedWords(cList);
                }catch (Exception e) {
                    //操作失败后要释放锁
                    JedisHelper.releaseDistributedLock(cacheClient.getJedisPool().getResource(),"import_frequent_used_words_lock",null);
                    // Rethrowing after the release lets the outer catch report the failure message
                    // to the client.
                    throw e;
                }
            }

            // Seeds the progress record with the parsed row count as insertNums and zero successes
            // and failures. Empty JSON and title strings are stored until further results are
            // written.
            ImportFrequentUsedWordsRspBO rspBO=new ImportFrequentUsedWordsRspBO();
            rspBO.setInsertNums(cList.size());
            rspBO.setSuccessNums(0);
            rspBO.setFailNums(0);
            List<String> title= new ArrayList<>();
            title.add("频用词名称");
            title.add("频用词类目名称");
            title.add("索引字段");
            title.add("失败原因");
            // This array runs in parallel with title: index i pairs a column caption with its data
            // key, so both lists must keep the same length and order. Four columns are defined,
            // the three template columns plus a failure reason.
            String[] variable={"fWord","tName","indexField","failMsg"};
            rspBO.setJsonString("");
            rspBO.setTitleString("");
            List<TableHeadInfo> tableHeadInfos=new ArrayList<>();
            for (int i=0;i<title.size();i++)
            {
                TableHeadInfo tableHeadInfo1=new TableHeadInfo();
                tableHeadInfo1.setTitle(title.get(i));
                tableHeadInfo1.setDataIndex(variable[i]);
                tableHeadInfos.add(tableHeadInfo1);
            }
            rspBO.setTitleList(tableHeadInfos);
            // The record is cached under a fixed key, so it holds the state of the latest import
            // and is what importFrequentUsedWordsSchedule returns.
            cacheClient.set(Constants.ImportRspKey.frequentUsedWords_lockKey_rspKey,rspBO);
            res.put("code", "0");
            res.put("message", "上传成功，频用词导入中。。。。。。");
            SwapInsertOperLogReqBO logReqBO=new SwapInsertOperLogReqBO();
            logReqBO.setOperMode(OperModeEnum.frequentManage.getDesc());
            logReqBO.setOperType("I");
            logReqBO.setOperContent("导入频用词");
            // The "I" audit entry is written only when the service call returned without throwing.
            operLogService.insertOperLog(logReqBO);
            //以json的方式将信息返回
            printWriter.write(JSON.toJSONString(res));
            //刷新
            printWriter.flush();

        }catch (Exception e) {
            e.printStackTrace();
            // The content type and encoding are set again here because the failure may have
            // happened before or after the first setContentType call.
            response.setContentType("application/json");
            response.setCharacterEncoding("utf-8");
            PrintWriter printWriter = response.getWriter();
            HashMap<String, String> res = new HashMap<>();
            res.put("code", "9999");
            res.put("message", "上传失败:"+e.getMessage());
            //以json的方式将信息返回
            printWriter.write(JSON.toJSONString(res));
            //刷新
            printWriter.flush();
        }
    }


    @RequestMapping(value = "/importFrequentUsedWordsSchedule",method = RequestMethod.POST)
    public Object importFrequentUsedWordsSchedule() {
        try {
            // A cached record means an import has been started; its absence is reported as "no
            // running import" with code 9999 instead of an error.
            ImportFrequentUsedWordsRspBO rspBO=(ImportFrequentUsedWordsRspBO)cacheClient.get(Constants.ImportRspKey.frequentUsedWords_lockKey_rspKey, ImportFrequentUsedWordsRspBO.class);
            if(rspBO!=null){
                rspBO.setCode("0");
            }
            else {
                rspBO=new ImportFrequentUsedWordsRspBO();
                rspBO.setCode("9999");
                rspBO.setMessage("当前没有正在执行的导入任务！");
            }
            return  rspBO;
        } catch (Exception e) {
            // Any exception from the cache read returns a plain RspBaseBO with code 9999 rather
            // than propagating.
            RspBaseBO rspBaseBO=new RspBaseBO();
            rspBaseBO.setCode("9999");
            rspBaseBO.setMessage("查询失败！");
            return rspBaseBO;
        }
    }

    /**
     * 检测excel是否使用模板
     * @param workbook excel
     * @return 返回excel
     */
    public Workbook checkTemplate(Workbook workbook) {
        // Returns null to reject the workbook and the same instance to accept it, so callers must
        // test for null. With no sheets, getSheetAt(0) would fail, so this check comes first.
        if (workbook.getNumberOfSheets() < 1) {
            workbook = null;
            return workbook;
        }
        Sheet sheet = workbook.getSheetAt(0);
        // If sheet 0 is null, the workbook is returned unchanged and treated as a valid template.
        if (sheet != null) {
            Row row1 = sheet.getRow(0);
            if (row1 != null) {
                // getLastCellNum is one past the last cell index, so 3 means the header row ends
                // at column index 2. For example, a fourth header cell gives 4 and rejects the
                // file.
                if (row1.getLastCellNum() != 3) {
                    workbook = null;
                    return workbook;
                }

                Cell cell = row1.getCell(0);
                Cell cell1 = row1.getCell(1);
                Cell cell2 = row1.getCell(2);
                // Headers are compared with exact string equality on Cell.toString, so extra
                // spaces or a different cell type that prints differently cause rejection.
                if (cell == null || !cell.toString().equals("频用词名称")) {
                    workbook = null;
                    return workbook;
                } else if (cell1 == null ||  !cell1.toString().equals("频用词类目名称")) {
                    workbook = null;
                    return workbook;
                } else if (cell2 == null || !cell2.toString().equals("索引字段")) {
                    workbook = null;
                    return workbook;
                }
            } else {
                // A missing first row also rejects the workbook.
                workbook = null;
            }
        }
        return workbook;
    }


    @RequestMapping(value = "/wordFile", method = RequestMethod.GET)
    public void exportWordFile(HttpServletRequest request, HttpServletResponse response) throws Exception{
        String since = request.getHeader("If-Modified-Since");
        String date=String.valueOf(new Date());
        log.info("频用词If-Modified-Since:{},调用时间{}",since,date);
        // 从数据库中获取
        List<String> lastModifiedList = searchFrequentUsedWordsMapper.selectLastModified();
        String lastModified = null;
        if (lastModifiedList != null && lastModifiedList.size() > 0) {
            lastModified = Collections.max(lastModifiedList);
        }
        if (lastModified != null) {
            response.setHeader("Last-Modified", lastModified);
            // 判断是否与请求头 If-Modified-Since 相等
            if(lastModified.equals(since)){
                response.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
                return;
            }
        } else {
            // With no stored values, Last-Modified is the current time and no 304 is possible, so
            // every request gets the full file.
            response.setHeader("Last-Modified", String.valueOf(new Date()));
        }
        // The incoming If-None-Match value is echoed back in a response header of the same name;
        // the literal "ETag" is used when the request has none.
        String match = request.getHeader("If-None-Match");
        if (!StringUtils.isEmpty(match)) {
            response.setHeader("If-None-Match", match);
        } else {
            response.setHeader("If-None-Match", "ETag");
        }

        String fileName="word.txt";
        response.setCharacterEncoding("UTF-8");
        response.setHeader("Content-disposition", "attachment;filename="+fileName);
        response.setContentType("text/plain");
        PrintWriter output= response.getWriter();
        // Each returned word is written on its own line. A null list yields an empty attachment
        // rather than an error.
        List<String>rsp=searchFrequentUsedWordsService.querAllDsWordList();
        if(rsp!=null)
        {
            log.info("频用词发生变更，最后更新时间:{},调用时间{}",lastModified,date);
            for (String word:rsp) {
                output.println(word);
            }
        }
        output.close();
    }

    @RequestMapping(value = "/wordFileCsv",method = RequestMethod.GET)
    public void exportWordFileCsv( HttpServletResponse response) throws Exception{
        String fileName="frequentUsedWords.csv";
        response.setCharacterEncoding("UTF-8");
        response.setHeader("Content-disposition", "attachment;filename="+fileName);
        response.setContentType("text/plain");
        PrintWriter output= response.getWriter();
        // This overload takes no arguments and returns preformatted lines, unlike the
        // request-based export above. The lines are written to the response unchanged.
        List<String>rsp=searchFrequentUsedWordsService.exportFrequentUsedWords();
        if(rsp!=null)
        {
            for (String word:rsp) {
                output.println(word);
            }
        }
        // The "E" audit entry is written after all lines are printed but before the writer is
        // closed. A failure while writing therefore skips the log entry.
        SwapInsertOperLogReqBO logReqBO=new SwapInsertOperLogReqBO();
        logReqBO.setOperMode(OperModeEnum.frequentManage.getDesc());
        logReqBO.setOperType("E");
        logReqBO.setOperContent("导出频用词");
        operLogService.insertOperLog(logReqBO);
        output.close();
    }

}
