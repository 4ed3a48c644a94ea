/*
 * Tests generating and publishing task scripts. ruleConfFileService.createConf writes a rule
 * configuration task's Hive scripts as files of its publish row; dispatchPublishService then adds
 * coordinator.xml, job.properties and workflow.xml, uploads the files under the Oozie HDFS path
 * and submits a coordinator whose job id reaches the row later and is awaited with `published`.
 * Clean tables take another path, through cleanTablePublishService, which builds the scripts from
 * rules bound to their columns. Two tests call the business-governance, clean and quality file
 * builders directly. All data comes from TaskScriptFixture helpers with run-unique names.
 */
package com.quanovio.data.taskscript;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanovio.data.cleanrule.bo.AddCleanRuleInfoReqBO;
import com.quanovio.data.cleanrule.bo.EditCleanRuleReqBO;
import com.quanovio.data.cleanrule.bo.ScriptDownloadReqBO;
import com.quanovio.data.cleanrule.service.AddCleanRuleInfoService;
import com.quanovio.data.cleanrule.service.EditCleanRuleService;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QueryRuleConfRelationReqBO;
import com.quanovio.data.cleanrule.bo.CleanRuleInfoBO;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.bo.CreateScriptFileReqBO;
import com.quanovio.data.task.bo.CreateRuleConfFileReqBO;
import com.quanovio.data.task.service.CreateOozieConfFileService;
import com.quanovio.data.task.service.CreateQualityOozieConfFileService;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.task.service.CreateRuleConfBusiGoveFileService;
import com.quanovio.data.task.service.CreateRuleConfCleanFileService;
import com.quanovio.data.task.service.CreateRuleConfFileService;
import com.quanovio.data.task.service.CreateRuleConfQualityFileService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.data.utils.CodeUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.oozie.client.CoordinatorJob;
import org.apache.oozie.client.OozieClient;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Task scripts: the Hive scripts of a rule configuration task (clean or quality) are generated and stored, then its
 * dispatch task's Oozie workflow is generated, uploaded and run by the Oozie stand-in; clean tables are published the
 * same way from their clean rules; a business-governance script is built from a transfer mapping.
 */
class TaskScriptTest extends TaskScriptFixture {

    @Autowired
    private CreateRuleConfFileService ruleConfFileService;
    @Autowired
    private CreateQualityOozieConfFileService dispatchPublishService;
    @Autowired
    private CreateOozieConfFileService cleanTablePublishService;
    @Autowired
    private CreateRuleConfBusiGoveFileService busiGoveFileService;
    @Autowired
    private CreateRuleConfCleanFileService cleanFileService;
    @Autowired
    private CreateRuleConfQualityFileService qualityFileService;
    @Autowired
    private AddCleanRuleInfoService addCleanRuleService;
    @Autowired
    private EditCleanRuleService editCleanRuleService;

    /**
     * A script-generation request for one task. User id 7 becomes the publish row's oper_id.
     */
    private static CreateRuleConfFileReqBO scriptsOf(long taskCode) {
        CreateRuleConfFileReqBO req = new CreateRuleConfFileReqBO();
        req.setTaskCodeList(Collections.singletonList(taskCode));
        req.setUserId(7L);
        req.setName("张三");
        return req;
    }

    /**
     * The dispatch publish request carries a name but no user id. This is why the published
     * dispatch task ends with a null oper_id but a set oper_name.
     */
    private static QueryRuleConfRelationReqBO dispatchOf(long taskCode) {
        QueryRuleConfRelationReqBO req = new QueryRuleConfRelationReqBO();
        req.setTaskCodeList(Collections.singletonList(taskCode));
        req.setName("张三");
        return req;
    }

