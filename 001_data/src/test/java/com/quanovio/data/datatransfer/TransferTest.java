/*
 * Integration tests for transfer rules that map columns of two source clean tables into one target
 * table. They drive the add, list, detail, update, delete, publish, submit, SQL, mapping, task and
 * lookup services, and check the results both in service responses and by querying the tables
 * directly through JdbcTemplate. Each rule test first calls fixture, which removes every rule on
 * the target table together with its dependent rows and rewrites the three clean tables with three
 * columns each, so the tests do not depend on run order. request builds the same two-source rule
 * every time from JSON strings. The last test works separately: it registers a MySQL source and
 * reads a live table's columns through the table-info service.
 */
package com.quanovio.data.datatransfer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.database.bo.GovernanceInsertDatabaseInfoReqBO;
import com.quanovio.data.database.service.GovernanceInsertDatabaseInfoBusiService;
import com.quanovio.data.datagovernance.api.datatransfer.QryTableInfoService;
import com.quanovio.data.datatransfer.bo.QryTableInfoReqBO;
import com.quanovio.data.cleanrule.bo.QryTableNameAndDescReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.service.QryTableNameAndDescService;
import com.quanovio.data.datagovernance.api.datatransfer.QryTransferInfoSqlService;
import com.quanovio.data.datagovernance.api.datatransfer.bo.ConfigTransferTaskInfoReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QryColumnInfoListByTableNameReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QryColumnMappingListReqBO;
import com.quanovio.data.datatransfer.bo.QryColumnMappingListRspBO;
import com.quanovio.data.datatransfer.bo.QrySourceTableWhereInfoReqBO;
import com.quanovio.data.datatransfer.bo.QryTableListReqBO;
import com.quanovio.data.datatransfer.bo.QueryTransferTaskInfoListReqBO;
import com.quanovio.data.datatransfer.bo.QueryTransferTaskInfoListRspBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QryTransferInfoReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.UpdateTransferAndSubmitReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.UpdateTransferReqBO;
import com.quanovio.data.datatransfer.bo.AddTransferReqBO;
import com.quanovio.data.datatransfer.bo.AddTransferRspBO;
import com.quanovio.data.datatransfer.bo.BatchDeleteChangeRuleTableReqBO;
import com.quanovio.data.datatransfer.bo.BatchEditTableStatusReqBO;
import com.quanovio.data.datatransfer.bo.QryTransferInfoRspBO;
import com.quanovio.data.datatransfer.bo.QryTransferListReqBO;
import com.quanovio.data.datatransfer.bo.QryTransferListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Transfer rules: a rule from two source tables (a join, a where condition, a direct and a self-defined column
 * mapping) into a target table is added, listed, queried, updated and deleted; a submitted rule cannot be deleted;
 * a rule added and published, and a published rule edited and submitted again (version 1.1, its TP005 scripts).
 */
class TransferTest extends GovernanceTest {

    @Autowired private JdbcTemplate jdbc;
    @Autowired private AddTransferService addService;
    @Autowired private QryTransferListService listService;
    @Autowired private QryTransferInfoService infoService;
    @Autowired private UpdateTransferService updateService;
    @Autowired private BatchDeleteChangeRuleTableService deleteService;
    @Autowired private AddTransferAndPublishService addAndPublishService;
    @Autowired private UpdateTransferAndSubmitService updateAndSubmitService;
    @Autowired private BatchEditTableStatusService editStatusService;
    @Autowired private QryTransferInfoSqlService sqlService;
    @Autowired private QrySourceTableWhereInfoService whereService;
    @Autowired private QryColumnMappingListService mappingListService;
    @Autowired private QueryTransferTaskInfoListService taskListService;
    @Autowired private ConfigTransferTaskInfoService configTaskService;
    @Autowired private QryTableNameAndDescService nameAndDescService;
    @Autowired private QryColumnInfoListByTableNameService columnListService;
    @Autowired private QryTableListService tableListService;
    @Autowired private QryTableInfoService tableInfoService;
    @Autowired private GovernanceInsertDatabaseInfoBusiService insertDatabaseService;

