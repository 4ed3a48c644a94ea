/*
 * Sends JSON POST and PUT requests and bodiless DELETE requests to a ranger admin URL, with HTTP
 * Basic credentials taken from a RangerConfig. The three public methods only build the request.
 * execute sets timeouts and headers and runs the request on a fresh default client. It then copies
 * the status line, the headers and a buffered entity into a standalone BasicHttpResponse, before
 * try-with-resources closes the client and the response. Any IOException, timeouts included, is
 * logged and rethrown as a ZTBusinessException, so a caller gets either a response of any status
 * or that exception.
 */
package com.quanovio.data.service.busi.impl.ranger.util;

import com.quanovio.data.ranger.bo.RangerConfig;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHeaders;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicHttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ranger admin REST 调用：带 basic 认证的 POST / PUT（json 请求体）和 DELETE。
 * 返回的响应已读完并关闭连接，其实体可多次读取。
 */
public final class HttpUtil {

    private static final Logger log = LoggerFactory.getLogger(HttpUtil.class);

    /**
     * The connect timeout is also used below as the wait for a connection from the client's pool;
     * the 60 s socket timeout bounds each wait for response data.
     */
    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final int SOCKET_TIMEOUT_MS = 60000;

    private HttpUtil() {
    }

    public static HttpResponse doPost(RangerConfig rangerConfig, String url, String json) {
        return execute(rangerConfig, withJson(new HttpPost(url), json));
    }

    public static HttpResponse doPut(RangerConfig rangerConfig, String url, String json) {
        return execute(rangerConfig, withJson(new HttpPut(url), json));
    }

    public static HttpResponse doDelete(RangerConfig rangerConfig, String url) {
        return execute(rangerConfig, new HttpDelete(url));
    }

    private static HttpRequestBase withJson(HttpEntityEnclosingRequestBase request, String json) {
        // A null body leaves the request without an entity, so no Content-Type header is sent with
        // it.
        if (json != null) {
            request.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
        }
        return request;
    }

    private static HttpResponse execute(RangerConfig rangerConfig, HttpRequestBase request) {
        request.setConfig(RequestConfig.custom()
                .setConnectTimeout(CONNECT_TIMEOUT_MS)
                .setConnectionRequestTimeout(CONNECT_TIMEOUT_MS)
                .setSocketTimeout(SOCKET_TIMEOUT_MS)
                .build());
        // A null user or password counts as empty, so the header never carries the literal text
        // null; the pair is UTF-8 encoded before Base64.
        String credentials = nullToEmpty(rangerConfig.getUser()) + ":" + nullToEmpty(rangerConfig.getPassword());
        request.setHeader(HttpHeaders.AUTHORIZATION,
                "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
        request.setHeader(HttpHeaders.ACCEPT, ContentType.APPLICATION_JSON.getMimeType());
        // Both resources close in reverse order when the block ends, which is why everything
        // needed is copied out of the response first.
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(request)) {
            BasicHttpResponse result = new BasicHttpResponse(response.getStatusLine());
            result.setHeaders(response.getAllHeaders());
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                // BufferedHttpEntity reads a non-repeatable stream fully into memory here; without
                // it the entity could no longer be read once the response is closed.
                result.setEntity(new BufferedHttpEntity(entity));
            }
            log.info("ranger {} {} -> {}", request.getMethod(), request.getURI(), response.getStatusLine().getStatusCode());
            return result;
        } catch (IOException e) {
            log.error("ranger {} {} 请求失败", request.getMethod(), request.getURI(), e);
            throw new ZTBusinessException("请求ranger失败：" + e.getMessage());
        }
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
