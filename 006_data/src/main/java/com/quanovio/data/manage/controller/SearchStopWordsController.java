/*
 * Handles the maintenance requests for search stop words: query, add, edit, enable or disable,
 * delete, export and spreadsheet import, each delegating to SearchStopWordsService and then
 * logging the operation through OperLogService. The validation, delegate-then-log order and
 * self-written JSON import reply follow the same pattern as the category controller, with a
 * one-column header check. A GET endpoint also serves every stop word as a plain-text file, one
 * per line. It uses the mapper's stored last-modified text to answer 304 when the client's
 * If-Modified-Since header matches it.
 */
package com.quanovio.data.manage.controller;

import com.alibaba.fastjson.JSON;
import com.quanovio.data.config.ResponseResultBody;
import com.quanovio.data.dao.SearchStopWordsMapper;
import com.quanovio.data.manage.api.bo.ExportInfoRspBO;
import com.quanovio.data.manage.api.bo.ImportStopWordsRspBO;
import com.quanovio.data.manage.api.bo.SearchStopWordsBO;
import com.quanovio.data.manage.api.bo.SearchStopWordsReqBO;
import com.quanovio.data.manage.api.bo.SearchStopWordsRspBO;
import com.quanovio.data.manage.api.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.manage.common.util.OperModeEnum;
import com.quanovio.data.manage.constant.XlsUtil;
import com.quanovio.data.manage.service.OperLogService;
import com.quanovio.data.manage.service.SearchStopWordsService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.io.IOException;
import java.io.PrintWriter;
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
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/data/searchStops")
@ResponseResultBody
public class SearchStopWordsController {

    /**
     * Used only by the stop-file endpoint, to note when words are being sent.
     */
    private static final Logger log = LoggerFactory.getLogger(SearchStopWordsController.class);
    @SuppressWarnings("SpringJavaAutowiringInspection")
    @Autowired
    private SearchStopWordsService stopWordsService;
    /**
     * Used directly only by the stop-file endpoint, to read the stored last-modified text.
     */
    @Autowired
    private SearchStopWordsMapper searchStopWordsMapper;
    /**
     * Receives one log entry after each successful add, edit, status change, delete, export or
     * import.
     */
    @Autowired
    private OperLogService operLogService;
    
    /**
     * The first validation message becomes a ZTBusinessException; otherwise the service response
     * is returned unchanged.
     */
    @RequestMapping(value = "/queryStopWordsList", method = RequestMethod.POST)
    public Object queryStopWordsList(@Valid SearchStopWordsReqBO reqBO, BindingResult result) {
        if (result.hasErrors()) throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        SearchStopWordsRspBO rsp = stopWordsService.queryStopWordsList(reqBO);
        return rsp;
    }

