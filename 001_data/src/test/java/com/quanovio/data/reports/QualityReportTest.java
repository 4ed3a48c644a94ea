/*
 * Seeds the report tables with fixed rows dated relative to today and checks the figures each
 * quality report service derives from them. Before each test, reportRows clears every row whose
 * dept_code starts with TD and the TRPT rules. It then writes table, rule, column and quota-score
 * rows for TD1 and TD2 through tableRow, ruleRow and inline inserts, so every test starts from the
 * same data. The department screens select by a dataType period. The report screens select by
 * department and a start and end date, most also by a table list. The expected numbers are traced
 * from the seeded rows. Only the overview service is reached over Dubbo; the others are local
 * beans.
 */
package com.quanovio.data.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.datagovernance.api.quality.bo.DataQualityTrendBO;
import com.quanovio.data.datagovernance.api.quality.bo.DataReportDetailBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryDataReportDetailReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryDataReportDetailRspBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryIndexAnalysisReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityCapabilityModelReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityOverviewRspBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityReportOverviewReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityReportOverviewRspBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryReportDataQualityTrendReqBO;
import com.quanovio.data.quality.bo.QryDataQualityTrendReqBO;
import com.quanovio.data.quality.bo.QryDirtyFieldTop10ReqBO;
import com.quanovio.data.quality.bo.QryQualityDataTotalRateRankingReqBO;
import com.quanovio.data.quality.bo.QryQualityOverviewReqBO;
import com.quanovio.data.quality.bo.QryQualityReportDeptListReqBO;
import com.quanovio.data.quality.bo.QryQualityReportTableListReqBO;
import com.quanovio.data.quality.bo.QryQualityScoreRankingReqBO;
import com.quanovio.data.quality.bo.QryTableDirtySumTop10ReqBO;
import com.quanovio.data.quality.bo.TableDirtySumTop10BO;
import com.quanovio.data.quality.service.QryDataQualityTrendService;
import com.quanovio.data.quality.service.QryDataReportDetailService;
import com.quanovio.data.quality.service.QryDirtyFieldTop10Service;
import com.quanovio.data.quality.service.QryIndexAnalysisService;
import com.quanovio.data.quality.service.QryQualityCapabilityModelService;
import com.quanovio.data.quality.service.QryQualityDataTotalRateRankingService;
import com.quanovio.data.quality.service.QryQualityOverviewService;
import com.quanovio.data.quality.service.QryQualityReportDeptListService;
import com.quanovio.data.quality.service.QryQualityReportOverviewService;
import com.quanovio.data.quality.service.QryQualityReportTableListService;
import com.quanovio.data.quality.service.QryQualityScoreRankingService;
import com.quanovio.data.quality.service.QryReportDataQualityTrendService;
import com.quanovio.data.quality.service.QryTableDirtySumTop10Service;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Reference;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The quality report services over report rows of two departments (TD1, TD2), three tables and three days. The rows are
 * what the generated quality-sum script writes into the gove_report_* tables; none of these services writes them.
 */
class QualityReportTest extends GovernanceTest {

    /**
     * Each of these tables loses its TD rows before every test, and rows a test adds itself, such
     * as the TD3 rows, go with them.
     */
    private static final String[] TABLES = {"gove_report_table_dirty_data_sum", "gove_report_rule_dirty_data_sum",
            "gove_report_column_dirty_data_sum", "gove_report_one_level_quota_score"};

