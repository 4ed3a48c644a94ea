/*
 * Drives the quality rule services against the database and reads the stored state back through
 * JdbcTemplate. Each test creates rules with the add service and moves them through submit, edit,
 * group and status changes. Small SQL helpers flatten rows into slash- or colon-joined strings, so
 * one assertEquals checks several columns at once. Status 1 is draft, 2 is submitted and 0 is
 * deleted. Versions step 1.0, 1.1, 1.2, and source_version names the version an edit started from.
 * Refusals are checked through the exact message of the business exception.
 */
package com.quanovio.data.quality;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.datagovernance.api.quality.bo.QualityRuleInfoBO;
import com.quanovio.data.datagovernance.api.quality.bo.SubmitQualityRuleInfoReqBO;
import com.quanovio.data.quality.bo.AddQualityRuleInfoReqBO;
import com.quanovio.data.quality.bo.BatchEditQualityRuleGroupReqBO;
import com.quanovio.data.quality.bo.BatchEditQualityRuleStatusReqBO;
import com.quanovio.data.quality.bo.CheckQualityRuleNameReqBO;
import com.quanovio.data.quality.bo.CheckQualityRuleNameRspBO;
import com.quanovio.data.quality.bo.EditQualityRuleInfoReqBO;
import com.quanovio.data.quality.bo.QueryQualityRuleInfoListReqBO;
import com.quanovio.data.quality.bo.QueryQualityRuleInfoPageListReqBO;
import com.quanovio.data.quality.bo.QueryQualityRuleInfoPageListRspBO;
import com.quanovio.data.quality.service.AddQualityRuleInfoService;
import com.quanovio.data.quality.service.BatchEditQualityRuleGroupService;
import com.quanovio.data.quality.service.BatchEditQualityRuleStatusService;
import com.quanovio.data.quality.service.CheckQualityRuleNameService;
import com.quanovio.data.quality.service.EditQualityRuleInfoService;
import com.quanovio.data.quality.service.QueryQualityRuleInfoListService;
import com.quanovio.data.quality.service.QueryQualityRuleInfoPageListService;
import com.quanovio.data.quality.service.SubmitQualityRuleInfoService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** Quality rule templates: every test rule is named "qt-..." and removed before each test. */
class QualityRuleTemplateTest extends GovernanceTest {

    /**
     * Two expressions, one HIVE and one FLINK. The expression, snapshot and page-list assertions
     * depend on this pair and its order.
     */
    private static final String HIVE_FLINK = "[{\"ruleExpressionType\":\"HIVE\",\"ruleExpression\":\"c is not null\"},"
            + "{\"ruleExpressionType\":\"FLINK\",\"ruleExpression\":\"c != null\"}]";

    @Autowired
    private AddQualityRuleInfoService addService;
    @Autowired
    private EditQualityRuleInfoService editService;
    @Autowired
    private BatchEditQualityRuleGroupService groupService;
    @Autowired
    private BatchEditQualityRuleStatusService statusService;
    @Autowired
    private SubmitQualityRuleInfoService submitService;
    @Autowired
    private CheckQualityRuleNameService checkService;
    @Autowired
    private QueryQualityRuleInfoListService listService;
    @Autowired
    private QueryQualityRuleInfoPageListService pageService;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The child tables are cleared before quality_rule_info. Each delete joins back to the parent
     * rows to find test rules by name, so those rows must exist until the last statement.
     */
    @BeforeEach
    void removeTestRules() {
        for (String table : new String[]{"quality_rule_expression", "rule_expression_version", "rule_info_version",
                "quality_rule_info_log", "rule_conf_relation"}) {
            jdbc.update("DELETE t FROM " + table + " t JOIN quality_rule_info r ON r.rule_code = t.rule_code "
                    + "WHERE r.rule_name LIKE 'qt-%'");
        }
        jdbc.update("DELETE FROM quality_rule_info WHERE rule_name LIKE 'qt-%'");
    }

    /**
     * Every rule is created with type 2, status 1 (draft) and user 7. The returned code is the one
     * generated by the service and is used as the key by all other helpers.
     */
    private String add(String name, String bigType, String group, String expressions) {
        AddQualityRuleInfoReqBO req = new AddQualityRuleInfoReqBO();
        req.setRuleName(name);
        req.setTaskBigType(bigType);
        req.setRuleType("2");
        req.setRuleGroup(group);
        req.setRuleStatus("1");
        req.setRuleExpressionStr(expressions);
        req.setUserId(7L);
        req.setName("张三");
        return addService.addRuleInfo(req).getRuleCode();
    }

