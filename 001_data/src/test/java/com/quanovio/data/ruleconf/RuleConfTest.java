/*
 * Drives the rule-configuration services end to end against the database and checks the results
 * through the services' responses and direct SQL reads. The helpers create submitted quality
 * rules, build save requests, and render relation and task rows as short strings so each state
 * fits one assertion. The main test is a single ordered scenario: add, read back, list, edit and
 * publish, edit the published task, publish again, then delete. Each step depends on the task
 * rows, versions and relations left by the step before it. The `run` suffix makes every rule and
 * table name new for each instance, so data left by earlier runs cannot hit the duplicate-table
 * check.
 */
package com.quanovio.data.ruleconf;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.datagovernance.api.quality.bo.QryConfigRuleByTableCodeRspBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryRuleChangeDetailListReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QueryRuleConfigInfoRspBO;
import com.quanovio.data.datagovernance.api.quality.bo.SubmitQualityRuleInfoReqBO;
import com.quanovio.data.quality.bo.AddQualityRuleInfoReqBO;
import com.quanovio.data.quality.bo.CopyRuleConfigInfoReqBO;
import com.quanovio.data.quality.bo.DeleteRuleConfTaskInfoReqBO;
import com.quanovio.data.quality.bo.EditQualityRuleConfReqBO;
import com.quanovio.data.quality.bo.QryConfigRuleByTableCodeReqBO;
import com.quanovio.data.quality.bo.QryTaskColumnInfoListReqBO;
import com.quanovio.data.quality.bo.QryTaskColumnInfoListRspBO;
import com.quanovio.data.quality.bo.QualityRuleConfReqBO;
import com.quanovio.data.quality.bo.QueryQualityRuleConfListReqBO;
import com.quanovio.data.quality.bo.QueryQualityTableInfoListReqBO;
import com.quanovio.data.quality.bo.QueryQualityTableInfoListRspBO;
import com.quanovio.data.quality.bo.QueryRuleConfigInfoReqBO;
import com.quanovio.data.quality.service.AddAndPublishRuleConfRelationService;
import com.quanovio.data.quality.service.AddQualityRuleInfoService;
import com.quanovio.data.quality.service.AddRuleConfRelationService;
import com.quanovio.data.quality.service.BatchEditQualityTableStatusReqBO;
import com.quanovio.data.quality.service.BatchEditQualityTableStatusService;
import com.quanovio.data.quality.service.DeleteRuleConfTaskInfoService;
import com.quanovio.data.quality.service.EditAndPublishRuleConfRelationService;
import com.quanovio.data.quality.service.EditRuleConfRelationService;
import com.quanovio.data.quality.service.QryConfigRuleByTableCodeService;
import com.quanovio.data.quality.service.QryRuleChangeDetailListService;
import com.quanovio.data.quality.service.QryTaskColumnInfoListService;
import com.quanovio.data.quality.service.QueryCleanQualityRuleListService;
import com.quanovio.data.quality.service.QueryQualityRuleConfListService;
import com.quanovio.data.quality.service.QueryQualityTableInfoListService;
import com.quanovio.data.quality.service.QueryRuleConfigInfoService;
import com.quanovio.data.quality.service.SubmitQualityRuleInfoService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Rule configuration: a table is configured with a table rule and column rules, listed and read back, edited,
 * published, edited again (a new version), and deleted; one is added and published at once.
 */
class RuleConfTest extends GovernanceTest {

