/*
 * Handles the maintenance requests for frequently-used-word categories: query, add, edit, enable
 * or disable, delete, export and spreadsheet import, each delegating to
 * SearchFrequentUsedWordsTypeService. Every form-bound endpoint first turns the first validation
 * error into a ZTBusinessException. It then calls the service, and the changing endpoints
 * afterwards write an operation-log entry through OperLogService, so a service call that throws
 * leaves no log entry. Import skips the normal return path: it reads the uploaded workbook, checks
 * its header row with checkTemplate, passes the parsed rows to the service and writes its own JSON
 * reply to the servlet response.
 */
package com.quanovio.data.manage.controller;

import com.alibaba.fastjson.JSON;
import com.quanovio.data.config.ResponseResultBody;
import com.quanovio.data.manage.api.bo.ExportInfoRspBO;
import com.quanovio.data.manage.api.bo.ImportFrequentUsedWordsTypeRspBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsTypeReqBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsTypeRspBO;
import com.quanovio.data.manage.api.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.manage.common.util.OperModeEnum;
import com.quanovio.data.manage.constant.XlsUtil;
import com.quanovio.data.manage.service.OperLogService;
import com.quanovio.data.manage.service.SearchFrequentUsedWordsTypeService;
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

@RestController
@RequestMapping("/data/frequentUsedWordsType")
@ResponseResultBody
public class SearchFrequentUsedWordsTypeController {
    /**
     * Performs the actual category reads, writes, export and import; this controller only
     * validates, delegates and logs.
     */
    @Autowired
    private SearchFrequentUsedWordsTypeService searchFrequentUsedWordsTypeService;

    /**
     * Receives one log entry after each successful add, edit, status change, delete, export or
     * import.
     */
    @Autowired
    private OperLogService operLogService;


    /**
     * Returns the service's response object unchanged; any filtering or paging lives in the
     * service.
     */
    @RequestMapping(value = "/queryFrequentUsedWordsTypeList", method = RequestMethod.POST)
    public Object queryFrequentUsedWordsTypeList(@Valid SearchFrequentUsedWordsTypeReqBO reqBO, BindingResult result) {
        // hasErrors guarantees at least one error, so the caller sees only the first violation's
        // message and later ones are dropped.
        if (result.hasErrors()) throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        SearchFrequentUsedWordsTypeRspBO rsp = searchFrequentUsedWordsTypeService.queryFrequentUsedWordsTypeList(reqBO);
        return rsp;
    }


    /**
     * Same validation and pass-through as the list query, but calls the service's all-list query
     * instead.
     */
    @RequestMapping(value = "/queryFrequentUsedWordsTypeAllList", method = RequestMethod.POST)
    public Object queryFrequentUsedWordsTypeAllList(@Valid SearchFrequentUsedWordsTypeReqBO reqBO, BindingResult result) {
        if (result.hasErrors()) throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        SearchFrequentUsedWordsTypeRspBO rsp = searchFrequentUsedWordsTypeService.queryFrequentUsedWordsTypeAllList(reqBO);
        return rsp;
    }

    @RequestMapping(value = "/addFrequentUsedWordsTypeInfo", method = RequestMethod.POST)
    public Object addFrequentUsedWordsTypeInfo(@Valid SearchFrequentUsedWordsTypeReqBO reqBO, BindingResult result) {
        if (result.hasErrors()) throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        // The service runs before the log is built, so if it throws, the exception propagates and
        // no log entry is written.
        searchFrequentUsedWordsTypeService.addFrequentUsedWordsTypeInfo(reqBO);
        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        // Copies the same-named properties from the request into the log object; the setters below
        // then overwrite mode, type and content.
        BeanUtils.copyProperties(reqBO, logReqBO);
        logReqBO.setOperMode(OperModeEnum.frequentCateManage.getDesc());
        logReqBO.setOperType("A");
        // Null name, index field or weight values appear in the text as the literal word null.
        logReqBO.setOperContent("新增频用词类目名称:" + reqBO.getTName() + ",对应索引字段：" + reqBO.getIndexField() + ",频用词分类权重：" + reqBO.getTWeight());
        operLogService.insertOperLog(logReqBO);
        return null;
    }

