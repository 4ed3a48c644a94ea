/*
 * Integration tests for the department services, run against the database reached through
 * JdbcTemplate. They cover inserting departments through the insert service, listing and paging
 * them, listing a department's systems built from database_info rows, and naming the departments
 * whose tables have rule-configuration tasks of a given type. Test rows use dept_codes starting
 * with 'tdp', and clean() deletes rows with that prefix from dept_info and database_info before
 * each test. Rows are seeded either through insertDept, which goes through the service, or by
 * direct SQL. Results are then filtered or queried by the same prefix, so existing departments do
 * not disturb the assertions.
 */
package com.quanovio.data.dept;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.dept.bo.DeptInfoBO;
import com.quanovio.data.dept.bo.QueryRuleConfDeptInfoReqBO;
import com.quanovio.data.dept.bo.SwapInsertDeptInfoReqBO;
import com.quanovio.data.dept.bo.SwapQryDeptListReqBO;
import com.quanovio.data.dept.bo.SwapQryDeptListRspBO;
import com.quanovio.data.dept.bo.SwapQrySystemListReqBO;
import com.quanovio.data.dept.bo.SwapQrySystemListRspBO;
import com.quanovio.data.dept.service.QueryDeptNameListService;
import com.quanovio.data.dept.service.SwapInsertDeptInfoBusiService;
import com.quanovio.data.dept.service.SwapQryDeptInfoService;
import com.quanovio.data.dept.service.SwapQryDeptListBusiService;
import com.quanovio.data.dept.service.SwapQrySystemInfoService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** Departments: adding and listing them, the systems of a department, departments with rule configurations. */
class DeptAndSystemTest extends GovernanceTest {

    @Autowired
    private SwapInsertDeptInfoBusiService insertDeptService;
    @Autowired
    private SwapQryDeptInfoService qryDeptInfoService;
    @Autowired
    private SwapQryDeptListBusiService qryDeptListService;
    @Autowired
    private SwapQrySystemInfoService qrySystemInfoService;
    @Autowired
    private QueryDeptNameListService deptNameListService;
    /**
     * Used to seed rows the services have no insert for, and to change or read rows directly.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Runs before every test, so rows left by an earlier or failed run cannot change counts, page
     * contents or list order. It does not clear clean_table_info or rule_conf_task_info; the last
     * test clears those itself.
     */
    @BeforeEach
    void clean() {
        jdbc.update("DELETE FROM dept_info WHERE dept_code LIKE 'tdp%'");
        jdbc.update("DELETE FROM database_info WHERE dept_code LIKE 'tdp%'");
    }

    /**
     * The source code is derived from the code, so 'tdp1' is stored with 'src-tdp1', which the
     * first test reads back.
     */
    private void insertDept(String code, String name) {
        SwapInsertDeptInfoReqBO req = new SwapInsertDeptInfoReqBO();
        req.setDeptCode(code);
        req.setDeptName(name);
        req.setSourceDeptCode("src-" + code);
        insertDeptService.insertDeptInfoBusi(req);
    }

    @Test
    void insertDeptStoresAnActiveDepartmentThatTheListShows() {
        insertDept("tdp1", "测试一局");
        insertDept("tdp2", "测试二局");
        // The full list also holds departments already in the database, hence the prefix filter.
        // The joined-name assertion relies on tdp1 coming before tdp2 in the service's result.
        List<DeptInfoBO> all = qryDeptInfoService.qryDeptInfoList().getDeptInfoBOList().stream()
                .filter(d -> d.getDeptCode().startsWith("tdp")).collect(Collectors.toList());
        assertEquals("测试一局,测试二局", all.stream().map(DeptInfoBO::getDeptName).collect(Collectors.joining(",")));
        // A department inserted through the service carries status '1'.
        assertEquals("1", all.get(0).getStatus());
        assertEquals("src-tdp1", all.get(0).getSourceDeptCode());
    }

