/*
 * Sends JSON POST requests to outside services through one pooled Apache HttpClient shared by all
 * callers. Every outcome is reduced to either the response text or null, and failures are logged
 * instead of thrown.
 */
package com.quanovio.data.manage.constant;

import java.nio.charset.StandardCharsets;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTTP 请求工具（向量化、RaNER 等服务）
 */
public class HttpRequestUtils {

    private static final Logger log = LoggerFactory.getLogger(HttpRequestUtils.class);

    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final int SOCKET_TIMEOUT_MS = 120000;

    /**
     * Built once when the class loads. It allows at most 50 pooled connections, 20 per host; 10
     * seconds to connect or to lease a connection; and up to 120 seconds of silence while reading
     * a response.
     */
    private static final CloseableHttpClient CLIENT = HttpClients.custom()
            .setDefaultRequestConfig(RequestConfig.custom()
                    .setConnectTimeout(CONNECT_TIMEOUT_MS)
                    .setConnectionRequestTimeout(CONNECT_TIMEOUT_MS)
                    .setSocketTimeout(SOCKET_TIMEOUT_MS)
                    .build())
            .setMaxConnTotal(50)
            .setMaxConnPerRoute(20)
            .build();

    private HttpRequestUtils() {
    }

    /**
     * POST 一段 JSON，返回响应体（UTF-8）；请求异常或状态码不是 2xx 时返回 null
     */
    public static String doPost(String url, String json) {
        HttpPost post = new HttpPost(url);
        // A null payload is sent as an empty body rather than failing.
        post.setEntity(new StringEntity(json == null ? "" : json, ContentType.APPLICATION_JSON));
        post.setHeader("Accept", "application/json");
        // try-with-resources closes the response, which releases its connection back to the pool.
        try (CloseableHttpResponse response = CLIENT.execute(post)) {
            int status = response.getStatusLine().getStatusCode();
            // The body is read before the status check so that a failing response can be logged
            // together with it. A 2xx response without an entity also comes back as null.
            String body = response.getEntity() == null ? null
                    : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
            if (status >= 200 && status < 300) {
                return body;
            }
            log.error("HTTP POST {} 失败，状态码:{}，响应:{}", url, status, body);
        } catch (Exception e) {
            log.error("HTTP POST {} 异常，err:{}", url, e.getMessage());
        }
        return null;
    }
}
