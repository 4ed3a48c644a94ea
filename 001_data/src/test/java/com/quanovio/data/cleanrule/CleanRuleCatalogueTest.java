/*
 * Drives the clean-rule catalogue services on rules made through the shared fixture. Results are
 * checked both in the responses and directly in clean_rule_info, clean_rule_expression,
 * clean_rule_info_log and oper_log. name returns a distinct string on each call, since two rules
 * made from the same name prefix coexist despite the no-duplicate-name check. rule creates a rule
 * at status 2 and returns its row. batch moves rules between states: flag 1 stops them (status 1),
 * 2 enables them (status 2) and 0 deletes them (status 0); a rule bound to a table sits at status
 * 3.
 */
package com.quanovio.data.cleanrule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanovio.data.cleanrule.bo.AddCleanRuleInfoReqBO;
import com.quanovio.data.cleanrule.bo.BatchEditCleanRuleStatusReqBO;
import com.quanovio.data.cleanrule.bo.CheckRuleNameReqBO;
import com.quanovio.data.cleanrule.bo.CheckRuleNameRspBO;
import com.quanovio.data.cleanrule.bo.CleanRuleInfoBO;
import com.quanovio.data.cleanrule.bo.EditCleanRuleInfoReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanRuleInfoListReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanRuleInfoListRspBO;
import com.quanovio.data.cleanrule.bo.QueryCleanRuleInfoReqBO;
import com.quanovio.data.cleanrule.bo.QueryRuleInfoListReqBO;
import com.quanovio.data.cleanrule.service.BatchEditCleanRuleStatusService;
import com.quanovio.data.cleanrule.service.CheckRuleNameService;
import com.quanovio.data.cleanrule.service.EditCleanRuleInfoService;
import com.quanovio.data.cleanrule.service.QueryCleanRuleInfoListService;
import com.quanovio.data.cleanrule.service.QueryCleanRuleInfoService;
import com.quanovio.data.cleanrule.service.QueryRuleInfoListService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The clean-rule catalogue: add, check name, edit, stop/enable/delete, query one, page, selectable rules. */
class CleanRuleCatalogueTest extends CleanRuleFixture {

    @Autowired
    private CheckRuleNameService checkRuleNameService;
    @Autowired
    private EditCleanRuleInfoService editCleanRuleInfoService;
    @Autowired
    private BatchEditCleanRuleStatusService batchEditCleanRuleStatusService;
    @Autowired
    private QueryCleanRuleInfoService queryCleanRuleInfoService;
    @Autowired
    private QueryCleanRuleInfoListService queryCleanRuleInfoListService;
    @Autowired
    private QueryRuleInfoListService queryRuleInfoListService;

    /**
     * Runs the call, requires a ZTBusinessException and returns its message, so the rule checks
     * compare exact texts.
     */
    private static String message(Runnable call) {
        return assertThrows(ZTBusinessException.class, call::run).getMessage();
    }

    /**
     * Returns a rule's expression rows in insertion order, each with its database type, its text
     * and its status of 1 or 0.
     */
    private List<Map<String, Object>> expressions(Object ruleCode) {
        return jdbc.queryForList("SELECT expression_suit_db, rule_expression, expression_status FROM "
                + "clean_rule_expression WHERE rule_code = ? ORDER BY unid", ruleCode);
    }

    @Test
    void addCleanRuleInfoStoresRuleExpressionsAndLogs() {
        String ruleName = name("新增");
        AddCleanRuleInfoReqBO req = ruleReq(ruleName, "2", "trim(col)");
        // The MYSQL entry carries no expression text and gets no row, so only HIVE and ODPS appear
        // below.
        req.setRuleExpressionStr("[{\"ruleExpressionType\":\"HIVE\",\"ruleExpression\":\"trim(col)\"},"
                + "{\"ruleExpressionType\":\"ODPS\",\"ruleExpression\":\"TRIM(col)\"},"
                + "{\"ruleExpressionType\":\"MYSQL\",\"ruleExpression\":\"\"}]");
        addCleanRuleInfoService.addCleanRuleInfo(req);

        Map<String, Object> rule = row(ruleName);
        assertEquals("2", rule.get("rule_status"));
        assertTrue(((String) rule.get("rule_code")).matches("01\\d{4}"));
        assertEquals("7", rule.get("oper_id"));
        assertEquals("HIVE,ODPS", expressions(rule.get("rule_code")).stream()
                .map(e -> (String) e.get("expression_suit_db")).collect(Collectors.joining(",")));
        // Adding writes one rule log row with flag A and one oper_log row under mode 01, with a
        // content naming the rule.
        assertEquals("A", jdbc.queryForObject("SELECT oper_flag FROM clean_rule_info_log WHERE rule_code = ?",
                String.class, rule.get("rule_code")));
        assertEquals("01", jdbc.queryForObject("SELECT oper_mode FROM oper_log WHERE oper_content = ?",
                String.class, "新增:[" + ruleName + "]规则"));
    }

