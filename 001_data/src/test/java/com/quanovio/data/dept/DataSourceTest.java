/*
 * Drives the data-source services through the life of a registry row. Insert creates the row and
 * its department, the query services read it back, update edits it and logs the old row, and the
 * status service deletes it by marking it inactive. Each test first adds its own sources through
 * insert, which calls the real insert service. It then changes rows directly with JdbcTemplate to
 * reach states the services must refuse, such as configured or in-use sources. clean runs before
 * every test and removes rows by the 测源 department prefix and the fixed codes 990101 and 990102,
 * which all helper data uses. Refusals are checked by their exact business-exception message
 * through message.
 */
package com.quanovio.data.dept;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.druid.filter.config.ConfigTools;
import com.quanovio.data.GovernanceTest;
import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.database.bo.GovernanceInsertDatabaseInfoReqBO;
import com.quanovio.data.database.bo.GovernanceInsertDatabaseInfoRspBO;
import com.quanovio.data.database.bo.GovernanceQryDatabaseListReqBO;
import com.quanovio.data.database.bo.GovernanceQryDatabaseListRspBO;
import com.quanovio.data.database.bo.GovernanceUpdateDatabaseInfoStatusReqBO;
import com.quanovio.data.database.bo.SwapQryDatabaseInfoReqBO;
import com.quanovio.data.database.bo.SwapUpdateDatabaseInfoReqBO;
import com.quanovio.data.database.service.GovernanceInsertDatabaseInfoBusiService;
import com.quanovio.data.database.service.GovernanceQryDatabaseListBusiService;
import com.quanovio.data.database.service.GovernanceUpdateDatabaseInfoStatusBusiService;
import com.quanovio.data.database.service.QryDatabaseDeptNameService;
import com.quanovio.data.database.service.SwapDatabaseListService;
import com.quanovio.data.database.service.SwapQryDatabaseInfoBusiService;
import com.quanovio.data.database.service.SwapUpdateDatabaseInfoBusiService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The data-source registry: adding, showing, listing, editing and deleting data sources; the department of a data
 * source comes from its name (code = the name's pinyin initials, four characters).
 */
class DataSourceTest extends GovernanceTest {

    @Autowired
    private GovernanceInsertDatabaseInfoBusiService insertService;
    @Autowired
    private SwapQryDatabaseInfoBusiService qryInfoService;
    @Autowired
    private GovernanceQryDatabaseListBusiService qryListService;
    @Autowired
    private SwapDatabaseListService databaseListService;
    @Autowired
    private QryDatabaseDeptNameService deptNameService;
    @Autowired
    private SwapUpdateDatabaseInfoBusiService updateService;
    @Autowired
    private GovernanceUpdateDatabaseInfoStatusBusiService updateStatusService;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void clean() {
        jdbc.update("DELETE FROM dept_info WHERE dept_name LIKE '测源%'");
        jdbc.update("DELETE FROM database_info WHERE dept_name LIKE '测源%'");
        jdbc.update("DELETE FROM database_info_log WHERE dept_name LIKE '测源%'");
        jdbc.update("DELETE FROM change_rule_table WHERE mapping_code = 990101");
        jdbc.update("DELETE FROM source_table_where_info WHERE source_where_code = 990101");
        jdbc.update("DELETE FROM clean_table_info WHERE table_code IN (990101, 990102)");
    }

    private static GovernanceInsertDatabaseInfoReqBO source(String deptName, String serverName) {
        GovernanceInsertDatabaseInfoReqBO req = new GovernanceInsertDatabaseInfoReqBO();
        req.setDeptName(deptName);
        req.setIpAddr("127.0.0.1");
        req.setPortNum("3306");
        req.setUserName("reader");
        // The password is derived from the server name, so each source's stored value can be
        // checked against a known plain text.
        req.setUserPass("secret-" + serverName);
        req.setServerName(serverName);
        req.setDatabaseName(serverName);
        req.setDatabaseType("MS");
        req.setConfigState("0");
        req.setUserId(7L);
        req.setName("张三");
        req.setOperMode("数据源管理");
        return req;
    }

    private Map<String, Object> row(String databaseCode) {
        // queryForMap throws unless exactly one row matches, so a missing or repeated code fails
        // the test here.
        return jdbc.queryForMap("SELECT * FROM database_info WHERE database_code = ?", databaseCode);
    }

    private String insert(String deptName, String serverName) {
        GovernanceInsertDatabaseInfoRspBO rsp = insertService.insertDatabaseInfoBusi(source(deptName, serverName));
        assertEquals("0", rsp.getCode());
        // The code is read back by server name among the test departments, so two sources in one
        // test must not share a server name.
        return jdbc.queryForObject("SELECT database_code FROM database_info WHERE server_name = ? AND dept_name LIKE '测源%'",
                String.class, serverName);
    }

    @Test
    void insertDatabaseInfoAddsTheDepartmentOnceAndNumbersItsDataSources() throws Exception {
        // A code is the department code, "_ot" and a running number within that department. The
        // first source of the department gets cyjj_ot0 and the second gets cyjj_ot1.
        assertEquals("cyjj_ot0", insert("测源甲局", "tsrc_a"));
        assertEquals("cyjj_ot1", insert("测源甲局", "tsrc_b"));
        // The second insert for the same department must not add another dept_info row.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM dept_info WHERE dept_name = '测源甲局' AND dept_code = 'cyjj' "
                + "AND status = '1'", Integer.class));
        Map<String, Object> stored = row("cyjj_ot1");
        assertEquals("1", stored.get("status"));
        // The numeric user id is stored as text.
        assertEquals("7", stored.get("oper_id"));
        assertNotEquals("secret-tsrc_b", stored.get("user_pass"));
        // The password is stored encrypted in the form that Druid's ConfigTools decrypts with its
        // default key, so decrypting gives back the plain text.
        assertEquals("secret-tsrc_b", ConfigTools.decrypt((String) stored.get("user_pass")));
        // Each insert logs type A with the server name in the content. The newest matching log row
        // is the one checked.
        assertEquals("A", jdbc.queryForObject("SELECT oper_type FROM oper_log WHERE oper_content = '新增:[tsrc_b]数据源' "
                + "ORDER BY unid DESC LIMIT 1", String.class));
        // A two-character name pads its code with zeros to four characters, giving cy00.
        assertEquals("cy00_ot0", insert("测源", "tsrc_c"));
    }

    @Test
    void insertDatabaseInfoRulesForMissingFieldsAndATakenDepartmentCode() {
        insert("测源甲局", "tsrc_a");
        // The four-character code of this longer name is also cyjj, which 测源甲局 already holds, so
        // the insert is refused.
        assertEquals("部门输入有误，请重新输入!", message(() -> insertService.insertDatabaseInfoBusi(source("测源甲局中心", "tsrc_x"))));
        String[][] missing = {{"deptName", "必传参数部门名称【DeptName】为空"}, {"ipAddr", "必传参数ip【ipAddr】为空"},
            {"portNum", "必传参数端口号【portNum】为空"}, {"userName", "必传参数用户名【userName】为空"},
            {"userPass", "必传参数密码【UserPass】为空"}, {"serverName", "必传参数数据库实例【serverName】为空"}};
        // Each pass builds a full request and blanks one field, with an empty string or null, to
        // check that every required field has its own message.
        for (String[] field : missing) {
            GovernanceInsertDatabaseInfoReqBO req = source("测源甲局", "tsrc_y");
            clear(field[0]).accept(req);
            assertEquals(field[1], message(() -> insertService.insertDatabaseInfoBusi(req)));
        }
        // After all the refused attempts only the first source exists, so a failed insert leaves
        // no row.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM database_info WHERE dept_name LIKE '测源%'", Integer.class));
    }

    private static Consumer<GovernanceInsertDatabaseInfoReqBO> clear(String field) {
        // Any name not listed falls to the default branch and clears serverName.
        switch (field) {
            case "deptName": return r -> r.setDeptName("");
            case "ipAddr": return r -> r.setIpAddr(null);
            case "portNum": return r -> r.setPortNum("");
            case "userName": return r -> r.setUserName(null);
            case "userPass": return r -> r.setUserPass("");
            default: return r -> r.setServerName(null);
        }
    }

    private static String message(Executable call) {
        // Fails the test when the call returns normally or throws an exception of another type.
        return assertThrows(ZTBusinessException.class, call).getMessage();
    }

    @Test
    void qryDatabaseInfoShowsOneDataSourceWithItsDepartmentAndAMaskedPassword() {
        String code = insert("测源甲局", "tsrc_a");
        SwapQryDatabaseInfoReqBO req = new SwapQryDatabaseInfoReqBO();
        req.setDatabaseCode(code);
        // Looked up by code, the answer carries the department name and the password masked as six
        // asterisks.
        DatabaseInfoBO byCode = qryInfoService.qryDatabaseInfoBusi(req).getDatabaseInfoBO();
        assertEquals("测源甲局", byCode.getDeptName());
        assertEquals("******", byCode.getUserPass());
        req.setDatabaseCode(null);
        // With the code cleared, the unid alone finds the same row.
        req.setUnid(byCode.getUnid());
        assertEquals("tsrc_a", qryInfoService.qryDatabaseInfoBusi(req).getDatabaseInfoBO().getServerName());
        // An unknown unid gives a business exception rather than an empty answer.
        req.setUnid(-1L);
        assertEquals("查询结果为空", message(() -> qryInfoService.qryDatabaseInfoBusi(req)));
    }

    @Test
    void theListsShowTheActiveDataSourcesByPageFilterAndTimeRange() {
        insert("测源甲局", "tsrc_a");
        insert("测源甲局", "tsrc_b");
        insert("测源乙局", "tsrc_c");
        // Moving tsrc_a's create time back makes it the oldest source, and marking tsrc_c inactive
        // should drop it from every list.
        jdbc.update("UPDATE database_info SET create_time = '2020-01-01 08:00:00' WHERE server_name = 'tsrc_a' "
                + "AND dept_name LIKE '测源%'");
        jdbc.update("UPDATE database_info SET status = '0' WHERE server_name = 'tsrc_c' AND dept_name LIKE '测源%'");

        GovernanceQryDatabaseListReqBO req = new GovernanceQryDatabaseListReqBO();
        // The server-name filter matches all three test sources, but the inactive one is left out.
        // Both totals are therefore 2, even though the page holds one row.
        req.setServerName("tsrc_");
        req.setPageSize(1);
        GovernanceQryDatabaseListRspBO page = qryListService.qryDatabaseListBusi(req);
        assertEquals(2, page.getRecordsTotal());
        assertEquals(2, page.getTotal());
        // The newest row comes first, so tsrc_b leads over the older tsrc_a.
        assertEquals("tsrc_b", page.getRows().get(0).getServerName());
        assertEquals("测源甲局", page.getRows().get(0).getDeptName());
        // createTime takes a start and an end separated by " ~ ". This range around the moved time
        // finds only tsrc_a.
        req.setCreateTime("2019-12-31 00:00:00 ~ 2020-01-02 00:00:00");
        assertEquals("tsrc_a", qryListService.qryDatabaseListBusi(req).getRows().get(0).getServerName());
        assertEquals(1, qryListService.qryDatabaseListBusi(req).getRecordsTotal());

        List<String> all = databaseListService.qryDatabaseList().getDatabaseInfoBOList().stream()
                .map(DatabaseInfoBO::getServerName).collect(Collectors.toList());
        assertTrue(all.contains("tsrc_a") && all.contains("tsrc_b") && !all.contains("tsrc_c"));
        List<String> deptNames = deptNameService.qryDatabaseDeptName().getDeptNameList();
        // 测源乙局 has only the inactive source, so it is missing from the department names.
        assertTrue(deptNames.contains("测源甲局") && !deptNames.contains("测源乙局"));
    }

    private SwapUpdateDatabaseInfoReqBO edit(String code) {
        Map<String, Object> stored = row(code);
        SwapUpdateDatabaseInfoReqBO req = new SwapUpdateDatabaseInfoReqBO();
        // The unid is read as a Number because the JDBC driver chooses the exact numeric type.
        req.setUnid(((Number) stored.get("unid")).longValue());
        req.setDeptName((String) stored.get("dept_name"));
        req.setIpAddr("10.0.0.9");
        req.setPortNum("3307");
        req.setUserName("writer");
        // Sending back the six-asterisk mask from the query leaves the stored password unchanged,
        // as the next test asserts.
        req.setUserPass("******");
        req.setServerName((String) stored.get("server_name"));
        req.setOperId("8");
        req.setName("李四");
        req.setOperMode("数据源管理");
        return req;
    }

    @Test
    void updateDatabaseInfoKeepsTheOldRowInTheLogAndMovesTheDataSourceToANewDepartment() throws Exception {
        String code = insert("测源甲局", "tsrc_a");
        String oldPass = (String) row(code).get("user_pass");
        SwapUpdateDatabaseInfoReqBO req = edit(code);
        req.setDeptName("测源乙局");
        // Moving to a new department derives its code cyyj and stores the given source code in a
        // new dept_info row.
        req.setDeptCode("SRC-2");
        updateService.updateDatabaseInfo(req);
        Map<String, Object> stored = row(code);
        assertEquals("10.0.0.9", stored.get("ip_addr"));
        assertEquals("cyyj", stored.get("dept_code"));
        assertEquals(oldPass, stored.get("user_pass"));
        assertEquals("SRC-2", jdbc.queryForObject("SELECT source_dept_code FROM dept_info WHERE dept_code = 'cyyj'", String.class));
        // The log row keeps the values from before the update, such as the old IP, and records the
        // editor's id in oper_id2.
        Map<String, Object> log = jdbc.queryForMap("SELECT * FROM database_info_log WHERE database_code = ?", code);
        assertEquals("127.0.0.1", log.get("ip_addr"));
        assertEquals("8", log.get("oper_id2"));

        // A plain password replaces the stored one, encrypted the same way as on insert.
        req.setUserPass("new-secret");
        updateService.updateDatabaseInfo(req);
        assertEquals("new-secret", ConfigTools.decrypt((String) row(code).get("user_pass")));
    }

    @Test
    void updateDatabaseInfoRulesForUnknownRowsUsedSourcesAndTakenDepartmentCodes() {
        String code = insert("测源甲局", "tsrc_a");
        SwapUpdateDatabaseInfoReqBO req = edit(code);
        // This name collides with the existing code cyjj, as in the insert test.
        req.setDeptName("测源甲局中心");
        assertEquals("部门输入有误，请重新输入!", message(() -> updateService.updateDatabaseInfo(req)));
        req.setDeptName("测源甲局");
        // Each later refusal needs the earlier cause removed first. The name is restored, then the
        // source becomes the target of an active mapping, and config state "0" is refused while
        // the source is in use.
        useAsTarget(code);
        req.setConfigState("0");
        assertEquals("该数据源下有表正在使用中，无法停用！", message(() -> updateService.updateDatabaseInfo(req)));
        // An unknown unid is reported as not found, and a missing unid as a required parameter.
        req.setUnid(-1L);
        assertEquals("未查询到该条数据!", message(() -> updateService.updateDatabaseInfo(req)));
        req.setUnid(null);
        assertEquals("必传参数主键【unid】为空", message(() -> updateService.updateDatabaseInfo(req)));
    }

    private void useAsTarget(String databaseCode) {
        // A clean_table_info row on this database, plus an active change_rule_table mapping that
        // points at it, makes the source a target in use.
        jdbc.update("INSERT INTO clean_table_info (table_code, table_name, database_code, table_status) VALUES "
                + "(990101, 't_target', ?, '1')", databaseCode);
        jdbc.update("INSERT INTO change_rule_table (mapping_code, table_code, table_status) VALUES (990101, 990101, '1')");
    }

    private GovernanceUpdateDatabaseInfoStatusReqBO delete(String code) {
        GovernanceUpdateDatabaseInfoStatusReqBO req = new GovernanceUpdateDatabaseInfoStatusReqBO();
        // A null code gives a null unid without reading any row, which the required-unid case
        // needs.
        req.setUnid(code == null ? null : ((Number) row(code).get("unid")).longValue());
        req.setUsername("lisi");
        req.setOperMode("数据源管理");
        return req;
    }

    @Test
    void updateDatabaseInfoStatusDeletesAnUnusedUnconfiguredDataSourceOnce() {
        String code = insert("测源甲局", "tsrc_a");
        // Deleting sets status "0" instead of removing the row, stores the request's user name as
        // oper_name and logs type D.
        assertEquals("0", updateStatusService.updateDatabaseInfoStatusBusi(delete(code)).getCode());
        assertEquals("0", row(code).get("status"));
        assertEquals("lisi", row(code).get("oper_name"));
        assertEquals("D", jdbc.queryForObject("SELECT oper_type FROM oper_log WHERE oper_content = '删除:[tsrc_a]数据源' "
                + "ORDER BY unid DESC LIMIT 1", String.class));
        // A second delete is refused because the row is already inactive.
        assertEquals("该条数据当前状态已经是失效状态！", message(() -> updateStatusService.updateDatabaseInfoStatusBusi(delete(code))));
    }

    @Test
    void updateDatabaseInfoStatusRulesForConfiguredUsedAndUnknownDataSources() {
        String configured = insert("测源甲局", "tsrc_a");
        // A source with config_state '1' can't be deleted.
        jdbc.update("UPDATE database_info SET config_state = '1' WHERE database_code = ?", configured);
        assertEquals("该条数据是已配置状态，无法删除！", message(() -> updateStatusService.updateDatabaseInfoStatusBusi(delete(configured))));
        String used = insert("测源甲局", "tsrc_b");
        // The source counts as in use once a source_table_where_info row names one of its tables
        // as the source table.
        jdbc.update("INSERT INTO clean_table_info (table_code, table_name, database_code, table_status) VALUES "
                + "(990102, 't_source', ?, '1')", used);
        jdbc.update("INSERT INTO source_table_where_info (source_where_code, mapping_code, source_table_code) VALUES "
                + "(990101, 990101, 990102)");
        assertEquals("该数据源下有表正在使用中，无法删除！", message(() -> updateStatusService.updateDatabaseInfoStatusBusi(delete(used))));
        GovernanceUpdateDatabaseInfoStatusReqBO unknown = delete(null);
        // An unknown unid is refused as not existing, and a null unid as a missing parameter.
        unknown.setUnid(-1L);
        assertEquals("该条数据不存在！", message(() -> updateStatusService.updateDatabaseInfoStatusBusi(unknown)));
        assertEquals("数据源信息停用服务入参参数[Unid]不能为空", message(() -> updateStatusService.updateDatabaseInfoStatusBusi(delete(null))));
    }
}
