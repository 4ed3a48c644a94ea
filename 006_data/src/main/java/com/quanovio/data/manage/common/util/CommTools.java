/*
 * Static helpers used across the management side. One tests strings sent from the front end for
 * emptiness in a loose way. One converts JFinal Records into beans by passing each row through a
 * fastjson JSONObject. One strips HTML down to plain text. Pattern objects are immutable, so the
 * three compiled once here are shared by all calls.
 */
package com.quanovio.data.manage.common.util;

import com.alibaba.fastjson.JSONObject;
import com.jfinal.plugin.activerecord.Record;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 管理端公共工具
 */
public class CommTools {

    /**
     * The non-greedy bodies with [\s\S] let each match span newlines and stop at the nearest
     * closing tag. Two script blocks with text between them are therefore removed separately, and
     * the text between them stays.
     */
    private static final Pattern SCRIPT_TAG = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE_TAG = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    private static final Pattern HTML_TAG = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);

    private CommTools() {
    }

    /**
     * 空串判断：null、只含空格、"null"（不区分大小写）、"undefined" 都视为空
     */
    public static boolean strIsEmpty(String str) {
        if (str == null) return true;
        // Only the space character is removed here, so a string of tabs or newlines is not treated
        // as empty. "null" is matched in any case, but "undefined" only in lower case.
        if (str.replaceAll(" ", "").length() < 1) return true;
        if ("null".equalsIgnoreCase(str)) return true;
        return "undefined".equals(str);
    }

    /**
     * 把 jfinal 查询结果转为 bean 列表：按列名（别名）对应属性，忽略大小写和下划线，值按属性类型转换
     */
    public static <T> List<T> getBeanList(List<Record> records, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (records == null) {
            return list;
        }
        for (Record record : records) {
            if (record == null) {
                continue;
            }
            // Each row is copied column by column into a JSONObject and then bound with
            // toJavaObject, so fastjson's own name matching and type conversion decide how columns
            // reach bean properties. Null records are skipped rather than turned into empty beans.
            JSONObject row = new JSONObject();
            for (Map.Entry<String, Object> column : record.getColumns().entrySet()) {
                row.put(column.getKey(), toJsonValue(column.getValue()));
            }
            list.add(row.toJavaObject(clazz));
        }
        return list;
    }

    // java.time 的日期时间（新版 JDBC 驱动的 DATETIME/DATE）转成 fastjson 能转换的 java.util.Date
    private static Object toJsonValue(Object value) {
        // LocalDateTime and LocalDate become their java.sql counterparts, and OffsetDateTime is
        // reduced to the same instant as a java.util.Date, which drops its offset. All other
        // values pass through unchanged.
        if (value instanceof LocalDateTime) {
            return Timestamp.valueOf((LocalDateTime) value);
        }
        if (value instanceof LocalDate) {
            return java.sql.Date.valueOf((LocalDate) value);
        }
        if (value instanceof OffsetDateTime) {
            return Date.from(((OffsetDateTime) value).toInstant());
        }
        return value;
    }

    /**
     * 去掉 html 标签（含 script、style 块），返回纯文本
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return null;
        }
        // Script and style blocks are removed first so their inner code goes with them; the
        // generic tag pass alone would leave that code behind as text. For example,
        // "<p>a<script>x()</script></p>" becomes "a".
        String text = SCRIPT_TAG.matcher(htmlStr).replaceAll("");
        text = STYLE_TAG.matcher(text).replaceAll("");
        text = HTML_TAG.matcher(text).replaceAll("");
        return text.trim();
    }
}
