/*
 * Maintains search rewrite words under /data/searchCommonWord: a main word and the words it is
 * rewritten to can be listed, added, changed, enabled or disabled, deleted, exported, and imported
 * from an Excel workbook. The validated handlers convert the first binding error into a
 * ZTBusinessException and call SearchCommonWordService. Every writing handler then records an
 * operation log under the rewrite configuration mode, using a one-letter type code. Import
 * bypasses the usual return path. It reads the upload, checks its header with checkTemplate,
 * parses the rows, and writes its own JSON body to the servlet response.
 */
package com.quanovio.data.manage.controller;

import com.alibaba.fastjson.JSON;
import com.quanovio.data.config.ResponseResultBody;
import com.quanovio.data.manage.api.ExportCatalogRspBO;
import com.quanovio.data.manage.api.bo.CommonWordsImportRsp;
import com.quanovio.data.manage.api.bo.SearchCommonReq;
import com.quanovio.data.manage.api.bo.SearchCommonRsp;
import com.quanovio.data.manage.api.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.manage.common.util.OperModeEnum;
import com.quanovio.data.manage.constant.XlsUtil;
import com.quanovio.data.manage.service.OperLogService;
import com.quanovio.data.manage.service.SearchCommonWordService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 搜索常用改写词
 *
 *
 */

@RestController
@RequestMapping(value = "/data/searchCommonWord")
@ResponseResultBody
public class SearchCommonWordsController {

    /**
     * Performs every read and write of rewrite words, including export and bulk import.
     */
    @Autowired
    private SearchCommonWordService searchCommonWordService;
    /**
     * Receives one log entry after each successful write, export or import.
     */
    @Autowired
    private OperLogService operLogService;

    /***************查询常用改写词**********************/
    @RequestMapping(value = "/querySearchCommonWord",method = RequestMethod.POST)
    public Object querySearchCommonWord(@Valid SearchCommonReq reqBO, BindingResult result) {
        // Only the first validation error is surfaced, and any further errors are dropped.
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        }

