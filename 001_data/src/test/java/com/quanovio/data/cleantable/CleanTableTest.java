/*
 * Runs the clean-table services end to end against a local MySQL server, in three tests that share
 * state in order. The @BeforeAll step creates three source tables, registers them as a data source
 * and adds them as clean tables. Test 1 checks their columns and listing, refuses a second add and
 * deletes ct_tmp. Test 2 publishes the other two, gives them clean tasks, stops and enables those
 * tasks and downloads the script packages. Test 3 writes rule-config and dispatch rows and
 * downloads a quality script. Because of the PER_CLASS lifecycle and @Order, goods, shop and
 * databaseCode outlive each test, and each test relies on the states the one before it leaves.
 */
package com.quanovio.data.cleantable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.base.bo.QueryCleanTableNameReqBO;
import com.quanovio.data.base.bo.QueryDeptNameInfoListReqBO;
import com.quanovio.data.base.bo.TableNameInfoBO;
import com.quanovio.data.base.service.QueryCleanTableNameService;
import com.quanovio.data.base.service.QueryDeptNameInfoListService;
import com.quanovio.data.base.service.QueryRuleConfTableNameService;
import com.quanovio.data.cleanrule.bo.AddTableInfoReqBO;
import com.quanovio.data.cleanrule.bo.BatchEditCleanSwitchReqBO;
import com.quanovio.data.cleanrule.bo.BatchEditCleanTableStatusReqBO;
import com.quanovio.data.cleanrule.bo.CleanTableInfoListBO;
import com.quanovio.data.cleanrule.bo.CleanTaskInfoListBO;
import com.quanovio.data.cleanrule.bo.ConfigRuleTableListBO;
import com.quanovio.data.cleanrule.bo.ConfigTaskInfoReqBO;
import com.quanovio.data.cleanrule.bo.DeleteCleanTableReqBO;
import com.quanovio.data.cleanrule.bo.EditCleanTaskStatusAfterDownloadReqBO;
import com.quanovio.data.cleanrule.bo.EditTableStatusReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanTableInfoListReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanTaskInfoListReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanTaskInfoReqBO;
import com.quanovio.data.cleanrule.bo.QueryConfigRuleTableListReqBO;
import com.quanovio.data.cleanrule.bo.QueryTaskOperationRecordListReqBO;
import com.quanovio.data.cleanrule.bo.ScriptDownloadReqBO;
import com.quanovio.data.cleanrule.service.BatchEditCleanSwitchService;
import com.quanovio.data.cleanrule.service.BatchEditCleanTableStatusService;
import com.quanovio.data.cleanrule.service.ConfigTaskInfoService;
import com.quanovio.data.cleanrule.service.EditTableStatusService;
import com.quanovio.data.cleanrule.service.QueryCleanTableInfoListService;
import com.quanovio.data.cleanrule.service.QueryCleanTaskInfoListService;
import com.quanovio.data.cleanrule.service.QueryCleanTaskInfoService;
import com.quanovio.data.cleanrule.service.QueryConfigRuleTableListService;
import com.quanovio.data.cleanrule.service.QueryTaskOperationRecordListService;
import com.quanovio.data.cleanrule.service.ScriptDownloadService;
import com.quanovio.data.database.bo.GovernanceInsertDatabaseInfoReqBO;
import com.quanovio.data.database.service.GovernanceInsertDatabaseInfoBusiService;
import com.quanovio.data.datagovernance.api.cleanrule.service.AddTableInfoService;
import com.quanovio.data.datagovernance.api.cleanrule.service.DeleteCleanTableService;
import com.quanovio.data.datagovernance.api.cleanrule.service.EditCleanTaskStatusAfterDownloadService;
import com.quanovio.data.dataworks.bo.CreateImportFileRspBO;
import com.quanovio.data.oozie.OozieStandIn;
import com.quanovio.data.quality.bo.QualityScriptDownloadReqBO;
import com.quanovio.data.quality.bo.QueryRuleConfTableNameReqBO;
import com.quanovio.data.quality.service.QualityScriptDownloadService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Clean tables: two MySQL tables (MariaDB database bigdatahouse) added as clean tables, published, given clean tasks,
 * stopped and enabled, and their script package downloaded; a third added and deleted; the quality script download
 * of a rule-config task.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CleanTableTest extends GovernanceTest {

    @Autowired private GovernanceInsertDatabaseInfoBusiService insertDatabaseService;
    @Autowired private AddTableInfoService addTableInfoService;
    @Autowired private EditTableStatusService editTableStatusService;
    @Autowired private BatchEditCleanTableStatusService batchTableStatusService;
    @Autowired private QueryCleanTableInfoListService tableListService;
    @Autowired private ConfigTaskInfoService configTaskInfoService;
    @Autowired private BatchEditCleanSwitchService cleanSwitchService;
    @Autowired private EditCleanTaskStatusAfterDownloadService afterDownloadService;
    @Autowired private QueryCleanTaskInfoService taskInfoService;
    @Autowired private QueryCleanTaskInfoListService taskListService;
    @Autowired private QueryTaskOperationRecordListService recordListService;
    @Autowired private QueryConfigRuleTableListService configRuleTableListService;
    @Autowired private ScriptDownloadService scriptDownloadService;
    @Autowired private QualityScriptDownloadService qualityScriptDownloadService;
    @Autowired private QueryCleanTableNameService tableNameService;
    @Autowired private QueryDeptNameInfoListService deptNameService;
    @Autowired private QueryRuleConfTableNameService ruleConfTableNameService;
    @Autowired private DeleteCleanTableService deleteCleanTableService;
    /**
     * Used both to read back what the services wrote and to put tables into states directly,
     * without going through a service.
     */
    @Autowired private JdbcTemplate jdbc;
    /**
     * Passed to OozieStandIn.start as the very first step of source(), so it is running before any
     * service is called.
     */
    @Value("${oozie.url}") private String oozieUrl;

    /**
     * The data source's code, read back by dept name after the insert, because the test only takes
     * the result code from the insert's response.
     */
    private String databaseCode;
    /**
     * table_code of ct_goods and of ct_shop, read once after the add; ct_tmp's code is looked up
     * each time it is needed because test 1 deletes it.
     */
    private Long goods;
    private Long shop;

    /**
     * Runs once for the class; it can be an instance method only because of the PER_CLASS
     * lifecycle.
     */
    @BeforeAll
    void source() throws Exception {
        OozieStandIn.start(oozieUrl);
        // The URL names no database, so CREATE DATABASE can run before anything refers to
        // bigdatahouse.
        try (Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/", "dataplat", "dataplat");
             Statement s = c.createStatement()) {
            s.execute("CREATE DATABASE IF NOT EXISTS bigdatahouse DEFAULT CHARSET utf8mb4");
            // The tables are dropped and created again on every run, so the COMMENT texts that
            // test 1 reads back as descriptions (ct_goods gives '商品') always match this code.
            s.execute("DROP TABLE IF EXISTS bigdatahouse.ct_goods, bigdatahouse.ct_shop, bigdatahouse.ct_tmp");
            // Only ct_goods has a primary key, so its id column is expected with is_primary 1 and
            // name with 0.
            s.execute("CREATE TABLE bigdatahouse.ct_goods (id BIGINT NOT NULL COMMENT '编号', name VARCHAR(64) COMMENT '名称',"
                + " PRIMARY KEY (id)) COMMENT '商品'");
            s.execute("CREATE TABLE bigdatahouse.ct_shop (id INT COMMENT '编号', city VARCHAR(32) COMMENT '城市') COMMENT '门店'");
            s.execute("CREATE TABLE bigdatahouse.ct_tmp (id INT) COMMENT '临时'");
        }
        // The backslash makes "_" a literal in LIKE; without it, "ct_%" would also match names
        // such as "cta". Child tables are cleared first, because this subquery finds their rows
        // through clean_table_info, which is deleted last.
        String tables = "SELECT table_code FROM clean_table_info WHERE table_name LIKE 'ct\\_%'";
        for (String t : new String[] {"clean_state_info", "clean_task_info", "column_info", "rule_conf_task_info", "dispatch_task_info"}) {
            jdbc.update("DELETE FROM " + t + " WHERE table_code IN (" + tables + ")");
        }
        jdbc.update("DELETE FROM clean_table_info WHERE table_name LIKE 'ct\\_%'");
        // Clears any data source left from an earlier run, so the queryForObject by dept name
        // below finds exactly one row; with two rows it would throw.
        jdbc.update("DELETE FROM database_info WHERE dept_name = '清洗表测试'");
        GovernanceInsertDatabaseInfoReqBO req = new GovernanceInsertDatabaseInfoReqBO();
        req.setDeptName("清洗表测试");
        req.setDatabaseType("MS");
        req.setIpAddr("127.0.0.1");
        req.setPortNum("3306");
        req.setServerName("bigdatahouse");
        req.setUserName("dataplat");
        req.setUserPass("dataplat");
        req.setSysCode("QXCS");
        req.setSysName("清洗系统");
        req.setTableSchema("bigdatahouse");
        req.setName("张三");
        req.setUserId(7L);
        req.setOperMode("数据源管理");
        // A result code of "0" is what this test takes as a successful insert.
        assertEquals("0", insertDatabaseService.insertDatabaseInfoBusi(req).getCode());
        // a data source ready for table configuration (what the data-source screen sets)
        jdbc.update("UPDATE database_info SET config_state = '1' WHERE dept_name = '清洗表测试'");
        databaseCode = jdbc.queryForObject("SELECT database_code FROM database_info WHERE dept_name = '清洗表测试'", String.class);

        // All three tables are added in one call; ct_tmp exists only so that test 1 can delete it.
        AddTableInfoReqBO add = user(new AddTableInfoReqBO());
        add.setDatabaseCode(databaseCode);
        add.setTableNameList(Arrays.asList("ct_goods", "ct_shop", "ct_tmp"));
        addTableInfoService.addTableInfo(add);
        goods = code("ct_goods");
        shop = code("ct_shop");
    }

    /**
     * queryForObject throws unless exactly one row matches, so the cleanup in source() must remove
     * clean tables from earlier runs.
     */
    private Long code(String table) {
        return jdbc.queryForObject("SELECT table_code FROM clean_table_info WHERE table_name = ?", Long.class, table);
    }

    /**
     * Sets the operator name and id on any request and returns the same object, so a request can
     * be built and filled in one expression; the name comes back as oper_name in test 1.
     */
    private static <T extends com.quanovio.data.bo.SwapReqInfoBO> T user(T req) {
        req.setName("张三");
        req.setUserId(7L);
        return req;
    }

    /**
     * Passes only if the call throws ZTBusinessException with exactly this message; no exception,
     * or any other type, fails the test.
     */
    private static void fails(String message, Executable call) {
        assertEquals(message, assertThrows(ZTBusinessException.class, call).getMessage());
    }

    /**
     * Reads the state kept in clean_state_info; clean_table_info has its own table_status, which
     * the tests query separately.
     */
    private String state(Long table) {
        return jdbc.queryForObject("SELECT table_status FROM clean_state_info WHERE table_code = ?", String.class, table);
    }

    @Test
    @Order(1)
    void addedTablesCarryTheirColumnsAndAreListedAndDeletedWhileUnpublished() throws Exception {
        assertEquals("商品", jdbc.queryForObject("SELECT table_desc FROM clean_table_info WHERE table_code = ?", String.class, goods));
        // Each column comes back as name:desc:is_primary, ordered by name, so id comes before
        // name.
        assertEquals("id:编号:1,name:名称:0", String.join(",", jdbc.queryForList("SELECT CONCAT(column_name, ':', column_desc, ':',"
            + " is_primary) FROM column_info WHERE table_code = ? ORDER BY column_name", String.class, goods)));
        assertEquals("张三", jdbc.queryForObject("SELECT oper_name FROM clean_state_info WHERE table_code = ?", String.class, shop));
        AddTableInfoReqBO again = user(new AddTableInfoReqBO());
        again.setDatabaseCode(databaseCode);
        again.setTableNameList(Collections.singletonList("ct_shop"));
        // A table already added for this data source is refused, and the message names it.
        fails("表ct_shop已存在，同一张表只能添加一次", () -> addTableInfoService.addTableInfo(again));

        // With page size 2 the page holds 2 rows while recordsTotal is 3, which shows the total
        // counts every match and not just the page.
        QueryCleanTableInfoListReqBO list = user(new QueryCleanTableInfoListReqBO());
        list.setTableName("ct_");
        list.setPageNo(1);
        list.setPageSize(2);
        List<CleanTableInfoListBO> rows = tableListService.queryCleanTableInfoList(list).getRows();
        assertEquals(2, rows.size());
        assertEquals("未配置", rows.get(0).getTableStatusDesc());
        assertEquals(3, tableListService.queryCleanTableInfoList(list).getRecordsTotal());

        // a table past the unpublished states stops the batch, and the tables before it stay
        String tmpStatus = jdbc.queryForObject("SELECT table_status FROM clean_table_info WHERE table_code = ?", String.class, code("ct_tmp"));
        // Shop's state is saved and put back after the failed delete, because test 2 expects shop
        // as it was after the add.
        String shopState = state(shop);
        jdbc.update("UPDATE clean_state_info SET table_status = '3' WHERE table_code = ?", shop);
        DeleteCleanTableReqBO mixed = user(new DeleteCleanTableReqBO());
        // ct_tmp comes before shop in the list; the check after the refusal shows ct_tmp's status
        // did not change.
        mixed.setTableCodes(Arrays.asList(code("ct_tmp"), shop));
        fails("只有未配置状态和未发布状态的清洗表可以删除", () -> deleteCleanTableService.deleteCleanTable(mixed));
        jdbc.update("UPDATE clean_state_info SET table_status = ? WHERE table_code = ?", shopState, shop);
        assertEquals(tmpStatus, jdbc.queryForObject("SELECT table_status FROM clean_table_info WHERE table_code = ?", String.class, code("ct_tmp")));

        DeleteCleanTableReqBO delete = user(new DeleteCleanTableReqBO());
        delete.setTableCodes(Collections.singletonList(code("ct_tmp")));
        // ct_tmp is still deletable on its own, which leaves ct_goods and ct_shop in the name
        // list.
        deleteCleanTableService.deleteCleanTable(delete);
        QueryCleanTableNameReqBO names = user(new QueryCleanTableNameReqBO());
        names.setDatabaseCode(databaseCode);
        assertEquals("ct_goods,ct_shop", tableNameService.queryCleanTableName(names).getTableNameInfo().stream()
            .map(TableNameInfoBO::getTableName).collect(Collectors.joining(",")));
        // only published tables (state 3, 4) count for the "2" screens
        names.setUseModel("2");
        // Nothing is published yet, so the useModel "2" list is empty.
        assertTrue(tableNameService.queryCleanTableName(names).getTableNameInfo().isEmpty());
    }

    @Test
    @Order(2)
    void tablesArePublishedGivenTasksSwitchedAndDownloaded() throws Exception {
        // Each table goes through editTableStatus first; the batch calls below then move both
        // tables together.
        for (Long table : new Long[] {goods, shop}) {
            EditTableStatusReqBO publish = user(new EditTableStatusReqBO());
            publish.setTableCode(table);
            editTableStatusService.editTableStatus(publish);
        }
        BatchEditCleanTableStatusReqBO batch = user(new BatchEditCleanTableStatusReqBO());
        batch.setTableCodeList(Arrays.asList(goods, shop));
        // operFlag "2" sets the clean state to 2 while clean_table_info stays at 1; operFlag "1"
        // then sets it to 3, and repeating that call is refused with the publish message.
        batch.setOperFlag("2");
        batchTableStatusService.batchEditCleanTableStatus(batch);
        assertEquals("2", state(goods));
        assertEquals("1", jdbc.queryForObject("SELECT table_status FROM clean_table_info WHERE table_code = ?", String.class, goods));
        batch.setOperFlag("1");
        batchTableStatusService.batchEditCleanTableStatus(batch);
        assertEquals("3", state(shop));
        fails("只有未发布状态下可以执行发布操作", () -> batchTableStatusService.batchEditCleanTableStatus(batch));

        QueryDeptNameInfoListReqBO depts = user(new QueryDeptNameInfoListReqBO());
        depts.setDeptName("清洗表测试");
        depts.setUseModel("2");
        // Once tables are published, the dept of the data source shows up exactly once in the
        // useModel "2" list.
        assertEquals(1, deptNameService.queryDeptNameInfoList(depts).getDeptInfo().size());

        for (Long table : new Long[] {goods, shop}) {
            ConfigTaskInfoReqBO task = user(new ConfigTaskInfoReqBO());
            task.setOperFlag("1");
            task.setTableCode(table);
            task.setCleanCycle("0 0 1 * * ?");
            task.setIsSpecialDispatch("0");
            task.setCleanSwitch("2");
            // The same request sent a second time is refused, so one table can get only one task;
            // after this loop, goods is in state 4.
            configTaskInfoService.configTaskInfo(task);
            fails("该表状态不能新建任务", () -> configTaskInfoService.configTaskInfo(task));
        }
        assertEquals("4", state(goods));
        QueryCleanTaskInfoReqBO one = user(new QueryCleanTaskInfoReqBO());
        one.setTableCode(goods);
        assertEquals("就绪", taskInfoService.queryCleanTaskInfo(one).getCleanTaskInfoBO().getCleanStatusDesc());
        QueryCleanTaskInfoListReqBO tasks = user(new QueryCleanTaskInfoListReqBO());
        tasks.setDeptName("清洗表测试");
        tasks.setPageNo(1);
        tasks.setPageSize(10);
        // Both tasks are found through the dept name, and their codes feed the stop and enable
        // calls.
        List<CleanTaskInfoListBO> taskRows = taskListService.queryCleanTaskInfoList(tasks).getRows();
        assertEquals(2, taskRows.size());
        List<Long> taskCodes = taskRows.stream().map(CleanTaskInfoListBO::getTaskCode).collect(Collectors.toList());

        BatchEditCleanSwitchReqBO stop = user(new BatchEditCleanSwitchReqBO());
        stop.setTaskCodeList(taskCodes);
        stop.setOperFlag("1");
        // operFlag "1" stops the tasks; filtering by cleanStatus "2" then returns both of them.
        cleanSwitchService.editCleanSwitch(stop);
        tasks.setCleanStatus("2");
        assertEquals(2, taskListService.queryCleanTaskInfoList(tasks).getRows().size());
        tasks.setPageSize(1);
        // With page size 1 the page holds 1 row while total stays 2; the page size is set back to
        // 10 before the next calls.
        assertEquals(1, taskListService.queryCleanTaskInfoList(tasks).getRows().size());
        assertEquals(2, taskListService.queryCleanTaskInfoList(tasks).getTotal());
        tasks.setPageSize(10);
        // Stopping the same tasks again is refused, since stopped is not one of the states the
        // message lists.
        fails("只有就绪，异常终止，已完成可以进行停用操作", () -> cleanSwitchService.editCleanSwitch(stop));
        stop.setOperFlag("2");
        // operFlag "2" enables the tasks again; afterwards shop's clean_table_info status reads
        // "1".
        cleanSwitchService.editCleanSwitch(stop);
        assertEquals("1", jdbc.queryForObject("SELECT table_status FROM clean_table_info WHERE table_code = ?", String.class, shop));

        ScriptDownloadReqBO download = user(new ScriptDownloadReqBO());
        download.setTableCodeList(Arrays.asList(goods, shop));
        List<CreateImportFileRspBO> packages = scriptDownloadService.scriptDownload(download).getCreateImportFileRspBOList();
        // One package per table, named "temp_" plus the table name, in the order the codes were
        // given; the first package holds more than three files.
        assertEquals("temp_ct_goods,temp_ct_shop", packages.stream().map(CreateImportFileRspBO::getZipName).collect(Collectors.joining(",")));
        assertTrue(packages.get(0).getReateImportFileBO().size() > 3);
        EditCleanTaskStatusAfterDownloadReqBO after = user(new EditCleanTaskStatusAfterDownloadReqBO());
        after.setTableCodeList(Arrays.asList(goods, shop));
        // Marking the tables as downloaded moves goods' task from 就绪 to 运行中.
        afterDownloadService.editCleanTaskStatusAfterDownload(after);
        assertEquals("运行中", taskInfoService.queryCleanTaskInfo(one).getCleanTaskInfoBO().getCleanStatusDesc());

        QueryTaskOperationRecordListReqBO records = user(new QueryTaskOperationRecordListReqBO());
        records.setTableCode(shop);
        assertEquals("ct_shop", recordListService.queryTaskOperationRecordList(records).getTableName());
        DeleteCleanTableReqBO delete = user(new DeleteCleanTableReqBO());
        delete.setTableCodes(Collections.singletonList(goods));
        // Goods has a task by now, so it is past the states that allow deletion.
        fails("只有未配置状态和未发布状态的清洗表可以删除", () -> deleteCleanTableService.deleteCleanTable(delete));
    }

    @Test
    @Order(3)
    void ruleConfigTasksGiveTheTargetTableListAndTheQualityScripts() {
        // a quality rule-config task on each table (the rows the quality and dispatch services write)
        long task = 0;
        // Each task code is the table code plus one. After the loop, task holds shop's code, which
        // is why the quality download below expects temp_ct_shop.
        for (Long table : new Long[] {goods, shop}) {
            task = table + 1;
            jdbc.update("INSERT INTO rule_conf_task_info (task_code, table_code, task_big_type, task_sub_type, conf_status)"
                + " VALUES (?, ?, '30', '2', '1')", task, table);
            jdbc.update("INSERT INTO dispatch_task_info (task_code, table_code, task_big_type, task_sub_type, crontab_expression,"
                + " task_status) VALUES (?, ?, '30', '2', '0 0 2 * * ?', '1')", task, table);
        }
        QueryRuleConfTableNameReqBO names = user(new QueryRuleConfTableNameReqBO());
        names.setDatabaseCode(databaseCode);
        names.setTaskBigType("30");
        // Both tables have a type-30 rule-config task, so both names are listed.
        assertEquals(2, ruleConfTableNameService.queryRuleConfTableName(names).getTableNameInfo().size());
        QueryConfigRuleTableListReqBO targets = user(new QueryConfigRuleTableListReqBO());
        targets.setDatabaseCode(databaseCode);
        targets.setTaskBigType("30");
        // With shop as the target table, the list holds only ct_goods.
        targets.setTargetTableCode(shop);
        assertEquals("ct_goods", configRuleTableListService.queryConfigRuleTableList(targets).getConfigRuleTableListBOList()
            .stream().map(ConfigRuleTableListBO::getTableName).collect(Collectors.joining(",")));
        fails("必传参数当前表编码【targetTableCode】为空", () -> {
            // The null is set inside the lambda, so it happens within the call that fails()
            // checks; targets is not used after this.
            targets.setTargetTableCode(null);
            configRuleTableListService.queryConfigRuleTableList(targets);
        });

        QualityScriptDownloadReqBO download = user(new QualityScriptDownloadReqBO());
        download.setTaskCodeList(Collections.singletonList(task));
        List<CreateImportFileRspBO> packages = qualityScriptDownloadService.scriptDownload(download).getCreateImportFileRspBOList();
        assertEquals(1, packages.size());
        assertEquals("temp_ct_shop", packages.get(0).getZipName());
        // The check is COUNT > 0, not == 1, because oper_log keeps rows with the same content from
        // earlier runs.
        assertTrue(jdbc.queryForObject("SELECT COUNT(1) FROM oper_log WHERE oper_content = '下载:[ct_shop]表dataworks脚本'", Integer.class) > 0);
        download.setTaskCodeList(null);
        // A null task list is refused with the message naming TaskCodeList.
        fails("必传参数调度任务编码列表【TaskCodeList】为空", () -> qualityScriptDownloadService.scriptDownload(download));
    }
}