    /**
     * Fixed codes for the two source tables and the target; column codes are derived as code*10
     * plus 0, 1 or 2 for id, name and dept, e.g. SRC_A * 10 + 1 = 9150000011 is column name of
     * SRC_A.
     */
    private static final long SRC_A = 915000001L, SRC_B = 915000002L, TGT = 915000003L;

    private void fixture() {
        // Subquery for every mapping code of a rule on the target table, inlined into each delete
        // below.
        String rules = "SELECT mapping_code FROM change_rule_table WHERE table_code = " + TGT;
        // Join relations are found only through the where rows, so they are deleted before
        // source_table_where_info; every child table is found through change_rule_table, which is
        // therefore cleared last.
        jdbc.update("DELETE FROM column_join_relation WHERE source_where_code IN"
                + " (SELECT source_where_code FROM source_table_where_info WHERE mapping_code IN (" + rules + "))");
        jdbc.update("DELETE FROM source_table_where_info WHERE mapping_code IN (" + rules + ")");
        jdbc.update("DELETE FROM output_column_relation WHERE mapping_code IN (" + rules + ")");
        jdbc.update("DELETE FROM clean_task_info WHERE mapping_code IN (" + rules + ")");
        jdbc.update("DELETE FROM change_rule_table WHERE table_code = ?", TGT);
        // REPLACE INTO overwrites rows from earlier runs, so each table is named tr_t plus its
        // code and carries the columns id, name and dept every time.
        for (long t : new long[] {SRC_A, SRC_B, TGT}) {
            jdbc.update("REPLACE INTO clean_table_info (table_code, table_name, table_desc, database_source, table_status)"
                    + " VALUES (?, ?, ?, '1', '1')", t, "tr_t" + t, "transfer table " + t);
            jdbc.update("REPLACE INTO column_info (column_code, table_code, column_name, column_desc, column_type)"
                    + " VALUES (?, ?, 'id', 'id', 'bigint')", t * 10, t);
            jdbc.update("REPLACE INTO column_info (column_code, table_code, column_name, column_desc, column_type)"
                    + " VALUES (?, ?, 'name', 'name', 'varchar')", t * 10 + 1, t);
            jdbc.update("REPLACE INTO column_info (column_code, table_code, column_name, column_desc, column_type)"
                    + " VALUES (?, ?, 'dept', 'dept', 'varchar')", t * 10 + 2, t);
        }
    }

    private AddTransferReqBO request() {
        AddTransferReqBO req = new AddTransferReqBO();
        req.setTargetTableCode(TGT);
        req.setTargetTableName("tr_t" + TGT);
        req.setUserId(1L);
        req.setName("tester");
        // SRC_A gets alias a and the where condition a.id > 0; SRC_B gets alias b and a left join
        // to SRC_A on id = id, and its join list is itself a JSON string inside this JSON, hence
        // the escaped quotes.
        req.setSourceTableInfoBOList("[{\"sourceTableCode\":" + SRC_A + ",\"sourceTableAlias\":\"a\",\"whereInfo\":\"a.id > 0\"},"
                + "{\"sourceTableCode\":" + SRC_B + ",\"sourceTableAlias\":\"b\",\"joinType\":\"left join\",\"relationTableCode\":"
                + SRC_A + ",\"columnJoinRelationBOList\":\"[{\\\"sourceColumnCode\\\":" + (SRC_A * 10)
                + ",\\\"sourceColumnName\\\":\\\"id\\\",\\\"smallColumnCode\\\":" + (SRC_B * 10) + ",\\\"smallColumnName\\\":\\\"id\\\"}]\"}]");
        // Three mappings in sort order: a.id to target id, the expression concat(a.name, b.name)
        // with no source column to target name, and b.dept to target dept.
        req.setColumnMappingBOList("[{\"sourceTableCode\":" + SRC_A + ",\"sourceColumnCode\":" + (SRC_A * 10)
                + ",\"sourceColumnName\":\"id\",\"targetTableCode\":" + TGT + ",\"targetColumnCode\":" + (TGT * 10)
                + ",\"targetColumnName\":\"id\",\"sort\":1},"
                + "{\"selfDefineContent\":\"concat(a.name, b.name)\",\"targetTableCode\":" + TGT + ",\"targetColumnCode\":"
                + (TGT * 10 + 1) + ",\"targetColumnName\":\"name\",\"sort\":2},"
                + "{\"sourceTableCode\":" + SRC_B + ",\"sourceColumnCode\":" + (SRC_B * 10 + 2)
                + ",\"sourceColumnName\":\"dept\",\"targetTableCode\":" + TGT + ",\"targetColumnCode\":" + (TGT * 10 + 2)
                + ",\"targetColumnName\":\"dept\",\"sort\":3}]");
        return req;
    }

