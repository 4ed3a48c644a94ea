/*
 * Seeds dws_process_count_df rows for two test departments, three tables and the days 1, 2 and 10
 * before today, then checks each clean-statistics service against totals worked out from those
 * rows. Because the table can also hold other departments' rows, the index and trend tests compare
 * values before and after seeding, and the ranking tests keep only the test's own departments and
 * rules. Before each test, setUp deletes and re-inserts the fixed-code tables, columns and clean
 * state, creates the two clean rules on its first call only, and binds rule one to both columns of
 * ts_a. A run of a rule is a count row whose step_no holds the rule code.
 */
package com.quanovio.data.statistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.cleanrule.bo.AddCleanRuleInfoReqBO;
import com.quanovio.data.cleanrule.bo.EditCleanRuleReqBO;
import com.quanovio.data.cleanrule.service.AddCleanRuleInfoService;
import com.quanovio.data.cleanrule.service.EditCleanRuleService;
import com.quanovio.data.datagovernance.api.statistics.bo.IndexCleaningQuantity7DaysRspBO;
import com.quanovio.data.datagovernance.api.statistics.bo.QryCleanRuleDetailStatisticsReqBO;
import com.quanovio.data.datagovernance.api.statistics.bo.QryCleanRuleStatisticsReqBO;
import com.quanovio.data.datagovernance.api.statistics.bo.QryDeptCleanInfoReqBO;
import com.quanovio.data.datagovernance.api.statistics.bo.QryTableInfoRspBO;
import com.quanovio.data.datagovernance.api.statistics.bo.TableInfoBO;
import com.quanovio.data.statistics.bo.CleanRuleBO;
import com.quanovio.data.statistics.bo.CleanRuleDetailBO;
import com.quanovio.data.statistics.bo.DataCleaningTrend30DaysBO;
import com.quanovio.data.statistics.bo.DataCleaningTrend7DaysBO;
import com.quanovio.data.statistics.bo.QryCleanRuleDetailReqParaStatisticsRspBO;
import com.quanovio.data.statistics.bo.QryCleanRuleDetailStatisticsRspBO;
import com.quanovio.data.statistics.bo.QryTableInfoRepParaStatisticsRspBO;
import com.quanovio.data.statistics.bo.QryTableInfoReqBO;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Reference;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The clean statistics over the counts of clean runs (dws_process_count_df, which the generated clean scripts fill) of
 * two departments (TS1, TS2), three clean tables and three days, with two clean rules made by the clean-rule services.
 */
class CleanStatisticsTest extends GovernanceTest {

    private static String ruleOne;
    private static String ruleOneName;
    private static String ruleTwo;
    private static String ruleTwoName;

