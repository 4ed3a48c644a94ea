/*
 * Exposes Ranger user creation as a Dubbo service. createUser POSTs the caller's JSON to the
 * createUser path, using the injected ranger.* properties both for the URL and for the
 * RangerConfig passed to HttpUtil. The status is logged, and the body is returned only for a 2xx
 * status. The other two methods return null without sending any request.
 */
package com.quanovio.data.service.busi.impl.ranger.service;

import com.quanovio.data.ranger.bo.RangerConfig;
import com.quanovio.data.ranger.bo.UserServiceBaseReqBO;
import com.quanovio.data.ranger.service.UserServiceBaseService;
import com.quanovio.data.service.busi.impl.ranger.model.RangerAPI;
import com.quanovio.data.service.busi.impl.ranger.util.HttpUtil;

import java.io.IOException;

import org.apache.dubbo.config.annotation.Service;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * 用户相关 Service
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = UserServiceBaseService.class)
public class UserServiceBaseServiceImpl implements UserServiceBaseService {

    private static final Logger log = LoggerFactory.getLogger(UserServiceBaseServiceImpl.class);

    @Value("${ranger.host}")
    private String host;
    @Value("${ranger.port}")
    private String port;
    @Value("${ranger.user}")
    private String user;
    @Value("${ranger.password}")
    private String password;


    /**
     * 创建用户
     */
    @Override
    public String createUser(UserServiceBaseReqBO reqBO) {
        // The RangerConfig goes to HttpUtil only, because the URL below is built straight from the
        // same host and port fields.
        RangerConfig rangerConfig = new RangerConfig();
        rangerConfig.setHost(host);
        rangerConfig.setPort(port);
        rangerConfig.setUser(user);
        rangerConfig.setPassword(password);

        String api = RangerAPI.createUser;

        // The createUser path has no placeholders, so no value needs URL encoding.
        String url = "http://" + host + ":" + port + api;

        HttpResponse response = HttpUtil.doPost(rangerConfig, url, reqBO.getJson());

        // The status is logged and checked; a non-2xx status returns null.
        int status = response.getStatusLine().getStatusCode();
        log.info("Http status：{}", status);
        // The accepted range is 200 to 299 inclusive: 201 passes, while 300 or 404 is logged as an
        // error and returns null.
        if (status < 200 || status >= 300) {
            log.error("创建用户失败, Http status：{}", status);
            return null;
        }
        try {
            // The body is returned for a 2xx status.
            // Null is returned when the status is not 2xx or reading the body fails.
            return EntityUtils.toString(response.getEntity());
        } catch (IOException e) {
            e.printStackTrace();
            log.error("请求异常");
        }
        return null;
    }

    /**
     * 未实现，返回 null
     */
    @Override
    public String updateUser() {
        return null;
    }

    /**
     * 未实现，返回 null
     */
    @Override
    public String deleteXUser() {
        return null;
    }
}