    /**
     * Used to read rule_conf_relation, rule_conf_task_info, task_publish and version rows
     * directly, and once to change a rule's version outside the services.
     */
    @Autowired JdbcTemplate jdbc;
    @Autowired AddQualityRuleInfoService addRule;
    @Autowired SubmitQualityRuleInfoService submitRule;
    @Autowired AddRuleConfRelationService add;
    @Autowired AddAndPublishRuleConfRelationService addPublish;
    @Autowired EditRuleConfRelationService edit;
    @Autowired EditAndPublishRuleConfRelationService editPublish;
    @Autowired BatchEditQualityTableStatusService status;
    @Autowired DeleteRuleConfTaskInfoService delete;
    @Autowired QueryRuleConfigInfoService configInfo;
    @Autowired QueryCleanQualityRuleListService cleanQualityRules;
    @Autowired QryConfigRuleByTableCodeService configRules;
    @Autowired QryTaskColumnInfoListService taskColumns;
    @Autowired QryRuleChangeDetailListService changes;
    @Autowired QueryQualityTableInfoListService tables;
    @Autowired QueryQualityRuleConfListService published;

    /**
     * Suffix for rule and table names, fixed when the instance is created; for example, a nanoTime
     * of 1234567 becomes "qglj" in base 36.
     */
    final String run = Long.toString(System.nanoTime(), 36);

    /**
     * Adds a quality rule of big type 30 with the given rule type, then submits it, and returns
     * the generated code. The test uses type "1" for the table rule and type "2" for the column
     * rule. The name "rc<type>-<run>" is what the change-detail assertion later expects for the
     * column rule.
     */
    private String rule(String ruleType) {
        AddQualityRuleInfoReqBO req = new AddQualityRuleInfoReqBO();
        req.setRuleName("rc" + ruleType + "-" + run);
        req.setTaskBigType("30");
        req.setRuleType(ruleType);
        req.setRuleGroup("A01");
        req.setRuleStatus("1");
        req.setRuleExpressionStr("[{\"ruleExpressionType\":\"HIVE\",\"ruleExpression\":\"&1 is null\"}]");
        req.setName("张三");
        String code = addRule.addRuleInfo(req).getRuleCode();
        SubmitQualityRuleInfoReqBO submit = new SubmitQualityRuleInfoReqBO();
        submit.setRuleCode(code);
        submitRule.submitQualityRuleInfo(submit);
        return code;
    }

    /**
     * Builds a save request for one table with the table rule at table level and two columns, "id"
     * and "name". Only "id" carries the column rule, so a saved task has exactly one table-level
     * relation and one relation on "id".
     */
    private QualityRuleConfReqBO conf(String table, String tableRule, String columnRule) {
        QualityRuleConfReqBO req = new QualityRuleConfReqBO();
        req.setDatabaseCode("DB01");
        req.setTableName(table);
        req.setTableDesc(table + "表");
        req.setDeptCode("D01");
        req.setDeptName("民政局");
        req.setTaskBigType("30");
        req.setTaskSubType("1");
        req.setTableRuleRelationList("[{\"ruleCode\":\"" + tableRule + "\"}]");
        // columnCleanruleRelationStr is a JSON string holding JSON, so it is escaped twice. In the
        // Java literal, \\\" becomes \" in the outer JSON, which decodes to a plain quote inside
        // the inner array.
        req.setColumnInfoList("[{\"columnName\":\"id\",\"columnType\":\"int\",\"columnCleanruleRelationStr\":"
                + "\"[{\\\"ruleCode\\\":\\\"" + columnRule + "\\\"}]\"},{\"columnName\":\"name\",\"columnType\":\"varchar\"}]");
        req.setName("张三");
        return req;
    }

    /**
     * Lists a task's relations as "column:rule", sorted as text, with '-' where the join finds no
     * column name, as for a table-level rule. Because '-' sorts before letters, the table rule
     * comes first, as in "[-:T, id:C]".
     */
    private String relations(long task) {
        return jdbc.queryForList("SELECT CONCAT(IFNULL(c.column_name, '-'), ':', r.rule_code) FROM rule_conf_relation r "
                + "LEFT JOIN column_info c ON c.column_code = r.column_code WHERE r.task_code = ? ORDER BY 1", String.class, task)
                .toString();
    }

