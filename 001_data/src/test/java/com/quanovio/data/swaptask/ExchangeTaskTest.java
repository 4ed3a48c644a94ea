/*
 * Integration tests for the exchange-task services, run against a live MySQL server and the
 * platform tables through JdbcTemplate. The @BeforeAll setup builds a scratch source schema with
 * two tables and clears rows left by earlier runs. It then registers two data sources, one of them
 * on port 1, and inserts two tasks through the insert service. Because there is one test instance
 * per class, code, badCode and logMark set there are shared by every test. Each test calls one
 * service and checks its effect in the database or the message of its ZTBusinessException. Task
 * requests come from task(), which asks the naming service for the target table first, and
 * insert() lets a test override fields before sending.
 */
package com.quanovio.data.swaptask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.database.bo.GovernanceInsertDatabaseInfoReqBO;
import com.quanovio.data.database.service.GovernanceInsertDatabaseInfoBusiService;
import com.quanovio.data.task.bo.SwapInsertTaskInfoReqBO;
import com.quanovio.data.task.bo.SwapQryTaskInfoReqBO;
import com.quanovio.data.task.bo.SwapQryTaskListReqBO;
import com.quanovio.data.task.bo.SwapQryTaskListRspBO;
import com.quanovio.data.task.bo.SwapQryTaskNameAndDatabaseTableReqBO;
import com.quanovio.data.task.bo.SwapQryTaskNameAndDatabaseTableRspBO;
import com.quanovio.data.task.bo.SwapUpdateTaskStatusReqBO;
import com.quanovio.data.task.bo.TaskInfoBO;
import com.quanovio.data.task.service.SwapInsertTaskInfoService;
import com.quanovio.data.task.service.SwapQryTaskInfoService;
import com.quanovio.data.task.service.SwapQryTaskListService;
import com.quanovio.data.task.service.SwapQryTaskNameAndDatabaseTableService;
import com.quanovio.data.task.service.SwapUpdateTaskStatusService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.dubbo.config.annotation.Reference;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Exchange tasks on a MySQL source (the MariaDB database swt_src): the task, its table, its resource binding and the
 * source columns, listed, shown and retired.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class ExchangeTaskTest extends GovernanceTest {

    /**
     * Department name that marks every data source this class creates, so setup can delete them
     * and source() can find them again.
     */
    private static final String DEPT = "交换任务测试";

    /**
     * The insert service comes through a Dubbo reference with this version and group; the other
     * services are injected as Spring beans.
     */
    @Reference(version = "1.0.0", group = "data-governance-service")
    private SwapInsertTaskInfoService insertService;
    @Autowired
    private SwapQryTaskListService listService;
    @Autowired
    private SwapQryTaskInfoService infoService;
    @Autowired
    private SwapQryTaskNameAndDatabaseTableService nameService;
    @Autowired
    private SwapUpdateTaskStatusService statusService;
    @Autowired
    private GovernanceInsertDatabaseInfoBusiService insertDatabaseService;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Database code of the source on port 3306; every task built by task() points at it.
     */
    private String code;
    /**
     * Database code of the source on port 1, used only to make an insert fail on the connection
     * check.
     */
    private String badCode;

    /** Two source tables, the source and one that cannot be reached (port 1), and two tasks: 人员 bound, 车辆 configured. */
    private long logMark;

    @BeforeAll
    void tasks() throws Exception {
        // Highest oper_log id before this run, or 0 on an empty table; log assertions only look
        // above it, so entries from earlier runs are not counted.
        logMark = jdbc.queryForObject("SELECT IFNULL(MAX(unid), 0) FROM oper_log", Long.class);
        // Plain JDBC on the server with no schema selected, since swt_src may not exist yet.
        try (Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/", "dataplat", "dataplat");
             Statement s = c.createStatement()) {
            s.execute("CREATE DATABASE IF NOT EXISTS swt_src DEFAULT CHARSET utf8mb4");
            // Dropping and recreating gives each run the same columns, which the column-list
            // assertion depends on.
            s.execute("DROP TABLE IF EXISTS swt_src.swt_person, swt_src.swt_car");
            s.execute("CREATE TABLE swt_src.swt_person (id BIGINT NOT NULL COMMENT '编号', name VARCHAR(32) COMMENT '姓名',"
                + " PRIMARY KEY (id)) COMMENT '人员'");
            s.execute("CREATE TABLE swt_src.swt_car (plate VARCHAR(16) NOT NULL, owner VARCHAR(32), PRIMARY KEY (plate))");
        }
        // Deletes run child first: each subquery walks through table_info and database_info, so
        // those rows must still exist when the bindings and table rows are removed.
        jdbc.update("DELETE FROM table_resource_info WHERE database_table_id IN (SELECT database_table_id FROM table_info"
            + " WHERE database_code IN (SELECT database_code FROM database_info WHERE dept_name = ?))", DEPT);
        jdbc.update("DELETE FROM table_info WHERE database_code IN (SELECT database_code FROM database_info WHERE dept_name = ?)", DEPT);
        // Tasks are found by the swt- name prefix rather than by department.
        jdbc.update("DELETE FROM task_info WHERE task_name LIKE 'swt-%'");
        jdbc.update("DELETE FROM table_col_info WHERE table_name IN ('swt_person', 'swt_car')");
        jdbc.update("DELETE FROM database_info WHERE dept_name = ?", DEPT);
        // Sources are registered after the cleanup so source() finds exactly one row per port;
        // queryForObject throws on zero or several rows.
        code = source("3306");
        badCode = source("1");
        // swt-人员 is bound to resource 9016001, which insertTaskInfoRules reuses to trigger the
        // already-bound check.
        insert("swt-人员", "swt_person", r -> r.setResourceId(9016001L));
        // swt-车辆 has configState 1, which later makes updateTaskStatus refuse to retire it; it
        // also overrides the cycle and mode defaults of task().
        insert("swt-车辆", "swt_car", r -> {
            r.setConfigState("1");
            r.setSwapCycle("h");
            r.setSwapMode("add");
        });
    }

    /**
     * Registers a data source on the given port through the database service and returns its
     * database_code, looked up by department and port.
     */
    private String source(String port) {
        GovernanceInsertDatabaseInfoReqBO req = new GovernanceInsertDatabaseInfoReqBO();
        req.setDeptName(DEPT);
        req.setDatabaseType("MS");
        req.setIpAddr("127.0.0.1");
        req.setPortNum(port);
        req.setServerName("swt_src");
        req.setTableSchema("swt_src");
        req.setUserName("dataplat");
        req.setUserPass("dataplat");
        req.setOperMode("数据源管理");
        insertDatabaseService.insertDatabaseInfoBusi(req);
        return jdbc.queryForObject("SELECT database_code FROM database_info WHERE dept_name = ? AND port_num = ?",
            String.class, DEPT, port);
    }

    /** A task as the screen sends it: the target table named by SwapQryTaskNameAndDatabaseTableService. */
    private SwapInsertTaskInfoReqBO task(String name, String sourceTable) {
        // The naming request uses the same source code and table as the task, so the target table
        // matches what the naming service derives, e.g. da_<code>_y_swt_person for swt_person.
        SwapQryTaskNameAndDatabaseTableReqBO naming = new SwapQryTaskNameAndDatabaseTableReqBO();
        naming.setDatabaseCode(code);
        naming.setSourceTable(sourceTable);
        SwapInsertTaskInfoReqBO req = new SwapInsertTaskInfoReqBO();
        req.setTaskName(name);
        req.setDatabaseCode(code);
        req.setSourceTable(sourceTable);
        req.setDatabaseTable(nameService.qryTaskNameAndDatabaseTable(naming).getDatabaseTable());
        // Defaults are cycle d, mode all, partition 0 and config state 0; qryTaskInfo shows them
        // as 全量 天 不分区.
        req.setSwapCycle("d");
        req.setSwapMode("all");
        req.setPartionMode("0");
        req.setConfigState("0");
        req.setOperMode("交换任务管理");
        req.setUserId(7L);
        req.setName("张三");
        return req;
    }

    private void insert(String name, String sourceTable, Consumer<SwapInsertTaskInfoReqBO> change) {
        SwapInsertTaskInfoReqBO req = task(name, sourceTable);
        // The override runs after the defaults, so a test can blank or replace any field,
        // including the target table.
        change.accept(req);
        insertService.insertTaskInfo(req);
    }

    private static String message(Executable call) {
        // Fails the test unless the call throws ZTBusinessException, and returns its message for
        // comparison.
        return assertThrows(ZTBusinessException.class, call).getMessage();
    }

    private long unid(String name) {
        // queryForObject throws if no row or several rows carry the name.
        return jdbc.queryForObject("SELECT unid FROM task_info WHERE task_name = ?", Long.class, name);
    }

    @Test
    void insertTaskInfoStoresTaskTableBindingAndSourceColumns() {
        // The LEFT JOIN keeps the row even without a binding, so a missing binding shows up as a
        // failed resource_id assertion rather than an empty result.
        Map<String, Object> task = jdbc.queryForMap("SELECT t.task_id, t.status, b.database_table_id, b.database_table,"
            + " r.resource_id FROM task_info t JOIN table_info b ON b.task_id = t.task_id"
            + " LEFT JOIN table_resource_info r ON r.database_table_id = b.database_table_id WHERE t.task_name = 'swt-人员'");
        String deptCode = jdbc.queryForObject("SELECT dept_code FROM database_info WHERE database_code = ?", String.class, code);
        // task_id is the source's department code, an underscore and seven digits;
        // database_table_id is the database code followed directly by seven digits.
        assertTrue(((String) task.get("task_id")).matches(deptCode + "_\\d{7}"), task.toString());
        assertTrue(((String) task.get("database_table_id")).matches(code + "\\d{7}"), task.toString());
        assertEquals("da_" + code + "_y_swt_person", task.get("database_table"));
        assertEquals(9016001L, task.get("resource_id"));
        // The column list is keyed by the target table name: the two source columns in sort order,
        // then sync_time.
        assertEquals("id,name,sync_time", String.join(",", jdbc.queryForList(
            "SELECT column_name FROM table_col_info WHERE table_name = ? ORDER BY sort_id", String.class, task.get("database_table"))));
        // The log row for this insert stores oper_mode 16, although the request carried a text
        // label.
        assertEquals("16", jdbc.queryForObject("SELECT oper_mode FROM oper_log WHERE oper_content = '新增:swt-人员交换任务'"
            + " AND unid > ?", String.class, logMark));
    }

    @Test
    void insertTaskInfoRules() {
        assertEquals("必传参数任务名称【TaskName】为空", message(() -> insert("", "swt_car", r -> { })));
        assertEquals("必传参数配置状态【configState】为空", message(() -> insert("swt-新", "swt_car", r -> r.setConfigState(null))));
        // Same name as the fixture task, but on another table.
        assertEquals("该任务已存在，不能重复建立！", message(() -> insert("swt-人员", "swt_car", r -> { })));
        // A new name, but resource 9016001 is already bound to swt-人员.
        assertEquals("该表已经建立了交换任务！", message(() -> insert("swt-新", "swt_car", r -> r.setResourceId(9016001L))));
        assertEquals("未查询到部门编码!", message(() -> insert("swt-新", "swt_car", r -> r.setDatabaseCode("no_such_code"))));
        // the source cannot be reached: nothing of the task stays
        assertEquals("数据源连接失败，请检查该数据源的配置", message(() -> insert("swt-坏源", "swt_car", r -> {
            // badCode points the task at the port-1 source; its own target table name keeps the
            // table_info count below unambiguous.
            r.setDatabaseCode(badCode);
            r.setDatabaseTable("swt_bad_car");
        })));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(1) FROM task_info WHERE task_name = 'swt-坏源'", Integer.class));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(1) FROM table_info WHERE database_table = 'swt_bad_car'", Integer.class));
    }

    @Test
    void qryTaskListPagesActiveTasksByName() {
        SwapQryTaskListReqBO req = new SwapQryTaskListReqBO();
        req.setTaskName("swt-");
        // With one row per page, page 1 is expected to hold swt-车辆, inserted after swt-人员, and
        // page 2 holds swt-人员.
        req.setPageSize(1);
        req.setOperMode("交换任务管理");
        SwapQryTaskListRspBO rsp = listService.qryTaskList(req);
        // The total of 2 holds only if retired tasks are left out, since swt-删除 may already sit in
        // task_info with status 0 when this runs.
        assertEquals(2, rsp.getRecordsTotal());
        assertEquals(2, rsp.getTotal());
        assertEquals("swt-车辆", rsp.getRows().get(0).getTaskName());
        assertEquals("swt_car", rsp.getRows().get(0).getSourceTable());
        req.setPageNo(2);
        assertEquals("swt-人员", listService.qryTaskList(req).getRows().get(0).getTaskName());
        // "_" is matched as itself, not as any character
        req.setPageNo(1);
        req.setTaskName("swt_");
        assertEquals(0, listService.qryTaskList(req).getRecordsTotal());
        req.setTaskName("swt-");
        // A start ~ end range that ends before setup ran, so both tasks fall outside it.
        req.setUpdateTime("2020-01-01 00:00:00 ~ 2020-12-31 23:59:59");
        assertEquals(0, listService.qryTaskList(req).getRecordsTotal());
    }

    @Test
    void qryTaskInfoShowsTheTaskWithItsCodeNames() {
        SwapQryTaskInfoReqBO req = new SwapQryTaskInfoReqBO();
        // The service takes the row unid, not the task_id, so the unid is looked up by name.
        req.setUnid(unid("swt-人员"));
        TaskInfoBO task = infoService.qryTaskInfo(req).getTaskInfoBO();
        assertEquals("swt_person", task.getSourceTable());
        assertEquals(9016001L, task.getResourceId());
        // The names come from the defaults of task(): mode all, cycle d and partition 0.
        assertEquals("全量 天 不分区", task.getSwapModeName() + " " + task.getSwapCycleName() + " " + task.getPartionModeName());
        req.setUnid(null);
        assertEquals("必传参数【unid】为空", message(() -> infoService.qryTaskInfo(req)));
    }

    @Test
    void qryTaskNameAndDatabaseTableNamesFromTheSourceTable() {
        SwapQryTaskNameAndDatabaseTableReqBO req = new SwapQryTaskNameAndDatabaseTableReqBO();
        // db01 is not a registered source, yet naming succeeds from the request values.
        req.setDatabaseCode("db01");
        req.setSourceTable("Orders");
        SwapQryTaskNameAndDatabaseTableRspBO rsp = nameService.qryTaskNameAndDatabaseTable(req);
        // The source table is lowercased: Orders gives da_db01_y_orders, and the task name drops
        // the da_ prefix and adds a suffix.
        assertEquals("da_db01_y_orders", rsp.getDatabaseTable());
        assertEquals("db01_y_orders业务", rsp.getTaskName());
        // longer than 110 characters: cut to 110, flag n
        req.setSourceTable(new String(new char[120]).replace('\0', 'a'));
        assertEquals("da_db01_n_" + new String(new char[110]).replace('\0', 'a'),
            nameService.qryTaskNameAndDatabaseTable(req).getDatabaseTable());
        req.setSourceTable("");
        assertEquals("必传参数源数据表【SourceTable】为空", message(() -> nameService.qryTaskNameAndDatabaseTable(req)));
    }

    @Test
    void updateTaskStatusRetiresTaskTableAndBinding() {
        // A separate task, so retiring it leaves the fixtures intact; resource 9016003 and the
        // table name swt_del_car keep it clear of the fixtures' binding and table.
        insert("swt-删除", "swt_car", r -> {
            r.setResourceId(9016003L);
            r.setDatabaseTable("swt_del_car");
        });
        SwapUpdateTaskStatusReqBO req = new SwapUpdateTaskStatusReqBO();
        req.setUnid(unid("swt-删除"));
        req.setOperMode("交换任务管理");
        statusService.updateTaskStatus(req);
        // The inner joins return a row only if the task, table and binding all exist, and each of
        // the three statuses must be 0.
        assertEquals("0 0 0", jdbc.queryForObject("SELECT CONCAT_WS(' ', t.status, b.status, r.status) FROM task_info t"
            + " JOIN table_info b ON b.task_id = t.task_id JOIN table_resource_info r ON r.database_table_id = b.database_table_id"
            + " WHERE t.unid = ?", String.class, req.getUnid()));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(1) FROM oper_log WHERE oper_content = '删除:swt-删除交换任务'"
            + " AND oper_type = 'D' AND unid > ?", Integer.class, logMark));
        // A second retire is refused because the task is already inactive.
        assertEquals("该条数据当前状态已经是失效状态！", message(() -> statusService.updateTaskStatus(req)));
        req.setUnid(unid("swt-车辆"));
        // swt-车辆 was inserted with configState 1, which blocks retiring.
        assertEquals("该条数据是已配置状态，无法删除！", message(() -> statusService.updateTaskStatus(req)));
        req.setUnid(-1L);
        assertEquals("该条数据不存在！", message(() -> statusService.updateTaskStatus(req)));
        req.setUnid(null);
        assertEquals("交换任务信息停用服务入参参数[Unid]不能为空", message(() -> statusService.updateTaskStatus(req)));
    }
}