    /**
     * An edit always sends group A01 and status 1, so across edits only the expression list
     * varies.
     */
    private void edit(String code, String expressions) {
        EditQualityRuleInfoReqBO req = new EditQualityRuleInfoReqBO();
        req.setRuleCode(code);
        req.setRuleType("2");
        req.setRuleGroup("A01");
        req.setRuleStatus("1");
        req.setRuleExpressionStr(expressions);
        req.setName("李四");
        editService.editQualityRuleInfo(req);
    }

    private void submit(String code) {
        SubmitQualityRuleInfoReqBO req = new SubmitQualityRuleInfoReqBO();
        req.setRuleCode(code);
        submitService.submitQualityRuleInfo(req);
    }

    private void status(String flag, String... codes) {
        BatchEditQualityRuleStatusReqBO req = new BatchEditQualityRuleStatusReqBO();
        req.setFlag(flag);
        req.setRuleCodeList(Arrays.asList(codes));
        statusService.batchEditQualityRuleStatus(req);
    }

    /**
     * Gives version/status/group/source_version, with "-" when no source version is set. A fresh
     * draft reads "1.0/1/A01/-".
     */
    private String rule(String code) {
        return jdbc.queryForObject("SELECT CONCAT_WS('/', rule_version, rule_status, rule_group, IFNULL(source_version, "
                + "'-')) FROM quality_rule_info WHERE rule_code = ?", String.class, code);
    }

    /**
     * One entry per expression row in insert order, as engine:expression:version:status. Status 0
     * marks a row an edit has superseded but kept.
     */
    private String expressions(String table, String code) {
        return String.join(",", jdbc.queryForList("SELECT CONCAT_WS(':', expression_suit_db, rule_expression, "
                + "rule_version, expression_status) FROM " + table + " WHERE rule_code = ? ORDER BY unid", String.class, code));
    }

    /**
     * One entry per snapshot, oldest version first, as version:status:is_new_version. The flag is
     * 1 only on the latest snapshot in the asserted cases.
     */
    private String versions(String code) {
        return String.join(",", jdbc.queryForList("SELECT CONCAT(rule_version, ':', rule_status, ':', is_new_version) "
                + "FROM rule_info_version WHERE rule_code = ? ORDER BY rule_version", String.class, code));
    }

    private void assertRefused(String message, Executable call) {
        assertEquals(message, assertThrows(ZTBusinessException.class, call).getMessage());
    }

    @Test
    void addRuleInfoStoresTheRuleItsExpressionsAndALog() {
        String code = add("qt-非空", "30", "A01", HIVE_FLINK);
        // The code is the group followed by four digits, so group A01 yields a code starting with
        // A01.
        assertTrue(code.matches("A01\\d{4}"), code);
        assertEquals("1.0/1/A01/-", rule(code));
        assertEquals("HIVE:c is not null:1.0:1,FLINK:c != null:1.0:1", expressions("quality_rule_expression", code));
        assertEquals("A", jdbc.queryForObject("SELECT oper_flag FROM quality_rule_info_log WHERE rule_code = ?",
                String.class, code));
        // oper_log is shared with other tests, so the newest row with exactly this content is the
        // one checked.
        assertEquals("07", jdbc.queryForObject("SELECT oper_mode FROM oper_log WHERE oper_content = '新增:[qt-非空]规则' "
                + "ORDER BY unid DESC LIMIT 1", String.class));
    }

    @Test
    void submitQualityRuleInfoSnapshotsTheRuleAndItsExpressions() {
        String code = add("qt-提交", "30", "A01", HIVE_FLINK);
        submit(code);
        // Submitting moves the status from 1 to 2 without changing the version. It copies both
        // expressions into rule_expression_version and writes one snapshot marked as newest.
        assertEquals("1.0/2/A01/-", rule(code));
        assertEquals("1.0:2:1", versions(code));
        assertEquals("HIVE:c is not null:1.0:1,FLINK:c != null:1.0:1", expressions("rule_expression_version", code));
    }

