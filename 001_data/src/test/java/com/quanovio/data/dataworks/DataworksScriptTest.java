/*
 * Checks the text each script service builds for one sample table, mostly by substring and by
 * counts taken with count, so exact spacing, line breaks and the ${bdp.system.bizdate} partition
 * placeholder are all pinned. The plain services and their quality variants run side by side. The
 * quality variants name their tables with a _q or _qt suffix, depending on the task types, and
 * several services switch to Hive syntax when suitDb is HIVE. The last test builds a DataX job
 * from a SwapDataXReqBO and reads it back with fastjson.
 */
package com.quanovio.data.dataworks;

import static com.quanovio.data.dataworks.DataworksTables.clinic;
import static com.quanovio.data.dataworks.DataworksTables.person;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.GovernanceTest;
import com.quanovio.data.dataX.bo.SwapDataXReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.service.CreateDataXJsonFileService;
import com.quanovio.data.dataworks.service.GoveGetDDlQualityStringService;
import com.quanovio.data.dataworks.service.GoveGetDDlStringService;
import com.quanovio.data.dataworks.service.GoveGetDfStringService;
import com.quanovio.data.dataworks.service.GoveGetDmStringService;
import com.quanovio.data.dataworks.service.GoveGetDrQualityStringService;
import com.quanovio.data.dataworks.service.GoveGetDrStringService;
import com.quanovio.data.dataworks.service.GoveGetSlQualityStringService;
import com.quanovio.data.dataworks.service.GoveGetSlStringService;
import com.quanovio.data.dataworks.service.GoveGetSumQualityStringService;
import com.quanovio.data.dataworks.service.GoveGetSumStringService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The MaxCompute (ODPS) script text of each step, and the DataX job. */
class DataworksScriptTest extends GovernanceTest {

    /**
     * There is one service per script step, with a quality variant for ddl, dr, sl and sum, plus
     * the DataX job builder.
     */
    @Autowired
    private GoveGetDDlStringService ddlService;
    @Autowired
    private GoveGetDDlQualityStringService ddlQualityService;
    @Autowired
    private GoveGetDfStringService dfService;
    @Autowired
    private GoveGetDmStringService dmService;
    @Autowired
    private GoveGetDrStringService drService;
    @Autowired
    private GoveGetDrQualityStringService drQualityService;
    @Autowired
    private GoveGetSlStringService slService;
    @Autowired
    private GoveGetSlQualityStringService slQualityService;
    @Autowired
    private GoveGetSumStringService sumService;
    @Autowired
    private GoveGetSumQualityStringService sumQualityService;
    @Autowired
    private CreateDataXJsonFileService dataXService;

