/*
 * Runs the binding services against tables and rules created through the shared fixture, then
 * checks rows in cleanrule_relation, clean_rule_info, clean_state_info and oper_log by JDBC or
 * through the view services' responses. table returns an array whose first element is the table
 * code, followed by the column codes in the order the names were given; a name:comment entry also
 * sets that column's comment. bind takes a relation type (1 for a table, 2 for a column), a code,
 * and pairs of rule code and parameter JSON. Calling it again replaces the earlier bindings of
 * that code.
 */
package com.quanovio.data.cleanrule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.cleanrule.bo.CleanConfigInfoBO;
import com.quanovio.data.cleanrule.bo.CleanruleRelationBO;
import com.quanovio.data.cleanrule.bo.ColumnInfoBO;
import com.quanovio.data.cleanrule.bo.CopyRuleReqBO;
import com.quanovio.data.cleanrule.bo.EditCleanRuleReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanConfigInfoReqBO;
import com.quanovio.data.cleanrule.bo.QueryColumnCleanRuleByTableCodeListReqBO;
import com.quanovio.data.cleanrule.bo.QueryColumnCleanRuleByTableCodeListRspBO;
import com.quanovio.data.cleanrule.bo.QueryTableCleanRuleByTableCodeListReqBO;
import com.quanovio.data.cleanrule.bo.QueryTableCleanRuleByTableCodeListRspBO;
import com.quanovio.data.cleanrule.bo.TableRuleConfigurationQuantityBO;
import com.quanovio.data.cleanrule.service.QueryCleanConfigInfoService;
import com.quanovio.data.cleanrule.service.QueryColumnCleanRuleByTableCodeListService;
import com.quanovio.data.cleanrule.service.QueryTableCleanRuleByTableCodeListService;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTableRuleConfigurationQuantityReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.service.CopyRuleService;
import com.quanovio.data.datagovernance.api.cleanrule.service.QueryTableRuleConfigurationQuantityService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Rule bindings of clean tables and columns: configure, copy, count, and the views built on them. */
class CleanRuleBindingTest extends CleanRuleFixture {

    @Autowired
    private CopyRuleService copyRuleService;
    @Autowired
    private QueryTableRuleConfigurationQuantityService quantityService;
    @Autowired
    private QueryTableCleanRuleByTableCodeListService tableRulesService;
    @Autowired
    private QueryColumnCleanRuleByTableCodeListService columnRulesService;
    @Autowired
    private QueryCleanConfigInfoService cleanConfigInfoService;

    /**
     * Creates a rule of the given type and returns its code as text, the form bind expects.
     */
    private String code(String ruleName, String ruleType) {
        return rule(ruleName, ruleType).get("rule_code").toString();
    }

    /**
     * where is spliced into the SQL as a column name, so only the literal table_code or
     * column_code is passed; the result lists the bound rule names in insertion order.
     */
    private String bindings(String where, long code) {
        return jdbc.queryForList("SELECT rule_name FROM cleanrule_relation WHERE " + where + " = ? ORDER BY unid",
                String.class, code).toString();
    }

    /**
     * Reads the table's clean_state_info status; queryForObject throws if the table has no such
     * row.
     */
    private String tableState(long tableCode) {
        return jdbc.queryForObject("SELECT table_status FROM clean_state_info WHERE table_code = ?", String.class,
                tableCode);
    }

    @Test
    void editCleanRuleReplacesBindingsAndMarksRulesAndTable() {
        long[] t = table("t_bind", "id", "name");
        String a = name("表甲");
        String b = name("表乙");
        String c = name("列丙");
        String codeA = code(a, "1");
        // The second bind of the same table replaces the first: afterwards the table holds a and
        // then b, and a's parameters are the later len 6.
        bind("1", t[0], codeA, "{\"len\":5}");
        bind("1", t[0], codeA, "{\"len\":6}", code(b, "1"), "{}");
        bind("2", t[1], code(c, "2"), "{\"col\":\"id\"}");

        assertEquals("[" + a + ", " + b + "]", bindings("table_code", t[0]));
        assertEquals("{\"len\":6}", jdbc.queryForObject("SELECT para_json FROM cleanrule_relation WHERE table_code = ? "
                + "ORDER BY unid LIMIT 1", String.class, t[0]));
        assertEquals("[" + c + "]", bindings("column_code", t[1]));
        // Both bound rules end up at status 3, table rule and column rule alike, and the table's
        // state row ends up at 2.
        assertEquals("3", row(a).get("rule_status"));
        assertEquals("3", row(c).get("rule_status"));
        assertEquals("2", tableState(t[0]));
        // The configuration is logged under mode code 02, with a content that names the table.
        assertEquals("02", jdbc.queryForObject("SELECT oper_mode FROM oper_log WHERE oper_content = ? LIMIT 1",
                String.class, "规则配置:[t_bind]表"));
    }

