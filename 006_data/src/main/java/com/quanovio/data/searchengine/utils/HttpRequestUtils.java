/*
 * Sends a JSON body by HTTP POST and returns the response body as a UTF-8 string, or null on any
 * exception or on a status outside 200–299, logging each failure with its URL. doPost writes the
 * request and then passes either the input stream or the error stream to read, which drains the
 * stream fully and closes it.
 */
package com.quanovio.data.searchengine.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTTP 请求工具
 */
public class HttpRequestUtils {

    private static final Logger logger = LoggerFactory.getLogger(HttpRequestUtils.class);

    private HttpRequestUtils() {
    }

    /**
     * POST 一段 JSON，返回响应体；失败（异常或非 2xx）返回 null
     *
     * @param url       地址
     * @param json      JSON 请求体
     * @param timeoutMs 连接与读取超时（毫秒），null 表示不限
     */
    public static String doPost(String url, String json, Integer timeoutMs) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            if (timeoutMs != null) {
                conn.setConnectTimeout(timeoutMs);
                conn.setReadTimeout(timeoutMs);
            }
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            conn.setRequestProperty("Accept", "application/json");
            // A null json is sent as an empty body. The fixed length is the UTF-8 byte count
            // rather than the char count, so multi-byte text gets the right Content-Length and the
            // body is streamed instead of buffered.
            byte[] body = (json == null ? "" : json).getBytes(StandardCharsets.UTF_8);
            conn.setFixedLengthStreamingMode(body.length);
            try (OutputStream os = conn.getOutputStream()) {
                os.write(body);
            }
            int status = conn.getResponseCode();
            if (status >= 200 && status < 300) {
                // 读完并关闭输入流后连接可复用（keep-alive）
                return read(conn.getInputStream());
            }
            // For a non-2xx status, the error stream (which may be null) is read into the log
            // line, and the method falls through to return null.
            logger.error("HTTP POST {} 失败，状态码:{}，响应:{}", url, status, read(conn.getErrorStream()));
        } catch (Exception e) {
            logger.error("HTTP POST {} 异常，err:{}", url, e.getMessage());
            // Only the exception path disconnects; conn is still null here when URL parsing or
            // openConnection threw.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return null;
        }
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