    /**
     * Counts non-overlapping occurrences of part. Pattern.quote makes characters such as
     * parentheses literal, and the -1 limit keeps trailing empty pieces, so a match at the very
     * end still counts: "a,b," split on "," gives three pieces, hence two matches.
     */
    private static int count(String text, String part) {
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    @Test
    void createOdpsTableCreatesTheSevenTablesWithOdpsTypes() {
        // Seven CREATE TABLE statements share the t_person prefix, and the id column maps to
        // bigint with its comment.
        String ddl = ddlService.createOdpsTable(person("10", "1"));
        assertEquals(7, count(ddl, "CREATE TABLE  if not exists t_person"));
        assertTrue(ddl.contains("CREATE TABLE  if not exists t_person(\n`id`  bigint  comment '编号' \n,`name`  string "));
        // the swap-only column is in the base table only, the standard code columns in _df only
        assertEquals(1, count(ddl, "`src_sys`"));
        assertTrue(ddl.contains(",`bz_code_sex`  string  comment '标准代码_性别'"));
        assertEquals(1, count(ddl, "`bz_code_sex`"));
        // Each table ends with the etl_time column, the table comment, a string dt partition and a
        // lifecycle of 30 days.
        assertTrue(ddl.contains(",`etl_time` string COMMENT 'ETL处理时间' \n)\n comment '人口信息'\n PARTITIONED BY (dt string COMMENT '分区') LIFECYCLE 30;"));
    }

    @Test
    void createOdpsTableOfQualityCreatesDirtyTablesWithTheTaskSuffix() {
        // person("30", "2") names the dirty and cleaned tables with _qt, while person("10", "1")
        // through the same quality service keeps the unsuffixed _dr name.
        String ddl = ddlQualityService.createOdpsTable(person("30", "2"));
        assertTrue(ddl.contains("CREATE TABLE  if not exists t_person_qt_dr(\n`id`  bigint "));
        assertTrue(ddl.contains("CREATE TABLE  if not exists t_person_qt_sl("));
        assertTrue(ddlQualityService.createOdpsTable(person("10", "1")).contains("if not exists t_person_dr("));
    }

    @Test
    void dfStrKeepsTheRowsThatAreNotDirtyOnOdpsAndOnHive() {
        // On ODPS the clean rows are the day's partition minus the dirty ones, taken with EXCEPT,
        // and each standard-code column is resolved by joining dim_standard_column_relation on the
        // upper-cased table name.
        String odps = dfService.dfStr(person("10", "1"));
        assertTrue(odps.contains("from t_person as a where dt = ${bdp.system.bizdate}  \n EXCEPT\n"));
        assertTrue(odps.contains("left join dim_standard_column_relation AS sex on  upper(sex.table_name) = upper('t_person')"));
        // With suitDb set to HIVE, the same difference is built without EXCEPT. Rows are compared
        // by a key that concat_ws builds from the cast columns, joined by the '~_~' separator.
        CreateImportFileReqBO hive = clinic();
        hive.setSuitDb("HIVE");
        String hql = dfService.dfStr(hive);
        assertTrue(hql.contains("t_clinic_sl AS b\nwhere b.dt=${bdp.system.bizdate} and concat_ws('~_~',cast(b.code as string )\n"));
        assertTrue(hql.contains(") = concat_ws('~_~',cast(a.code as string )\n"));
        assertFalse(hql.contains("EXCEPT"));
    }

    @Test
    void dmStrReplacesInvalidatedKeysOrTheWholeDecrement() {
        // person has a primary key, so the dm script joins the decrement to the day's ad rows by
        // id and keeps a row when no add matches it or when it also appears in df.
        String byKey = dmService.dmStr(person("10", "1"));
        assertTrue(byKey.contains("left join t_person_ad as ad on  dl.id = ad.id and ad.dt = ${bdp.system.bizdate}"));
        assertTrue(byKey.contains("where  (  ad_id is null ) or ( df_id is not null );"));
        // Clearing isPrimary on clinic's first column leaves no key, and the script then takes the
        // whole decrement with EXCEPT against t_clinic_dl.
        CreateImportFileReqBO noKey = clinic();
        noKey.getColumnBo().get(0).setIsPrimary("0");
        assertTrue(dmService.dmStr(noKey).contains("EXCEPT \nSELECT \ncode\n,title\n,opened\n \nfrom t_clinic_dl\nwhere dt = ${bdp.system.bizdate} ;"));
    }

    @Test
    void drStrInsertsTheDirtyRowsOfEachRule() {
        // person carries three rules: a standard-code match on sex under step G0101, a non-null
        // check on name and sex, and a duplicate check on id through group by ... HAVING count(*)
        // > 1.
        String dr = drService.drStr(person("10", "1"));
        assertTrue(dr.contains(",  'G0101' as step_no \n,  '无法匹配标准码值' as step_name \n,  'sex' as etl_process"));
        assertTrue(dr.contains(",'非空检查；字段(name,sex)' as step_name"));
        assertTrue(dr.contains("and (name is null or name = ''\n or sex is null or sex = ''\n)"));
        assertTrue(dr.contains(" and id in \n"));
        assertTrue(dr.contains("group by id HAVING count(*) >1"));
        // Both spellings of the insert, with one or two spaces, are counted together and must
        // total four; clinic has no rules, so its script holds no insert at all.
        assertEquals(4, count(dr, "insert into  table t_person_dr") + count(dr, "insert into table t_person_dr"));
        assertEquals(0, count(drService.drStr(clinic()), "insert into"));
    }

    @Test
    void drStrOfQualityWritesTheSuffixedTableWithHiveTime() {
        // On Hive the quality dr script first drops the day's partition, stamps etl_time with
        // from_unixtime and compares rows by the concat_ws key against the _q dirty table.
        CreateImportFileReqBO hive = person("30", "1");
        hive.setSuitDb("HIVE");
        String dr = drQualityService.drStr(hive);
        assertTrue(dr.contains("alter table t_person_q_dr drop if exists partition"));
        assertTrue(dr.contains(",from_unixtime(unix_timestamp(),'yyyyMMddHHmmss') as etl_time"));
        assertTrue(dr.contains("t_person_q_dr AS b\n where b.dt=${bdp.system.bizdate} and concat_ws('~_~',cast(b.id as string )"));
    }

    @Test
    void slStrDeduplicatesTheDirtyDetail() {
        // sl inserts the distinct rows of the dirty table for the day, and the quality variant
        // reads and writes the _q tables instead.
        assertTrue(slService.slStr(person("10", "1")).contains(
                "insert into table  t_person_sl  partition (dt=${bdp.system.bizdate})\nselect distinct \nid\n,name\n,sex\n,age\nfrom t_person_dr where"));
        String quality = slQualityService.slStr(person("30", "1"));
        assertTrue(quality.contains("insert into table  t_person_q_sl "));
        assertTrue(quality.contains("from t_person_q_dr where"));
        CreateImportFileReqBO unsafe = person("30", "1");
        // A semicolon and a second statement in the table name are refused with the same message
        // by sl, quality sl and quality dr.
        unsafe.setTableName("t_person;drop table x");
        assertEquals("表名不合法", assertThrows(ZTBusinessException.class, () -> slService.slStr(unsafe)).getMessage());
        assertEquals("表名不合法", assertThrows(ZTBusinessException.class,
                () -> slQualityService.slStr(unsafe)).getMessage());
        assertEquals("表名不合法", assertThrows(ZTBusinessException.class, () -> drQualityService.drStr(unsafe)).getMessage());
    }

    @Test
    void sumStrCountsEveryStepAndRejectsUnsafeTableNames() {
        CreateImportFileReqBO table = clinic();
        // A single quote in the department name must come out backslash-escaped inside the SQL
        // string literal.
        table.setDeptName("O'Neil");
        String sum = sumService.sumStr(table);
        // Four union all joins mean five counted selects, and the dr count is grouped by step_no
        // over the day's partition, quoted here as a string.
        assertEquals(4, count(sum, "union all"));
        assertTrue(sum.contains("'O\\'Neil' as dept_name"));
        assertTrue(sum.contains("from t_clinic_dr where dt = '${bdp.system.bizdate}' \ngroup by  step_no,"));
        // The same mutated table is passed to both sum services to show that each one refuses the
        // name.
        table.setTableName("t_clinic;drop table x");
        assertEquals("表名不合法", assertThrows(ZTBusinessException.class, () -> sumService.sumStr(table)).getMessage());
        assertEquals("表名不合法", assertThrows(ZTBusinessException.class,
                () -> sumQualityService.sumStr(table)).getMessage());
    }

    @Test
    void sumStrOfQualityCountsSourceAndSuffixedDirtyTables() {
        // The quality sum starts with the ODPS header comment, writes dws_quality_process_count_df
        // for the day, labels the level _qt and counts both the suffixed sl and dr tables.
        String sum = sumQualityService.sumStr(person("30", "2"));
        assertTrue(sum.startsWith("--odps sql"));
        assertTrue(sum.contains("insert into table dws_quality_process_count_df  partition (dt=${bdp.system.bizdate})"));
        assertTrue(sum.contains("'_qt' as etl_level"));
        assertTrue(sum.contains("from t_person_qt_sl where dt"));
        assertTrue(sum.contains("from t_person_qt_dr where dt"));
    }

    @Test
    void generateDataXScriptReadsTheSourceColumnsAndWritesTheTargetColumns() {
        // Both column lists go in as comma-separated strings, and the job must split each into a
        // JSON array in the same order.
        SwapDataXReqBO req = new SwapDataXReqBO("jdbc:mysql://127.0.0.1:3306/src", "mysqlreader", "u1", "p1",
                "t_src", "id,name", "1=1", "mysqlwriter", "jdbc:mysql://127.0.0.1:3306/dst", "u2", "p2", "t_dst",
                "pid,pname", "delete from t_dst");
        JSONObject content = JSON.parseObject(dataXService.generateDataXScript(req)).getJSONObject("job")
                .getJSONArray("content").getJSONObject(0);
        JSONObject reader = content.getJSONObject("reader").getJSONObject("parameter");
        JSONObject writer = content.getJSONObject("writer").getJSONObject("parameter");
        assertEquals("[\"id\",\"name\"]", reader.getJSONArray("column").toJSONString());
        assertEquals("t_src", reader.getJSONArray("connection").getJSONObject(0).getJSONArray("table").getString(0));
        assertEquals("[\"pid\",\"pname\"]", writer.getJSONArray("column").toJSONString());
        assertEquals("jdbc:mysql://127.0.0.1:3306/dst", writer.getJSONArray("connection").getJSONObject(0).getString("jdbcUrl"));
        // Only the first content entry and its first connection are read, and the writer must use
        // insert mode.
        assertEquals("insert", writer.getString("writeMode"));
    }
}
