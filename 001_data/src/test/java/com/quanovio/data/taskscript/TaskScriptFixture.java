package com.quanovio.data.taskscript;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.datagovernance.api.quality.bo.SubmitQualityRuleInfoReqBO;
import com.quanovio.data.oozie.OozieStandIn;
import com.quanovio.data.quality.bo.AddQualityRuleInfoReqBO;
import com.quanovio.data.quality.service.AddQualityRuleInfoService;
import com.quanovio.data.quality.service.SubmitQualityRuleInfoService;
import com.quanovio.data.utils.CodeUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Data the task-script tests share: quality rules made (and submitted) through the quality-rule services; tables, their
 * rule configuration tasks and dispatch tasks written directly (the rule-configuration and dispatch services that add
 * them build on these scripts, and come later); and the wait for a publication, done in a background thread.
 */
abstract class TaskScriptFixture extends GovernanceTest {

    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    AddQualityRuleInfoService addRuleService;
    @Autowired
    SubmitQualityRuleInfoService submitRuleService;
    @Value("${oozie.url}")
    String oozieUrl;
    @Value("${oozie.hdfs.path}")
    String oozieHdfsPath;

    /** Names of their own per run: tables and publish rows stay in the database. */
    final String run = Long.toString(System.nanoTime(), 36);

    @BeforeEach
    void oozie() throws IOException {
        OozieStandIn.start(oozieUrl);
    }

    /** A submitted quality rule (version 1.0) of the big type with a HIVE expression; returns its code. */
    String rule(String bigType, String ruleType, String hiveExpression) {
        AddQualityRuleInfoReqBO req = new AddQualityRuleInfoReqBO();
        req.setRuleName("ts-" + hiveExpression + "-" + run);
        req.setTaskBigType(bigType);
        req.setRuleType(ruleType);
        req.setRuleGroup("A01");
        req.setRuleStatus("1");
        req.setRuleExpressionStr("[{\"ruleExpressionType\":\"HIVE\",\"ruleExpression\":\"" + hiveExpression + "\"}]");
        req.setUserId(7L);
        req.setName("张三");
        String code = addRuleService.addRuleInfo(req).getRuleCode();
        SubmitQualityRuleInfoReqBO submit = new SubmitQualityRuleInfoReqBO();
        submit.setRuleCode(code);
        submitRuleService.submitQualityRuleInfo(submit);
        return code;
    }

    /** A clean table with source columns ("name:type"); returns [tableCode, columnCode...]. */
    long[] table(String tableName, String... columns) {
        long[] codes = new long[columns.length + 1];
        codes[0] = CodeUtil.generateTableCode();
        jdbc.update("INSERT INTO clean_table_info (table_code, table_name, table_desc, dept_code, dept_name, "
                + "parent_table_name, table_status) VALUES (?, ?, ?, 'D01', '民政局', ?, '1')",
                codes[0], tableName, tableName + "表", tableName);
        for (int i = 0; i < columns.length; i++) {
            codes[i + 1] = CodeUtil.generateColumnCode();
            String[] nameType = columns[i].split(":");
            jdbc.update("INSERT INTO column_info (column_code, table_code, column_name, column_desc, column_type, "
                    + "is_primary, column_flag) VALUES (?, ?, ?, ?, ?, ?, '1')", codes[i + 1], codes[0], nameType[0],
                    nameType[0] + "说明", nameType[1], i == 0 ? "1" : "0");
        }
        return codes;
    }

    /** A published (conf status 2) rule configuration task, version 1.0, of the table. */
    long ruleConfTask(String bigType, long tableCode) {
        long taskCode = CodeUtil.generateTaskCode();
        jdbc.update("INSERT INTO rule_conf_task_info (task_code, rule_conf_version, table_code, task_big_type, "
                + "task_sub_type, conf_status, update_time) VALUES (?, 1.0, ?, ?, '1', '2', NOW())",
                taskCode, tableCode, bigType);
        return taskCode;
    }

    /** A rule configured for the task on a column (or the table: columnCode null), against the rule's version. */
    void relate(long taskCode, long tableCode, Long columnCode, String ruleCode, String paraJson) {
        jdbc.update("INSERT INTO rule_conf_relation (task_code, table_code, column_code, rule_code, rule_info_version, "
                + "rule_conf_version, para_json, status) SELECT ?, ?, ?, rule_code, rule_version, 1.0, ?, '1' "
                + "FROM quality_rule_info WHERE rule_code = ?", taskCode, tableCode, columnCode, paraJson, ruleCode);
    }

    /** The dispatch task of a rule configuration task: daily at 01:00 since two days, status 2 (not published). */
    void dispatch(long taskCode, String bigType, long tableCode, String name) {
        jdbc.update("INSERT INTO dispatch_task_info (task_code, task_name, task_big_type, task_sub_type, table_code, "
                + "crontab_expression, task_status, eff_date, rule_conf_version, update_time) "
                + "VALUES (?, ?, ?, '1', ?, '0 0 1 * * ?', '2', ?, 1.0, NOW())", taskCode, name, bigType, tableCode,
                new Date(System.currentTimeMillis() - 2 * 86_400_000L));
    }

    List<String> fileNames(Object publishId) {
        return jdbc.queryForList("SELECT file_name FROM task_publish_file WHERE publish_id = ? ORDER BY unid",
                String.class, publishId);
    }

    String file(Object publishId, String fileName) {
        return jdbc.queryForObject("SELECT file_content FROM task_publish_file WHERE publish_id = ? AND file_name = ?",
                String.class, publishId, fileName);
    }

    /** The file as uploaded to the (local) HDFS under the Oozie path. */
    String uploaded(String workflowType, String workflow, String fileName) throws IOException {
        return new String(Files.readAllBytes(Paths.get("/" + oozieHdfsPath, workflowType + "-workflow", workflow,
                fileName)), StandardCharsets.UTF_8);
    }

    /** The publish row once its publication ended: a job id other than the one given, or an error remark. */
    Map<String, Object> published(Object unid, Object previousJobId) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Map<String, Object> row = jdbc.queryForMap("SELECT * FROM task_publish WHERE unid = ?", unid);
            Object remark = row.get("remark");
            if (!Objects.equals(row.get("job_id"), previousJobId) || remark != null && !remark.toString().trim().isEmpty()) {
                return row;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no publication of " + unid);
    }
}