    /** A quality table t_person_<run>: not-null rule on name and sex, range rule on age; its task's scripts stored. */
    private long qualityTask(String table) {
        // Two quality rules of big type 30. The not-null rule has only the column placeholder &1;
        // the range rule also uses &2 and &3, which are filled from the relation's para_json.
        String notNull = rule("30", "2", "&1 is null or &1 = ''");
        String range = rule("30", "2", "&1 < &2 or &1 > &3");
        long[] t = table(table, "id:int", "name:varchar", "sex:varchar", "age:int");
        long task = ruleConfTask("30", t[0]);
        relate(task, t[0], t[2], notNull, null);
        relate(task, t[0], t[3], notNull, null);
        // para_json maps &2 to 0 and &3 to 150, so on the age column the rule renders as "age < 0
        // or age > 150".
        relate(task, t[0], t[4], range, "{\"&2\":\"0\",\"&3\":\"150\"}");
        // Scripts are generated first and create the publish row. The dispatch row is written
        // afterwards in status "2", the state the publish service starts from.
        ruleConfFileService.createConf(scriptsOf(task));
        dispatch(task, "30", t[0], "质检" + table);
        return task;
    }

    /**
     * queryForMap requires exactly one matching row, so this throws if the task has no publish row
     * or more than one.
     */
    private Map<String, Object> publishRow(long task) {
        return jdbc.queryForMap("SELECT * FROM task_publish WHERE task_code = ?", task);
    }

    @Test
    void qualityTaskScriptsArePublishedToOozie() throws Exception {
        String table = "t_person_" + run;
        long task = qualityTask(table);
        Map<String, Object> row = publishRow(task);
        // modify_type holds the configuration version "1.0", status is "1", the node type is HIVE,
        // the publish name is the table name, and the operator is the 7 from scriptsOf.
        assertEquals("1.0/1/HIVE/" + table + "/7", row.get("modify_type") + "/" + row.get("status") + "/"
                + row.get("node_type") + "/" + row.get("publish_name") + "/" + row.get("oper_id"));
        // Quality scripts are named after the table plus _q and listed in unid order: ddl, dr, sl,
        // sum.
        String q = table + "_q";
        assertEquals(Arrays.asList(q + "_ddl.sql", q + "_dr.sql", q + "_sl.sql", q + "_sum.sql"), fileNames(row.get("unid")));
        String dr = file(row.get("unid"), q + "_dr.sql");
        // The dr script starts with "use ods;". It joins the not-null checks of name and sex with
        // a newline and "or", and adds the range check on age.
        assertTrue(dr.startsWith("use ods;\n"), dr);
        assertTrue(dr.contains("name is null or name = ''\n or sex is null or sex = ''"), dr);
        assertTrue(dr.contains("age < 0 or age > 150"), dr);

        dispatchPublishService.createConf(dispatchOf(task));
        // The remark is used as the assertion message, so a failed publication reports its reason
        // instead of a bare null.
        Map<String, Object> published = published(row.get("unid"), null);
        assertNotNull(published.get("job_id"), String.valueOf(published.get("remark")));
        // Publication appends the three Oozie files to the same row after the four scripts.
        assertEquals(Arrays.asList(q + "_ddl.sql", q + "_dr.sql", q + "_sl.sql", q + "_sum.sql", "coordinator.xml",
                "job.properties", "workflow.xml"), fileNames(row.get("unid")));
        // The uploaded dr script lies under TP004-workflow/<table>_q/ with the same content as the
        // stored one, and the workflow runs sum.sql as a script.
        assertEquals(dr, uploaded("TP004", q, q + "_dr.sql"));
        assertTrue(uploaded("TP004", q, "workflow.xml").contains("<script>" + q + "_sum.sql</script>"));
        CoordinatorJob coordinator = new OozieClient(oozieUrl).getCoordJobInfo((String) published.get("job_id"));
        // The coordinator's app name is "TP004_" plus the workflow name. The coordinator is
        // RUNNING right after publication.
        assertEquals("TP004_" + q, coordinator.getAppName());
        assertEquals(CoordinatorJob.Status.RUNNING, coordinator.getStatus());
        // the dispatch task is published; no user id: no operator id
        Map<String, Object> dispatch = jdbc.queryForMap("SELECT * FROM dispatch_task_info WHERE task_code = ?", task);
        // Status "3" is the published state of a dispatch task.
        assertEquals("3", dispatch.get("task_status"));
        assertNull(dispatch.get("oper_id"));
        assertEquals("张三", dispatch.get("oper_name"));
    }