    @Test
    void addCleanRuleInfoRules() {
        String ruleName = name("重名");
        Map<String, Object> rule = rule(ruleName, "1");
        assertEquals("规则名称不能重复", message(() -> addCleanRuleInfoService.addCleanRuleInfo(ruleReq(ruleName, "1", "x"))));
        // a deleted rule's name is free again
        jdbc.update("UPDATE clean_rule_info SET rule_status = '0' WHERE unid = ?", rule.get("unid"));
        addCleanRuleInfoService.addCleanRuleInfo(ruleReq(ruleName, "1", "x"));

        // Each required field is checked separately; null and empty text both count as missing, as
        // ruleType and ruleExpressionStr show.
        assertEquals("必传参数规则名称【ruleName】为空", addWithout(r -> r.setRuleName(null)));
        assertEquals("必传参数规则类型【ruleType】为空", addWithout(r -> r.setRuleType("")));
        assertEquals("必传参数规则状态【ruleStatus】为空", addWithout(r -> r.setRuleStatus(null)));
        assertEquals("必传参数规则表达式【ruleExpressionStr】为空", addWithout(r -> r.setRuleExpressionStr("")));
    }

    /**
     * Builds a valid request with a fresh name, lets unset clear one field, and returns the
     * rejection message.
     */
    private String addWithout(Consumer<AddCleanRuleInfoReqBO> unset) {
        AddCleanRuleInfoReqBO req = ruleReq(name("缺项"), "1", "x");
        unset.accept(req);
        return message(() -> addCleanRuleInfoService.addCleanRuleInfo(req));
    }

    @Test
    void checkRuleNameAnswersWhetherANameIsFree() {
        String taken = rule(name("校验"), "1").get("rule_name").toString();
        CheckRuleNameReqBO req = new CheckRuleNameReqBO();
        req.setRuleName(name("空闲"));
        CheckRuleNameRspBO rsp = checkRuleNameService.checkRuleName(req);
        // A free name answers flag true; a taken name answers flag false with a message instead of
        // throwing.
        assertTrue(rsp.getFlag());
        assertEquals("成功", rsp.getMessage());

        req.setRuleName(taken);
        rsp = checkRuleNameService.checkRuleName(req);
        assertFalse(rsp.getFlag());
        assertEquals("规则名称不能重复", rsp.getMessage());
        // Twenty-one characters is over the limit and is reported through the message, while an
        // empty name throws.
        req.setRuleName("一二三四五六七八九十一二三四五六七八九十一");
        assertEquals("规则名称不能超过20个字符", checkRuleNameService.checkRuleName(req).getMessage());
        req.setRuleName("");
        assertEquals("必传参数规则名称【ruleName】为空", message(() -> checkRuleNameService.checkRuleName(req)));
    }

    /**
     * Keeps rule type 1 and status 2 and changes only the explanation and the operator, so the
     * tests can see which columns an edit rewrites. unid is taken as any Number because JDBC maps
     * hold the key in its own numeric type.
     */
    private EditCleanRuleInfoReqBO editReq(Object unid, String expressions) {
        EditCleanRuleInfoReqBO req = new EditCleanRuleInfoReqBO();
        req.setUnid(((Number) unid).longValue());
        req.setRuleType("1");
        req.setRuleStatus("2");
        req.setRuleExplain("新说明");
        req.setRuleExpressionStr(expressions);
        req.setName("李四");
        return req;
    }

