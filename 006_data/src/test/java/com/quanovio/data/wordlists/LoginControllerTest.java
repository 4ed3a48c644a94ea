/*
 * Logs the seeded admin account in and out through /data/login and checks the token stored in the
 * cache, then checks the codes and messages of refused logins. The login response carries the
 * token, which the logout request sends back in the cas-x-token header.
 */
package com.quanovio.data.wordlists;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.quanovio.data.SearchEngineTest;
import com.quanovio.plugin.cache.CacheClient;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.MockMvc;

class LoginControllerTest extends SearchEngineTest {

    @Autowired
    private MockMvc mvc;
    @Autowired
    private CacheClient cacheClient;

    @Test
    void theSeededUserLogsInAndOut() throws Exception {
        String token = JSON.parseObject(mvc.perform(post("/data/login/loginIn").param("userName", "admin").param("passWord", "admin123"))
                .andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.message").value("用户登录成功!"))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)).getJSONObject("data").getString("token");
        // The login stores the same token under cache key "1".
        assertEquals(token, cacheClient.get("1", String.class));
        mvc.perform(post("/data/login/logout").header("cas-x-token", token)).andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.message").value("操作成功!"));
        // Logout removes that cache entry.
        assertNull(cacheClient.get("1"));
    }

    @Test
    void refusedLogins() throws Exception {
        // A missing password is refused with code -9999 before any user lookup.
        mvc.perform(post("/data/login/loginIn").param("userName", "admin"))
                .andExpect(jsonPath("$.code").value("-9999")).andExpect(jsonPath("$.message").value("用户名密码不能为空!"));
        // Only the message is checked for an unknown user name.
        mvc.perform(post("/data/login/loginIn").param("userName", "nobody").param("passWord", "x"))
                .andExpect(jsonPath("$.message").value("用户名不正确!"));
        mvc.perform(post("/data/login/loginIn").param("userName", "admin").param("passWord", "wrong"))
                .andExpect(jsonPath("$.code").value("-9999")).andExpect(jsonPath("$.message").value("密码不正确!"));
        // a token this program did not issue is ignored
        mvc.perform(post("/data/login/logout").header("cas-x-token", "bm90IGEgdG9rZW4=")).andExpect(jsonPath("$.code").value("0"));
    }
}