    @Test
    void republishingADispatchTaskStopsItsJobAndReplacesItsWorkflow() throws Exception {
        String table = "t_car_" + run;
        long task = qualityTask(table);
        Object unid = publishRow(task).get("unid");
        dispatchPublishService.createConf(dispatchOf(task));
        String firstJob = (String) published(unid, null).get("job_id");
        assertNotNull(firstJob);

        // published (3): not again; only tasks in status 2 or 4 start
        ZTBusinessException refused = assertThrows(ZTBusinessException.class,
                () -> dispatchPublishService.createConf(dispatchOf(task)));
        assertEquals("当前状态下不可以启动！[质检" + table + "]", refused.getMessage());

        // Setting status "4" directly makes the task startable again. The second publication
        // reuses the same row, so `published` is given firstJob and waits for a new id.
        jdbc.update("UPDATE dispatch_task_info SET task_status = '4' WHERE task_code = ?", task);
        dispatchPublishService.createConf(dispatchOf(task));
        Map<String, Object> again = published(unid, firstJob);
        assertNotEquals(firstJob, again.get("job_id"));
        // The first coordinator is killed, and the row still has seven files, so the Oozie files
        // are replaced rather than appended again.
        assertEquals(CoordinatorJob.Status.KILLED, new OozieClient(oozieUrl).getCoordJobInfo(firstJob).getStatus());
        assertEquals(7, fileNames(unid).size());
    }

    /**
     * Clean tasks (big type 10) get six scripts named after the table without a suffix: the four
     * of quality tasks plus df and dm. They are uploaded under TP003-workflow, and the
     * coordinator's app name is the bare table name.
     */
    @Test
    void cleanTaskScriptsArePublishedToOozie() throws Exception {
        String table = "t_company_" + run;
        String notNull = rule("10", "2", "&1 is null");
        long[] t = table(table, "uscc:varchar", "name:varchar", "capital:decimal");
        long task = ruleConfTask("10", t[0]);
        // The rule is related to uscc (t[1]) and name (t[2]); capital has no rule.
        relate(task, t[0], t[1], notNull, null);
        relate(task, t[0], t[2], notNull, null);
        ruleConfFileService.createConf(scriptsOf(task));
        Object unid = publishRow(task).get("unid");
        assertEquals(Arrays.asList(table + "_ddl.sql", table + "_dr.sql", table + "_sl.sql", table + "_df.sql",
                table + "_sum.sql", table + "_dm.sql"), fileNames(unid));
        assertTrue(file(unid, table + "_dr.sql").contains("uscc is null"), file(unid, table + "_dr.sql"));

        dispatch(task, "10", t[0], "清洗" + table);
        dispatchPublishService.createConf(dispatchOf(task));
        Map<String, Object> published = published(unid, null);
        assertNotNull(published.get("job_id"), String.valueOf(published.get("remark")));
        assertTrue(uploaded("TP003", table, "workflow.xml").contains("<script>" + table + "_df.sql</script>"));
        assertEquals(table, new OozieClient(oozieUrl).getCoordJobInfo((String) published.get("job_id")).getAppName());
    }

    /** A clean rule (HIVE expression) bound to a column through EditCleanRuleService. */
    private void bindCleanRule(long columnCode, String hiveExpression) {
        // After adding, the rule's code is read back by its name. The name carries the expression
        // and the run suffix, so within one test it matches only this rule.
        AddCleanRuleInfoReqBO rule = new AddCleanRuleInfoReqBO();
        rule.setRuleName("ts-" + hiveExpression + "-" + run);
        rule.setRuleType("2");
        rule.setRuleStatus("2");
        rule.setRuleGroup("01");
        rule.setRuleExpressionStr("[{\"ruleExpressionType\":\"HIVE\",\"ruleExpression\":\"" + hiveExpression + "\"}]");
        rule.setUserId(7L);
        rule.setName("张三");
        addCleanRuleService.addCleanRuleInfo(rule);
        String ruleCode = jdbc.queryForObject("SELECT rule_code FROM clean_rule_info WHERE rule_name = ?",
                String.class, rule.getRuleName());
        EditCleanRuleReqBO bind = new EditCleanRuleReqBO();
        // Operation flag "2", with the column code and a JSON list holding one rule code, binds
        // that rule to the column.
        bind.setOperFlag("2");
        bind.setColumnCode(columnCode);
        bind.setCleanruleRelationBOList("[{\"ruleCode\":\"" + ruleCode + "\"}]");
        bind.setUserId(7L);
        bind.setName("张三");
        editCleanRuleService.editCleanRule(bind);
    }