    @Test
    void qryDeptListPagesTheActiveDepartmentsByCodeAndName() {
        for (int i = 1; i <= 3; i++) {
            insertDept("tdp" + i, "测试分页局" + i);
        }
        // With tdp3 set to status '0', only tdp1 and tdp2 match the name fragment. With page size
        // 1, page 2 holds exactly tdp2, and both totals report 2 rather than 3.
        jdbc.update("UPDATE dept_info SET status = '0' WHERE dept_code = 'tdp3'");
        SwapQryDeptListReqBO req = new SwapQryDeptListReqBO();
        req.setDeptName("测试分页");
        req.setPageSize(1);
        req.setPageNo(2);
        SwapQryDeptListRspBO page = qryDeptListService.qryDeptListBusi(req);
        assertEquals(2, page.getRecordsTotal());
        assertEquals(2, page.getTotal());
        assertEquals(2, page.getPageNo());
        assertEquals("tdp2", page.getRows().get(0).getDeptCode());
        // The name filter is cleared and a code filter used instead, back on page 1, to check that
        // filtering by code alone finds tdp1.
        req.setDeptName(null);
        req.setDeptCode("tdp1");
        req.setPageNo(1);
        assertEquals("测试分页局1", qryDeptListService.qryDeptListBusi(req).getRows().get(0).getDeptName());
    }

    @Test
    void qrySystemInfoListsTheSystemsOfTheActiveDataSourcesOfADepartment() {
        // Four sources for tdp1: two active ones of S1, one active one of S2, and one of S3 with
        // status '0'. The expected 'S1 name, S2 name' result shows that each system appears once
        // and that S3's inactive source is left out.
        jdbc.update("INSERT INTO database_info (dept_code, dept_name, database_code, sys_code, sys_name, status) VALUES "
                + "('tdp1', '测试一局', 'tdp1_ot0', 'S1', '人口系统', '1'), ('tdp1', '测试一局', 'tdp1_ot1', 'S1', '人口系统', '1'), "
                + "('tdp1', '测试一局', 'tdp1_ot2', 'S2', '法人系统', '1'), ('tdp1', '测试一局', 'tdp1_ot3', 'S3', '旧系统', '0')");
        SwapQrySystemListReqBO req = new SwapQrySystemListReqBO();
        req.setDeptCode("tdp1");
        SwapQrySystemListRspBO rsp = qrySystemInfoService.qrySystemInfo(req);
        assertEquals("测试一局", rsp.getDeptName());
        assertEquals("人口系统,法人系统", rsp.getSystemInfoBO().stream().map(s -> s.getSysName())
                .collect(Collectors.joining(",")));
        // A department with no sources gives an empty list and a null department code rather than
        // an exception.
        req.setDeptCode("tdp9");
        SwapQrySystemListRspBO none = qrySystemInfoService.qrySystemInfo(req);
        assertEquals(0, none.getSystemInfoBO().size());
        assertNull(none.getDeptCode());
    }

    @Test
    void queryDeptNameListNamesTheDepartmentsOwningTablesWithRuleConfigurationsOfTheType() {
        // clean() does not touch these tables, so the fixed codes 990001 to 990003 are removed
        // first and a rerun starts from the same rows.
        jdbc.update("DELETE FROM rule_conf_task_info WHERE task_code IN (990001, 990002, 990003)");
        jdbc.update("DELETE FROM clean_table_info WHERE table_code IN (990001, 990002, 990003)");
        jdbc.update("INSERT INTO clean_table_info (table_code, table_name, dept_code, dept_name, table_status) VALUES "
                + "(990001, 't_a', 'tdp1', '测试一局', '1'), (990002, 't_b', 'tdp1', '测试一局', '1'), "
                + "(990003, 't_c', 'tdp2', '测试二局', '1')");
        // Two TQ tasks on tdp1 tables and one TX task on a tdp2 table. Asking for TQ must give
        // tdp1 exactly once, even though it owns two matching tables.
        jdbc.update("INSERT INTO rule_conf_task_info (task_code, table_code, task_big_type) VALUES "
                + "(990001, 990001, 'TQ'), (990002, 990002, 'TQ'), (990003, 990003, 'TX')");
        QueryRuleConfDeptInfoReqBO req = new QueryRuleConfDeptInfoReqBO();
        req.setTaskBigType("TQ");
        List<DeptInfoBO> depts = deptNameListService.queryDeptNameInfoList(req).getDeptInfo();
        assertEquals(1, depts.size());
        assertEquals("测试一局", depts.get(0).getDeptName());
        // A type with no tasks yields a null list, not an empty one, while an empty type is
        // rejected with a ZTBusinessException carrying the taskBigType message.
        req.setTaskBigType("NONE");
        assertNull(deptNameListService.queryDeptNameInfoList(req).getDeptInfo());
        req.setTaskBigType("");
        assertEquals("必传参数任务类型【taskBigType】为空",
                assertThrows(ZTBusinessException.class, () -> deptNameListService.queryDeptNameInfoList(req)).getMessage());
    }
}
