/*
 * Drives the policy and user services over Dubbo against a local Ranger admin server that each
 * test starts first. Every policy request goes through req, which always fills in this instance's
 * service name, and every policy body comes from policy, so the policies of one run do not clash
 * with those an earlier run left on the same server. The tests check the JSON the services answer
 * with, and the plain strings or null they give when Ranger refuses.
 */
package com.quanovio.data.ranger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.GovernanceTest;
import com.quanovio.data.ranger.bo.PolicyServiceReqBO;
import com.quanovio.data.ranger.bo.UserServiceBaseReqBO;
import com.quanovio.data.ranger.service.PolicyServiceBaseService;
import com.quanovio.data.ranger.service.UserServiceBaseService;
import com.quanovio.stubs.RangerServer;

import java.io.IOException;

import org.apache.dubbo.config.annotation.Reference;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

/** Ranger policies and users against the Ranger admin stand-in on ranger.host/ranger.port. */
class RangerTest extends GovernanceTest {

    /**
     * Remote Dubbo references matched by version and group, so each call below crosses the Dubbo
     * boundary rather than calling a local bean.
     */
    @Reference(version = "1.0.0", group = "data-governance-service")
    private PolicyServiceBaseService policyService;
    @Reference(version = "1.0.0", group = "data-governance-service")
    private UserServiceBaseService userService;
    /**
     * Port and credentials come from the test properties and are handed to RangerServer.start, so
     * the server is started with the values the configuration holds.
     */
    @Value("${ranger.port}")
    private int port;
    @Value("${ranger.user}")
    private String user;
    @Value("${ranger.password}")
    private String password;

    /** A service name of its own per run, as the stand-in keeps its policies while the JVM lives. */
    private final String service = "hive_" + System.nanoTime();

    @BeforeEach
    void rangerAdmin() throws IOException {
        // Runs before every test, so each test finds the server up whatever order JUnit runs them
        // in.
        RangerServer.start(port, user, password);
    }

    /**
     * Any of id, policyName and json may be null; each test passes only the fields that call
     * needs, while serviceName is always set.
     */
    private PolicyServiceReqBO req(String id, String policyName, String json) {
        PolicyServiceReqBO req = new PolicyServiceReqBO();
        req.setId(id);
        req.setServiceName(service);
        req.setPolicyName(policyName);
        req.setJson(json);
        return req;
    }

    /**
     * Builds a minimal policy body with one database resource value and one item granting select
     * to user etl; name and database go in as they are, without JSON escaping.
     */
    private String policy(String name, String database) {
        return "{\"service\":\"" + service + "\",\"name\":\"" + name + "\",\"resources\":{\"database\":{\"values\":[\""
                + database + "\"]}},\"policyItems\":[{\"users\":[\"etl\"],\"accesses\":[{\"type\":\"select\"}]}]}";
    }

    @Test
    void policiesAreCreatedUpdatedByIdAndByNameAndDeleted() {
        JSONObject first = JSON.parseObject(policyService.createPolicy(req(null, null, policy("sales read", "sales"))));
        JSONObject second = JSON.parseObject(policyService.createPolicy(req(null, null, policy("hr read/all", "hr"))));
        // The server is expected to give ids in sequence, so the second create gets the first id
        // plus one.
        assertEquals(first.getLong("id") + 1, second.getLongValue("id"));

        JSONObject byId = JSON.parseObject(policyService.updatePolicy(
                req(first.getString("id"), null, policy("sales read", "sales_dw"))));
        assertEquals("sales_dw", byId.getJSONObject("resources").getJSONObject("database").getJSONArray("values").get(0));
        // One update after the create, so the stored version is 2.
        assertEquals(2, byId.getIntValue("version"));
        // the names carry a space and a slash: each stays one path segment / query value
        JSONObject byName = JSON.parseObject(policyService.updatePolicyByName(
                req(null, "hr read/all", policy("hr read/all", "hr_dw"))));
        // Updating by name keeps the id the second create gave.
        assertEquals(second.getLong("id"), byName.getLong("id"));
        assertEquals("hr_dw", byName.getJSONObject("resources").getJSONObject("database").getJSONArray("values").get(0));

        // Deletes answer a status string rather than JSON: the success text while the policy
        // exists, and the failure text once it is gone, as the repeated calls show.
        assertEquals("删除成功", policyService.deletePolicy(req(first.getString("id"), null, null)));
        assertEquals("删除成功", policyService.deletePolicyByName(req(null, "hr read/all", null)));
        assertEquals("删除异常", policyService.deletePolicy(req(first.getString("id"), null, null)));
        assertEquals("删除异常", policyService.deletePolicyByName(req(null, "hr read/all", null)));
    }

    @Test
    void createUserAnswersTheStoredUser() {
        UserServiceBaseReqBO req = new UserServiceBaseReqBO();
        // The nanoTime suffix keeps the user name new on every run against the same server.
        req.setJson("{\"name\":\"analyst_" + System.nanoTime() + "\",\"firstName\":\"分析\",\"password\":\"Passw0rd1\","
                + "\"userRoleList\":[\"ROLE_USER\"]}");
        JSONObject created = JSON.parseObject(userService.createUser(req));
        assertEquals("分析", created.getString("firstName"));
        // The answer masks the password as five asterisks instead of echoing it.
        assertEquals("*****", created.getString("password"));
    }

    @Test
    void rangerErrorsComeBackAsTheCodeReportsThem() {
        // create and update answer the body only on 200: a taken name or an unknown policy gives null
        String json = policy("dup", "db");
        // The first create must succeed so that the second one hits the taken name in the same
        // service.
        policyService.createPolicy(req(null, null, json));
        assertNull(policyService.createPolicy(req(null, null, json)));
        // 999999999 is an id that no create in this run reaches.
        assertNull(policyService.updatePolicy(req("999999999", null, json)));
        assertNull(policyService.updatePolicyByName(req(null, "missing", json)));
        assertEquals("删除异常", policyService.deletePolicy(req("999999999", null, null)));

        // createUser too answers null when Ranger refuses
        UserServiceBaseReqBO user = new UserServiceBaseReqBO();
        // A user with a first name only, with no name or password.
        user.setJson("{\"firstName\":\"无名\"}");
        assertNull(userService.createUser(user));
    }
}