    @Reference(version = "1.0.0", group = "data-governance-service")
    private QryQualityOverviewService overviewService;
    @Autowired
    private QryQualityScoreRankingService scoreRankingService;
    @Autowired
    private QryQualityDataTotalRateRankingService rateRankingService;
    @Autowired
    private QryDataQualityTrendService trendService;
    @Autowired
    private QryQualityReportDeptListService deptListService;
    @Autowired
    private QryQualityReportOverviewService reportOverviewService;
    @Autowired
    private QryTableDirtySumTop10Service tableTop10Service;
    @Autowired
    private QryReportDataQualityTrendService reportTrendService;
    @Autowired
    private QryDataReportDetailService detailService;
    @Autowired
    private QryIndexAnalysisService indexAnalysisService;
    @Autowired
    private QryQualityReportTableListService tableListService;
    @Autowired
    private QryDirtyFieldTop10Service fieldTop10Service;
    @Autowired
    private QryQualityCapabilityModelService capabilityModelService;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Fixed for the test instance, so all the dates a test writes and the ranges it queries share
     * one reference day.
     */
    private final LocalDate today = LocalDate.now();

    /**
     * ISO yyyy-MM-dd text of the day that many days back, the form every dt value and date range
     * here uses.
     */
    private String day(int daysAgo) {
        return today.minusDays(daysAgo).toString();
    }

    @BeforeEach
    void reportRows() {
        for (String table : TABLES) {
            // Only TD codes are deleted, so rows of other departments in the shared database stay;
            // the department-list test filters to TD for that reason.
            jdbc.update("DELETE FROM " + table + " WHERE dept_code LIKE 'TD%'");
        }
        // The detail report shows rule names that exist only in quality_rule_info, so the two TRPT
        // rules must be present for its wrongReason and its ruleName filter.
        jdbc.update("DELETE FROM quality_rule_info WHERE rule_code LIKE 'TRPT%'");
        jdbc.update("INSERT INTO quality_rule_info (rule_code, rule_name, rule_group, rule_status) VALUES "
                + "('TRPT_R1', '非空检查', 'A01', '2'), ('TRPT_R2', '值域检查', 'B01', '2')");
        // Within 7 days, TD1 has t_a on days 1 and 2 and t_b on day 1, and TD2 has t_c on day 1;
        // the day-20 t_a row counts only in 30-day and report ranges.
        tableRow("TD1", "测试一部", "t_a", 1, 1000, 50, 90);
        tableRow("TD1", "测试一部", "t_a", 2, 1000, 150, 80);
        tableRow("TD1", "测试一部", "t_a", 20, 1000, 500, 50);
        tableRow("TD1", "测试一部", "t_b", 1, 500, 0, 100);
        tableRow("TD2", "测试二部", "t_c", 1, 200, 100, 40);
        // TD1 rule rows: t_a c1 under TRPT_R1 on two days with 30 and 10 dirty, t_a c2 under
        // TRPT_R2, and a clean t_b c1; they group into three table/column/rule lines.
        ruleRow("t_a", "表A", "c1", "TRPT_R1", "A", "A01", 1, 1000, 30);
        ruleRow("t_a", "表A", "c1", "TRPT_R1", "A", "A01", 2, 1000, 10);
        ruleRow("t_a", "表A", "c2", "TRPT_R2", "B", "B01", 1, 1000, 20);
        ruleRow("t_b", "表B", "c1", "TRPT_R1", "A", "A01", 1, 500, 0);
        // Each entry is column, days ago and dirty count; the placeholders take them in the order
        // column, dirty, date.
        for (Object[] column : new Object[][]{{"c1", 1, 30}, {"c1", 2, 10}, {"c2", 1, 20}, {"c3", 1, 5}}) {
            jdbc.update("INSERT INTO gove_report_column_dirty_data_sum (task_big_type, task_sub_type, dept_code, "
                    + "dept_name, table_name, column_name, source_data_total, dirty_data_total, dt) "
                    + "VALUES ('30', '1', 'TD1', '测试一部', 't_a', ?, 1000, ?, ?)", column[0], column[2], day((int) column[1]));
        }
        // Each entry is table, quota type, days ago and score; types C to E get no rows at all.
        for (Object[] quota : new Object[][]{{"t_a", "A", 1, 0.9}, {"t_a", "A", 2, 0.7}, {"t_a", "B", 1, 0.6}, {"t_b", "A", 1, 1.0}}) {
            jdbc.update("INSERT INTO gove_report_one_level_quota_score (task_big_type, task_sub_type, dept_code, "
                    + "dept_name, table_name, quality_quota_type, one_level_score, dt) "
                    + "VALUES ('30', '1', 'TD1', '测试一部', ?, ?, ?, ?)", quota[0], quota[1], quota[3], day((int) quota[2]));
        }
    }

