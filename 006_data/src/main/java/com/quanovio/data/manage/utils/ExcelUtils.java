/*
 * Fills the first sheet of an xlsx template below its existing rows, one row per data list, then
 * merges runs of equal values vertically in the chosen columns. The workbook is returned unsaved
 * for the caller to write out.
 */
package com.quanovio.data.manage.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 按 xlsx 模板导出
 */
public class ExcelUtils {

    private ExcelUtils() {
    }

    /**
     * 打开模板（第一个 sheet 已有表头），从表头下一行起逐行写入 data；mergeIndex 中的列，
     * 上下相邻且内容相同的单元格合并成一格。返回填好的工作簿，由调用方写到响应里。
     *
     * @param data       行数据，每行一个 List，按列顺序
     * @param template   xlsx 模板
     * @param mergeIndex 需要纵向合并相同值的列号（Integer）
     * @param response   导出的响应（写出由调用方完成）
     */
    public static XSSFWorkbook exportToExcelForXlsx(List<List> data, InputStream template, List mergeIndex,
                                                    HttpServletResponse response) throws IOException {
        XSSFWorkbook wb;
        // Try-with-resources closes the template stream once loaded, so the caller's stream is
        // closed when this returns.
        try (InputStream in = template) {
            wb = new XSSFWorkbook(in);
        }
        XSSFSheet sheet = wb.getNumberOfSheets() > 0 ? wb.getSheetAt(0) : wb.createSheet();
        // Data starts after the last existing row; e.g. a header in rows 0 and 1 gives a start of
        // 2, and an empty sheet starts at 0.
        int startRow = sheet.getPhysicalNumberOfRows() == 0 ? 0 : sheet.getLastRowNum() + 1;

        // One style is created and shared by every written cell, adding a single entry to the
        // workbook's style table.
        CellStyle style = wb.createCellStyle();
        style.setBorderTop(BorderStyle.THIN);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setWrapText(true);

        List<List> rows = data == null ? new ArrayList<>() : data;
        for (int i = 0; i < rows.size(); i++) {
            XSSFRow row = sheet.createRow(startRow + i);
            List values = rows.get(i);
            // A null row is still created empty, so later rows keep their positions.
            if (values == null) {
                continue;
            }
            for (int c = 0; c < values.size(); c++) {
                XSSFCell cell = row.createCell(c);
                cell.setCellStyle(style);
                Object v = values.get(c);
                if (v instanceof Number) {
                    cell.setCellValue(((Number) v).doubleValue());
                } else {
                    cell.setCellValue(v == null ? "" : v.toString());
                }
            }
        }

        // Entries are parsed through toString, so 2 and "2" both select column 2; the set drops
        // duplicates, and a non-numeric entry throws NumberFormatException.
        Set<Integer> mergeColumns = new HashSet<>();
        if (mergeIndex != null) {
            for (Object o : mergeIndex) {
                if (o != null) {
                    mergeColumns.add(Integer.valueOf(o.toString()));
                }
            }
        }
        // The scan runs one past the last row to flush the final run. Example: column values a, a,
        // b, b, b give merges over rows 0–1 and 2–4, offset by startRow. Runs of one row are not
        // merged, and adjacent nulls count as equal.
        for (Integer col : mergeColumns) {
            int from = 0;
            for (int i = 1; i <= rows.size(); i++) {
                if (i < rows.size() && Objects.equals(valueAt(rows, i, col), valueAt(rows, from, col))) {
                    continue;
                }
                if (i - 1 > from) {
                    sheet.addMergedRegion(new CellRangeAddress(startRow + from, startRow + i - 1, col, col));
                }
                from = i;
            }
        }
        return wb;
    }

    /**
     * A null row or a row too short for the column yields null.
     */
    private static Object valueAt(List<List> rows, int row, int col) {
        List values = rows.get(row);
        return values == null || col >= values.size() ? null : values.get(col);
    }
}
