/*
 * Serves HTTP endpoints that list, add, modify, enable or disable, delete, export and
 * spreadsheet-import synonym entries, plus a GET endpoint that streams all synonym entries as a
 * plain-text file. Each POST endpoint that takes a SearchSynonymWordsReq first rejects the request
 * if bean validation failed. It then delegates to SearchSynonymWordsService and, only after that
 * call returns, records an operation-log entry through OperLogService. The log entry is tagged
 * with the synonym-management mode and a one-letter operation type. The import endpoint reads the
 * upload, validates its header row with checkTemplate, then parses and imports the rows, and
 * writes its own JSON body instead of returning a value.
 */
package com.quanovio.data.manage.controller;

import com.alibaba.fastjson.JSON;
import com.quanovio.data.config.ResponseResultBody;
import com.quanovio.data.dao.SearchSynonymWordsMapper;
import com.quanovio.data.manage.api.bo.ExportInfoRspBO;
import com.quanovio.data.manage.api.bo.ImportSynonymWordsRspBO;
import com.quanovio.data.manage.api.bo.SearchSynonymWordsBO;
import com.quanovio.data.manage.api.bo.SearchSynonymWordsReq;
import com.quanovio.data.manage.api.bo.SearchSynonymWordsRsp;
import com.quanovio.data.manage.api.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.manage.common.util.OperModeEnum;
import com.quanovio.data.manage.constant.XlsUtil;
import com.quanovio.data.manage.service.OperLogService;
import com.quanovio.data.manage.service.SearchSynonymWordsService;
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
@RequestMapping("/data/searchSynonymWords")
@ResponseResultBody
public class SearchSynonymWordsController {
    private final static Logger log = LoggerFactory.getLogger(SearchSynonymWordsController.class);

    @Autowired
    private SearchSynonymWordsService searchSynonymWordsService;
    @Autowired
    private SearchSynonymWordsMapper searchSynonymWordsMapper;
    @Autowired
    private OperLogService operLogService;