        SearchCommonRsp rsp = searchCommonWordService.queryCommonWordsList(reqBO);
        return rsp;
    }


    /***************新增改写词目**********************/
    @RequestMapping(value = "/addCommonWordInfo",method = RequestMethod.POST)
    public Object addCommonWordInfo(@Valid SearchCommonReq reqBO, BindingResult result) {
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        }
        searchCommonWordService.addCommonWordInfo(reqBO);

        // Built only after the add succeeds. copyProperties fills same-named properties from the
        // request, then mode, type and content are set explicitly.
        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO,logReqBO);
        logReqBO.setOperMode(OperModeEnum.overwriteConfig.getDesc());
        logReqBO.setOperType("A");
        logReqBO.setOperContent("新增将"+ reqBO.getWName() + "改写为：" + reqBO.getCommWordList());
        operLogService.insertOperLog(logReqBO);

        return null;
    }

    /***************修改改写词目**********************/
    @RequestMapping(value = "/updateCommonWordInfo",method = RequestMethod.POST)
    public Object updateCommonWordInfo(@Valid SearchCommonReq reqBO, BindingResult result) {
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        }
        searchCommonWordService.updateCommonWordInfo(reqBO);

        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO,logReqBO);
        logReqBO.setOperMode(OperModeEnum.overwriteConfig.getDesc());
        logReqBO.setOperType("M");
        logReqBO.setOperContent("将"+reqBO.getWName()+"改写词修改为："+reqBO.getCommWordList());
        operLogService.insertOperLog(logReqBO);

        return null;
    }

    /***************修改常用改写词目启用停用状态**********************/
    @RequestMapping(value = "/updateCommonWordStatus",method = RequestMethod.POST)
    public Object updateCommonWordStatus(@Valid SearchCommonReq reqBO, BindingResult result) {
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        }
        searchCommonWordService.updateCommonWordStatus(reqBO);

        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO,logReqBO);
        logReqBO.setOperMode(OperModeEnum.overwriteConfig.getDesc());
        // A status of 0 logs type C with a disable message. Every other value logs type O with an
        // enable message.
        if(reqBO.getWStatus()==0){
            logReqBO.setOperType("C");
            logReqBO.setOperContent("停用改写词："+reqBO.getWName());
        }else{
            logReqBO.setOperType("O");
            logReqBO.setOperContent("启用改写词："+reqBO.getWName());
        }
        operLogService.insertOperLog(logReqBO);

        return null;
    }

    /*************删除改写词目 *****************/
    @RequestMapping(value = "/deleteCommonWordInfo",method = RequestMethod.POST)
    public Object deleteCommonWordInfo(@Valid SearchCommonReq reqBO, BindingResult result) {
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        }
        searchCommonWordService.deleteCommonWordInfo(reqBO);

        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO,logReqBO);
        logReqBO.setOperMode(OperModeEnum.overwriteConfig.getDesc());
        logReqBO.setOperType("D");
        logReqBO.setOperContent("将"+reqBO.getWName()+"改写词删除");
        operLogService.insertOperLog(logReqBO);

        return null;
    }

    /*************导出改写词 *****************/
    @RequestMapping(value = "/exportCommonWord", method = RequestMethod.POST)
    public Object exportCommonWord() {
        ExportCatalogRspBO rsp = searchCommonWordService.exportCommonWord();

        // Export takes no request, so nothing is copied into the log; only the mode, type E and a
        // fixed text are set. The entry is written after the export is built and before it is
        // returned.
        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        logReqBO.setOperMode(OperModeEnum.overwriteConfig.getDesc());
        logReqBO.setOperType("E");
        logReqBO.setOperContent("导出改写词");
        operLogService.insertOperLog(logReqBO);

        return rsp;
    }

    /*************导入改写词 *****************/
    @RequestMapping(value = "/importCommonWord", method = RequestMethod.POST)
    public void importCommonWord(HttpServletRequest request, HttpServletResponse response) throws IOException{
        CommonWordsImportRsp rspBO = null;
        try {
            // The content type and charset are set before getWriter is called, so the writer
            // encodes the JSON body and its Chinese text as UTF-8.
            response.setContentType("application/json;charset=utf-8");
            PrintWriter printWriter = response.getWriter();
            // Holds the code, message and data fields serialized as the response body; code 0 with
            // message success marks a completed import.
            HashMap<String, Object> res = new HashMap<>();
            // 读取XLS
            Workbook work = XlsUtil.readXls(request);
            // 判断文件是否为空
            if (work == null) {
                // Like every failure below, this is caught and rethrown with a 上传失败: prefix, so
                // the resulting message reads 上传失败:读取excel文件失败，请确保文件格式正确!.
                throw  new ZTBusinessException("读取excel文件失败，请确保文件格式正确!");
            }
            // checkTemplate hands back the same workbook when the header matches and null
            // otherwise, so the reassignment and null check make up the whole template test.
            work = checkTemplate(work);
            if(work == null){
                throw  new ZTBusinessException("请确保使用正确的excel模板!");
            }
            // 创建单元格数组
            List<List<String>> cList = null;
            // 读取workSheet，并存入cList
            cList = XlsUtil.getBankListByExcel(work);
            // Both a null result and an empty list are rejected before any row reaches the
            // service.
            if(cList == null || cList.size() <= 0){
                throw  new ZTBusinessException("导入的内容为空!");
            }
            // The object the service returns is sent to the client unchanged as the data field.
            rspBO= searchCommonWordService.importCommonWord(cList);
            // 返回结果
            res.put("code", "0");
            res.put("message", "success");
            res.put("data", rspBO);
            // The body is written and flushed before the log entry is inserted, so the client
            // already has the success response when logging runs.
            printWriter.write(JSON.toJSONString(res));
            printWriter.flush();

            SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
            logReqBO.setOperMode(OperModeEnum.overwriteConfig.getDesc());
            logReqBO.setOperType("I");
            logReqBO.setOperContent("导入改写词");
            operLogService.insertOperLog(logReqBO);
        } catch (Exception e) {
            // Every exception, including the ZTBusinessExceptions thrown above, is printed and
            // wrapped again. The original type is lost, but its message is kept after the prefix.
            e.printStackTrace();
            throw  new ZTBusinessException("上传失败:" + e.getMessage());
        }
    }

    /**
     * 验证导入模板
     */
    public Workbook checkTemplate(Workbook workbook){
        System.out.println(workbook.getNumberOfSheets());
        // A workbook with no sheets fails at once, and only the first sheet is inspected after
        // this.
        if(workbook.getNumberOfSheets()<=0){
            workbook = null;
            return workbook;
        }
        Sheet sheet = workbook.getSheetAt(0);
        // Row 0 must hold the header. If row 0 is absent, the workbook fails the template.
        if(sheet!=null) {
            Row row1 = sheet.getRow(0);
            if (row1!=null){
                // getLastCellNum is the index of the last cell plus one, so the header must end
                // exactly in the second column. A row with a third heading, or with only one
                // heading, is rejected.
                if(row1.getLastCellNum() != 2){
                    workbook = null;
                }else{
                    // Cells are compared by their toString text, so the first must read 主词 and the
                    // second 改写词 exactly, with no extra characters.
                    Cell cell = row1.getCell(0);
                    Cell cell1 = row1.getCell(1);
                    if(cell==null || !cell.toString().equals("主词")){
                        workbook = null;
                    }else{
                        if(cell1==null || !cell1.toString().equals("改写词")){
                            workbook = null;
                        }
                    }
                }
            }else{
                workbook = null;
            }
        }
        // Any failed check has set the reference to null. Otherwise the caller gets back the
        // workbook it passed in.
        return workbook;
    }

}