    /**
     * Every seeded row has task_big_type '30' and task_sub_type '1', so a request for sub type '2'
     * matches none of them.
     */
    private void tableRow(String dept, String deptName, String table, int daysAgo, long source, long dirty, double score) {
        jdbc.update("INSERT INTO gove_report_table_dirty_data_sum (task_big_type, task_sub_type, dept_code, dept_name, "
                + "table_name, source_data_total, dirty_data_total, total_score, dt) VALUES ('30', '1', ?, ?, ?, ?, ?, ?, ?)",
                dept, deptName, table, source, dirty, score, day(daysAgo));
    }

    private void ruleRow(String table, String tableDesc, String column, String rule, String type, String sub, int daysAgo,
                         long source, long dirty) {
        jdbc.update("INSERT INTO gove_report_rule_dirty_data_sum (task_big_type, task_sub_type, dept_code, dept_name, "
                + "table_name_e, table_name_c, column_name, quality_quota_type, quality_quota_type_sub, rule_code, "
                + "source_data_total, dirty_data_total, dt) VALUES ('30', '1', 'TD1', '测试一部', ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                table, tableDesc, column, type, sub, rule, source, dirty, day(daysAgo));
    }

    /**
     * Renders a result list as comma-joined text so that one assertEquals checks both the values
     * and their order; an empty list gives an empty string.
     */
    private static <T> String join(List<T> list, Function<T, String> field) {
        return list.stream().map(field).collect(Collectors.joining(","));
    }

    // --- the department screens: dataType '1' is the last 7 days, '2' the last 30 days

    @Test
    void qualityOverviewOverDubboSumsThePeriod() {
        QryQualityOverviewReqBO req = new QryQualityOverviewReqBO();
        // 7-day window: source 1000+1000+500+200 = 2700, dirty 50+150+0+100 = 300, so the rate is
        // 2400/2700 = 88.89%.
        req.setDataType("1");
        QryQualityOverviewRspBO week = overviewService.qryQualityOverview(req);
        assertEquals(2700L, week.getSourceDataTotal());
        assertEquals(300L, week.getDirtyDataTotal());
        assertEquals(2400L, week.getQualityDataTotal());
        assertEquals("88.89%", week.getQualityDataRate());
        req.setDataType("2");
        // The 30-day window adds the day-20 row, giving 2900 clean of 3700 = 78.38%.
        assertEquals("78.38%", overviewService.qryQualityOverview(req).getQualityDataRate());
        req.setDataType("3");
        // An unknown dataType leaves the totals unset instead of throwing.
        assertEquals(null, overviewService.qryQualityOverview(req).getSourceDataTotal());
    }

    @Test
    void scoreRankingPutsTheBestDepartmentFirst() {
        QryQualityScoreRankingReqBO req = new QryQualityScoreRankingReqBO();
        req.setDataType("1");
        // TD1's week scores are 90, 80 and 100, whose mean is the 90.0 shown; TD2 has only its 40.
        assertEquals("测试一部:90.0,测试二部:40.0", join(scoreRankingService.qryQualityScoreRanking(req)
                .getQualityScoreRankingBOList(), b -> b.getDeptName() + ":" + b.getScore()));
    }

    @Test
    void rateRankingPutsTheHighestQualityShareFirst() {
        QryQualityDataTotalRateRankingReqBO req = new QryQualityDataTotalRateRankingReqBO();
        req.setDataType("1");
        // TD1 has 2300 clean of 2500 = 92.00, and TD2 has 100 of 200 = 50.00.
        assertEquals("测试一部:92.00,测试二部:50.00", join(rateRankingService.qryQualityDataTotalRateRanking(req)
                .getQualityDataTotalRateRankingBOList(), b -> b.getDeptName() + ":" + b.getQualityDataRate()));
    }

    @Test
    void qualityTrendGivesOneRatePerDay() {
        QryDataQualityTrendReqBO req = new QryDataQualityTrendReqBO();
        req.setDataType("1");
        Function<DataQualityTrendBO, String> point = b -> b.getDate() + ":" + b.getQualityDataRate();
        // Oldest day first. Day 2 holds only t_a, 850 clean of 1000; day 1 pools all departments,
        // 1550 clean of 1700 = 91.18.
        assertEquals(day(2) + ":85.00," + day(1) + ":91.18", join(trendService.qryDataQualityTrend(req)
                .getDataQualityTrendBOList(), point));
        req.setDataType("2");
        // The 30-day window adds day 20, making three points.
        assertEquals(3, trendService.qryDataQualityTrend(req).getDataQualityTrendBOList().size());
    }

    // --- the report of one department: date range, tables

    @Test
    void reportDeptListHasTheDepartmentsWithRowsInTheRange() {
        QryQualityReportDeptListReqBO req = new QryQualityReportDeptListReqBO();
        req.setStartDate(day(30));
        req.setEndDate(day(0));
        // Both departments have rows within 30 days; other departments are filtered out before the
        // check.
        assertEquals("TD1,TD2", join(deptListService.qryQualityReportDeptList(req).getQualityReportDeptListBOList()
                .stream().filter(b -> b.getDeptCode().startsWith("TD")).collect(Collectors.toList()), b -> b.getDeptCode()));
        // Between 25 and 15 days ago, only TD1's day-20 row falls in range.
        req.setStartDate(day(25));
        req.setEndDate(day(15));
        assertEquals("测试一部", join(deptListService.qryQualityReportDeptList(req).getQualityReportDeptListBOList()
                .stream().filter(b -> b.getDeptCode().startsWith("TD")).collect(Collectors.toList()), b -> b.getDeptName()));
    }

    @Test
    void reportOverviewSumsTheTablesAndAveragesTheirScores() {
        QryQualityReportOverviewReqBO req = new QryQualityReportOverviewReqBO();
        req.setDeptCode("TD1");
        req.setStartDate(day(30));
        req.setEndDate(day(0));
        req.setTableNameList(Arrays.asList("t_a", "t_b"));
        QryQualityReportOverviewRspBO rsp = reportOverviewService.qryQualityReportOverview(req);
        // All four TD1 rows count: 3000+500 source and 50+150+500+0 dirty, so 2800/3500 = 80.00%.
        assertEquals(3500L, rsp.getSourceDataTotal());
        assertEquals(700L, rsp.getDirtyDataTotal());
        assertEquals("80.00%", rsp.getQualityDataRate());
        // 86.7 is the mean of the per-table means, t_a (90+80+50)/3 = 73.3 and t_b 100; a plain
        // mean over the four rows would give 80.
        assertEquals("86.7", rsp.getScore());
        req.setTaskSubType("2");
        rsp = reportOverviewService.qryQualityReportOverview(req);
        // No row has sub type 2, so the rate and score come back as zero values rather than null.
        assertEquals("0.00%", rsp.getQualityDataRate());
        assertEquals("0.0", rsp.getScore());
    }

    @Test
    void tableDirtySumTop10GivesTheTenTablesWithMostDirtyRowsMostFirst() {
        // Eleven TD3 tables with 10 to 110 dirty rows; the limit of ten cuts t1, the smallest.
        for (int i = 1; i <= 11; i++) {
            tableRow("TD3", "测试三部", "t" + i, 1, 1000, i * 10, 90);
        }
        QryTableDirtySumTop10ReqBO req = new QryTableDirtySumTop10ReqBO();
        req.setDeptCode("TD3");
        req.setStartDate(day(7));
        req.setEndDate(day(0));
        // t12 has no rows and does not appear in the result.
        req.setTableNameList(Arrays.asList("t1", "t2", "t3", "t4", "t5", "t6", "t7", "t8", "t9", "t10", "t11", "t12"));
        List<TableDirtySumTop10BO> top = tableTop10Service.qryTableDirtySumTop10(req).getTableDirtySumTop10BOList();
        assertEquals("t11:110,t10:100,t9:90,t8:80,t7:70,t6:60,t5:50,t4:40,t3:30,t2:20",
                join(top, b -> b.getName() + ":" + b.getValue()));
    }

    @Test
    void reportTrendGivesTheTablesRatePerDay() {
        QryReportDataQualityTrendReqBO req = new QryReportDataQualityTrendReqBO();
        req.setDeptCode("TD1");
        req.setStartDate(day(30));
        req.setEndDate(day(0));
        req.setTableNameList(Collections.singletonList("t_a"));
        // Only t_a counts: 500, 150 and 50 dirty of 1000 on days 20, 2 and 1 give 50, 85 and 95
        // percent, oldest first.
        assertEquals(day(20) + ":50.00," + day(2) + ":85.00," + day(1) + ":95.00", join(reportTrendService
                .qryReportDataQualityTrend(req).getDataQualityTrendBOList(), b -> b.getDate() + ":" + b.getQualityDataRate()));
    }

    @Test
    void reportDetailPagesTheRuleRowsAndFilters() {
        QryDataReportDetailReqBO req = new QryDataReportDetailReqBO();
        req.setDeptCode("TD1");
        req.setStartDate(day(30));
        req.setEndDate(day(0));
        req.setTableNameList(Arrays.asList("t_a", "t_b"));
        // Three groups at a page size of 2 make two pages, hence recordsTotal 3 and total 2.
        req.setPageSize(2);
        QryDataReportDetailRspBO rsp = detailService.qryDataReportDetail(req);
        assertEquals(3, rsp.getRecordsTotal());
        assertEquals(2, rsp.getTotal());
        DataReportDetailBO first = rsp.getRows().get(0);
        // The first group sums t_a c1 over both days, 30+10 = 40 dirty of 2000, which is 2.00%;
        // detailData is itself 40/2000, so the joined text shows that pair twice.
        assertEquals("t_a/表A/c1/非空检查/完整性-字段非空/40/2000/40/2000/2.00%", String.join("/", first.getTableNameE(),
                first.getTableNameC(), first.getColumnName(), first.getWrongReason(), first.getWrongType(),
                String.valueOf(first.getMatterData()), String.valueOf(first.getTotalData()), first.getDetailData(),
                first.getMatterRate()));
        req.setPageNo(2);
        // Page 2 holds the remaining group, t_b.
        assertEquals("t_b", detailService.qryDataReportDetail(req).getRows().get(0).getTableNameE());
        req.setPageNo(1);
        // Part of a rule name is enough to match TRPT_R2's name.
        req.setRuleName("值域");
        assertEquals("c2", join(detailService.qryDataReportDetail(req).getRows(), DataReportDetailBO::getColumnName));
        req.setRuleName(null);
        // A comma list of sub types: A01 matches the t_a c1 and t_b c1 groups, and E01 matches
        // none.
        req.setQualityQuotaTypeSub("A01,E01");
        assertEquals(2, detailService.qryDataReportDetail(req).getRecordsTotal());
    }

    @Test
    void indexAnalysisGivesTheDirtyRatePerSubTypeAndFiltersByType() {
        QryIndexAnalysisReqBO req = new QryIndexAnalysisReqBO();
        req.setDeptCode("TD1");
        req.setStartDate(day(30));
        req.setEndDate(day(0));
        req.setTableNameList(Arrays.asList("t_a", "t_b"));
        // Per sub type: A01 has 30+10+0 dirty of 2500 = 1.60, and B01 has 20 of 1000 = 2.00.
        assertEquals("字段非空:1.60,值域准确:2.00", join(indexAnalysisService.qryIndexAnalysis(req).getIndexAnalysisBOList(),
                b -> b.getIndexType() + ":" + b.getMatterRate()));
        // Quota type B keeps only its sub type B01.
        req.setQualityQuotaType("B");
        assertEquals("值域准确:2.00", join(indexAnalysisService.qryIndexAnalysis(req).getIndexAnalysisBOList(),
                b -> b.getIndexType() + ":" + b.getMatterRate()));
    }

    @Test
    void reportTableListHasEachTableOnce() {
        QryQualityReportTableListReqBO req = new QryQualityReportTableListReqBO();
        req.setDeptCode("TD1");
        req.setStartDate(day(30));
        req.setEndDate(day(0));
        // t_a has three rule rows but comes back once, with the table_name_c it was seeded with.
        assertEquals("t_a:表A,t_b:表B", join(tableListService.qryQualityReportTableList(req).getQualityReportTableBOList(),
                b -> b.getTableName() + ":" + b.getTableDesc()));
    }

    @Test
    void dirtyFieldTop10GivesTheColumnsWithMostDirtyRowsMostFirst() {
        QryDirtyFieldTop10ReqBO req = new QryDirtyFieldTop10ReqBO();
        req.setDeptCode("TD1");
        req.setStartDate(day(30));
        req.setEndDate(day(0));
        req.setTableName("t_a");
        // From t_a's column rows: c1 30+10 = 40, c2 20 and c3 5, most first.
        assertEquals("c1:40,c2:20,c3:5", join(fieldTop10Service.qryDirtyFieldTop10(req).getDirtyFieldTop10BOList(),
                b -> b.getColumnName() + ":" + b.getDirtyDataTotal()));
    }

    @Test
    void capabilityModelAveragesTheTablesScoresPerQuotaTypeAToE() {
        QryQualityCapabilityModelReqBO req = new QryQualityCapabilityModelReqBO();
        req.setDeptCode("TD1");
        req.setStartDate(day(30));
        req.setEndDate(day(0));
        req.setTableNameList(Arrays.asList("t_a", "t_b"));
        // One score per quota type, A to E. A draws on t_a's 0.9 and 0.7 and t_b's 1.0, B's single
        // 0.6 stands, and C, D and E have no rows, so they give 0.0.
        assertEquals(Arrays.asList("0.9", "0.6", "0.0", "0.0", "0.0"),
                capabilityModelService.qryQualityCapabilityModel(req).getOneLevelScoreList());
    }

    @Test
    void requestsWithoutARequiredFieldAreRefused() {
        QryDataQualityTrendReqBO trend = new QryDataQualityTrendReqBO();
        // A trend request without dataType is refused.
        assertRefused("请选择查询近一周数据还是近一月数据", () -> trendService.qryDataQualityTrend(trend));
        assertRefused("请传入时间范围", () -> deptListService.qryQualityReportDeptList(new QryQualityReportDeptListReqBO()));
        QryQualityReportOverviewReqBO overview = new QryQualityReportOverviewReqBO();
        // The overview checks the department code first, then both dates, then the table list;
        // each step below fills one field so that the next check is reached.
        assertRefused("请传入部门编码", () -> reportOverviewService.qryQualityReportOverview(overview));
        overview.setDeptCode("TD1");
        overview.setStartDate(day(30));
        // A start date without an end date still fails the range check.
        assertRefused("请传入时间范围", () -> reportOverviewService.qryQualityReportOverview(overview));
        overview.setEndDate(day(0));
        assertRefused("请传入表名称列表", () -> reportOverviewService.qryQualityReportOverview(overview));
        QryDirtyFieldTop10ReqBO field = new QryDirtyFieldTop10ReqBO();
        field.setDeptCode("TD1");
        field.setStartDate(day(30));
        field.setEndDate(day(0));
        // The field top 10 needs a single table name, not a list.
        assertRefused("请传入表名称", () -> fieldTop10Service.qryDirtyFieldTop10(field));
    }

    /**
     * Passes only if the call throws ZTBusinessException with exactly this message.
     */
    private static void assertRefused(String message, Executable call) {
        assertEquals(message, assertThrows(ZTBusinessException.class, call).getMessage());
    }
}