    @Test
    void editCleanRuleInfoUpdatesRuleAndUpsertsExpressions() {
        Map<String, Object> rule = rule(name("编辑"), "1");
        editCleanRuleInfoService.editCleanRuleInfo(editReq(rule.get("unid"),
                "[{\"ruleExpressionType\":\"HIVE\",\"ruleExpression\":\"upper(col)\"},"
                        + "{\"ruleExpressionType\":\"ODPS\",\"ruleExpression\":\"UPPER(col)\"}]"));

        Map<String, Object> edited = row(rule.get("rule_name").toString());
        assertEquals("新说明", edited.get("rule_explain"));
        assertEquals("李四", edited.get("oper_name"));
        // rule_desc is not part of the edit request, so it stays as created.
        assertEquals(rule.get("rule_desc"), edited.get("rule_desc"));
        assertEquals("[HIVE=upper(col), ODPS=UPPER(col)]", expressions(rule.get("rule_code")).stream()
                .map(e -> e.get("expression_suit_db") + "=" + e.get("rule_expression")).collect(Collectors.toList())
                .toString());
        // Each edit appends a log row with flag M; the newest one is read here.
        assertEquals("M", jdbc.queryForObject("SELECT oper_flag FROM clean_rule_info_log WHERE rule_code = ? "
                + "ORDER BY unid DESC LIMIT 1", String.class, rule.get("rule_code")));

        // one type changed and the other left out: the change is saved, the one left out switched off
        editCleanRuleInfoService.editCleanRuleInfo(editReq(rule.get("unid"),
                "[{\"ruleExpressionType\":\"HIVE\",\"ruleExpression\":\"lower(col)\"}]"));
        // Stored rows are updated in place, not added. HIVE keeps its row with the new text and
        // status 1, and ODPS keeps its old text with status 0.
        assertEquals("[HIVE=lower(col)=1, ODPS=UPPER(col)=0]", expressions(rule.get("rule_code")).stream()
                .map(e -> e.get("expression_suit_db") + "=" + e.get("rule_expression") + "=" + e.get("expression_status"))
                .collect(Collectors.toList()).toString());
    }

    @Test
    void editCleanRuleInfoRules() {
        Map<String, Object> rule = rule(name("编辑规"), "1");
        Object unid = rule.get("unid");
        editCleanRuleInfoService.editCleanRuleInfo(editReq(unid,
                "[{\"ruleExpressionType\":\"HIVE\",\"ruleExpression\":\"a\"},"
                        + "{\"ruleExpressionType\":\"ODPS\",\"ruleExpression\":\"b\"}]"));
        // fewer types than stored: the types left out are switched off
        editCleanRuleInfoService.editCleanRuleInfo(editReq(unid,
                "[{\"ruleExpressionType\":\"HIVE\",\"ruleExpression\":\"a\"}]"));
        // ODPS stays switched off after the second edit, and the rule still has exactly two
        // expression rows.
        assertEquals("[HIVE=1, ODPS=0]", expressions(rule.get("rule_code")).stream()
                .map(e -> e.get("expression_suit_db") + "=" + e.get("expression_status"))
                .collect(Collectors.toList()).toString());

        // An unknown unid and a rule at status 3 are each rejected, even with an empty expression
        // list, and a null unid is rejected as a missing field.
        assertEquals("清洗规则不存在", message(() -> editCleanRuleInfoService.editCleanRuleInfo(editReq(-1L, "[]"))));
        jdbc.update("UPDATE clean_rule_info SET rule_status = '3' WHERE unid = ?", unid);
        assertEquals("只有停用、启用状态下可以对规则进行编辑",
                message(() -> editCleanRuleInfoService.editCleanRuleInfo(editReq(unid, "[]"))));
        EditCleanRuleInfoReqBO noUnid = editReq(unid, "[]");
        noUnid.setUnid(null);
        assertEquals("必传参数主键【unid】为空", message(() -> editCleanRuleInfoService.editCleanRuleInfo(noUnid)));
    }

    /**
     * Sends one status change covering all the given unids, under a fixed operator name.
     */
    private void batch(String flag, Object... unids) {
        BatchEditCleanRuleStatusReqBO req = new BatchEditCleanRuleStatusReqBO();
        req.setFlag(flag);
        req.setUnidList(Arrays.stream(unids).map(u -> ((Number) u).longValue()).collect(Collectors.toList()));
        req.setName("张三");
        batchEditCleanRuleStatusService.batchEditCleanRuleStatus(req);
    }

