package com.quanovio.data.cleanrule;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.cleanrule.bo.AddCleanRuleInfoReqBO;
import com.quanovio.data.cleanrule.bo.EditCleanRuleReqBO;
import com.quanovio.data.cleanrule.service.AddCleanRuleInfoService;
import com.quanovio.data.cleanrule.service.EditCleanRuleService;
import com.quanovio.data.utils.CodeUtil;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Data the clean-rule tests share: rules made through AddCleanRuleInfoService, bindings through EditCleanRuleService,
 * and clean tables with their columns and clean state written directly (the service that adds them reads a source
 * database, which these tests do not set up).
 */
abstract class CleanRuleFixture extends GovernanceTest {

    private static final AtomicInteger SEQ = new AtomicInteger();

    /** A rule parameter that lists the table's columns, and one plain number. */
    static final String RULE_DESC = "{\"col\":{\"name\":\"字段\",\"typeData\":\"typeDataColumnNameJson\"},"
            + "\"len\":{\"name\":\"长度\",\"typeData\":\"int\"}}";

    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    AddCleanRuleInfoService addCleanRuleInfoService;
    @Autowired
    EditCleanRuleService editCleanRuleService;

    /** A rule name of this run: prefix + 6 digits. */
    static String name(String prefix) {
        return prefix + String.format("%06d", (System.nanoTime() / 1000 + SEQ.incrementAndGet()) % 1000000);
    }

    AddCleanRuleInfoReqBO ruleReq(String ruleName, String ruleType, String hiveExpression) {
        AddCleanRuleInfoReqBO req = new AddCleanRuleInfoReqBO();
        req.setRuleName(ruleName);
        req.setRuleType(ruleType);
        req.setRuleStatus("2");
        req.setRuleGroup("01");
        req.setRuleDesc(RULE_DESC);
        req.setRuleExplain("说明" + ruleName);
        req.setRuleExpressionStr("[{\"ruleExpressionType\":\"HIVE\",\"ruleExpression\":\"" + hiveExpression + "\"}]");
        req.setUserId(7L);
        req.setName("张三");
        return req;
    }

    /** Adds an enabled rule (status 2, group 01) and returns its row. */
    Map<String, Object> rule(String ruleName, String ruleType) {
        addCleanRuleInfoService.addCleanRuleInfo(ruleReq(ruleName, ruleType, "trim(col)"));
        return row(ruleName);
    }

    Map<String, Object> row(String ruleName) {
        return jdbc.queryForMap("SELECT * FROM clean_rule_info WHERE rule_name = ? ORDER BY unid DESC LIMIT 1",
                ruleName);
    }

    /** A clean table in clean state 1 with the given columns; returns [tableCode, columnCode...]. */
    long[] table(String tableName, String... columns) {
        long[] codes = new long[columns.length + 1];
        codes[0] = CodeUtil.generateTableCode();
        jdbc.update("INSERT INTO clean_table_info (table_code, table_name, table_desc, dept_code, dept_name, "
                + "table_status) VALUES (?, ?, ?, 'D01', '数据局', '1')", codes[0], tableName, tableName + "表");
        jdbc.update("INSERT INTO clean_state_info (clean_code, table_code, table_status) VALUES (?, ?, '1')",
                CodeUtil.generateCleanCode(), codes[0]);
        for (int i = 0; i < columns.length; i++) {
            codes[i + 1] = CodeUtil.generateColumnCode();
            String[] nameDesc = columns[i].split(":");
            jdbc.update("INSERT INTO column_info (column_code, table_code, column_name, column_desc, column_type) "
                    + "VALUES (?, ?, ?, ?, 'string')", codes[i + 1], codes[0], nameDesc[0],
                    nameDesc.length > 1 ? nameDesc[1] : null);
        }
        return codes;
    }

    /** Binds rules (code=paraJson pairs) to a table (operFlag 1) or a column (operFlag 2). */
    void bind(String operFlag, long code, String... ruleAndParas) {
        EditCleanRuleReqBO req = new EditCleanRuleReqBO();
        req.setOperFlag(operFlag);
        if ("1".equals(operFlag)) {
            req.setTableCode(code);
        } else {
            req.setColumnCode(code);
        }
        StringBuilder list = new StringBuilder("[");
        for (int i = 0; i < ruleAndParas.length; i += 2) {
            list.append(i == 0 ? "" : ",").append("{\"ruleCode\":\"").append(ruleAndParas[i])
                    .append("\",\"paraJson\":").append(com.alibaba.fastjson.JSON.toJSONString(ruleAndParas[i + 1]))
                    .append('}');
        }
        req.setCleanruleRelationBOList(list.append(']').toString());
        req.setUserId(7L);
        req.setName("张三");
        editCleanRuleService.editCleanRule(req);
    }

    String status(Object unid) {
        return jdbc.queryForObject("SELECT rule_status FROM clean_rule_info WHERE unid = ?", String.class, unid);
    }
}