    /**
     * Obtained as a Dubbo reference with this version and group rather than autowired, so the
     * index test goes through the service's remote interface.
     */
    @Reference(version = "1.0.0", group = "data-governance-service")
    private IndexCleaningQuantityService indexService;
    @Autowired
    private DataCleaningTrendService7Days trend7Service;
    @Autowired
    private DataCleaningTrendService30Days trend30Service;
    @Autowired
    private DeptCleanTop10Service deptTop10Service;
    @Autowired
    private CleanRuleTop10Service ruleTop10Service;
    @Autowired
    private CleanRuleTop10PieService ruleTop10PieService;
    @Autowired
    private CleanRuleFilterTop10Service ruleFilterTop10Service;
    @Autowired
    private CleanRuleFilterTop10PieService ruleFilterTop10PieService;
    @Autowired
    private QryCleanRuleStatisticsService ruleStatisticsService;
    @Autowired
    private QryCleanRuleReqParaStatisticsService ruleReqParaService;
    @Autowired
    private QryCleanRuleDetailStatisticsService ruleDetailService;
    @Autowired
    private QryCleanRuleDetailReqParaStatisticsService ruleDetailReqParaService;
    @Autowired
    private QryDeptCleanInfoService deptCleanInfoService;
    @Autowired
    private QryDeptcCleanInfoReqParaService deptCleanInfoReqParaService;
    @Autowired
    private QryTableInfoStatisticsService tableInfoService;
    @Autowired
    private QryTableInfoRepParaStatisticsService tableInfoReqParaService;
    @Autowired
    private AddCleanRuleInfoService addCleanRuleInfoService;
    @Autowired
    private EditCleanRuleService editCleanRuleService;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Day key for the dt column in the eight-digit year-month-day form with no separators; day()
     * gives the dashed ISO form used in etl_time values and in response dates.
     */
    private static String dt(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).toString();
    }

    /** The counts of one table's run: steps 1 (cleaned), 2 (quality), 3 (dirty). */
    private void run(String dept, String deptName, String table, String desc, int daysAgo, long all, long quality) {
        for (Object[] step : new Object[][]{{"1", all}, {"2", quality}, {"3", all - quality}}) {
            ruleRun(dept, deptName, table, desc, daysAgo, (String) step[0], (long) step[1], "01:10:00");
        }
    }

    /**
     * Inserts one count row at the given time; step is either a step number or a rule code, which
     * makes the row a run of that rule.
     */
    private void ruleRun(String dept, String deptName, String table, String desc, int daysAgo, String step, long total,
                         String time) {
        jdbc.update("INSERT INTO dws_process_count_df (dt, step_no, etl_level, dept_no, dept_name, table_name_e, "
                + "table_name_c, total, etl_time) VALUES (?, ?, 'ods', ?, ?, ?, ?, ?, ?)", dt(daysAgo), step, dept,
                deptName, table, desc, total, day(daysAgo) + " " + time);
    }

    /**
     * The service's response is not used; the new code is read back by rule name, which is unique
     * because of the numeric suffix.
     */
    private String addRule(String name, String type) {
        AddCleanRuleInfoReqBO req = new AddCleanRuleInfoReqBO();
        req.setRuleName(name);
        req.setRuleType(type);
        req.setRuleStatus("2");
        req.setRuleGroup("01");
        req.setRuleExpressionStr("[{\"ruleExpressionType\":\"HIVE\",\"ruleExpression\":\"trim(col)\"}]");
        req.setUserId(7L);
        req.setName("张三");
        addCleanRuleInfoService.addCleanRuleInfo(req);
        return jdbc.queryForObject("SELECT rule_code FROM clean_rule_info WHERE rule_name = ?", String.class, name);
    }

    @BeforeEach
    void cleanRuns() {
        // Child rows are deleted before their parents (relations, then columns, then tables), and
        // the same rows are inserted again, so every test starts from identical data.
        jdbc.update("DELETE FROM dws_process_count_df WHERE dept_no IN ('TS1', 'TS2')");
        jdbc.update("DELETE FROM cleanrule_relation WHERE column_code IN (990311, 990312)");
        jdbc.update("DELETE FROM column_info WHERE table_code IN (990301, 990302, 990303)");
        jdbc.update("DELETE FROM clean_table_info WHERE table_code IN (990301, 990302, 990303)");
        jdbc.update("DELETE FROM clean_state_info WHERE clean_code = 990321");
        jdbc.update("INSERT INTO clean_state_info (clean_code, table_code, table_status) VALUES (990321, 990301, '1')");
        jdbc.update("INSERT INTO clean_table_info (table_code, table_name, table_desc, dept_code, dept_name, table_status) "
                + "VALUES (990301, 'ts_a', '表甲', 'TS1', '统计一部', '1'), (990302, 'ts_b', '表乙', 'TS1', '统计一部', '1'), "
                + "(990303, 'ts_c', '表丙', 'TS2', '统计二部', '1')");
        jdbc.update("INSERT INTO column_info (column_code, table_code, column_name) VALUES (990311, 990301, 'c_name'), "
                + "(990312, 990301, 'c_code')");
        // Only the first @BeforeEach creates the rules; rule one gets type "2" and rule two type
        // "1", which the rule-statistics test relies on.
        if (ruleOne == null) {
            String suffix = String.valueOf(System.nanoTime() % 1000000);
            ruleOneName = "统计非空" + suffix;
            ruleOne = addRule(ruleOneName, "2");
            ruleTwoName = "统计主键" + suffix;
            ruleTwo = addRule(ruleTwoName, "1");
        }
        // Binds rule one to both columns of ts_a with operation flag "2". This is why ts_a's rule
        // details show the columns "c_code,c_name", while ts_b, with no columns, shows null.
        for (long column : new long[]{990311, 990312}) {
            EditCleanRuleReqBO bind = new EditCleanRuleReqBO();
            bind.setOperFlag("2");
            bind.setColumnCode(column);
            bind.setCleanruleRelationBOList("[{\"ruleCode\":\"" + ruleOne + "\",\"paraJson\":\"{}\"}]");
            editCleanRuleService.editCleanRule(bind);
        }
    }

    /** The runs of the fixture: days 1 and 2 are in the last 7 days, day 10 only in the last 30. */
    private void runs() {
        run("TS1", "统计一部", "ts_a", "表甲", 1, 1000, 900);
        ruleRun("TS1", "统计一部", "ts_a", "表甲", 1, ruleOne, 60, "01:05:00");
        ruleRun("TS1", "统计一部", "ts_a", "表甲", 1, ruleTwo, 40, "01:06:00");
        run("TS1", "统计一部", "ts_a", "表甲", 2, 800, 800);
        run("TS1", "统计一部", "ts_a", "表甲", 10, 500, 300);
        ruleRun("TS1", "统计一部", "ts_a", "表甲", 10, ruleOne, 200, "01:05:00");
        run("TS1", "统计一部", "ts_b", "表乙", 1, 300, 270);
        ruleRun("TS1", "统计一部", "ts_b", "表乙", 1, ruleOne, 30, "02:05:00");
        run("TS2", "统计二部", "ts_c", "表丙", 1, 200, 100);
        ruleRun("TS2", "统计二部", "ts_c", "表丙", 1, ruleTwo, 100, "03:05:00");
    }

    /**
     * Keeps only the two rules this class created, since the shared tables can hold runs of other
     * rules.
     */
    private static boolean isRule(String name) {
        return ruleOneName.equals(name) || ruleTwoName.equals(name);
    }

    /**
     * Keeps the service's order, so an expected string also asserts the ranking.
     */
    private static <T> String join(List<T> list, Predicate<T> mine, Function<T, String> field) {
        return list.stream().filter(mine).map(field).collect(Collectors.joining(","));
    }

    /**
     * The response is dated today, and its three counts are parsed from strings to numbers.
     */
    private long[] index() {
        IndexCleaningQuantity7DaysRspBO rsp = indexService.indexCleaningQuantity();
        assertEquals(day(0), rsp.getDate());
        return new long[]{Long.parseLong(rsp.getAllClean()), Long.parseLong(rsp.getQualityClean()),
                Long.parseLong(rsp.getMatterClean())};
    }

    @Test
    void indexCleaningQuantityOverDubboSumsTheLastSevenDays() {
        long[] before = index();
        runs();
        long[] after = index();
        // Only the difference can be asserted, because rows outside the test departments also
        // count. It equals the seeded 2300/2070/230.
        assertEquals("2300/2070/230", (after[0] - before[0]) + "/" + (after[1] - before[1]) + "/" + (after[2] - before[2]));
    }

    @Test
    void cleaningTrendsGiveEachDayOfTheLastSevenAndThirtyDays() {
        Function<List<DataCleaningTrend7DaysBO>, Map<String, Long>> byDay7 = list -> list.stream()
                .collect(Collectors.toMap(DataCleaningTrend7DaysBO::getDate, b -> Long.parseLong(b.getAllClean())));
        Map<String, Long> before = byDay7.apply(trend7Service.dataCleaningTrend7Days().getDataCleaningTrend7DaysBOList());
        runs();
        List<DataCleaningTrend7DaysBO> week = trend7Service.dataCleaningTrend7Days().getDataCleaningTrend7DaysBOList();
        Map<String, Long> after = byDay7.apply(week);
        // Day 2 gains only ts_a's 800 rows; day 1 gains 1000+300+200 = 1500.
        assertEquals(800L, after.get(day(2)) - before.getOrDefault(day(2), 0L));
        assertEquals(1500L, after.get(day(1)) - before.getOrDefault(day(1), 0L));
        // Day 10 lies outside the 7-day trend, and the first entry's date sorts before the last,
        // so the list runs oldest first.
        assertEquals(null, after.get(day(10)));
        assertTrue(week.get(0).getDate().compareTo(week.get(week.size() - 1).getDate()) < 0);
        List<DataCleaningTrend30DaysBO> month = trend30Service.dataCleaningTrend30Days().getDataCleaningTrendBO30DaysList();
        // Day 10 appears in the 30-day trend with at least 500−300 = 200 dirty rows; "at least"
        // allows for other rows on that day.
        assertTrue(month.stream().anyMatch(b -> b.getDate().equals(day(10)) && Long.parseLong(b.getMatterClean()) >= 200));
    }

    @Test
    void deptCleanTop10RanksDepartmentsByRowsCleaned() {
        runs();
        // TS1 cleaned 1000+800+500+300 = 2600 rows and TS2 cleaned 200, in that order.
        assertEquals("统计一部:2600,统计二部:200", join(deptTop10Service.deptCleanTop10().getDeptCleanTop10BOList(),
                b -> b.getDeptName().startsWith("统计"), b -> b.getDeptName() + ":" + b.getCleanData()));
    }

    @Test
    void ruleTop10AndItsPieRankRulesByRuns() {
        runs();
        String expected = ruleOneName + ":3," + ruleTwoName + ":2";
        assertEquals(expected, join(ruleTop10Service.cleanRuleTop10().getCleanRuleTop10BOList(),
                b -> isRule(b.getRuleName()), b -> b.getRuleName() + ":" + b.getUseCount()));
        assertEquals(expected, join(ruleTop10PieService.cleanRuleTop10Pie().getCleanRuleTop10BOList(),
                b -> isRule(b.getRuleName()), b -> b.getRuleName() + ":" + b.getUseCount()));
    }

    @Test
    void ruleFilterTop10AndItsPieRankRulesByRowsFiltered() {
        runs();
        String expected = ruleOneName + ":290," + ruleTwoName + ":140";
        assertEquals(expected, join(ruleFilterTop10Service.cleanRuleFilterTop10().getCleanRuleFilterTop10BOList(),
                b -> isRule(b.getRuleName()), b -> b.getRuleName() + ":" + b.getFilterData()));
        assertEquals(expected, join(ruleFilterTop10PieService.cleanRuleFilterTop10Pie().getCleanRuleFilterTop10BOList(),
                b -> isRule(b.getRuleName()), b -> b.getRuleName() + ":" + b.getFilterData()));
    }

    @Test
    void ruleStatisticsCountRunsTablesAndRecentRunsPerRule() {
        runs();
        QryCleanRuleStatisticsReqBO req = new QryCleanRuleStatisticsReqBO();
        req.setRuleCode(ruleOne);
        List<CleanRuleBO> rows = ruleStatisticsService.qryCleanRuleStatistics(req).getRows();
        // Rule one: type 2, 3 runs, 2 tables (ts_a, ts_b), and 2 recent runs, namely the two on
        // day 1 and not the one on day 10.
        assertEquals(ruleOneName + "/2/3/2/2", join(rows, b -> true, b -> String.join("/", b.getRuleName(), b.getRuleType(),
                b.getUseCount(), b.getTableCount(), b.getRecentCount())));
        req.setRuleCode(ruleTwo);
        // Rule two has type "1", so also filtering on type "2" must return no records.
        req.setRuleType("2");
        assertEquals(0, ruleStatisticsService.qryCleanRuleStatistics(req).getRecordsTotal());
        assertTrue(ruleReqParaService.qryCleanRuleReqParaStatistics().getRuleNameList().contains(ruleTwoName));
    }

    @Test
    void ruleDetailStatisticsPageEachRunLatestFirst() {
        runs();
        QryCleanRuleDetailStatisticsReqBO req = new QryCleanRuleDetailStatisticsReqBO();
        req.setRuleCode(ruleOne);
        req.setPageSize(2);
        QryCleanRuleDetailStatisticsRspBO rsp = ruleDetailService.qryCleanRuleDetailStatistics(req);
        // Rule one has 3 runs; with a page size of 2, recordsTotal is 3 and total is 2 pages. The
        // first page holds the day-1 runs, newest first: ts_b at 02:05 before ts_a at 01:05.
        assertEquals(3, rsp.getRecordsTotal());
        assertEquals(2, rsp.getTotal());
        assertEquals("ts_b/null/30,ts_a/c_code,c_name/60", join(rsp.getRows(), b -> true,
                b -> b.getTableName() + "/" + b.getColumnName() + "/" + b.getFilterData()));
        assertEquals(day(1) + " 02:05:00", rsp.getRows().get(0).getEtlTime());
        // Limited to ts_a, the two runs read 60 (day 1) then 200 (day 10).
        req.setTableCode("990301");
        req.setPageSize(10);
        assertEquals("60,200", join(ruleDetailService.qryCleanRuleDetailStatistics(req).getRows(), b -> true,
                CleanRuleDetailBO::getFilterData));
        QryCleanRuleDetailReqParaStatisticsRspBO para = ruleDetailReqParaService.qryCleanRuleDetailReqParaStatistics();
        List<String> entries = new java.util.ArrayList<>();
        // The three lists are parallel, so entry i of each describes the same rule, table and
        // columns.
        for (int i = 0; i < para.getRuleNameList().size(); i++) {
            entries.add(para.getRuleNameList().get(i) + "/" + para.getTableNameList().get(i) + "/" + para.getColumnNameList().get(i));
        }
        assertTrue(entries.contains(ruleOneName + "/ts_a/c_code,c_name"));
        assertTrue(entries.contains(ruleTwoName + "/ts_c/null"));
    }

    @Test
    void deptCleanInfoGivesEachDepartmentsRowsAndQualityShare() {
        runs();
        QryDeptCleanInfoReqBO req = new QryDeptCleanInfoReqBO();
        req.setDeptName("统计一部");
        Function<com.quanovio.data.statistics.bo.DeptCleanInfoBO, String> row = b -> String.join("/", b.getCleanData(),
                b.getQualityData(), b.getMatterData(), b.getPer());
        // TS1: clean 2600, quality 900+800+300+270 = 2270, dirty 330, and 2270/2600 = 87.307…,
        // shown as 87.31%.
        assertEquals("2600/2270/330/87.31%", join(deptCleanInfoService.qryDeptCleanInfo(req).getRows(), b -> true, row));
        req.setStatTime(day(1));
        // With statTime set to day 1, only that day counts: 1000+300 = 1300 rows, 900+270 = 1170
        // quality, which is 90.00%.
        assertEquals("1300/1170/130/90.00%", join(deptCleanInfoService.qryDeptCleanInfo(req).getRows(), b -> true, row));
        assertTrue(deptCleanInfoReqParaService.qryDeptcCleanInfoReqPara().getDeptNameList().contains("统计二部"));
    }

    @Test
    void tableInfoStatisticsGiveEachTablesRowsForTheDayFromItsStart() {
        runs();
        QryTableInfoReqBO req = new QryTableInfoReqBO();
        req.setDeptName("统计一部");
        Function<TableInfoBO, String> row = b -> String.join("/", b.getTableCode(), b.getTableName(), b.getTableDesc(),
                b.getCleanData(), b.getQualityData(), b.getMatterData(), b.getPer());
        // ts_a: 1000+800+500 = 2300 rows and 900+800+300 = 2000 quality, so 2000/2300 = 86.956…
        // gives 86.96; ts_b gives 270/300 = 90.00. Unlike the department figures, these shares
        // carry no % sign.
        assertEquals("990301/ts_a/表甲/2300/2000/300/86.96,990302/ts_b/表乙/300/270/30/90.00",
                join(tableInfoService.tableInfo(req).getRows(), b -> true, row));
        // With only a start time, the service fills etlTimeEnd one day later in the same request
        // object. Only ts_a's day-2 run falls in that range (800/800, so 100.00).
        req.setEtlTimeStart(day(2) + " 00:00:00");
        QryTableInfoRspBO day2 = tableInfoService.tableInfo(req);
        assertEquals("990301/ts_a/表甲/800/800/0/100.00", join(day2.getRows(), b -> true, row));
        assertEquals(day(1) + " 00:00:00", req.getEtlTimeEnd());
        QryTableInfoRepParaStatisticsRspBO para = tableInfoReqParaService.qryTableInfoRepParaStatistics();
        assertTrue(para.getDeptNameList().contains("统计二部"));
        assertEquals("表丙", para.getTableDescList().get(para.getTableNameList().indexOf("ts_c")));
    }
}