    @RequestMapping(value = "/addStopWordsInfo", method = RequestMethod.POST)
    public Object addStopWordsInfo(@Valid SearchStopWordsReqBO reqBO, BindingResult result) {
        if (result.hasErrors()) throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        // The service runs before the log is built, so a throwing service call leaves no log
        // entry.
        stopWordsService.addStopWordsInfo(reqBO);
        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, logReqBO);
        logReqBO.setOperMode(OperModeEnum.stopManage.getDesc());
        logReqBO.setOperType("A");
        // The log content holds only the stop word as sent in the request; a null word is written
        // as the text null.
        logReqBO.setOperContent("新增停用词:" + reqBO.getStopWord());
        operLogService.insertOperLog(logReqBO);
        return null;
    }

    @RequestMapping(value = "/updateStopWordsInfo", method = RequestMethod.POST)
    public Object updateStopWordsInfo(@Valid SearchStopWordsReqBO reqBO, BindingResult result) {
        if (result.hasErrors()) throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        stopWordsService.updateStopWordsInfo(reqBO);
        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, logReqBO);
        logReqBO.setOperMode(OperModeEnum.stopManage.getDesc());
        logReqBO.setOperType("M");
        logReqBO.setOperContent("修改停用词:" + reqBO.getStopWord());
        operLogService.insertOperLog(logReqBO);
        return null;
    }

    @RequestMapping(value = "/updateStopWordsStatus", method = RequestMethod.POST)
    public Object updateStopWordsStatus(@Valid SearchStopWordsReqBO reqBO, BindingResult result) {
        if (result.hasErrors()) throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        stopWordsService.updateStopWordsStatus(reqBO);
        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, logReqBO);
        logReqBO.setOperMode(OperModeEnum.stopManage.getDesc());
        // A status of exactly 1 takes the enable branch; any other value, such as 0, is logged
        // with the other type and message.
        if (reqBO.getSStatus() == 1) {
            logReqBO.setOperType("O");
            logReqBO.setOperContent("启用停用词:" + reqBO.getStopWord());
        } else {
            logReqBO.setOperType("C");
            logReqBO.setOperContent("停用停用词:" + reqBO.getStopWord());
        }
        operLogService.insertOperLog(logReqBO);
        return null;
    }

    @RequestMapping(value = "/deleteStopWordsInfo", method = RequestMethod.POST)
    public Object deleteStopWordsInfo(@Valid SearchStopWordsReqBO reqBO, BindingResult result) {
        if (result.hasErrors()) throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        stopWordsService.deleteStopWordsInfo(reqBO);
        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, logReqBO);
        logReqBO.setOperMode(OperModeEnum.stopManage.getDesc());
        logReqBO.setOperType("D");
        logReqBO.setOperContent("删除停用词:" + reqBO.getStopWord());
        operLogService.insertOperLog(logReqBO);
        return null;
    }

    @RequestMapping(value = "/exportStopWords", method = RequestMethod.POST)
    public Object exportList(@Valid SearchStopWordsReqBO reqBO, BindingResult result) {
        if (result.hasErrors()) throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        // The export result is returned only after logging, so a failing log insert fails the
        // whole call.
        ExportInfoRspBO rspBO = stopWordsService.exportStopWords(reqBO);
        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, logReqBO);
        logReqBO.setOperMode(OperModeEnum.stopManage.getDesc());
        logReqBO.setOperType("E");
        logReqBO.setOperContent("导出停用词");
        operLogService.insertOperLog(logReqBO);
        return rspBO;
    }


    /**
     * Returns void and writes the JSON body itself, with code "0" on success and "9999" on any
     * failure.
     */
    @RequestMapping(value = "/importStopWords", method = RequestMethod.POST)
    public void importStopWords(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Stays null in the failure reply unless the service import returned before a later step,
        // such as the log insert, threw.
        ImportStopWordsRspBO rspBO = null;
        try {
            response.setContentType("application/json;charset=utf-8");
            PrintWriter printWriter = response.getWriter();
            HashMap<String, Object> res = new HashMap<>();

            /*判断是否是模板*/
            Workbook work = XlsUtil.readXls(request);
            if (work == null) {
                throw new ZTBusinessException("读取excel文件失败，请确保文件格式正确!");
            }
            // The same workbook comes back only when the single header cell matches; null rejects
            // the upload.
            work = checkTemplate(work);
            if (work == null) {
                throw new ZTBusinessException("请确保使用正确的excel模板!");
            }

            List<List<String>> cList = null;
            cList = XlsUtil.getBankListByExcel(work);
            // Rejects a null or empty row list before the service is called.
            if (cList == null || cList.size() <= 0) {
                throw new ZTBusinessException("导入的内容为空!");
            }

            rspBO = stopWordsService.importStopWords(cList);

            res.put("code", "0");
            res.put("message", "success");
            res.put("data", rspBO);

            // Only mode, type and content are set, because there is no request bean to copy
            // properties from.
            SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
            logReqBO.setOperMode(OperModeEnum.stopManage.getDesc());
            logReqBO.setOperType("I");
            logReqBO.setOperContent("导入停用词");
            operLogService.insertOperLog(logReqBO);
            printWriter.write(JSON.toJSONString(res));
            printWriter.flush();
        } catch (Exception e) {
            e.printStackTrace();
            response.setContentType("application/json");
            response.setCharacterEncoding("utf-8");
            PrintWriter printWriter = response.getWriter();
            HashMap<String, Object> res = new HashMap<>();

            res.put("code", "9999");
            res.put("message", "上传失败:" + e.getMessage());
            res.put("data", rspBO);
            printWriter.write(JSON.toJSONString(res));
            printWriter.flush();
        }
    }

    /**
     * Returns the given workbook when the first sheet's first row has exactly one cell holding the
     * expected title, otherwise null; a null first sheet passes unchanged.
     */
    public Workbook checkTemplate(Workbook workbook) {

        if (workbook.getNumberOfSheets() < 1) {
            workbook = null;
        } else {
            Sheet sheet = workbook.getSheetAt(0);
            if (sheet != null) {
                Row row1 = sheet.getRow(0);
                if (row1 != null) {
                    // getLastCellNum is the last cell index plus one, so only a header in A1 alone
                    // gives 1. A second title in B1 gives 2 and fails.
                    if (row1.getLastCellNum() != 1) {
                        workbook = null;
                    } else {
                        Cell cell = row1.getCell(0);
                        // An exact string match on the cell's toString text; surrounding spaces
                        // make the check fail.
                        if (cell == null || !cell.toString().equals("停用词名称"))
                            workbook = null;
                    }
                } else {
                    workbook = null;
                }
            }
        }
        return workbook;
    }


    /**
     * The attachment headers are set first, so they also appear on a 304 reply.
     */
    @RequestMapping(value = "/stopFile", method = RequestMethod.GET)
    public void exportStopFile(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String fileName = "stop.txt";
        response.setCharacterEncoding("UTF-8");
        response.setHeader("Content-disposition", "attachment;filename=" + fileName);
        response.setContentType("text/plain");
        // If-Modified-Since is compared to the stored value as an exact string. When the text
        // matches, the method answers 304 Not Modified before any word is written, so the body is empty.
        String since = request.getHeader("If-Modified-Since");
        // The stored value is echoed verbatim as Last-Modified, so a client repeating it in
        // If-Modified-Since gets an exact match.
        String lastModified = searchStopWordsMapper.selectLastModified();
        if (lastModified != null) {
            response.setHeader("Last-Modified", lastModified);
            if (lastModified.equals(since)) {
                response.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
                return;
            }
        } else {
            // With no stored value, no 304 check is made and the header carries the current time's
            // Date.toString text, so every such request receives the full word list.
            response.setHeader("Last-Modified", String.valueOf(new Date()));
        }
        // A non-empty incoming If-None-Match is copied back under the same header name; otherwise
        // the literal text ETag is sent.
        String match = request.getHeader("If-None-Match");
        if (!StringUtils.isEmpty(match)) {
            response.setHeader("If-None-Match", match);
        } else {
            response.setHeader("If-None-Match", "ETag");
        }
        PrintWriter output = response.getWriter();
        // Calls the no-argument overload, which lists stop words without a request filter.
        List<SearchStopWordsBO> rsp = stopWordsService.queryStopWordsList();
        // A null or empty list yields an empty body with a normal status, and nothing is logged.
        if (rsp != null && rsp.size() > 0) {
            log.info("停用词发生变更");
            for (SearchStopWordsBO bo : rsp) {
                output.println(bo.getStopWord());
            }
        }
        // Closing the writer ends the response body after the last word has been written.
        output.close();
    }
}
