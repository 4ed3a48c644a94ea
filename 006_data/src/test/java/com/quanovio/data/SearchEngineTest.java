package com.quanovio.data;

import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;

/**
 * The one Spring context every search-engine test shares: the whole web application, against the MariaDB database
 * search_engine, Redis and the servers bin/search-servers.sh starts.
 */
@SpringBootTest(classes = SearchEngineApplication.class)
@AutoConfigureMockMvc
public abstract class SearchEngineTest {

    /** An uploaded workbook words.xlsx: one row per line, cells split at '|'. */
    protected static MockMultipartFile xlsx(String... lines) throws Exception {
        return xlsxFile("words.xlsx", lines);
    }

    protected static MockMultipartFile xlsxFile(String name, String... lines) throws Exception {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = book.createSheet();
            for (int r = 0; r < lines.length; r++) {
                Row row = sheet.createRow(r);
                String[] cells = lines[r].split("\\|", -1);
                for (int c = 0; c < cells.length; c++) {
                    row.createCell(c).setCellValue(cells[c]);
                }
            }
            book.write(out);
            return new MockMultipartFile("file", name, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", out.toByteArray());
        }
    }
}
