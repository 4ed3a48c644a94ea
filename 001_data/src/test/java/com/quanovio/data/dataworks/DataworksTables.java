/*
 * Builds the request objects that the script-generation tests pass to the DataWorks and Hive
 * services. person and clinic each start a table through table, then attach columns made by column
 * and rules made by rule. list wraps any number of them. Every call returns new objects, so a test
 * can change its table without affecting another test.
 */
package com.quanovio.data.dataworks;

import com.quanovio.data.cleanrule.bo.CleanRuleInfoBO;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.linkdb.bo.ColumnBO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The tables the DataWorks and Hive script tests generate scripts for. */
final class DataworksTables {

    private DataworksTables() {
    }

    /** 民政局 t_person: key id, two columns with a not-null rule (sex also with a standard code), a range rule on
     *  age, a swap-only column src_sys, and the table rule CE0102 (duplicate key, keep none). */
    static CreateImportFileReqBO person(String taskBigType, String taskSubType) {
        // Swap mode "all" here and "add" in clinic lead the increment tests to expect a _dl script
        // for person and an _ad script for clinic.
        CreateImportFileReqBO t = table("D01", "民政局", "t_person", "人口信息", "all");
        t.setTaskBigType(taskBigType);
        t.setTaskSubType(taskSubType);
        // This one rule object is attached to both name and sex, so a change to it through one
        // column shows in the other. In the range rule on age, &2 and &3 take their values from
        // the parameter JSON, giving a range of 0 to 150.
        CleanRuleInfoBO notNull = rule("CN0101", "非空检查", "&1 is null or &1 = ''", null);
        // id is the only column marked primary, and sex is the only one with a standard-code type.
        // The DDL test expects every flag "1" column in the tables and src_sys, flagged "2", left
        // out.
        t.setColumnBo(Arrays.asList(column("id", "int", "编号", "1", null, "1"),
                column("name", "varchar", "姓名", "1", null, null, notNull),
                column("sex", "varchar", "性别", "1", "SEX", null, notNull),
                column("age", "int", "年龄", "1", null, null,
                        rule("CR0201", "范围检查", "&1 < &2 or &1 > &3", "{\"&2\":\"0\",\"&3\":\"150\"}")),
                column("src_sys", "varchar", "来源系统", "2", null, null)));
        // The parameter value is a JSON array held as a string inside the JSON, so &2 receives
        // ["id"].
        t.setTableCleanRuleInfoBO(Collections.singletonList(
                rule("CE0102", "主键重复(不保留)", "&2", "{\"&2\":\"[\\\"id\\\"]\"}")));
        return t;
    }

    /** 卫健委 t_clinic: incremental swap, no rules. */
    static CreateImportFileReqBO clinic() {
        CreateImportFileReqBO t = table("D02", "卫健委", "t_clinic", "诊所", "add");
        t.setColumnBo(Arrays.asList(column("code", "varchar", "代码", "1", null, "1"),
                column("title", "text", "名称", "1", null, null), column("opened", "date", "开业日期", "1", null, null)));
        return t;
    }

    private static CreateImportFileReqBO table(String deptNo, String deptName, String name, String content,
                                               String swapMode) {
        CreateImportFileReqBO t = new CreateImportFileReqBO();
        t.setDeptNo(deptNo);
        t.setDeptName(deptName);
        t.setTableName(name);
        t.setTableNameContent(content);
        t.setSwapMode(swapMode);
        // The swap table name is always the table name with the prefix swap_.
        t.setSwapTableName("swap_" + name);
        return t;
    }

    private static ColumnBO column(String name, String type, String comment, String flag, String paraType,
                                   String isPrimary, CleanRuleInfoBO... rules) {
        ColumnBO c = new ColumnBO();
        c.setColumnName(name);
        c.setColumnType(type);
        c.setColumnComment(comment);
        c.setColumnFlag(flag);
        c.setParaType(paraType);
        c.setIsPrimary(isPrimary);
        // Copying the varargs into an ArrayList gives a list that can grow, which the fixed-size
        // Arrays.asList view alone could not.
        c.setCleanRuleInfoBO(new ArrayList<>(Arrays.asList(rules)));
        return c;
    }

    private static CleanRuleInfoBO rule(String code, String name, String expression, String paraJson) {
        CleanRuleInfoBO r = new CleanRuleInfoBO();
        r.setRuleCode(code);
        r.setRuleName(name);
        r.setRuleExpression(expression);
        r.setParaJson(paraJson);
        return r;
    }

    static List<CreateImportFileReqBO> list(CreateImportFileReqBO... tables) {
        // Returns a list that can grow, for the same reason as in column.
        return new ArrayList<>(Arrays.asList(tables));
    }
}