    @Test
    void cleanTablesArePublishedFromTheirCleanRules() throws Exception {
        String table = "t_license_" + run;
        long[] t = table(table, "lic_no:varchar", "holder:varchar", "valid_to:varchar");
        // A clean state and a clean task with cron "0 30 2 * * ?" are written directly. Without a
        // clean task, publishing is refused, as the last test shows.
        jdbc.update("INSERT INTO clean_state_info (clean_code, table_code, table_status) VALUES (?, ?, '3')",
                CodeUtil.generateCleanCode(), t[0]);
        jdbc.update("INSERT INTO clean_task_info (task_code, table_code, clean_cycle, clean_switch, clean_status, "
                + "eff_date) VALUES (?, ?, '0 30 2 * * ?', '2', '3', NOW())", CodeUtil.generateTaskCode(), t[0]);
        bindCleanRule(t[1], "&1 is null");
        bindCleanRule(t[2], "length(&1) < 2");
        ScriptDownloadReqBO req = new ScriptDownloadReqBO();
        req.setTableCodeList(Collections.singletonList(t[0]));
        req.setUserId(7L);
        req.setName("张三");
        // One call writes the five scripts (there is no dm here) together with the three Oozie
        // files into a single publish row, and submits the coordinator.
        cleanTablePublishService.createConf(req);

        Map<String, Object> first = jdbc.queryForMap("SELECT * FROM task_publish WHERE publish_name = ?", table);
        assertEquals("1/1", first.get("modify_type") + "/" + first.get("status"));
        assertEquals(Arrays.asList(table + "_ddl.sql", table + "_dr.sql", table + "_sl.sql", table + "_df.sql",
                table + "_sum.sql", "coordinator.xml", "job.properties", "workflow.xml"), fileNames(first.get("unid")));
        String dr = file(first.get("unid"), table + "_dr.sql");
        assertTrue(dr.contains("lic_no is null") && dr.contains("length(holder) < 2"), dr);
        Map<String, Object> published = published(first.get("unid"), null);
        assertNotNull(published.get("job_id"), String.valueOf(published.get("remark")));
        // The coordinator's frequency is the cron without its leading seconds field: "0 30 2 * *
        // ?" becomes "30 2 * * ?".
        assertEquals("30 2 * * ?", new OozieClient(oozieUrl).getCoordJobInfo((String) published.get("job_id"))
                .getFrequency());

        // published again: the earlier row is cancelled (2), the new one is a modification
        req.setBizType("ddl,dr");
        cleanTablePublishService.createConf(req);
        List<Map<String, Object>> rows = jdbc.queryForList(
                "SELECT modify_type, status FROM task_publish WHERE publish_name = ? ORDER BY unid", table);
        assertEquals("[{modify_type=1, status=2}, {modify_type=2, status=1}]", rows.toString());
        // only ddl and dr were chosen: the workflow runs those scripts alone (the switch skips to dr), dr ends it
        String workflow = file(jdbc.queryForObject("SELECT unid FROM task_publish WHERE publish_name = ? AND status = '1'",
                Long.class, table), "workflow.xml");
        // Splits workflow.xml at `<default to="`, `<script>` and `<ok to="`, then keeps each piece
        // up to the next `<` or quote. This gives the transition sequence; for example, `<ok
        // to="end"/>` yields "end".
        assertEquals(Arrays.asList(table + "_dr", table + "_ddl.sql", table + "_dr", table + "_dr.sql", "end"),
                Arrays.stream(workflow.split("<default to=\"|<script>|<ok to=\"")).skip(1).map(p -> p.split("[<\"]")[0])
                        .collect(Collectors.toList()), workflow);
    }