    @Test
    void editCleanRuleRules() {
        long[] t = table("t_bindrule", "id");
        bind("1", t[0], code(name("清空"), "1"), "{}");
        bind("1", t[0]);        // an empty list removes the bindings
        assertEquals("[]", bindings("table_code", t[0]));

        // operFlag is checked first, so 3 is rejected outright. Flags 1 and 2 then fail on their
        // own missing code: the table code for 1, the column code for 2.
        EditCleanRuleReqBO req = new EditCleanRuleReqBO();
        req.setOperFlag("3");
        assertEquals("请传入正确的操作类型", assertThrows(ZTBusinessException.class,
                () -> editCleanRuleService.editCleanRule(req)).getMessage());
        req.setOperFlag("1");
        assertEquals("必传参数表编码【tableCode】为空", assertThrows(ZTBusinessException.class,
                () -> editCleanRuleService.editCleanRule(req)).getMessage());
        req.setOperFlag("2");
        assertEquals("必传参数字段编码【columnCode】为空", assertThrows(ZTBusinessException.class,
                () -> editCleanRuleService.editCleanRule(req)).getMessage());
    }

    @Test
    void copyRuleCopiesTableAndSameNamedColumnBindings() {
        long[] source = table("t_src", "id", "name");
        long[] target = table("t_dst", "id", "other");
        String tableRule = name("复表");
        String columnRule = name("复列");
        String old = name("旧");
        bind("1", source[0], code(tableRule, "1"), "{}");
        bind("2", source[1], code(columnRule, "2"), "{\"col\":\"id\"}");
        // The target starts with its own table binding and a binding on its second column, other,
        // so the copy has something to replace and to clear.
        bind("1", target[0], code(old, "1"), "{}");
        bind("2", target[2], code(name("旧列"), "2"), "{}");

        CopyRuleReqBO req = new CopyRuleReqBO();
        req.setSourceTableCode(source[0]);
        req.setTargetTableCode(target[0]);
        req.setName("李四");
        copyRuleService.copyRule(req);

        // The target's table binding is replaced by the source's. id inherits the source's id
        // binding because the names match. other has no same-named source column and ends up with
        // no bindings. The source keeps its own binding.
        assertEquals("[" + tableRule + "]", bindings("table_code", target[0]));
        assertEquals("[" + columnRule + "]", bindings("column_code", target[1]));
        assertEquals("[]", bindings("column_code", target[2]));
        assertEquals("[" + tableRule + "]", bindings("table_code", source[0]));

        // A missing target code is rejected with the generic empty-input message.
        req.setTargetTableCode(null);
        assertEquals("入参不能为空", assertThrows(ZTBusinessException.class, () -> copyRuleService.copyRule(req))
                .getMessage());
    }

    @Test
    void queryTableRuleConfigurationQuantityPairsColumnsByName() {
        long[] source = table("t_qsrc", "id", "name");
        long[] target = table("t_qdst", "id", "extra");
        // Both rules go on the source id column; the source name column gets none.
        bind("2", source[1], code(name("数甲"), "2"), "{}", code(name("数乙"), "2"), "{}");

        QueryTableRuleConfigurationQuantityReqBO req = new QueryTableRuleConfigurationQuantityReqBO();
        req.setSourceTableCode(source[0]);
        req.setTargetTableCode(target[0]);
        List<TableRuleConfigurationQuantityBO> rows = quantityService.queryTableRuleConfigurationQuantity(req)
                .getTableRuleConfigurationQuantityBOList();
        // Rows pair columns by name. The matched id shows the source count 2. The target-only
        // extra has a null source and a null count. The source-only name comes last, with a null
        // target and count 0.
        assertEquals("[id>id:2, extra>null:null, null>name:0]", rows.stream()
                .map(r -> r.getTargetColumnName() + ">" + r.getSourceColumnName() + ":" + r.getRuleCount())
                .collect(Collectors.toList()).toString());
        req.setSourceTableCode(null);
        assertEquals("入参不能为空", assertThrows(ZTBusinessException.class,
                () -> quantityService.queryTableRuleConfigurationQuantity(req)).getMessage());
    }

