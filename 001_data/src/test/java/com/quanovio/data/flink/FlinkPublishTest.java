/*
 * Seeds clean-table, column, task, rule and rule-binding rows under fixed codes through
 * JdbcTemplate. It then drives Flink script creation and publication and checks the rows written
 * to task_publish, task_publish_file and flink_parameter. The PER_CLASS lifecycle lets the
 * @BeforeAll method be an instance method that uses the injected JdbcTemplate. Within the main
 * test, creation runs before publication, because publication takes the task_publish unids that
 * creation wrote.
 */
package com.quanovio.data.flink;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.cleanrule.bo.ScriptDownloadReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.flink.bo.FlinkPublishReqBO;
import com.quanovio.data.flink.service.GoveGetFlinkDfStringService;
import com.quanovio.data.flink.service.GovePublishToFlinkService;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.task.service.CreateFlinkConfFileService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Flink: two clean tables (fl_orders with a FLINK clean rule on id, fl_users without) get their Flink scripts
 * generated and recorded for publication, then are released through the stand-in Flink scripts.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class FlinkPublishTest extends GovernanceTest {

    /**
     * These codes match the fixture rows. NO_TASK has a table row but no clean_task_info row.
     */
    private static final long ORDERS = 913001L;
    private static final long USERS = 913002L;
    private static final long NO_TASK = 913003L;

    @Autowired private CreateFlinkConfFileService createFlinkConfFileService;
    @Autowired private GovePublishToFlinkService publishToFlinkService;
    @Autowired private GoveGetFlinkDfStringService dfStringService;
    @Autowired private JdbcTemplate jdbc;

    @BeforeAll
    void fixtures() {
        // The backslash makes the underscore literal in LIKE, so only names starting with "fl_"
        // match rather than "fl" plus any character.
        jdbc.update("DELETE FROM task_publish_file WHERE database_table_id LIKE 'fl\\_%'");
        jdbc.update("DELETE FROM task_publish WHERE publish_name LIKE 'fl\\_%'");
        jdbc.update("DELETE FROM flink_parameter WHERE table_name LIKE 'fl\\_%'");
        // The three test codes are removed from each table before the inserts, so rerunning the
        // fixture does not duplicate rows.
        for (String t : new String[] {"cleanrule_relation", "column_info", "clean_task_info", "clean_table_info"}) {
            jdbc.update("DELETE FROM " + t + " WHERE table_code BETWEEN 913001 AND 913003");
        }
        jdbc.update("DELETE FROM clean_rule_expression WHERE rule_code = 'ZN9901'");
        jdbc.update("INSERT INTO clean_table_info (table_code, table_name, table_desc, dept_code, dept_name) VALUES"
            + " (913001, 'fl_orders', '订单', 'D01', '商务局'), (913002, 'fl_users', '用户', 'D01', '商务局'),"
            + " (913003, 'fl_none', '无任务', 'D01', '商务局')");
        // column_flag '1' marks business columns, and src_sys gets '2'. Flag-2 columns must stay
        // out of the generated DDL.
        jdbc.update("INSERT INTO column_info (column_code, table_code, column_name, column_desc, column_type, column_flag)"
            + " VALUES (913011, 913001, 'id', '编号', 'BIGINT', '1'), (913012, 913001, 'amount', '金额', 'DECIMAL(10,2)', '1'),"
            + " (913013, 913002, 'name', '姓名', 'STRING', '1'), (913014, 913002, 'src_sys', '来源', 'STRING', '2')");
        jdbc.update("INSERT INTO clean_task_info (task_code, table_code, clean_cycle) VALUES (913021, 913001, '0 0 1 * * ?'),"
            + " (913022, 913002, '0 0 1 * * ?')");
        // The expression's &1 placeholder becomes the bound column's name, so the df script
        // filters on "id is not null".
        jdbc.update("INSERT INTO clean_rule_expression (rule_code, rule_expression, expression_suit_db, expression_status)"
            + " VALUES ('ZN9901', '&1 is not null', 'FLINK', '1')");
        // Only fl_orders' id column is bound to the rule. fl_users has no rule, and so its df
        // script gets no where clause.
        jdbc.update("INSERT INTO cleanrule_relation (table_code, column_code, rule_code, rule_name) VALUES"
            + " (913001, 913011, 'ZN9901', '非空')");
    }

    /**
     * Varargs lets tables() with no codes build the empty list for the refusal test.
     */
    private static ScriptDownloadReqBO tables(Long... codes) {
        ScriptDownloadReqBO req = new ScriptDownloadReqBO();
        req.setTableCodeList(Arrays.asList(codes));
        req.setName("张三");
        req.setUserId(7L);
        return req;
    }

    private static FlinkPublishReqBO publish(List<Long> unids) {
        FlinkPublishReqBO req = new FlinkPublishReqBO();
        req.setUnidList(unids);
        req.setName("李四");
        req.setUserId(8L);
        return req;
    }

    /**
     * Each creation adds new file rows, so the newest row of that name is read.
     */
    private String file(String name) {
        return jdbc.queryForObject("SELECT file_content FROM task_publish_file WHERE file_name = ? ORDER BY unid DESC LIMIT 1",
            String.class, name);
    }

    @Test
    void tableScriptsAreGeneratedPublishedAndReleasedToFlink() {
        createFlinkConfFileService.createFlinkConf(tables(ORDERS, USERS));
        // modify_type '1' with status '1' selects the records from this first creation that are
        // not yet published, ordered fl_orders then fl_users.
        List<Long> unids = jdbc.queryForList("SELECT unid FROM task_publish WHERE publish_name IN ('fl_orders', 'fl_users')"
            + " AND node_type = 'FLINK' AND modify_type = '1' AND status = '1' ORDER BY unid", Long.class);
        assertEquals(2, unids.size());
        // Four files per table are recorded under the publish record, listed in sorted order by
        // GROUP_CONCAT.
        assertEquals("fl_orders_ad_rt.sql,fl_orders_ddl.sql,fl_orders_df.sql,fl_orders_df_rt.sql", jdbc.queryForObject(
            "SELECT GROUP_CONCAT(file_name ORDER BY file_name) FROM task_publish_file WHERE publish_id = ?", String.class, unids.get(0)));
        String ddl = file("fl_orders_ddl.sql");
        // The DDL declares the source table under the _ad suffix, with each column, its type and
        // its description.
        assertTrue(ddl.contains("CREATE TABLE  fl_orders_ad(\n`id`  BIGINT  comment '编号' \n,`amount`"), ddl);
        assertTrue(ddl.contains("'properties.bootstrap.servers' = '127.0.0.1:9092'"), ddl);
        // The df script reads the _ad table and ends with the where clause built from the bound
        // rule.
        assertTrue(file("fl_orders_df.sql").endsWith(" from fl_orders_ad \n  where \nid is not null\n"), file("fl_orders_df.sql"));
        // system columns (flag 2, 3) stay out of the DDL
        assertTrue(!file("fl_users_ddl.sql").contains("src_sys"));
        // Creating fl_orders again records a new publish row with modify_type '2'.
        createFlinkConfFileService.createFlinkConf(tables(ORDERS));
        assertEquals("2", jdbc.queryForObject("SELECT modify_type FROM task_publish WHERE publish_name = 'fl_orders'"
            + " ORDER BY unid DESC LIMIT 1", String.class));

        // Publication takes the unids from the first creation, not the later one.
        publishToFlinkService.publishFlink(publish(unids));
        for (Long unid : unids) {
            // A published record moves to status '2'.
            assertEquals("2", jdbc.queryForObject("SELECT status FROM task_publish WHERE unid = ?", String.class, unid));
            String jobId = jdbc.queryForObject("SELECT job_id FROM task_publish WHERE unid = ?", String.class, unid);
            // the DDL release (kafkacleanjob.sh) and the SQL release (flinkJobSubmit.sh), each a fresh Flink job id
            assertTrue(jobId.matches("( [0-9a-f]{32}){2}"), jobId);
        }
        // Four parameter rows for the two tables, that is, two per published table.
        assertEquals(4, jdbc.queryForObject("SELECT COUNT(1) FROM flink_parameter WHERE table_name IN ('fl_orders', 'fl_users')",
            Integer.class));
        // The publisher name is taken from the publish request.
        assertEquals("李四", jdbc.queryForObject("SELECT publish_oper_name FROM task_publish WHERE unid = ?", String.class, unids.get(1)));
    }

    @Test
    void dfScriptOfATableWithoutCleanRulesHasNoWhere() {
        // A single plain STRING column is passed directly, without a database lookup of rules.
        ColumnBO name = new ColumnBO();
        name.setColumnName("name");
        name.setColumnType("STRING");
        name.setColumnFlag("1");
        CreateImportFileReqBO req = new CreateImportFileReqBO();
        req.setTableName("fl_users");
        req.setColumnBo(Collections.singletonList(name));
        assertTrue(dfStringService.flinkDfStr(req).endsWith(" from fl_users_ad \n"));
    }

    @Test
    void requestsWithoutTablesTasksOrFilesAreRefused() {
        assertEquals("必传参数表名列表【TableCodeList】为空", assertThrows(ZTBusinessException.class,
            () -> createFlinkConfFileService.createFlinkConf(tables())).getMessage());
        assertEquals("未查询到任务信息！", assertThrows(ZTBusinessException.class,
            () -> createFlinkConfFileService.createFlinkConf(tables(NO_TASK))).getMessage());
        assertEquals("必传参数【unidList】为空", assertThrows(ZTBusinessException.class,
            () -> publishToFlinkService.publishFlink(publish(Collections.emptyList()))).getMessage());
        assertEquals("未查询到待发布任务！", assertThrows(ZTBusinessException.class,
            () -> publishToFlinkService.publishFlink(publish(Collections.singletonList(-1L)))).getMessage());
    }
}