    @Test
    void businessGovernanceScriptIsBuiltFromATransferMapping() {
        // Three tables: orders (order_id, cust_id, amount), customers (id, cust_name, status) and
        // the target (order_id, cust_name, cust_upper).
        long[] orders = table("ods_orders_" + run, "order_id:bigint", "cust_id:bigint", "amount:decimal");
        long[] customers = table("ods_cust_" + run, "id:bigint", "cust_name:varchar", "status:varchar");
        long[] target = table("dwd_order_" + run, "order_id:bigint", "cust_name:varchar", "cust_upper:varchar");
        long mapping = CodeUtil.generateMappingCode();
        jdbc.update("INSERT INTO change_rule_table (mapping_code, task_code, table_code, table_status, rule_version) "
                + "VALUES (?, ?, ?, '2', 1.0)", mapping, CodeUtil.generateTaskCode(), target[0]);
        long master = CodeUtil.generateSourceWhereCode();
        long joined = CodeUtil.generateSourceWhereCode();
        // Orders is the master table with alias a. Its where_info filters on amount, and its
        // partition info doubles the single quotes inside the SQL literal so the stored text reads
        // a.dt = '${bdp.system.bizdate}'.
        jdbc.update("INSERT INTO source_table_where_info (source_where_code, mapping_code, source_table_code, "
                + "source_table_alias, where_info, partition_info) VALUES (?, ?, ?, 'a', 'a.amount > 0', "
                + "'a.dt = ''${bdp.system.bizdate}''')", master, mapping, orders[0]);
        // Customers is joined as b to master a by a left join; its where_info becomes part of the
        // join condition.
        jdbc.update("INSERT INTO source_table_where_info (source_where_code, mapping_code, source_table_code, "
                + "source_table_alias, master_table_alias, join_type, where_info) VALUES (?, ?, ?, 'b', 'a', "
                + "'left join', 'b.status = ''1''')", joined, mapping, customers[0]);
        // Pairs orders[2] (cust_id) with customers[1] (id), which renders as "on a.cust_id =
        // b.id".
        jdbc.update("INSERT INTO column_join_relation (source_where_code, source_column_code, source_column_name, "
                + "small_column_code, small_column_name) VALUES (?, ?, 'cust_id', ?, 'id')", joined, orders[2],
                customers[1]);
        long upper = CodeUtil.generateSourceTransCode();
        jdbc.update("INSERT INTO source_column_self_define_info (source_trans_code, self_define_type, "
                + "self_define_content) VALUES (?, '2', 'upper(b.cust_name)')", upper);
        // Output columns by sort: 1 is a.order_id taken directly; 2 is b.cust_name with
        // source_trans_code 0; 3 has no source table, only the self-defined expression
        // upper(b.cust_name).
        jdbc.update("INSERT INTO output_column_relation (mapping_code, target_column_name, source_table_code, "
                + "source_table_alias, source_column_name, source_trans_code, sort) VALUES (?, 'order_id', ?, 'a', "
                + "'order_id', NULL, 1), (?, 'cust_name', ?, 'b', 'cust_name', 0, 2), (?, 'cust_upper', NULL, NULL, "
                + "NULL, ?, 3)", mapping, orders[0], mapping, customers[0], mapping, upper);

        CreateScriptFileReqBO req = new CreateScriptFileReqBO();
        req.setTableName("dwd_order_" + run);
        req.setMappingCode(mapping);
        req.setTaskBigType("20");
        req.setTaskSubType("1");
        List<CreateImportFileBO> files = busiGoveFileService.qryConfFile(req);
        assertEquals(1, files.size());
        assertEquals("dwd_order_" + run + ".sql/sql/dwd_order_" + run, files.get(0).getFileName() + "/"
                + files.get(0).getFileType() + "/" + files.get(0).getWorkFlowName());
        String sql = files.get(0).getFileContent().toString();
        assertTrue(sql.startsWith("use dwd;\n"), sql);
        // The select lists the outputs in sort order. The join condition is the column pair plus
        // b's where_info joined with "and". The master's where_info and partition info come after
        // the from clause and end the statement.
        assertTrue(sql.contains("insert into table dwd_order_" + run + " partition (dt=${bdp.system.bizdate})\n"
                + "select \na.order_id\n,b.cust_name\n,upper(b.cust_name)\nfrom\nods_orders_" + run + " AS a \n"
                + "left join ods_cust_" + run + " AS b on a.cust_id = b.id and b.status = '1'\n"), sql);
        assertTrue(sql.endsWith(" where a.amount > 0\n and a.dt = '${bdp.system.bizdate}'\n\n;"), sql);
    }