    @Test
    void addListQueryUpdateDelete() {
        fixture();
        AddTransferReqBO req = request();
        req.setFlag("1");
        AddTransferRspBO added = addService.addTransfer(req);

        QryTransferListReqBO listReq = new QryTransferListReqBO();
        listReq.setTableName("tr_t" + TGT);
        QryTransferListRspBO list = listService.qryTransferList(listReq);
        // The list is filtered by target table name, and exactly one row must carry the new
        // mapping code.
        assertEquals(1, list.getRows().stream().filter(r -> added.getMappingCode().equals(r.getMappingCode())).count());

        QryTransferInfoReqBO infoReq = new QryTransferInfoReqBO();
        infoReq.setMappingCode(added.getMappingCode());
        QryTransferInfoRspBO info = infoService.qryTransferInfo(infoReq);
        assertEquals(2, info.getSourceTableInfoBOList().size());
        assertEquals(3, info.getColumnMappingBOList().size());
        // Mappings come back in sort order, so index 1 is the self-defined expression.
        assertEquals("concat(a.name, b.name)", info.getColumnMappingBOList().get(1).getSelfDefineContent());
        // The joined table SRC_B stores the alias of the table it joins to, a, as its master
        // alias.
        assertEquals("a", jdbc.queryForObject("SELECT master_table_alias FROM source_table_where_info"
                + " WHERE mapping_code = ? AND source_table_code = ?", String.class, added.getMappingCode(), SRC_B));

        UpdateTransferReqBO upd = new UpdateTransferReqBO();
        // Copies the fields of a fresh add request, so the update carries the same rule content as
        // the add.
        org.springframework.beans.BeanUtils.copyProperties(request(), upd);
        upd.setMappingCode(added.getMappingCode());
        upd.setTaskCode(added.getTaskCode());
        upd.setIsSubmit(false);
        Long newCode = updateService.updateTransfer(upd).getMappingCode();
        // The update stores the rule under a new mapping code and leaves no column mappings under
        // the old one.
        assertNotEquals(added.getMappingCode(), newCode);
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM output_column_relation WHERE mapping_code = ?",
                Integer.class, added.getMappingCode()));

        // only a draft (status 1) can be deleted
        BatchDeleteChangeRuleTableReqBO del = new BatchDeleteChangeRuleTableReqBO();
        del.setMappingCodeList(Collections.singletonList(newCode));
        // Forces status 2 directly to check that deletion is refused, then resets the status to 1
        // so the same request succeeds.
        jdbc.update("UPDATE change_rule_table SET table_status = '2' WHERE mapping_code = ?", newCode);
        assertEquals("只有草稿状态的可以删除",
                assertThrows(ZTBusinessException.class, () -> deleteService.batchDeleteChangeRuleTable(del)).getMessage());
        jdbc.update("UPDATE change_rule_table SET table_status = '1' WHERE mapping_code = ?", newCode);
        deleteService.batchDeleteChangeRuleTable(del);
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM change_rule_table WHERE mapping_code = ?",
                Integer.class, newCode));
        // Deletion also removes the rule's where rows.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM source_table_where_info WHERE mapping_code = ?",
                Integer.class, newCode));
    }

    @Test
    void publishAndSubmit() {
        fixture();
        AddTransferReqBO req = request();
        req.setFlag("1");
        addAndPublishService.addTransferAndPublish(req);
        // The result of the publish call is not used; the new rule is taken as the highest mapping
        // code on the target.
        Long code = jdbc.queryForObject("SELECT MAX(mapping_code) FROM change_rule_table WHERE table_code = ?", Long.class, TGT);
        Long task = jdbc.queryForObject("SELECT task_code FROM change_rule_table WHERE mapping_code = ?", Long.class, code);
        // A published rule is left in status 2.
        assertEquals("2", jdbc.queryForObject("SELECT table_status FROM change_rule_table WHERE mapping_code = ?", String.class, code));
        // The publish row is named TP005_ plus the target table name and must have at least one
        // file.
        Long publishId = jdbc.queryForObject("SELECT MAX(unid) FROM task_publish WHERE task_code = ? AND publish_name = ?",
                Long.class, task, "TP005_tr_t" + TGT);
        assertTrue(jdbc.queryForObject("SELECT COUNT(*) FROM task_publish_file WHERE publish_id = ?", Integer.class, publishId) > 0);

        // only a draft can be submitted
        BatchEditTableStatusReqBO submit = new BatchEditTableStatusReqBO();
        submit.setMappingCodeList(Collections.singletonList(code));
        submit.setOperFlag("1");
        // The published rule has status 2, so a submit with operFlag 1 is refused.
        assertEquals("只有草稿状态下可以执行提交操作",
                assertThrows(ZTBusinessException.class, () -> editStatusService.batchEditTableStatus(submit)).getMessage());

        // editing a submitted rule and submitting it again gives version 1.1, the latest snapshot
        UpdateTransferAndSubmitReqBO upd = new UpdateTransferAndSubmitReqBO();
        org.springframework.beans.BeanUtils.copyProperties(request(), upd);
        upd.setMappingCode(code);
        upd.setTaskCode(task);
        updateAndSubmitService.updateTransferAndSubmit(upd);
        // The double values are compared with a small tolerance; the rule, its snapshot flagged as
        // newest and the dispatch task must all read 1.1.
        assertEquals(1.1, jdbc.queryForObject("SELECT rule_version FROM change_rule_table WHERE task_code = ?", Double.class, task), 1e-9);
        assertEquals(1.1, jdbc.queryForObject("SELECT rule_version FROM change_rule_table_version WHERE task_code = ?"
                + " AND is_new_version = '1'", Double.class, task), 1e-9);
        assertEquals(1.1, jdbc.queryForObject("SELECT rule_conf_version FROM dispatch_task_info WHERE task_code = ?",
                Double.class, task), 1e-9);
        // a second edit: 1.2 in the rule, its snapshot, its dispatch task and its publish row
        upd.setMappingCode(jdbc.queryForObject("SELECT mapping_code FROM change_rule_table WHERE task_code = ?", Long.class, task));
        updateAndSubmitService.updateTransferAndSubmit(upd);
        // CONCAT_WS joins the four values with slashes, so one comparison checks the rule, the
        // newest snapshot, the dispatch task and the modify_type of the latest publish row.
        assertEquals("1.2/1.2/1.2/1.2", jdbc.queryForObject("SELECT CONCAT_WS('/', r.rule_version, (SELECT rule_version FROM"
                + " change_rule_table_version WHERE task_code = r.task_code AND is_new_version = '1'), (SELECT rule_conf_version"
                + " FROM dispatch_task_info WHERE task_code = r.task_code), (SELECT modify_type FROM task_publish WHERE task_code"
                + " = r.task_code ORDER BY unid DESC LIMIT 1)) FROM change_rule_table r WHERE r.task_code = ?", String.class, task));
    }

    @Test
    void sqlMappingsTasksAndLookups() {
        fixture();
        AddTransferReqBO req = request();
        req.setFlag("1");
        addAndPublishService.addTransferAndPublish(req);
        Long code = jdbc.queryForObject("SELECT MAX(mapping_code) FROM change_rule_table WHERE table_code = ?", Long.class, TGT);

        QryTransferInfoReqBO sqlReq = new QryTransferInfoReqBO();
        sqlReq.setMappingCode(code);
        String sql = sqlService.qryTransferInfoSql(sqlReq);
        // The generated SQL must hold both aliased tables, the left join on the id columns and the
        // self-defined expression; the SQL itself is the failure message.
        assertTrue(sql.contains("tr_t" + SRC_A + " AS a") && sql.contains("left join tr_t" + SRC_B + " AS b")
                && sql.contains("on a.id = b.id") && sql.contains(",concat(a.name, b.name)"), sql);

        QrySourceTableWhereInfoReqBO whereReq = new QrySourceTableWhereInfoReqBO();
        whereReq.setMappingCode(code);
        // Returns the where condition stored for the rule's first source table.
        assertEquals("a.id > 0", whereService.qrySourceTableWhereInfo(whereReq).getWhereInfo());

        QryColumnMappingListReqBO mapReq = new QryColumnMappingListReqBO();
        mapReq.setTargetTableName("tr_t" + TGT);
        // Looked up by target table name; the source table map is keyed by source table code.
        QryColumnMappingListRspBO mapping = mappingListService.qryColumnMappingList(mapReq);
        assertEquals(TGT, mapping.getTargetTableBO().getTargetTableCode());
        // each source table of the rule with its own mapped columns
        assertEquals("id", mapping.getSourceTableMap().get(SRC_A).getSourceColumnBOList().get(0).getSourceColumnName());
        assertEquals("dept", mapping.getSourceTableMap().get(SRC_B).getSourceColumnBOList().get(0).getSourceColumnName());

        // a task on a submitted rule; the rule then has status 3 and takes no second one
        ConfigTransferTaskInfoReqBO task = new ConfigTransferTaskInfoReqBO();
        task.setMappingCode(code);
        task.setOperFlag("1");
        task.setCleanCycle("1000");
        task.setIsSpecialDispatch("0");
        task.setCleanSwitch("1");
        configTaskService.configTransferTaskInfo(task);
        // The same request is sent a second time and must now be refused.
        assertEquals("该转换配置状态不能新建任务",
                assertThrows(ZTBusinessException.class, () -> configTaskService.configTransferTaskInfo(task)).getMessage());
        QueryTransferTaskInfoListReqBO taskReq = new QueryTransferTaskInfoListReqBO();
        taskReq.setTableName("tr_t" + TGT);
        // The row for this rule in the task list reports clean status 2 once the task is
        // configured.
        assertEquals("2", taskListService.queryTransferTaskInfoList(taskReq).getRows().stream()
                .filter(r -> code.equals(r.getMappingCode())).findFirst().get().getCleanStatus());

        QryTableNameAndDescReqBO names = new QryTableNameAndDescReqBO();
        names.setUseMode("2");
        // With use mode 2 the returned names include the target table.
        assertTrue(nameAndDescService.qryTableNameAndDesc(names).getTableNameList().contains("tr_t" + TGT));

        QryColumnInfoListByTableNameReqBO cols = new QryColumnInfoListByTableNameReqBO();
        cols.setTableCode(SRC_A);
        // The search text nam matches only the name column of SRC_A.
        cols.setSearchName("nam");
        assertEquals(1, columnListService.qryColumnInfoListByTableName(cols).getColumnBOList().size());
        assertTrue(tableListService.qryTableList(new QryTableListReqBO()).getTableInfoBOList().stream()
                .anyMatch(t -> ("tr_t" + SRC_A).equals(t.getTableName())));
    }

    /** Filtered by clean status, the task list is cut to the requested page. */
    @Test
    void taskListFilteredByCleanStatusIsPaged() {
        fixture();
        for (int i = 0; i < 2; i++) {
            AddTransferReqBO req = request();
            req.setFlag("1");
            addService.addTransfer(req);
        }
        // Sets both rules to status 2 directly, bypassing the submit service.
        jdbc.update("UPDATE change_rule_table SET table_status = '2' WHERE table_code = ?", TGT);
        QueryTransferTaskInfoListReqBO taskReq = new QueryTransferTaskInfoListReqBO();
        taskReq.setTableName("tr_t" + TGT);
        taskReq.setCleanStatus("1");
        taskReq.setPageSize(1);
        QueryTransferTaskInfoListRspBO page = taskListService.queryTransferTaskInfoList(taskReq);
        // Two rules match clean status 1, but page size 1 returns one row, while recordsTotal and
        // total both count the two matches.
        assertEquals("1 2 2", page.getRows().size() + " " + page.getRecordsTotal() + " " + page.getTotal());
    }

    /** A source table read as a clean table the first time, its new column picked up the next time. */
    @Test
    void tableInfoFromSource() {
        jdbc.execute("CREATE DATABASE IF NOT EXISTS bigdatahouse DEFAULT CHARSET utf8mb4");
        jdbc.execute("DROP TABLE IF EXISTS bigdatahouse.tr_src");
        // The table and column comments become the descriptions read back from the source.
        jdbc.execute("CREATE TABLE bigdatahouse.tr_src (id INT COMMENT '编号', name VARCHAR(32) COMMENT '名称') COMMENT '转换源'");
        // Removes tr_src columns before its clean table, since the columns are found through that
        // table.
        jdbc.update("DELETE FROM column_info WHERE table_code IN (SELECT table_code FROM clean_table_info WHERE table_name = 'tr_src')");
        jdbc.update("DELETE FROM clean_table_info WHERE table_name = 'tr_src'");
        // Clears earlier registrations, because the database code below is read with
        // queryForObject, which needs exactly one row for the department.
        jdbc.update("DELETE FROM database_info WHERE dept_name = '转换测试'");
        GovernanceInsertDatabaseInfoReqBO db = new GovernanceInsertDatabaseInfoReqBO();
        db.setDeptName("转换测试");
        db.setDatabaseType("MS");
        db.setIpAddr("127.0.0.1");
        db.setPortNum("3306");
        db.setServerName("bigdatahouse");
        db.setUserName("dataplat");
        db.setUserPass("dataplat");
        db.setSysCode("ZHCS");
        db.setSysName("转换系统");
        db.setTableSchema("bigdatahouse");
        db.setName("tester");
        db.setUserId(1L);
        db.setOperMode("数据源管理");
        assertEquals("0", insertDatabaseService.insertDatabaseInfoBusi(db).getCode());
        // Writes config state 1 on the new source directly, since the request sets none.
        jdbc.update("UPDATE database_info SET config_state = '1' WHERE dept_name = '转换测试'");

        QryTableInfoReqBO req = new QryTableInfoReqBO();
        req.setDatabaseCode(jdbc.queryForObject("SELECT database_code FROM database_info WHERE dept_name = '转换测试'", String.class));
        req.setTableName("tr_src");
        // The first call reads the two columns of the source table.
        assertEquals(2, tableInfoService.qryTableInfo(req).getColumnBOList().size());
        jdbc.execute("ALTER TABLE bigdatahouse.tr_src ADD COLUMN city VARCHAR(32) COMMENT '城市'");
        // After ADD COLUMN the next call returns three, so the columns are read from the source
        // again rather than reused from the first call.
        assertEquals(3, tableInfoService.qryTableInfo(req).getColumnBOList().size());
        // a column dropped and another added at once: both changes are picked up
        jdbc.execute("ALTER TABLE bigdatahouse.tr_src DROP COLUMN name, ADD COLUMN town VARCHAR(32) COMMENT '镇'");
        assertEquals("city,id,town", tableInfoService.qryTableInfo(req).getColumnBOList().stream().map(c -> c.getColumnName())
                .sorted().collect(Collectors.joining(",")));
        // A null table name is refused with the required-parameter message.
        req.setTableName(null);
        assertEquals("必传参数表名【tableName】为空",
                assertThrows(ZTBusinessException.class, () -> tableInfoService.qryTableInfo(req)).getMessage());
    }
}
