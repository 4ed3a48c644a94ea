/*
 * Checks the Hive SQL text that the hivedb services build for the tables from DataworksTables, by
 * searching the returned strings for fixed fragments rather than running them. The two DDL
 * services are checked for table suffixes, column types and delimiters. The two sum services are
 * checked for the report inserts they fill and how they quote request values. The increment
 * service is checked for how full and incremental swaps compare today's partition with the
 * previous day's. Each test builds its own tables, so the tests share nothing but the injected
 * services.
 */
package com.quanovio.data.dataworks;

import static com.quanovio.data.dataworks.DataworksTables.clinic;
import static com.quanovio.data.dataworks.DataworksTables.person;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.hivedb.GoveGetHiveSumQualityService;
import com.quanovio.data.hivedb.GoveGetHiveSumStringService;
import com.quanovio.data.hivedb.GoveHiveDDlQualityService;
import com.quanovio.data.hivedb.GoveHiveDDlStringService;
import com.quanovio.data.hivedb.GoveHiveIncrementTranService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The Hive script text the Oozie workflows run (hivedb). */
class HiveScriptTest extends GovernanceTest {

    @Autowired
    private GoveHiveDDlStringService hiveDdlService;
    @Autowired
    private GoveHiveDDlQualityService hiveDdlQualityService;
    @Autowired
    private GoveGetHiveSumStringService hiveSumService;
    @Autowired
    private GoveGetHiveSumQualityService hiveSumQualityService;
    @Autowired
    private GoveHiveIncrementTranService incrementService;

    @Test
    void getHiveDDlStringCreatesTheGovernedTablesWithHiveTypes() {
        // For the full table, varchar becomes string and int stays int, and both a _df and a _dm
        // table are created.
        String ddl = hiveDdlService.getHiveDDlString(person("10", "1"));
        assertTrue(ddl.contains("CREATE TABLE  if not exists t_person_df(\n`id`  int  comment '编号' \n,`name`  string "));
        // Because sex has a standard-code type, it gets a bz_code_sex and a bz_name_sex column as
        // well.
        assertTrue(ddl.contains(",`bz_code_sex`  string  comment '标准代码_性别' \n,`bz_name_sex`  string "));
        assertTrue(ddl.contains("CREATE TABLE  if not exists t_person_dm("));
        // src_sys, flagged "2", gets no column in any of the created tables.
        assertFalse(ddl.contains("src_sys"));
        // A date column keeps the date type.
        assertTrue(hiveDdlService.getHiveDDlString(clinic()).contains(",`opened`  date  comment '开业日期'"));
    }

    @Test
    void getHiveDDlStringOfQualityCreatesTheSuffixedDirtyTables() {
        // With task sub type "1", the dirty-data tables get the suffixes _q_dr and _q_sl. Each
        // ends with an etl_time column and uses "~" as its field delimiter.
        String ddl = hiveDdlQualityService.getHiveDDlString(person("30", "1"));
        assertTrue(ddl.contains("CREATE TABLE  if not exists t_person_q_dr(\n`id`  int "));
        assertTrue(ddl.contains(",`etl_time` string COMMENT 'ETL处理时间' \n)"));
        assertTrue(ddl.contains("CREATE TABLE  if not exists t_person_q_sl("));
        assertTrue(ddl.contains(" row format delimited fields terminated by \"~\"; "));
    }

    @Test
    void sumStrOfHiveCountsTheStepsWithTheWorkflowId() {
        CreateImportFileReqBO table = clinic();
        // A department name with a single quote checks the quoting. The literal must hold a
        // backslash-escaped quote, not a bare one that would end the string early.
        table.setDeptName("O'Neil");
        String sum = hiveSumService.sumStr(table).toString();
        assertTrue(sum.contains("insert into table dws_process_count_df  partition (dt=${bdp.system.bizdate})"));
        assertTrue(sum.contains("from t_clinic_df where dt = ${bdp.system.bizdate}"));
        // The split counts the fragment, and exactly four selects must carry the workflow's
        // ${taskid} as job_id.
        assertEquals(4, sum.split("'\\$\\{taskid\\}' as job_id").length - 1);
        assertTrue(sum.contains("'O\\'Neil' as dept_name"));
        assertFalse(sum.contains("'O'Neil'"));
        // A table name that holds a semicolon and a second statement must be refused with a
        // business exception.
        table.setTableName("t_clinic;drop table x");
        assertEquals("表名不合法", assertThrows(ZTBusinessException.class, () -> hiveSumService.sumStr(table)).getMessage());
    }

    @Test
    void sumStrOfHiveQualityFillsTheQualityReports() {
        // With sub type "2", the sum reads from the _qt_sl table. The loop then checks that each
        // of the five report tables gets an insert, and names the report when one is missing.
        String sum = hiveSumQualityService.sumStr(person("30", "2")).toString();
        assertTrue(sum.contains("from `t_person_qt_sl` where dt = ${bdp.system.bizdate}"));
        for (String report : new String[] {"gove_report_rule_dirty_data_sum", "gove_report_column_dirty_data_sum",
                "gove_report_two_level_quota_score", "gove_report_one_level_quota_score",
                "gove_report_table_dirty_data_sum"}) {
            assertTrue(sum.contains("insert into table " + report + " partition"), report);
        }
        // The task types reach the script as quoted literals.
        assertTrue(sum.contains("'30' as task_big_type,'2' as task_sub_type"));
    }

    @Test
    void hiveIncrementTranReadsThePreviousDayTheWorkflowPasses() {
        // The full swap reads the previous day's partition through ${bdp.system.beforebizdate},
        // the variable the workflow passes, and the shorter ${beforebizdate} must not appear. The
        // result overwrites the bizdate partition of the _dl table.
        String full = incrementService.hiveIncrementTran(person("10", "1")).toString();
        assertTrue(full.contains("from t_person where dt=${bdp.system.beforebizdate} ) ;"));
        assertTrue(full.contains("insert OVERWRITE table t_person_dl PARTITION (dt=${bdp.system.bizdate})"));
        assertFalse(full.contains("${beforebizdate}"));
        // The incremental swap inserts distinct rows into the _ad table and writes no _dl table.
        String add = incrementService.hiveIncrementTran(clinic()).toString();
        assertTrue(add.contains(" insert into table t_clinic_ad PARTITION (dt=${bdp.system.bizdate})\n select distinct\n"));
        assertFalse(add.contains("_dl"));
    }

    @Test
    void hiveIncrementTranSubtractsTheOtherDaysRows() {
        // The difference between the days is built with except over two selects on the person
        // table, not with a not exists subquery, and the result is aliased bb.
        String full = incrementService.hiveIncrementTran(person("10", "1")).toString();
        assertFalse(full.contains("not exists"));
        assertTrue(full.contains("from t_person where dt=${bdp.system.bizdate}\nexcept\n(select \n"));
        assertTrue(full.contains("from t_person where dt=${bdp.system.bizdate})) bb ;\n"));
    }
}