    @Test
    void batchEditCleanRuleStatusStopsEnablesAndDeletes() {
        Object a = rule(name("批量"), "1").get("unid");
        Object b = rule(name("批量"), "2").get("unid");
        batch("1", a, b);
        // A stop, an enable and a delete in turn each take effect on both rules.
        assertEquals("1,1", status(a) + "," + status(b));
        batch("2", a, b);
        assertEquals("2,2", status(a) + "," + status(b));
        batch("0", a, b);
        assertEquals("0,0", status(a) + "," + status(b));
        // Every status change, the delete included, writes one log row with flag M, three in all
        // for a.
        assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM clean_rule_info_log l JOIN clean_rule_info r "
                + "ON r.rule_code = l.rule_code WHERE r.unid = ? AND l.oper_flag = 'M'", Integer.class, a));
    }

    @Test
    void batchEditCleanRuleStatusRules() {
        Object enabled = rule(name("状态"), "1").get("unid");
        Object stopped = rule(name("状态"), "1").get("unid");
        batch("1", stopped);
        // The batch mixes an enabled rule with one already stopped, and stopping requires status
        // 2, so the call is refused.
        assertEquals("只有启用状态下可以对规则进行停用", message(() -> batch("1", enabled, stopped)));
        assertEquals("2", status(enabled));     // the whole batch stays untouched
        assertEquals("只有停用状态下可以对规则进行启用", message(() -> batch("2", enabled)));
        jdbc.update("UPDATE clean_rule_info SET rule_status = '3' WHERE unid = ?", enabled);
        // Deleting requires status 1 or 2, so a bound rule at status 3 is refused. An unknown unid
        // fails the lookup, and an empty list or an empty flag fails the required-field checks.
        assertEquals("只有停用、启用状态下可以对规则进行删除", message(() -> batch("0", enabled)));
        assertEquals("查询清洗规则失败", message(() -> batch("0", -1L)));
        assertEquals("必传参数主键列表【unidList】为空", message(() -> batch("0")));
        assertEquals("必传参数操作标识【flag】为空", message(() -> batch("", stopped)));
    }

    @Test
    void queryCleanRuleInfoGivesRuleWithDescriptionsAndExpression() {
        Map<String, Object> rule = rule(name("查询"), "1");
        QueryCleanRuleInfoReqBO req = new QueryCleanRuleInfoReqBO();
        req.setUnid(((Number) rule.get("unid")).longValue());
        CleanRuleInfoBO bo = queryCleanRuleInfoService.queryCleanRuleInfo(req).getCleanRuleInfoBO();
        assertEquals(rule.get("rule_code"), bo.getRuleCode());
        assertEquals("表级规则", bo.getRuleTypeDesc());
        assertEquals("空值处理", bo.getRuleGroupDesc());
        assertEquals("trim(col)", bo.getRuleExpression());   // the HIVE one (technology.type hdfs)
        // No index dimensions are attached to a fixture rule, so the list is empty rather than
        // null.
        assertTrue(bo.getIndexDimensionList().isEmpty());

        batch("0", rule.get("unid"));
        // A deleted rule is answered with no BO, not with an error.
        assertNull(queryCleanRuleInfoService.queryCleanRuleInfo(req).getCleanRuleInfoBO());
        req.setUnid(null);
        assertEquals("必传参数主键【unid】为空", message(() -> queryCleanRuleInfoService.queryCleanRuleInfo(req)));
    }

    /**
     * Builds a list request, lets filter set its fields, and returns that page.
     */
    private QueryCleanRuleInfoListRspBO page(Consumer<QueryCleanRuleInfoListReqBO> filter) {
        QueryCleanRuleInfoListReqBO req = new QueryCleanRuleInfoListReqBO();
        filter.accept(req);
        return queryCleanRuleInfoListService.queryCleanRuleInfoList(req);
    }

    @Test
    void queryCleanRuleInfoListPagesRulesWithBindingCounts() {
        String prefix = name("页");
        Map<String, Object> first = rule(prefix + "甲", "1");
        rule(prefix + "乙", "1");
        rule(prefix + "丙", "2");
        long[] t = table("t_page", "id");
        // Only 甲 is bound, so its row below reports one table and the in-use description.
        bind("1", t[0], first.get("rule_code").toString(), "{}");

        QueryCleanRuleInfoListRspBO rsp = page(r -> {
            r.setRuleName(prefix);
            r.setPageSize(2);
        });
        // recordsTotal counts all three matches, while total and the rows both give two at this
        // page size; page 2 then holds the single leftover row.
        assertEquals(3, rsp.getRecordsTotal());
        assertEquals(2, rsp.getTotal());
        assertEquals(2, rsp.getRows().size());
        assertEquals(1, page(r -> {
            r.setRuleName(prefix);
            r.setPageNo(2);
            r.setPageSize(2);
        }).getRows().size());

        CleanRuleInfoBO bound = page(r -> r.setRuleName(prefix + "甲")).getRows().get(0);
        assertEquals(1, bound.getTableCount());
        assertEquals("已使用", bound.getRuleStatusDesc());
        // Each row carries its own expressions, with HIVE first.
        assertEquals("HIVE", bound.getRuleExpressionBOList().get(0).getRuleExpressionType());
    }

    @Test
    void queryCleanRuleInfoListFilters() {
        String prefix = name("滤");
        Object deleted = rule(prefix + "删", "1").get("unid");
        rule(prefix + "50%_a", "1");
        // 500a would also match 50%_ if % and _ acted as wildcards, so this rule makes the
        // escaping visible.
        rule(prefix + "500a", "2");
        batch("0", deleted);
        // Today's date, so the range filter below matches the rules just created.
        String today = LocalDate.now().toString();

        assertEquals(2, page(r -> r.setRuleName(prefix)).getRecordsTotal());          // deleted ones left out
        assertEquals(1, page(r -> r.setRuleName(prefix + "50%_")).getRecordsTotal()); // % and _ are literal
        assertEquals(1, page(r -> {
            r.setRuleName(prefix);
            r.setRuleType("2");
        }).getRecordsTotal());
        assertEquals(2, page(r -> {
            r.setRuleName(prefix);
            // The range is two dates joined by ~, with or without spaces around it. The end date
            // covers its whole day, since today to today finds both rules.
            r.setOperTime(today + " ~ " + today);
        }).getRecordsTotal());
        assertEquals(0, page(r -> {
            r.setRuleName(prefix);
            r.setOperTime("2000-01-01~2000-01-02");
        }).getRecordsTotal());
    }

    @Test
    void queryRuleInfoListOffersUnboundRulesWithTheTablesColumns() {
        // The id column has a comment and name has none, so typeData shows both forms.
        long[] t = table("t_offer", "id:编号", "name");
        String prefix = name("选");
        Map<String, Object> bound = rule(prefix + "已绑", "1");
        rule(prefix + "可选", "1");
        rule(prefix + "字段", "2");
        Object stopped = rule(prefix + "停用", "1").get("unid");
        // Four candidates: one bound to the table, one free, one of column type and one stopped.
        // Only the free table rule comes back.
        batch("1", stopped);
        bind("1", t[0], bound.get("rule_code").toString(), "{}");

        QueryRuleInfoListReqBO req = new QueryRuleInfoListReqBO();
        req.setTableCode(t[0]);
        req.setRuleType("1");
        req.setRuleName(prefix);
        // The fixture rules belong to group 01, since the filter 02 alone finds nothing below.
        req.setRuleGroupStr("01,02");
        List<CleanRuleInfoBO> rules = queryRuleInfoListService.queryRuleInfoList(req).getCleanRuleInfoBOList();
        assertEquals(prefix + "可选", rules.stream().map(CleanRuleInfoBO::getRuleName).collect(Collectors.joining(",")));
        JSONObject desc = JSON.parseObject(rules.get(0).getRuleDesc());
        JSONObject columns = desc.getJSONObject("col").getJSONObject("typeData");
        // typeData lists every column of the table, using the comment where there is one and the
        // column name otherwise.
        assertEquals("编号|name|2", columns.getString("id") + "|" + columns.getString("name") + "|" + columns.size());
        // A parameter without a column list carries a type name instead, here int for len.
        assertEquals("int", desc.getJSONObject("len").getString("typeData"));

        req.setRuleGroupStr("02");
        assertTrue(queryRuleInfoListService.queryRuleInfoList(req).getCleanRuleInfoBOList().isEmpty());
        req.setRuleType("2");
        // Column-type lookups need a column code, and any rule type other than 1 or 2 is rejected.
        assertEquals("必传参数字段编码【columnCode】为空", message(() -> queryRuleInfoListService.queryRuleInfoList(req)));
        req.setRuleType("3");
        assertEquals("请传入正确的规则类型标识", message(() -> queryRuleInfoListService.queryRuleInfoList(req)));
    }
}