    @Test
    void editOfASubmittedRuleMovesTheVersionAndReplacesTheExpressions() {
        String code = add("qt-编辑", "30", "A01", HIVE_FLINK);
        submit(code);
        edit(code, "[{\"ruleExpressionType\":\"HIVE\",\"ruleExpression\":\"length(c) > 0\"}]");
        // The first edit after a submit opens version 1.1 with source 1.0. The HIVE row is
        // rewritten at 1.1, and the FLINK row, absent from the new list, stays at 1.0 with status
        // 0.
        assertEquals("1.1/1/A01/1.0", rule(code));
        assertEquals("HIVE:length(c) > 0:1.1:1,FLINK:c != null:1.0:0", expressions("quality_rule_expression", code));
        edit(code, "[{\"ruleExpressionType\":\"HIVE\",\"ruleExpression\":\"c <> ''\"},"
                + "{\"ruleExpressionType\":\"FLINK\",\"ruleExpression\":\"c != ''\"}]");
        // A second edit before the next submit keeps version 1.1. The HIVE row is rewritten in
        // place and a new FLINK row is added at 1.1, while the inactive 1.0 FLINK row remains.
        assertEquals("1.1/1/A01/1.0", rule(code));
        assertEquals("HIVE:c <> '':1.1:1,FLINK:c != null:1.0:0,FLINK:c != '':1.1:1",
                expressions("quality_rule_expression", code));
        submit(code);
        edit(code, "[{\"ruleExpressionType\":\"HIVE\",\"ruleExpression\":\"c <> ''\"}]");
        // Once 1.1 is submitted, the next edit opens 1.2 with source 1.1. Snapshot 1.0 loses its
        // newest flag to 1.1.
        assertEquals("1.2/1/A01/1.1", rule(code));
        assertEquals("1.0:2:0,1.1:2:1", versions(code));
        assertEquals("M", jdbc.queryForObject("SELECT oper_flag FROM quality_rule_info_log WHERE rule_code = ? "
                + "ORDER BY unid DESC LIMIT 1", String.class, code));
    }

