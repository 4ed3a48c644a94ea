/*
 * Exposes Ranger policy create, update and delete as a Dubbo service. Each method builds a
 * RangerConfig from the four injected ranger.* properties and fills a RangerAPI path template with
 * URL-encoded request values. It then sends the request through HttpUtil and turns the HTTP status
 * into its String result. Create and update return the response body only on status 200 and null
 * otherwise. The two deletes return one of two fixed Chinese messages, depending on whether the
 * status is 204. Calls share no state beyond the injected properties.
 */
package com.quanovio.data.service.busi.impl.ranger.service;

import com.quanovio.data.ranger.bo.PolicyServiceReqBO;
import com.quanovio.data.ranger.bo.RangerConfig;
import com.quanovio.data.ranger.service.PolicyServiceBaseService;
import com.quanovio.data.service.busi.impl.ranger.model.RangerAPI;
import com.quanovio.data.service.busi.impl.ranger.util.HttpUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.dubbo.config.annotation.Service;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * 策略相关 Service
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = PolicyServiceBaseService.class)
public class PolicyServiceBaseServiceImpl implements PolicyServiceBaseService {

    private static final Logger log = LoggerFactory.getLogger(PolicyServiceBaseServiceImpl.class);

    /**
     * These four values are read only when each call builds a RangerConfig, so a property change
     * needs a new bean to take effect.
     */
    @Value("${ranger.host}")
    private String host;
    @Value("${ranger.port}")
    private String port;
    @Value("${ranger.user}")
    private String user;
    @Value("${ranger.password}")
    private String password;

    /**
     * URLEncoder does form encoding, which turns a space into '+'. Replacing '+' with %20 makes
     * the result valid inside a path or a query value: "my policy" becomes "my%20policy". A
     * literal '+' in the input is already "%2B" at that point, so the replace never touches it.
     * UTF-8 support is required by the Java platform, so the checked exception is rethrown
     * unchecked and callers need not declare it.
     */
    private static String encodeUrlPart(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }


    /**
     * 创建策略
     */
    @Override
    public String createPolicy(PolicyServiceReqBO reqBO) {

        // A fresh RangerConfig is built on every call and handed to HttpUtil together with the
        // URL.
        RangerConfig rangerConfig = new RangerConfig();
        rangerConfig.setHost(host);
        rangerConfig.setPort(port);
        rangerConfig.setUser(user);
        rangerConfig.setPassword(password);

        String api = RangerAPI.createPolicy;

        String url = "http://" + rangerConfig.getHost() + ":" + rangerConfig.getPort() + api;

        HttpResponse response = HttpUtil.doPost(rangerConfig, url, reqBO.getJson());

        // Only exactly 200 counts as success, so a 201 or any other status returns null, just as a
        // failed body read does. The caller cannot tell the two cases apart.
        if (response.getStatusLine().getStatusCode() == 200) { //http请求状态
            try {
                return EntityUtils.toString(response.getEntity());
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    /**
     * 更新规则 通过id
     */
    @Override
    public String updatePolicy(PolicyServiceReqBO reqBO) {
        RangerConfig rangerConfig = new RangerConfig();
        rangerConfig.setHost(host);
        rangerConfig.setPort(port);
        rangerConfig.setUser(user);
        rangerConfig.setPassword(password);

        // The id is encoded before it is substituted, so an id "a/b" becomes "a%2Fb" and stays a
        // single path segment.
        String api = RangerAPI.updatePolicyByID.replace("{id}", encodeUrlPart(reqBO.getId()));

        String url = "http://" + rangerConfig.getHost() + ":" + rangerConfig.getPort() + api;

        HttpResponse response = HttpUtil.doPut(rangerConfig, url, reqBO.getJson());

        if (response.getStatusLine().getStatusCode() == 200) { //http请求状态
            try {
                return EntityUtils.toString(response.getEntity());
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 更新规则 通过serviceName和policyName
     */
    @Override
    public String updatePolicyByName(PolicyServiceReqBO reqBO) {
        RangerConfig rangerConfig = new RangerConfig();
        rangerConfig.setHost(host);
        rangerConfig.setPort(port);
        rangerConfig.setUser(user);
        rangerConfig.setPassword(password);

        // Encoding turns braces into %7B and %7D. A serviceName that itself contains
        // "{policyName}" therefore cannot be hit by the second replace, so the order of the two
        // replacements does not matter.
        String api = RangerAPI.updatePolicyByName
                .replace("{serviceName}", encodeUrlPart(reqBO.getServiceName()));
        api = api.replace("{policyName}", encodeUrlPart(reqBO.getPolicyName()));

        String url = "http://" + rangerConfig.getHost() + ":" + rangerConfig.getPort() + api;

        // The policy JSON from reqBO is sent unchanged as the PUT body.
        HttpResponse response = HttpUtil.doPut(rangerConfig, url, reqBO.getJson());

        if (response.getStatusLine().getStatusCode() == 200) { //http请求状态
            try {
                return EntityUtils.toString(response.getEntity());
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 删除规则
     */
    @Override
    public String deletePolicy(PolicyServiceReqBO reqBO) {
        RangerConfig rangerConfig = new RangerConfig();
        rangerConfig.setHost(host);
        rangerConfig.setPort(port);
        rangerConfig.setUser(user);
        rangerConfig.setPassword(password);

        String api = RangerAPI.deletePolicyByID.replace("{id}", encodeUrlPart(reqBO.getId()));
        api = api.replace("{id}", encodeUrlPart(reqBO.getId()));

        String url = "http://" + rangerConfig.getHost() + ":" + rangerConfig.getPort() + api;

        // DELETE carries no body; the id in the path alone selects the policy.
        HttpResponse response = HttpUtil.doDelete(rangerConfig, url);

        // Success means exactly 204. Any other status, including 200, yields the failure message,
        // so callers must compare the returned text to detect success.
        if (response.getStatusLine().getStatusCode() == 204) { //http请求状态
            return "删除成功";
        }
        return "删除异常";
    }

    /**
     * 删除规则 通过serviceName
     */
    @Override
    public String deletePolicyByName(PolicyServiceReqBO reqBO) {
        RangerConfig rangerConfig = new RangerConfig();
        rangerConfig.setHost(host);
        rangerConfig.setPort(port);
        rangerConfig.setUser(user);
        rangerConfig.setPassword(password);

        // Here the names go into query parameters. Encoding also keeps a name such as "a&b" from
        // splitting the query, because it becomes "a%26b".
        String api = RangerAPI.deletePolicyByName
                .replace("{serviceName}", encodeUrlPart(reqBO.getServiceName()));
        api = api.replace("{policyName}", encodeUrlPart(reqBO.getPolicyName()));

        String url = "http://" + rangerConfig.getHost() + ":" + rangerConfig.getPort() + api;

        HttpResponse response = HttpUtil.doDelete(rangerConfig, url);

        // This has the same rule as deletePolicy: only 204 gives the success text.
        if (response.getStatusLine().getStatusCode() == 204) { //http请求状态
            return "删除成功";
        }
        return "删除异常";
    }

}
