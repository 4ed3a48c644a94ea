/*
 * Handles login and logout under /data/login using a cached, encrypted token. Login finds the user
 * by login name and compares the submitted password with the stored one. On a match it encrypts
 * the user id and current time into a token and caches that token under the user id. Logout reads
 * the token from the cas-x-token header, decrypts it, recovers the user id and deletes that cache
 * entry. Failures come back as response objects with code -9999 rather than exceptions.
 */
package com.quanovio.data.manage.controller;

import com.quanovio.data.config.ResponseResultBody;
import com.quanovio.data.dao.SysUserMapper;
import com.quanovio.data.dao.po.SysUserPO;
import com.quanovio.data.manage.api.bo.LoginInRspBO;
import com.quanovio.data.manage.api.bo.LoginReqBo;
import com.quanovio.data.manage.utils.RSAUtils;
import com.quanovio.plugin.base.bo.RspBaseBO;
import com.quanovio.plugin.cache.CacheClient;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 登录前端控制器
 */
@RestController
@RequestMapping("/data/login")
@ResponseResultBody
public class LoginController {

    private static final Logger logger = LoggerFactory.getLogger(LoginController.class);

    @Autowired
    private SysUserMapper sysUserMapper;

    @Autowired
    private CacheClient cacheClient;

    /**
     * Token lifetime passed to the cache; falls back to 3600 when the token.expireTime property is
     * not set.
     */
    @Value("${token.expireTime:3600}")
    private int expireTime;

    /**
     * 用户登录接口
     * @param reqBO
     * @return
     */
    @RequestMapping(value = "/loginIn",produces = "application/json;charset=UTF-8")
    public Object Login(@Valid LoginReqBo reqBO){

        // With no BindingResult after the @Valid argument, a validation failure makes Spring throw
        // before this body runs; the emptiness check below returns -9999 for null or empty
        // credentials without touching the database.
        String userName = reqBO.getUserName();
        String passWord = reqBO.getPassWord();
        LoginInRspBO rBo = new LoginInRspBO();
        // 1、校验用户名、密码是否为空
        if (StringUtils.isAnyEmpty(userName, passWord)){
            rBo.setCode("-9999");
            rBo.setMessage("用户名密码不能为空!");
            return rBo;
        }
        try {
            LoginReqBo loginReqBo = new LoginReqBo();
            loginReqBo.setUserName(userName);
            loginReqBo.setPassWord(passWord);
            // 2、校验用户名密码是否正确
            SysUserPO userPO = sysUserMapper.selectByLoginName(userName);
            if(userPO==null){
                rBo.setCode("-9999");
                rBo.setMessage("用户名不正确!");
                return rBo;
            }
            boolean loginSuccess = false;
            // Login succeeds only when the stored initialpassword is non-empty and exactly equal
            // to the submitted password, so an account with no stored value can never log in.
            if (StringUtils.isNotEmpty(userPO.getInitialpassword()) && passWord.equals(userPO.getInitialpassword())){
                loginSuccess = true;
            }
            if (!loginSuccess) {
                rBo.setCode("-9999");
                rBo.setMessage("密码不正确!");
                return rBo;
            }

            // 3、生成token
            String token = RSAUtils.defaultEncrypt(userPO.getUserId() + "|" +System.currentTimeMillis());
            // The plaintext is user id, pipe, current millis, e.g. user 42 yields
            // "42|1700000000000"; caching under the bare id means a later login by the same user
            // replaces the earlier token.
            cacheClient.set(String.valueOf(userPO.getUserId()), token, expireTime);
            LoginInRspBO rspBo = new LoginInRspBO();
            rspBo.setCode("0");
            rspBo.setMessage("用户登录成功!");
            rspBo.setToken(token);
            // 4、返回数据
            return rspBo;
        } catch (Exception e){
            // Any exception in lookup, encryption or caching is logged at info level and reported
            // as a generic -9999 failure.
            logger.info(e.getMessage());
            rBo.setCode("-9999");
            rBo.setMessage("登录失败，服务异常!");
            return rBo;
        }
    }

    /**
     * 退出登录
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/logout",produces = "application/json;charset=UTF-8")
    public Object Logout(HttpServletRequest request, HttpServletResponse response){

        String token = request.getHeader("cas-x-token");
        if (token != null && !"".equals(token)){
            String realToken = RSAUtils.defaultDecrypt(token);
            if (!StringUtils.isEmpty(realToken)){
                // The pipe is escaped because split takes a regular expression; t[0] is the user
                // id written first at login, and deleting that key drops the cached token.
                String[] t = realToken.split("\\|");

                String userId = t[0];
                cacheClient.delete(userId);
            }
        }
        // Success is reported whether or not a header was sent or a key was deleted.
        RspBaseBO rBo = new RspBaseBO();
        rBo.setCode("0");
        rBo.setMessage("操作成功!");
        return rBo;
    }

}