    @RequestMapping(value = "/updateFrequentUsedWordsTypeInfo", method = RequestMethod.POST)
    public Object updateFrequentUsedWordsTypeInfo(@Valid SearchFrequentUsedWordsTypeReqBO reqBO, BindingResult result) {
        if (result.hasErrors()) throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        searchFrequentUsedWordsTypeService.updateFrequentUsedWordsTypeInfo(reqBO);
        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, logReqBO);
        logReqBO.setOperMode(OperModeEnum.frequentCateManage.getDesc());
        logReqBO.setOperType("M");
        // The old weight comes from the request's oldTWeight, not from storage, so the log shows
        // whatever the client sent.
        logReqBO.setOperContent("修改频用词类目：" + reqBO.getTName() + "权重变化：[改边前：" + reqBO.getOldTWeight() + "，改变后：" + reqBO.getTWeight() + "]");
        operLogService.insertOperLog(logReqBO);
        return null;
    }

    @RequestMapping(value = "/updateFrequentUsedWordsTypeStatus", method = RequestMethod.POST)
    public Object updateFrequentUsedWordsTypeStatus(@Valid SearchFrequentUsedWordsTypeReqBO reqBO, BindingResult result) {
        if (result.hasErrors()) throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        searchFrequentUsedWordsTypeService.updateFrequentUsedWordsTypeStatus(reqBO);
        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, logReqBO);
        logReqBO.setOperMode(OperModeEnum.frequentCateManage.getDesc());
        // A status of exactly 1 takes the enable branch; any other value, such as 0, is logged
        // with the other type and message.
        if (reqBO.getTStatus() == 1) {
            logReqBO.setOperType("O");
            logReqBO.setOperContent("启用频用词类目:" + reqBO.getTName());
        } else {
            logReqBO.setOperType("C");
            logReqBO.setOperContent("停用频用词类目:" + reqBO.getTName());
        }
        operLogService.insertOperLog(logReqBO);
        return null;
    }

    @RequestMapping(value = "/deleteFrequentUsedWordsTypeInfo", method = RequestMethod.POST)
    public Object deleteFrequentUsedWordsTypeInfo(@Valid SearchFrequentUsedWordsTypeReqBO reqBO, BindingResult result) {
        if (result.hasErrors()) throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        searchFrequentUsedWordsTypeService.deleteFrequentUsedWordsTypeInfo(reqBO);
        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, logReqBO);
        logReqBO.setOperMode(OperModeEnum.frequentCateManage.getDesc());
        logReqBO.setOperType("D");
        logReqBO.setOperContent("删除频用词类目:" + reqBO.getTName());
        operLogService.insertOperLog(logReqBO);
        return null;
    }

    @RequestMapping(value = "/exportFrequentUsedWordsTypes", method = RequestMethod.POST)
    public Object exportList(@Valid SearchFrequentUsedWordsTypeReqBO reqBO, BindingResult result) {
        if (result.hasErrors()) throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        // The export result is returned only after the log entry is written, so a failing log
        // insert also fails the export call.
        ExportInfoRspBO rspBO = searchFrequentUsedWordsTypeService.exportFrequentUsedWordsType(reqBO);
        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO, logReqBO);
        logReqBO.setOperMode(OperModeEnum.frequentCateManage.getDesc());
        logReqBO.setOperType("E");
        logReqBO.setOperContent("导出频用词类目");
        operLogService.insertOperLog(logReqBO);
        return rspBO;
    }


    /**
     * Returns void and writes the JSON body itself, with code "0" on success and "9999" on any
     * failure.
     */
    @RequestMapping(value = "/importFrequentUsedWordsTypes", method = RequestMethod.POST)
    public void importFrequentUsedWordsTypes(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Declared outside the try so the failure reply can carry it. It stays null unless the
        // service import already returned, for example when the log insert throws afterwards.
        ImportFrequentUsedWordsTypeRspBO rspBO = null;
        try {
            // Set before getWriter so the writer encodes the reply as UTF-8.
            response.setContentType("application/json;charset=utf-8");
            PrintWriter printWriter = response.getWriter();
            HashMap<String, Object> res = new HashMap<>();

            /*判断是否是模板*/
            Workbook work = XlsUtil.readXls(request);
            // A null workbook means the upload could not be read as a spreadsheet.
            if (work == null) {
                throw new ZTBusinessException("读取excel文件失败，请确保文件格式正确!");
            }
            // The same workbook comes back only when its header row matches the template; null
            // means the template check failed.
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

            rspBO = searchFrequentUsedWordsTypeService.importFrequentUsedWordsType(cList);

            res.put("code", "0");
            res.put("message", "success");
            res.put("data", rspBO);

            // No request bean exists here, so only mode, type and content are filled in; nothing
            // is copied.
            SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
            logReqBO.setOperMode(OperModeEnum.frequentCateManage.getDesc());
            logReqBO.setOperType("I");
            logReqBO.setOperContent("导入频用词类目");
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
     * Returns the given workbook when the first sheet's first row holds exactly the two expected
     * column titles, otherwise null.
     */
    public Workbook checkTemplate(Workbook workbook) {

        // A workbook with no sheets cannot contain the header row.
        if (workbook.getNumberOfSheets() < 1) {
            workbook = null;
        } else {
            Sheet sheet = workbook.getSheetAt(0);
            // A null first sheet leaves the workbook unchanged, so it passes this check.
            if (sheet != null) {
                Row row1 = sheet.getRow(0);
                if (row1 != null) {
                    // getLastCellNum is the last cell index plus one. Titles in A1 and B1 give 2
                    // and pass; an extra title in C1 gives 3 and is rejected.
                    if (row1.getLastCellNum() != 2) {
                        workbook = null;
                    } else {
                        Cell cell = row1.getCell(0);
                        Cell cell1 = row1.getCell(1);
                        // Compares the cell's toString text exactly, with no trimming, so
                        // surrounding spaces make the check fail.
                        if (cell == null || !cell.toString().equals("频用词类目名"))
                            workbook = null;
                        else if (cell1 == null || !cell1.toString().equals("对应索引字段"))
                            workbook = null;
                    }
                } else {
                    workbook = null;
                }
            }
        }
        return workbook;
    }
}