    /**
     * Renders the task as status/version/source version. The DECIMAL(10,1) casts print a version
     * of 1 as "1.0", and a null source version shows as "-". Right after a save, this gives
     * "1/1.0/-".
     */
    private String task(long task) {
        return jdbc.queryForObject("SELECT CONCAT(conf_status, '/', CAST(rule_conf_version AS DECIMAL(10,1)), '/', "
                + "IFNULL(CAST(source_version AS DECIMAL(10,1)), '-')) "
                + "FROM rule_conf_task_info WHERE task_code = ?", String.class, task);
    }

    /**
     * Passes only if the call throws ZTBusinessException with exactly this message; any other
     * exception type, or no exception, fails the assertThrows.
     */
    private static void fails(String message, Executable call) {
        assertEquals(message, assertThrows(ZTBusinessException.class, call).getMessage());
    }

    @Test
    void tableIsConfiguredEditedPublishedListedAndDeleted() {
        String t = rule("1");
        String c = rule("2");
        String table = "t_rc_" + run;
        // The saved task's code identifies the task in every later step of this test.
        long a = add.saveRuleConf(conf(table, t, c)).getTaskCode();
        assertEquals("[-:" + t + ", id:" + c + "]", relations(a));
        // Status 1 is the draft state that the listing below describes as 草稿; the version starts
        // at 1.0 and there is no source version.
        assertEquals("1/1.0/-", task(a));
        // A second save for the same table name is rejected, so the unique run suffix is what lets
        // repeated runs pass.
        fails("当前表已存在，不能重复新增！", () -> add.saveRuleConf(conf(table, t, c)));

        // read back: the task's columns, its rules, the rule templates split into configured / not configured
        QryTaskColumnInfoListReqBO cols = new QryTaskColumnInfoListReqBO();
        cols.setTaskCode(a);
        // getIsConfFlag is true only for "id", the only column saved with a rule.
        QryTaskColumnInfoListRspBO columns = taskColumns.qryTaskColumnInfoList(cols);
        assertEquals("id:true, name:false", columns.getColumnBOList().stream()
                .map(col -> col.getColumnName() + ":" + col.getIsConfFlag()).collect(Collectors.joining(", ")));
        QryConfigRuleByTableCodeReqBO byTask = new QryConfigRuleByTableCodeReqBO();
        byTask.setTaskCode(a);
        QryConfigRuleByTableCodeRspBO rules = configRules.qryConfigRuleByTableCode(byTask);
        assertEquals(t + " id:" + c, rules.getTableRuleBOList().get(0).getRuleCode() + " "
                + rules.getColumnRuleBOList().get(0).getColumnName() + ":"
                + rules.getColumnRuleBOList().get(0).getColumnCleanruleRelationStr().get(0).getRuleCode());
        QueryRuleConfigInfoReqBO info = new QueryRuleConfigInfoReqBO();
        info.setTaskBigType("30");
        info.setRuleType("1");
        info.setTaskCode(a);
        // With rule type "1", the response splits the table rules of big type 30 into configured
        // and not-configured lists. The task's table rule must sit in the first list and never in
        // the second.
        QueryRuleConfigInfoRspBO conf = configInfo.queryRuleConfigInfoService(info);
        assertEquals(t, conf.getConfedTableRule().get(0).getRuleCode());
        assertFalse(conf.getNoConfTableRule().stream().anyMatch(r -> t.equals(r.getRuleCode())));
        CopyRuleConfigInfoReqBO copy = new CopyRuleConfigInfoReqBO();
        copy.setTaskBigType("30");
        copy.setTaskCode(a);
        // The column is sent as "ID" while it was stored as "id". The response still marks it
        // configured and keeps the caller's spelling, so the column match ignores case.
        copy.setColumnBOList("[{\"columnName\":\"ID\"},{\"columnName\":\"name\"}]");
        QueryRuleConfigInfoRspBO copied = cleanQualityRules.queryCleanQualityRuleList(copy);
        assertEquals(t + " ID:true name:false", copied.getConfedTableRule().get(0).getRuleCode() + " "
                + copied.getColumnBOList().stream().map(col -> col.getColumnName() + ":" + col.getIsConfFlag())
                .collect(Collectors.joining(" ")));

        // listed (paged, with the state's description)
        QueryQualityTableInfoListReqBO list = new QueryQualityTableInfoListReqBO();
        list.setTaskBigType("30");
        // If '%' were a wildcard, "t_rc_%<run>" would match the table itself, so zero rows shows
        // that the name filter treats it literally.
        list.setTableName("t_rc_%" + run);
        assertEquals(0, tables.queryQualityTableInfoList(list).getRows().size(), "% is matched literally");
        // The bare suffix finds the table as a substring of its name; recordsTotal is 1 because
        // the suffix is unique.
        list.setTableName(run);
        QueryQualityTableInfoListRspBO rows = tables.queryQualityTableInfoList(list);
        assertEquals(table + "/草稿/1", rows.getRows().get(0).getTableName() + "/"
                + rows.getRows().get(0).getConfStatusDesc() + "/" + rows.getRecordsTotal());

        // edited (the name column gets the column rule) and published in one go: a version snapshot, a script
        Long nameCode = columns.getColumnBOList().get(1).getColumnCode();
        EditQualityRuleConfReqBO change = new EditQualityRuleConfReqBO();
        change.setTaskCode(a);
        change.setTableRuleRelationList("[{\"ruleCode\":\"" + t + "\"}]");
        // Unlike conf(), the edit names an existing column by columnCode rather than by name and
        // type.
        change.setColumnInfoList("[{\"columnCode\":" + nameCode + ",\"columnCleanruleRelationStr\":\"[{\\\"ruleCode\\\":\\\""
                + c + "\\\"}]\"}]");
        assertEquals(a, editPublish.editPublishRuleConf(change).getTaskCode());
        assertEquals("[-:" + t + ", id:" + c + ", name:" + c + "]", relations(a));
        // The first publish sets status 2 but keeps version 1.0; one task_publish row is written
        // for the task.
        assertEquals("2/1.0/-", task(a));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM task_publish WHERE task_code = ?", Integer.class, a));
        QueryQualityRuleConfListReqBO pub = new QueryQualityRuleConfListReqBO();
        pub.setTaskBigType("30");
        assertTrue(published.queryRuleConfList(pub).getQualityTableInfoBOList().stream()
                .anyMatch(p -> p.getTaskCode() == a && table.equals(p.getTableName())));
        BatchEditQualityTableStatusReqBO submit = new BatchEditQualityTableStatusReqBO();
        submit.setTaskCodeList(Collections.singletonList(a));
        submit.setOperFlag("1");
        // Operation flag "1" (submit) is accepted only in the draft state, and the task is now
        // published. Flag "2" is then rejected as an unknown operation.
        fails("只有草稿状态下可以执行提交操作", () -> status.batchEditQualityTableStatus(submit));
        submit.setOperFlag("2");
        fails("请传入正确的操作标识", () -> status.batchEditQualityTableStatus(submit));

        // a published task edited: a new draft version; the rules configured against an older rule version
        change.setColumnInfoList("[{\"columnCode\":" + nameCode + "}]");
        edit.editRuleConf(change);
        // Editing a published task returns it to draft as version 1.1, with 1.0 recorded as its
        // source version.
        assertEquals("1/1.1/1.0", task(a));
        assertEquals("[-:" + t + ", id:" + c + "]", relations(a));
        QryRuleChangeDetailListReqBO changed = new QryRuleChangeDetailListReqBO();
        changed.setTableCode(jdbc.queryForObject("SELECT table_code FROM rule_conf_task_info WHERE task_code = ?",
                Long.class, a));
        // The list is empty while the column rule's version is unchanged. After rule_version is
        // set to 1.1 directly in the table, the rule's name ("rc2-<run>") is listed.
        assertEquals(0, changes.qryRuleChangeDetailList(changed).getRuleNameList().size());
        jdbc.update("UPDATE quality_rule_info SET rule_version = 1.1 WHERE rule_code = ?", c);
        assertEquals(Collections.singletonList("rc2-" + run), changes.qryRuleChangeDetailList(changed).getRuleNameList());

        // published, edited a second time (1.2) and published: 1.2 in the task, its snapshot and its publish row
        editPublish.editPublishRuleConf(change);
        edit.editRuleConf(change);
        editPublish.editPublishRuleConf(change);
        // Joins the task's version, the version row flagged is_new_version '1', and the
        // modify_type of the newest task_publish row (highest unid); all three must read 1.2.
        assertEquals("1.2/1.2/1.2", jdbc.queryForObject("SELECT CONCAT_WS('/', t.rule_conf_version, (SELECT rule_conf_version"
                + " FROM rule_conf_task_info_version WHERE task_code = t.task_code AND is_new_version = '1'), (SELECT modify_type"
                + " FROM task_publish WHERE task_code = t.task_code ORDER BY unid DESC LIMIT 1)) FROM rule_conf_task_info t"
                + " WHERE t.task_code = ?", String.class, a));

        // added and published at once; both deleted
        long b = addPublish.saveAndEditStatus(conf("t_rc2_" + run, t, c)).getTaskCode();
        assertEquals("2/1.0/-", task(b));
        DeleteRuleConfTaskInfoReqBO del = new DeleteRuleConfTaskInfoReqBO();
        del.setTaskCodes(Arrays.asList(a, b));
        // Both tasks are deleted in one call; their relations, their task rows and the second
        // task's published entry must all be gone.
        delete.deleteTaskInfo(del);
        assertEquals("[][]", relations(a) + relations(b));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM rule_conf_task_info WHERE task_code IN (?, ?)",
                Integer.class, a, b));
        assertFalse(published.queryRuleConfList(pub).getQualityTableInfoBOList().stream().anyMatch(p -> p.getTaskCode() == b));
    }

    @Test
    void oneColumnOfAnUnsavedTableIsMatchedByName() {
        // The column rule created here must appear in the response as a rule not yet configured on
        // "name".
        String c = rule("2");
        QueryRuleConfigInfoReqBO info = new QueryRuleConfigInfoReqBO();
        info.setTaskBigType("30");
        info.setRuleType("2");
        // No task code is set; the columns come from columnBOList in the request, and columnName
        // narrows the response to that one column.
        info.setUseFlag("2");
        info.setColumnBOList("[{\"columnName\":\"id\"},{\"columnName\":\"name\"}]");
        info.setColumnName("name");
        QueryRuleConfigInfoRspBO conf = configInfo.queryRuleConfigInfoService(info);
        assertEquals(1, conf.getColumnBOList().size());
        assertEquals("name", conf.getColumnBOList().get(0).getColumnName());
        assertTrue(conf.getColumnBOList().get(0).getNoConfColumnRule().stream().anyMatch(r -> c.equals(r.getRuleCode())));
    }

    @Test
    void requiredFieldsAreChecked() {
        // "x" and "y" are not codes of any created rule; the save is expected to fail on the null
        // column list.
        QualityRuleConfReqBO req = conf("t_rc_x" + run, "x", "y");
        req.setColumnInfoList(null);
        fails("必传参数字段【columnInfoList】为空", () -> add.saveRuleConf(req));
        EditQualityRuleConfReqBO change = new EditQualityRuleConfReqBO();
        // Task code 1 is sent with neither a table rule list nor a column list, which triggers the
        // combined required-field message.
        change.setTaskCode(1L);
        fails("必传参数表规则或者字段【tableRuleRelationList或者columnInfoList】为空", () -> edit.editRuleConf(change));
        fails("任务大类型【taskBigType】不能为空",
                () -> tables.queryQualityTableInfoList(new QueryQualityTableInfoListReqBO()));
        fails("必填参数表编码不能为空", () -> changes.qryRuleChangeDetailList(new QryRuleChangeDetailListReqBO()));
    }
}