    @Test
    void queryTableCleanRuleByTableCodeListFillsParameterValuesAndColumns() {
        long[] t = table("t_view", "id:编号", "name");
        String ruleName = name("视表");
        // The parameter JSON holds a column name and a length, which the view folds into the rule
        // description.
        bind("1", t[0], code(ruleName, "1"), "{\"col\":\"id\",\"len\":8}");

        QueryTableCleanRuleByTableCodeListReqBO req = new QueryTableCleanRuleByTableCodeListReqBO();
        req.setTableCode(t[0]);
        QueryTableCleanRuleByTableCodeListRspBO rsp = tableRulesService.queryTableCleanRuleByTableCodeList(req);
        assertEquals("t_view", rsp.getTableName());
        CleanruleRelationBO bound = rsp.getCleanruleRelationBOList().get(0);
        assertEquals(ruleName, bound.getRuleName());
        assertEquals("说明" + ruleName, bound.getRuleExplain());
        JSONObject desc = JSON.parseObject(bound.getRuleDesc());
        // Each parameter key in the description gets a value object: len carries 8 and col carries
        // id. col also has a typeData map from column names to comments, so id resolves to 编号.
        assertEquals(8, desc.getJSONObject("len").getIntValue("value"));
        assertEquals("id", desc.getJSONObject("col").getString("value"));
        assertEquals("编号", desc.getJSONObject("col").getJSONObject("typeData").getString("id"));

        // An unknown table code answers normally with no table name; only a null code throws.
        req.setTableCode(-1L);
        assertNull(tableRulesService.queryTableCleanRuleByTableCodeList(req).getTableName());
        req.setTableCode(null);
        assertEquals("必传参数表编码【tableCode】为空", assertThrows(ZTBusinessException.class,
                () -> tableRulesService.queryTableCleanRuleByTableCodeList(req)).getMessage());
    }

    @Test
    void queryColumnCleanRuleByTableCodeListFillsParameterValuesAndTableColumns() {
        long[] t = table("t_colview", "id", "name:名称");
        String ruleName = name("视列");
        bind("2", t[1], code(ruleName, "2"), "{\"col\":\"name\"}");

        QueryColumnCleanRuleByTableCodeListReqBO req = new QueryColumnCleanRuleByTableCodeListReqBO();
        req.setColumnCode(t[1]);
        QueryColumnCleanRuleByTableCodeListRspBO rsp = columnRulesService.queryColumnCleanRuleByTableCodeList(req);
        // t[1] is the id column, because the column codes follow the table code in the array.
        assertEquals("t_colview.id", rsp.getTableName() + "." + rsp.getColumnName());
        JSONObject desc = JSON.parseObject(rsp.getCleanruleRelationBOList().get(0).getRuleDesc());
        assertEquals("name", desc.getJSONObject("col").getString("value"));
        // len is present in the description with a null value, because the parameter JSON has no
        // len key.
        assertNull(desc.getJSONObject("len").get("value"));
        // typeData still lists name with its comment, so it covers the table's columns and not
        // just the bound one.
        assertEquals("名称", desc.getJSONObject("col").getJSONObject("typeData").getString("name"));

        req.setColumnCode(-1L);
        assertNull(columnRulesService.queryColumnCleanRuleByTableCodeList(req).getTableName());
        req.setColumnCode(null);
        assertEquals("必传参数字段编码【columnCode】为空", assertThrows(ZTBusinessException.class,
                () -> columnRulesService.queryColumnCleanRuleByTableCodeList(req)).getMessage());
    }

    @Test
    void queryCleanConfigInfoListsRuleNamesAndStandardFlags() {
        long[] t = table("t_conf", "id", "name");
        String a = name("配甲");
        String b = name("配乙");
        String c = name("配丙");
        bind("1", t[0], code(a, "1"), "{}", code(b, "1"), "{}");
        bind("2", t[1], code(c, "2"), "{}");
        // Marks the name column, t[2], as standard through an active relation row; the id column
        // has none.
        jdbc.update("INSERT INTO standard_code_relation (table_code, column_code, standard_uuid, status) "
                + "VALUES (?, ?, 'S1', '1')", t[0], t[2]);

        QueryCleanConfigInfoReqBO req = new QueryCleanConfigInfoReqBO();
        req.setTableCode(t[0]);
        CleanConfigInfoBO conf = cleanConfigInfoService.queryCleanConfigInfoService(req).getCleanConfigInfoBO();
        assertEquals("数据局", conf.getDeptName());
        // Table rule names are joined with commas in binding order.
        assertEquals(a + "," + b, conf.getTableCleanruleRelationStr());
        // Each column shows its rule names, or -- when it has none, and 1 or 0 for whether a
        // standard relation exists.
        assertEquals("[id:" + c + ":0, name:--:1]", conf.getColumnInfoList().stream()
                .map((ColumnInfoBO col) -> col.getColumnName() + ":" + col.getColumnCleanruleRelationStr() + ":"
                        + col.getIsStandard()).collect(Collectors.toList()).toString());

        req.setTableCode(-1L);
        // For an unknown table the response carries no info object instead of failing.
        assertNull(cleanConfigInfoService.queryCleanConfigInfoService(req).getCleanConfigInfoBO());
    }
}