    /**
     * 查询同义词列表信息
     *
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/querySearchSynonymWords", method = RequestMethod.POST)
    public Object querySearchSynonymWords(@Valid SearchSynonymWordsReq reqBO, BindingResult result) {
        // When validation fails, only the first error's default message reaches the caller, and
        // the service is never called.
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        }
        SearchSynonymWordsRsp rsp = searchSynonymWordsService.querySynonymWordsList(reqBO);
        return rsp;
    }

    /**
     * 新增同义词
     *
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/addSynonymWordsInfo", method = RequestMethod.POST)
    public Object addSynonymWordsInfo(@Valid SearchSynonymWordsReq reqBO, BindingResult result) {
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        }
        // The log entry is written only after the service call returns, so a failed insert throws
        // here and leaves no log record.
        searchSynonymWordsService.addSynonymWordsInfo(reqBO);

        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        // Properties with matching names are copied from the request, and the mode, type and
        // content fields are then set explicitly.
        BeanUtils.copyProperties(reqBO, logReqBO);
        logReqBO.setOperMode(OperModeEnum.synonymManage.getDesc());
        logReqBO.setOperType("A");
        logReqBO.setOperContent("新增同义词-主词为:" + reqBO.getMainWord());
        operLogService.insertOperLog(logReqBO);
        return null;
    }

    /**
     * 修改同义词信息
     *
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/updateSynonymWordsInfo", method = RequestMethod.POST)
    public Object updateSynonymWordsInfo(@Valid SearchSynonymWordsReq reqBO, BindingResult result) {
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        }
        searchSynonymWordsService.updateSynonymWordsInfo(reqBO);

        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, logReqBO);
        logReqBO.setOperMode(OperModeEnum.synonymManage.getDesc());
        logReqBO.setOperType("M");
        // The before values come from the oldSimWords and oldType fields the client sends in the
        // request, not from stored data, so the log shows whatever the caller claimed.
        String content = "修改同义词-主词内容为:" + reqBO.getMainWord() + ",同义词[修改前：" + reqBO.getOldSimWords() + ",修改后：" + reqBO.getSimWords() + ",词语类型[修改前："+reqBO.getOldType()+",修改后："+reqBO.getType()+"]";
        logReqBO.setOperContent(content);
        operLogService.insertOperLog(logReqBO);
        return null;
    }

    /**
     * 修改同义词状态
     *
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/updateSynonymWordsStatus", method = RequestMethod.POST)
    public Object updateSynonymWordsStatus(@Valid SearchSynonymWordsReq reqBO, BindingResult result) {
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        }
        searchSynonymWordsService.updateSynonymWordsStatus(reqBO);

        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, logReqBO);
        logReqBO.setOperMode(OperModeEnum.synonymManage.getDesc());
        // Only a status of exactly 1 is logged as enable ("O"); any other value, such as 0 or 2,
        // is logged as disable ("C").
        if (reqBO.getSStatus() == 1) {
            logReqBO.setOperType("O");
            logReqBO.setOperContent("启用同义词-同义词主词=" + reqBO.getMainWord());
        } else {
            logReqBO.setOperType("C");
            logReqBO.setOperContent("停用同义词-同义词主词=" + reqBO.getMainWord());
        }
        operLogService.insertOperLog(logReqBO);
        return null;
    }

    /**
     * 删除同义词
     *
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/deleteSynonymWordsInfo", method = RequestMethod.POST)
    public Object deleteSynonymWordsInfo(@Valid SearchSynonymWordsReq reqBO, BindingResult result) {
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        }
        searchSynonymWordsService.deleteSynonymWordsInfo(reqBO);

        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, logReqBO);
        logReqBO.setOperMode(OperModeEnum.synonymManage.getDesc());
        logReqBO.setOperType("D");
        // Unlike add and enable/disable, the delete log records the synonym content rather than
        // the main word.
        logReqBO.setOperContent("删除同义词-同义词为：" + reqBO.getSimWords());
        operLogService.insertOperLog(logReqBO);
        return null;
    }

    /**
     * 同义词导出
     *
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/exportSynonymWords", method = RequestMethod.POST)
    public Object exportList(@Valid SearchSynonymWordsReq reqBO, BindingResult result) {
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        }

        // The service's export result is returned unchanged to the caller, and the log entry is
        // written before returning.
        ExportInfoRspBO rspBO = searchSynonymWordsService.exportSynonymWords(reqBO);
        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, logReqBO);
        logReqBO.setOperMode(OperModeEnum.synonymManage.getDesc());
        logReqBO.setOperType("E");
        logReqBO.setOperContent("导出同义词");
        operLogService.insertOperLog(logReqBO);
        return rspBO;
    }

    /**
     * excel导入同义词excel批量导入
     *
     * @param request
     * @param response
     * @throws IOException
     */
    @RequestMapping(value = "/importSynonymWords", method = RequestMethod.POST)
    public void importSynonymWords(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Declared outside the try so the error branch can include it. It stays null if the
        // failure happens before or inside the import call, and holds the import result if only
        // the later logging or writing failed.
        ImportSynonymWordsRspBO rspBO = null;
        try {
            // The content type is set before getWriter so the writer uses UTF-8.
            response.setContentType("application/json;charset=utf-8");
            PrintWriter printWriter = response.getWriter();
            HashMap<String, Object> res = new HashMap<>();

            //解析文件(工作簿)
            Workbook work = XlsUtil.readXls(request);
            if (work == null) {
                throw new ZTBusinessException("读取excel文件失败，请确保文件格式正确!");
            }
            //验证模板
            work = checkTemplate(work);
            if (work == null) {
                throw new ZTBusinessException("请确保使用正确的excel模板!");
            }
            // 解析excel，获取要导入的数据
            List<List<String>> cList = null;
            cList = XlsUtil.getBankListByExcel(work);
            // A null or empty row list stops the import before the service is called.
            if (cList == null || cList.size() <= 0) {
                throw new ZTBusinessException("导入的内容为空!");
            }
            //进行导入
            rspBO = searchSynonymWordsService.importSynonymWords(cList);
            res.put("code", "0");
            res.put("message", "success");
            res.put("data", rspBO);

            // Nothing is copied from a request bean here, so only mode, type and content are set
            // on this log entry.
            SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
            logReqBO.setOperMode(OperModeEnum.synonymManage.getDesc());
            logReqBO.setOperType("I");
            logReqBO.setOperContent("导入同义词");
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
     * 校验导入的同义词模板（首行须为：同义词类型、主词名称、同义词内容三列）
     */
    public Workbook checkTemplate(Workbook workbook) {
        // Accepts the workbook only if its first sheet's first row holds exactly the three
        // expected headers in order. It returns null on a mismatch, on no sheets, or when that row
        // is missing. The text comparison uses Cell.toString and equals, so extra spaces or a
        // different header order fail the check.
        System.out.println(workbook.getNumberOfSheets());
        if (workbook.getNumberOfSheets() < 1) {
            workbook = null;
            return workbook;
        }
        if (workbook != null) {
            // 判断第一行中的各列表头是否与模板一致
            Sheet sheet = workbook.getSheetAt(0);
            if (sheet != null) {
                Row row1 = sheet.getRow(0);
                if (row1 != null) {
                    // 模版列数不正确
                    if (row1.getLastCellNum() != 3) {
                        workbook = null;
                        return workbook;
                    } else {
                        Cell cell = row1.getCell(0);
                        Cell cell1 = row1.getCell(1);
                        Cell cell2 = row1.getCell(2);
                        // Each cell is checked separately and returns null at the first failure,
                        // so the later cells are not examined.
                        if (cell != null && cell.toString().equals("同义词类型")) {
                            //验证通过
                        } else {
                            workbook = null;
                            return workbook;
                        }
                        if (cell1 != null && cell1.toString().equals("主词名称")) {
                        } else {
                            workbook = null;
                            return workbook;
                        }
                        if (cell2 != null && cell2.toString().equals("同义词内容")) {
                        } else {
                            workbook = null;
                            return workbook;
                        }
                    }
                } else {
                    workbook = null;
                }
            }
        }
        return workbook;
    }

    /**
     * 输出同义词文件
     *
     * @param request
     * @param response
     * @throws Exception
     */
    @RequestMapping(value = "/synonymFile", method = RequestMethod.GET)
    public void exportSynonymFile(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Serves every synonym entry as a downloadable text file, one entry's word content per
        // line.
        String fileName = "synonyms.txt";
        response.setCharacterEncoding("UTF-8");
        response.setHeader("Content-disposition", "attachment;filename=" + fileName);
        response.setContentType("text/plain");
        String since = request.getHeader("If-Modified-Since");
        log.debug("同义词If-Modified-Since:{}", since);
        // Last-Modified is set to the current Date's toString, so it differs on every request and
        // does not reflect when the data changed.
        response.setHeader("Last-Modified", String.valueOf(new Date()));
        String match = request.getHeader("If-None-Match");
        // The client's If-None-Match value is echoed back as a response header, and when the
        // client sends none, the literal "ETag" is sent instead.
        if (!StringUtils.isEmpty(match)) {
            response.setHeader("If-None-Match", match);
        } else {
            response.setHeader("If-None-Match", "ETag");
        }

        PrintWriter output = response.getWriter();
        // The no-argument overload is used here, so the list is not filtered by any request
        // parameters.
        SearchSynonymWordsRsp rsp = searchSynonymWordsService.querySynonymWordsList();
        // A null response or null rows yields an empty file rather than an error.
        if (rsp != null && rsp.getRows() != null) {
            log.debug("同义词发生变更");
            for (SearchSynonymWordsBO bo : rsp.getRows()) {
                output.println(bo.getWordContent());
            }
        }
        // Closing the writer flushes the output and commits the response body.
        output.close();
    }
}
