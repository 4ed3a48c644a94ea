/*
 * Serves two GET downloads that turn the search evaluation records returned by
 * SearchEvaluationWordReturnRecordService for a request object into an .xlsx attachment. Both use
 * the same seven columns in the same order: evaluation word, SKU id, SKU name, commodity name,
 * level-3 category, brand and vendor. The first fills a classpath template through ExcelUtils and
 * catches every failure, setting a 500 status. The second builds and styles the sheet itself, and
 * lets service failures propagate. In both, the workbook is written only after response.reset and
 * the new headers, and is then closed together with the output stream.
 */
package com.quanovio.data.manage.controller;

import com.quanovio.data.manage.api.bo.SearchEvaluationWordReturnRecordBO;
import com.quanovio.data.manage.api.bo.SearchEvaluationWordReturnRecordReqBO;
import com.quanovio.data.manage.common.util.CommTools;
import com.quanovio.data.manage.service.SearchEvaluationWordReturnRecordService;
import com.quanovio.data.manage.utils.ExcelUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/data/evaluation")
public class SearchEvaluationWordReturnRecordController {

    @Autowired
    private SearchEvaluationWordReturnRecordService searchEvaluationWordReturnRecordService;


    /**
     * Fills the classpath template EvaluationRecordResults.xlsx through ExcelUtils. Any exception
     * is printed and the client gets an internal server error status.
     */
    @RequestMapping(value = "/exportEvaluationRecord", method = RequestMethod.GET)
    public void importCollectionRuleConfig(SearchEvaluationWordReturnRecordReqBO reqBO, HttpServletRequest request,
                                           HttpServletResponse response) {
        List<SearchEvaluationWordReturnRecordBO> list = null;
        try {
            // The query runs inside the outer try, so a service failure ends as a printed stack
            // trace and a 500 status instead of an exception leaving the handler.
            list = searchEvaluationWordReturnRecordService.querySearchEvaluationWordReturnRecordList(reqBO);
            ClassPathResource resource = new ClassPathResource("EvaluationRecordResults.xlsx");
            InputStream inputStream = resource.getInputStream();
            String fileName = "";
            List<List> exportData = new ArrayList<List>();
            // The list holding only column index 0 is passed to ExcelUtils together with the rows.
            List mergeIndex = new ArrayList();
            mergeIndex.add(0);
            // A null or empty result leaves exportData empty, and the template is still filled and
            // sent.
            if (list != null && list.size() > 0) {
                for (SearchEvaluationWordReturnRecordBO obj : list) {
                    List<String> rowData = new ArrayList<String>();
                    rowData.add(obj.getEvalWord());
                    // The SKU id goes in as text; a null id throws here and ends in the outer
                    // catch with a 500 status.
                    rowData.add(obj.getSkuId().toString());
                    // Only this endpoint passes the SKU name through CommTools.delHTMLTag; the
                    // other writes it unchanged.
                    rowData.add(CommTools.delHTMLTag(obj.getSkuName()));
                    rowData.add(obj.getCommodityName());
                    rowData.add(obj.getL3CatelogName());
                    rowData.add(obj.getBrandName());
                    rowData.add(obj.getVendorName());
                    exportData.add(rowData);
                }
            }
            XSSFWorkbook wb = ExcelUtils.exportToExcelForXlsx(exportData, inputStream, mergeIndex, response);
            OutputStream os = null;
            try {
                os = response.getOutputStream();
                // A null evalName yields the file name "null.xlsx".
                fileName = reqBO.getEvalName() + ".xlsx";
                // 清空response
                response.reset();
                // 设置response的Header
                response.setCharacterEncoding("UTF-8");
                // 防止中文乱码
                fileName = new String(fileName.getBytes("UTF-8"), "ISO8859-1");
                // Headers are set after response.reset because reset clears any header set
                // earlier.
                response.setHeader("Content-Disposition", "attachment; filename=" + fileName);
                response.setContentType("application/octet-stream");
                // 将excel写入到输出流中
                wb.write(os);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closing sits in finally so the workbook and stream are released whether or
                    // not the write succeeded.
                    wb.close();
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            // Failures from the service, the template read or ExcelUtils all land here, are
            // printed and reported as a server error.
            e.printStackTrace();
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }

    }

    /**
     * Builds the sheet in code instead of from a template.
     */
    @RequestMapping(value = "/exportResultExcel", method = RequestMethod.GET)
    public void exportExcel(@Valid SearchEvaluationWordReturnRecordReqBO reqBO, HttpServletRequest request, HttpServletResponse response) {
        // Unlike the template export, the query runs outside any try, so a service failure
        // propagates out of the handler.
        List<SearchEvaluationWordReturnRecordBO> list = searchEvaluationWordReturnRecordService.querySearchEvaluationWordReturnRecordList(reqBO);
        try {
            // An unsupported encoding is only printed, and the export continues.
            request.setCharacterEncoding("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 创建一个Excel文件
        XSSFWorkbook wb = new XSSFWorkbook();
        // 创建一个Sheet
        XSSFSheet sheet = wb.createSheet("召回结果");
        // POI measures this height in twentieths of a point: 16 * 32 = 512, which is 25.6 points.
        sheet.setDefaultRowHeight((short) (16 * 32));
        // Widths are in 1/256 of a character: 3000 is about 11.7 characters and 8000 about 31.
        sheet.setColumnWidth(0, 3000);
        sheet.setColumnWidth(1, 3000);
        sheet.setColumnWidth(2, 3000);
        sheet.setColumnWidth(3, 8000);
        sheet.setColumnWidth(4, 7000);
        sheet.setColumnWidth(5, 7000);
        sheet.setColumnWidth(6, 7000);
        // 设置表头样式
        XSSFFont headFont = wb.createFont();
        headFont.setFontName("微软雅黑");
        headFont.setBold(true);
        headFont.setFontHeightInPoints((short) 11);
        // Header cells get the bold 11-point font, centring on both axes and a solid pale blue
        // fill.
        XSSFCellStyle headStyle = wb.createCellStyle();
        headStyle.setFont(headFont);
        headStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        headStyle.setAlignment(HorizontalAlignment.CENTER);
        headStyle.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
        headStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        XSSFFont font = wb.createFont();
        // 设置字体样式
        font.setFontName("微软雅黑");
        font.setFontHeightInPoints((short) 11);
        // Body cells get the same font without bold and no fill.
        XSSFCellStyle style = wb.createCellStyle();
        style.setFont(font);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setAlignment(HorizontalAlignment.CENTER);
        // 表头
        XSSFRow row = sheet.createRow((int) 0);
        XSSFCell cell = row.createCell((short) 0);
        // The seven headings line up with the seven body columns written below, indices 0 to 6.
        String[] heads = {"查询短语", "单品SKU_ID", "单品名称", "商品名称", "三级类目", "品牌 ", "供应商"};
        for (int i = 0; i < heads.length; i++) {
            cell = row.createCell(i);
            cell.setCellValue(heads[i]);
            cell.setCellStyle(headStyle);
        }

        // 表体
        for (int i = 0; i < list.size(); i++) {
            // Body rows start at index 1 because row 0 holds the headings; an empty list gives a
            // sheet with headings only.
            XSSFRow rows = sheet.createRow(i + 1);
            XSSFCell cells = rows.createCell((short) 0);
            cells.setCellValue(list.get(i).getEvalWord());
            cells.setCellStyle(style);
            cells = rows.createCell((short) 1);
            // The SKU id is stored as a numeric cell here, not as text as in the template export;
            // a null id throws.
            cells.setCellValue(list.get(i).getSkuId().longValue());
            cells.setCellStyle(style);
            cells = rows.createCell((short) 2);
            // The raw SKU name is written, with no tag removal.
            cells.setCellValue(list.get(i).getSkuName());
            cells.setCellStyle(style);
            cells = rows.createCell((short) 3);
            cells.setCellValue(list.get(i).getCommodityName());
            cells.setCellStyle(style);
            cells = rows.createCell((short) 4);
            cells.setCellValue(list.get(i).getL3CatelogName());
            cells.setCellStyle(style);
            cells = rows.createCell((short) 5);
            cells.setCellValue(list.get(i).getBrandName());
            cells.setCellStyle(style);
            cells = rows.createCell((short) 6);
            cells.setCellValue(list.get(i).getVendorName());
            cells.setCellStyle(style);
        }
        OutputStream outputStream = null;
        try {
            // The stream is obtained before reset; the headers set afterwards still apply because
            // reset only clears headers and buffer.
            outputStream = response.getOutputStream();
            StringBuilder contentDisposition = new StringBuilder();
            // The four-character name 测评记录 is encoded on the next line.
            String fileName = "测评记录";
            // The UTF-8 bytes are re-read as ISO-8859-1 so each byte passes through the header
            // unchanged. Each of the four characters is 3 bytes in UTF-8, so the name becomes 12
            // Latin-1 characters before ".xlsx".
            contentDisposition.append("attachment; filename=").append(new String(fileName.getBytes("UTF-8"), "ISO-8859-1")).append(".xlsx");
            // Reset comes before setting the headers, because reset would clear any header set
            // earlier.
            response.reset();
            // 以流的形式输出响应头，以免文件名为中文导出异常
            // 设置浏览器以下载的方式处理该文件名
            response.setHeader("Content-disposition", contentDisposition.toString());
            response.setContentType("APPLICATION/OCTET-STREAM");
            // The workbook is serialised straight into the response after the headers are in
            // place.
            wb.write(outputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Both closes happen in finally so resources are released even when the write
                // throws; close failures are only printed.
                wb.close();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


    }
}