    @Test
    void batchEditQualityRuleGroupMovesEveryListedRule() {
        String first = add("qt-移动1", "30", "A01", HIVE_FLINK);
        String second = add("qt-移动2", "30", "A02", HIVE_FLINK);
        BatchEditQualityRuleGroupReqBO req = new BatchEditQualityRuleGroupReqBO();
        req.setRuleCodeList(Arrays.asList(first, second));
        req.setRuleGroup("B02");
        groupService.batchEditQualityRuleGroup(req);
        assertEquals("1.0/1/B02/-", rule(first));
        assertEquals("1.0/1/B02/-", rule(second));
        // Each moved rule gets its own M log row carrying the new group, so two codes give a count
        // of 2.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(1) FROM quality_rule_info_log WHERE oper_flag = 'M' "
                + "AND rule_group = 'B02' AND rule_code IN (?, ?)", Integer.class, first, second));
    }

    @Test
    void batchEditQualityRuleStatusSubmitsThenDeletes() {
        String first = add("qt-状态1", "30", "A01", HIVE_FLINK);
        String second = add("qt-状态2", "30", "A01", HIVE_FLINK);
        // Flag 2 submits both rules at once. Flag 0 then deletes only the first, which sets the
        // rule status and its existing snapshot to 0.
        status("2", first, second);
        assertEquals("1.0/2/A01/-", rule(second));
        assertEquals("1.0:2:1", versions(second));
        status("0", first);
        assertEquals("1.0/0/A01/-", rule(first));
        assertEquals("1.0:0:1", versions(first));
        assertEquals("D", jdbc.queryForObject("SELECT oper_type FROM oper_log WHERE oper_content LIKE '删除:[qt-状态1]%' "
                + "ORDER BY unid DESC LIMIT 1", String.class));
        // The pattern leaves the bracket open, so it matches any submit entry whose content starts
        // with the first rule's name.
        assertEquals("T", jdbc.queryForObject("SELECT oper_type FROM oper_log WHERE oper_content LIKE '提交:[qt-状态1%' "
                + "ORDER BY unid DESC LIMIT 1", String.class));
    }

    @Test
    void checkRuleNameRefusesATakenOrLongName() {
        add("qt-重名", "30", "A01", HIVE_FLINK);
        CheckQualityRuleNameReqBO req = new CheckQualityRuleNameReqBO();
        req.setRuleName("qt-重名");
        req.setTaskBigType("30");
        // With big type 30 the name is taken and flag is false. The same name under big type 10 is
        // accepted, so this check looks only within one big type.
        CheckQualityRuleNameRspBO taken = checkService.checkRuleName(req);
        assertFalse(taken.getFlag());
        assertEquals("规则名称不能重复", taken.getMessage());
        req.setTaskBigType("10");
        assertTrue(checkService.checkRuleName(req).getFlag());
        // "qt-" plus eighteen characters makes 21 characters, one over the 20-character limit.
        req.setRuleName("qt-一二三四五六七八九十一二三四五六七八");
        assertEquals("规则名称不能超过20个字符", checkService.checkRuleName(req).getMessage());
        req.setRuleName("");
        // An empty name is refused with an exception, not reported through the flag and message.
        assertRefused("必传参数规则名称【ruleName】为空", () -> checkService.checkRuleName(req));
    }

    @Test
    void queryQualityRuleListDescribesTypeStateAndGroup() {
        String quality = add("qt-列表质量", "30", "A01", HIVE_FLINK);
        String clean = add("qt-列表清洗", "10", "01", HIVE_FLINK);
        QueryQualityRuleInfoListReqBO req = new QueryQualityRuleInfoListReqBO();
        req.setRuleName("qt-列表");
        List<QualityRuleInfoBO> rows = listService.queryQualityRuleList(req).getQualityRuleInfoBOList();
        // The rows are sorted by text so the assertion does not depend on query order. Group 01
        // under big type 10 and group A01 under big type 30 get different descriptions.
        assertEquals(Arrays.asList(clean + ":字段级规则:草稿:空值处理", quality + ":字段级规则:草稿:完整性-字段非空"), rows.stream()
                .map(r -> r.getRuleCode() + ":" + r.getRuleTypeDesc() + ":" + r.getRuleStatusDesc() + ":"
                        + r.getRuleGroupDesc()).sorted().collect(Collectors.toList()));
        req.setTaskBigType("30");
        // Adding big type 30 to the name filter leaves only the quality rule.
        assertEquals(1, listService.queryQualityRuleList(req).getQualityRuleInfoBOList().size());
    }

    @Test
    void queryQualityRuleInfoPageListPagesWithExpressionsAndBoundTables() {
        String first = add("qt-分页1", "30", "A01", HIVE_FLINK);
        add("qt-分页2", "30", "B01", HIVE_FLINK);
        add("qt-分页3", "30", "B02", HIVE_FLINK);
        // Moving the first rule's time an hour back makes it the oldest. The paging then puts it
        // alone on page 2: three records at page size 2 give two pages, and the second holds one
        // row.
        jdbc.update("UPDATE quality_rule_info SET oper_time = oper_time - INTERVAL 1 HOUR WHERE rule_code = ?", first);
        // Three relation rows cover tasks 1 and 2 and tables 11 and 12, with the pair (1, 11)
        // twice. The expected tableCount of 2, not 3, shows the duplicate counts once.
        jdbc.update("INSERT INTO rule_conf_relation (task_code, table_code, rule_code) VALUES (1, 11, ?), (1, 11, ?), "
                + "(2, 12, ?)", first, first, first);
        QueryQualityRuleInfoPageListReqBO req = new QueryQualityRuleInfoPageListReqBO();
        req.setTaskBigType("30");
        req.setRuleName("qt-分页");
        req.setPageNo(2);
        req.setPageSize(2);
        QueryQualityRuleInfoPageListRspBO page = pageService.queryQualityRuleInfoPageList(req);
        assertEquals("2/3/2", page.getPageNo() + "/" + page.getRecordsTotal() + "/" + page.getTotal());
        QualityRuleInfoBO row = page.getRows().get(0);
        // parentParaCode is the leading letter of the group A01. The expressions come back in the
        // HIVE, FLINK order they were added.
        assertEquals(first + ":A:2:HIVE,FLINK", row.getRuleCode() + ":" + row.getParentParaCode() + ":"
                + row.getTableCount() + ":" + row.getRuleExpressionBOList().stream()
                .map(e -> e.getRuleExpressionType()).collect(Collectors.joining(",")));
    }

    @Test
    void addAndEditRefuseMissingFieldsDuplicatesAndUnknownRules() {
        assertRefused("必传参数规则名称【ruleName】为空", () -> add("", "30", "A01", HIVE_FLINK));
        assertRefused("必传参数规则表达式【ruleExpressionStr】为空", () -> add("qt-空表达式", "30", "A01", ""));
        String code = add("qt-唯一", "30", "A01", HIVE_FLINK);
        // Unlike the name check, adding refuses the name even under another big type and group.
        assertRefused("规则名称不能重复", () -> add("qt-唯一", "10", "01", HIVE_FLINK));
        // A null expression list on edit is refused with the same message as an empty one on add.
        assertRefused("必传参数规则表达式【ruleExpressionStr】为空", () -> edit(code, null));
        assertRefused("质量规则不存在", () -> edit("NO0000", HIVE_FLINK));
        // Once the rule is deleted its name is free again, so the final add must succeed without
        // an exception.
        status("0", code);
        add("qt-唯一", "30", "A01", HIVE_FLINK);
    }

    @Test
    void batchEditQualityRuleStatusRules() {
        String code = add("qt-规则", "30", "A01", HIVE_FLINK);
        status("2", code);
        // The rule is now submitted, and a second submit is refused because only drafts can be
        // submitted.
        assertRefused("只有草稿状态下可以对规则进行提交", () -> status("2", code));
        jdbc.update("INSERT INTO rule_conf_relation (task_code, table_code, rule_code) VALUES (1, 11, ?)", code);
        // One bound table is enough to block deletion. Flag 3 is refused as an unsupported change,
        // an unknown code fails its lookup, and an empty code list is refused.
        assertRefused("只有绑定表个数为0的时候可以删除", () -> status("0", code));
        assertRefused("不支持当前状态的变更", () -> status("3", code));
        assertRefused("查询质量规则失败", () -> status("2", "NO0000"));
        assertRefused("必传参数主键列表【ruleCodeList】为空", () -> status("2"));
        // None of the refused calls changed the stored rule.
        assertEquals("1.0/2/A01/-", rule(code));
    }

    @Test
    void pageListNeedsTheBigTypeAndFiltersByLiteralNameAndTime() {
        // The % in qt-50% must be taken literally: filtering by that name returns it alone and not
        // qt-500.
        add("qt-50%", "30", "A01", HIVE_FLINK);
        add("qt-500", "30", "A01", HIVE_FLINK);
        QueryQualityRuleInfoPageListReqBO req = new QueryQualityRuleInfoPageListReqBO();
        assertRefused("任务大类型【taskBigType】不能为空", () -> pageService.queryQualityRuleInfoPageList(req));
        req.setTaskBigType("30");
        req.setRuleName("qt-50%");
        assertEquals("qt-50%", pageService.queryQualityRuleInfoPageList(req).getRows().stream()
                .map(QualityRuleInfoBO::getRuleName).collect(Collectors.joining(",")));
        req.setRuleName("qt-50");
        // A range "day ~ day" covering today includes rules added today. A range in the past
        // matches neither.
        req.setOperTime(LocalDate.now() + " ~ " + LocalDate.now());
        assertEquals(2, pageService.queryQualityRuleInfoPageList(req).getRecordsTotal());
        req.setOperTime("2020-01-01 ~ 2020-12-31");
        assertEquals(0, pageService.queryQualityRuleInfoPageList(req).getRecordsTotal());
    }

    @Test
    void pageListTakesASingleDayAsThatDay() {
        add("qt-一天", "30", "A01", HIVE_FLINK);
        QueryQualityRuleInfoPageListReqBO req = new QueryQualityRuleInfoPageListReqBO();
        req.setTaskBigType("30");
        req.setRuleName("qt-一天");
        // A single date without "~" selects that whole day.
        req.setOperTime(LocalDate.now().toString());
        assertEquals(1, pageService.queryQualityRuleInfoPageList(req).getRecordsTotal());
        req.setOperTime("2020-01-01");
        assertEquals(0, pageService.queryQualityRuleInfoPageList(req).getRecordsTotal());
    }
}