    /**
     * A source column whose comment equals its name, with flag "1", the given primary flag and the
     * given clean rules.
     */
    private static ColumnBO column(String name, String type, String isPrimary, CleanRuleInfoBO... rules) {
        ColumnBO c = new ColumnBO();
        c.setColumnName(name);
        c.setColumnType(type);
        c.setColumnComment(name);
        c.setColumnFlag("1");
        c.setIsPrimary(isPrimary);
        c.setCleanRuleInfoBO(Arrays.asList(rules));
        return c;
    }

    @Test
    void scriptsOfTemporaryTasksCarryTheirSuffix() {
        CleanRuleInfoBO notNull = new CleanRuleInfoBO();
        notNull.setRuleCode("A010001");
        notNull.setRuleName("非空");
        notNull.setRuleExpression("&1 is null");
        CreateImportFileReqBO req = new CreateImportFileReqBO();
        req.setTableName("t_tmp");
        req.setTableNameContent("临时");
        req.setDeptNo("D01");
        req.setSuitDb("HIVE");
        req.setColumnBo(Arrays.asList(column("id", "int", "1"), column("name", "varchar", "0", notNull),
                column("phone", "varchar", "0", notNull)));
        // Task sub type "2" marks the temporary task: quality scripts get the suffix _qt and clean
        // scripts _ct.
        req.setTaskSubType("2");
        req.setTaskBigType("30");
        List<CreateImportFileBO> quality = qualityFileService.qryConfFile(req);
        assertEquals("t_tmp_qt_ddl.sql,t_tmp_qt_dr.sql,t_tmp_qt_sl.sql,t_tmp_qt_sum.sql",
                quality.stream().map(CreateImportFileBO::getFileName).collect(Collectors.joining(",")));
        // The second file, dr, joins the not-null checks of name and phone; id has no rules.
        assertTrue(quality.get(1).getFileContent().toString().contains("name is null\n or phone is null"));
        req.setTaskBigType("10");
        // The map appends "?" to any file whose workflow name isn't t_tmp_ct, so the string
        // comparison also checks the workflow name of all six files.
        assertEquals("t_tmp_ct_ddl.sql,t_tmp_ct_dr.sql,t_tmp_ct_sl.sql,t_tmp_ct_df.sql,t_tmp_ct_sum.sql,t_tmp_ct_dm.sql",
                cleanFileService.qryConfFile(req).stream().map(f -> f.getFileName() + (f.getWorkFlowName()
                        .equals("t_tmp_ct") ? "" : "?")).collect(Collectors.joining(",")));
    }

    @Test
    void requestsWithoutTasksOrTablesAreRefused() {
        // Each publishing entry point refuses an empty request, naming the missing list.
        assertEquals("必传任务编码列表【TaskCodeList】为空", assertThrows(ZTBusinessException.class,
                () -> ruleConfFileService.createConf(new CreateRuleConfFileReqBO())).getMessage());
        assertEquals("必传参数调度任务编码列表【TaskCodeList】为空", assertThrows(ZTBusinessException.class,
                () -> dispatchPublishService.createConf(new QueryRuleConfRelationReqBO())).getMessage());
        assertEquals("必传参数表名列表【TableCodeList】为空", assertThrows(ZTBusinessException.class,
                () -> cleanTablePublishService.createConf(new ScriptDownloadReqBO())).getMessage());
        // a clean table without a clean task has no schedule to publish
        ScriptDownloadReqBO noTask = new ScriptDownloadReqBO();
        // A clean table with no clean task is refused, because there is no schedule to publish.
        noTask.setTableCodeList(Collections.singletonList(table("t_no_task_" + run, "id:int")[0]));
        assertEquals("未查询到任务信息！", assertThrows(ZTBusinessException.class,
                () -> cleanTablePublishService.createConf(noTask)).getMessage());
    }
}
