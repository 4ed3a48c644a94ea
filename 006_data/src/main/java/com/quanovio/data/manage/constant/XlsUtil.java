/*
 * Reads uploaded Excel files into rows of strings and turns object lists into export arrays.
 * readXls finds the first uploaded file in the request and opens it with POI. getBankListByExcel
 * flattens the first sheet below its header into lists of cell text. toArray pulls named fields
 * out of beans by reflection, and gzip compresses text and encodes it as Base64. readXls logs any
 * failure to read and returns null.
 */
package com.quanovio.data.manage.constant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.Part;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Excel 导入导出工具
 */
public class XlsUtil {

    private static final Logger log = LoggerFactory.getLogger(XlsUtil.class);

    private XlsUtil() {
    }

    /**
     * 读取请求里上传的第一个 Excel 文件（xls 或 xlsx）；没有文件或无法读成工作簿时返回 null
     */
    public static Workbook readXls(HttpServletRequest request) {
        // The stream is closed when the block ends, including when WorkbookFactory fails on a file
        // that is not a workbook.
        try (InputStream in = uploadedFile(request)) {
            if (in == null) {
                log.error("请求中没有上传文件");
                return null;
            }
            return WorkbookFactory.create(in);
        } catch (Exception e) {
            log.error("读取excel文件失败", e);
            return null;
        }
    }

    private static InputStream uploadedFile(HttpServletRequest request) throws Exception {
        // Spring's multipart request is checked first. Only the first non-empty file in its file
        // map is used; the others are ignored.
        if (request instanceof MultipartHttpServletRequest) {
            Iterator<MultipartFile> files = ((MultipartHttpServletRequest) request).getFileMap().values().iterator();
            while (files.hasNext()) {
                MultipartFile file = files.next();
                if (file != null && !file.isEmpty()) {
                    return file.getInputStream();
                }
            }
            return null;
        }
        // Otherwise the raw servlet parts are scanned, and only for a multipart content type,
        // because getParts throws on other requests. A part counts as a file only if it has a
        // submitted file name and a size above zero.
        String contentType = request.getContentType();
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            for (Part part : request.getParts()) {
                if (part.getSubmittedFileName() != null && part.getSize() > 0) {
                    return part.getInputStream();
                }
            }
        }
        return null;
    }

    /**
     * 取第一个 sheet 的数据：跳过第一行（表头），每行按表头的列数取单元格文本（缺的单元格为 ""），全空的行不要
     */
    public static List<List<String>> getBankListByExcel(Workbook work) {
        List<List<String>> list = new ArrayList<>();
        if (work == null || work.getNumberOfSheets() < 1) {
            return list;
        }
        Sheet sheet = work.getSheetAt(0);
        if (sheet == null) {
            return list;
        }
        DataFormatter formatter = new DataFormatter();
        Row head = sheet.getRow(sheet.getFirstRowNum());
        // The row width comes from the header's cell count, so trailing empty cells are still
        // padded with "". getLastCellNum is one past the last cell index, or -1 for a row with no
        // cells, and the Math.max below tolerates that.
        int columns = head == null ? 0 : head.getLastCellNum();
        for (int r = sheet.getFirstRowNum() + 1; r <= sheet.getLastRowNum(); r++) {
            Row row = sheet.getRow(r);
            if (row == null) {
                continue;
            }
            // A data row longer than the header keeps its extra cells. For example, with a
            // three-column header, a row holding only "x" in the first column yields ["x", "",
            // ""].
            int width = Math.max(columns, row.getLastCellNum());
            List<String> values = new ArrayList<>();
            boolean blank = true;
            for (int c = 0; c < width; c++) {
                Cell cell = row.getCell(c);
                // DataFormatter returns the text as Excel would display it, so numbers and dates
                // keep their cell formatting instead of coming out as raw doubles.
                String value = cell == null ? "" : formatter.formatCellValue(cell).trim();
                if (!value.isEmpty()) {
                    blank = false;
                }
                values.add(value);
            }
            if (!blank) {
                list.add(values);
            }
        }
        return list;
    }

    /**
     * 按字段名取出每个对象的字段值，组成二维数组（一行一个对象，列的顺序同 fields）；没有的字段取 null
     */
    public static Object[][] toArray(List<?> list, String[] fields) {
        // A null list gives zero rows; a null fields array throws.
        if (list == null) {
            return new Object[0][fields.length];
        }
        Object[][] data = new Object[list.size()][fields.length];
        for (int i = 0; i < list.size(); i++) {
            Object o = list.get(i);
            for (int j = 0; j < fields.length; j++) {
                data[i][j] = fieldValue(o, fields[j]);
            }
        }
        return data;
    }

    private static Object fieldValue(Object o, String name) {
        if (o == null) {
            return null;
        }
        // Walks from the object's class up through its superclasses, so a field declared in a
        // subclass hides one of the same name higher up. Object itself is not searched.
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * gzip 压缩（UTF-8）后做 Base64 编码
     */
    public static String gzip(String str) {
        // Null and empty strings are returned unchanged, not encoded.
        if (str == null || str.isEmpty()) {
            return str;
        }
        // The gzip stream must be closed before toByteArray, because closing writes the remaining
        // compressed data and the trailer; the try block ensures this order.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(str.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("gzip failed", e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
