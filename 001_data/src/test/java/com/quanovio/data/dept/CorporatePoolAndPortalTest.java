/*
 * Runs the corporate-pool query services and the portal's quality-count services against rows that
 * data inserts before each test, and compares the answers with figures worked out from those rows.
 * The test rows are marked by the 测试 prefix, the table codes 990201 to 990203 and the department
 * codes tpd1 and tpd2. data can therefore delete and reinsert them on every run, and the
 * assertions can filter them out of tables that also hold other rows. The overview rows are keyed
 * to the current and previous year, so the main-info and trend queries find them as the latest two
 * years.
 */
package com.quanovio.data.dept;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.corporatepool.QryAreaService;
import com.quanovio.data.corporatepool.QryMainInfoService;
import com.quanovio.data.corporatepool.QryTrendGrowthService;
import com.quanovio.data.corporatepool.QryTypeService;
import com.quanovio.data.corporatepool.bo.QryMainInfoRspBO;
import com.quanovio.data.corporatepool.bo.QryTrendGrowthRspBO;
import com.quanovio.data.corporatepool.bo.TrendGrowthBO;
import com.quanovio.data.dataportal.QueryDeptTableDataTotalService;
import com.quanovio.data.dataportal.QueryDfDataTotalService;
import com.quanovio.data.dataportal.bo.QueryDeptDataBO;
import com.quanovio.data.dataportal.bo.QueryDeptTableTotalReqBO;
import com.quanovio.data.dataportal.bo.QueryDeptTableTotalRspBO;
import com.quanovio.data.dataportal.bo.QueryDfDataTotalReqBO;
import com.quanovio.data.dataportal.bo.QueryDfDataTotalRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.io.ByteArrayOutputStream;
import java.time.Year;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.dubbo.common.serialize.ObjectOutput;
import org.apache.dubbo.common.serialize.hessian2.Hessian2Serialization;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** The corporate pool figures and the data portal's quality-data counts per department and table. */
class CorporatePoolAndPortalTest extends GovernanceTest {

    @Autowired
    private QryAreaService areaService;
    @Autowired
    private QryTypeService typeService;
    @Autowired
    private QryMainInfoService mainInfoService;
    @Autowired
    private QryTrendGrowthService trendGrowthService;
    @Autowired
    private QueryDeptTableDataTotalService deptTableTotalService;
    @Autowired
    private QueryDfDataTotalService dfDataTotalService;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The current year, read once per test instance. data keys one overview row to it and one to
     * the year before.
     */
    private final int year = Year.now().getValue();

    @BeforeEach
    void data() {
        jdbc.update("DELETE FROM corporate_area_info WHERE corporate_area LIKE '测试%'");
        jdbc.update("DELETE FROM corporate_type_info WHERE corporate_type LIKE '测试%'");
        // Deleting by the same keys before inserting makes the inserts repeatable. The year column
        // is named yaer in the table.
        jdbc.update("DELETE FROM corporate_overview_info WHERE yaer IN (?, ?)", String.valueOf(year), String.valueOf(year - 1));
        jdbc.update("INSERT INTO corporate_area_info VALUES ('测试东区', 9000000001), ('测试西区', 9000000002)");
        jdbc.update("INSERT INTO corporate_type_info VALUES ('测试有限公司', 9000000005), ('测试个体', 9000000003)");
        // By position the columns are year, total, new, extinct and trend. This year has 123456 in
        // total, 120 new and 30 extinct; last year has 100 new and 40 extinct.
        jdbc.update("INSERT INTO corporate_overview_info VALUES (?, 123456, 120, 30, '上升'), (?, 123000, 100, 40, '平稳')",
                String.valueOf(year), String.valueOf(year - 1));

        jdbc.update("DELETE FROM clean_table_info WHERE table_code IN (990201, 990202, 990203)");
        // Only step 2 ods rows should count: t_pa 100 + 50, t_pb 7 and t_pc 3. The step 1 stg row
        // of 999 for t_pa is there to show it is left out. tpd2 gets no dept_info row.
        jdbc.update("DELETE FROM dws_process_count_df WHERE dept_no IN ('tpd1', 'tpd2')");
        jdbc.update("DELETE FROM dept_info WHERE dept_code IN ('tpd1', 'tpd2')");
        jdbc.update("INSERT INTO dept_info (dept_code, dept_name, source_dept_code, status) VALUES ('tpd1', '测试门户局', 'SRC-PD1', '1')");
        jdbc.update("INSERT INTO clean_table_info (table_code, table_name, table_desc, dept_code, dept_name, table_status) VALUES "
                + "(990201, 't_pa', '甲表', 'tpd1', '测试门户局', '1'), (990202, 't_pb', '乙表', 'tpd1', '测试门户局', '1'), "
                + "(990203, 't_pc', '丙表', 'tpd2', '测试二局', '1')");
        jdbc.update("INSERT INTO dws_process_count_df (dt, step_no, etl_level, dept_no, table_name_e, total, etl_time) VALUES "
                + "('20260301', '2', 'ods', 'tpd1', 't_pa', 100, '2026-03-01 10:00:00'), "
                + "('20260305', '2', 'ods', 'tpd1', 't_pa', 50, '2026-03-05 10:00:00'), "
                + "('20260301', '1', 'stg', 'tpd1', 't_pa', 999, '2026-03-01 10:00:00'), "
                + "('20260302', '2', 'ods', 'tpd1', 't_pb', 7, '2026-03-02 10:00:00'), "
                + "('20260301', '2', 'ods', 'tpd2', 't_pc', 3, '2026-03-01 10:00:00')");
    }

    @Test
    void qryAreaAndQryTypeListTheCountsLargestFirst() {
        // The amounts 9000000002 and 9000000001 put the west area first. The prefix filter drops
        // other rows but keeps the order the service returned.
        assertEquals("测试西区,测试东区", areaService.qryArea().getCorporateAreaInfoBOList().stream()
                .filter(a -> a.getCorporateArea().startsWith("测试")).map(a -> a.getCorporateArea())
                .collect(Collectors.joining(",")));
        assertEquals("测试有限公司=9000000005,测试个体=9000000003", typeService.qryType().getCorporateTypeInfoBOList().stream()
                .filter(t -> t.getCorporateType().startsWith("测试")).map(t -> t.getCorporateType() + "=" + t.getAmount())
                .collect(Collectors.joining(",")));
    }

    @Test
    void qryMainInfoComparesThisYearWithLastYear() {
        QryMainInfoRspBO rsp = mainInfoService.qryMainInfo();
        assertEquals(String.valueOf(year), rsp.getYear());
        // The total comes back in parts padded to nine digits, and joining them gives 000123456.
        assertEquals("000123456", String.join("", rsp.getTotalCorporate()));
        assertEquals("120", rsp.getNewCorporate());
        // The rates are the change against last year in percent with two decimals: (120 - 100) /
        // 100 gives 20.00 and (30 - 40) / 40 gives -25.00.
        assertEquals("20.00", rsp.getNewCorporateRate());
        assertEquals("-25.00", rsp.getExtinctCorporateRate());
    }

    @Test
    void qryTrendGrowthListsEveryYearInAnAnswerDubboCanSend() throws Exception {
        QryTrendGrowthRspBO rsp = trendGrowthService.qryTrendGrowth();
        // Writing the answer through Dubbo's Hessian2 serialization fails the test if any object
        // in it can't be serialized. The bytes are thrown away.
        ObjectOutput out = new Hessian2Serialization().serialize(null, new ByteArrayOutputStream());
        out.writeObject(rsp);
        out.flushBuffer();
        List<TrendGrowthBO> trend = rsp.getTrendGrowthBOList();
        // The list ends with the current year, and the year before sits just ahead of it.
        TrendGrowthBO last = trend.get(trend.size() - 1);
        assertEquals(String.valueOf(year), last.getYear());
        assertEquals(123456L, last.getTotalCorporate());
        assertEquals("上升", last.getTrend());
        assertEquals(String.valueOf(year - 1), trend.get(trend.size() - 2).getYear());
    }

    @Test
    void queryDeptTableTotalCountsTheQualityRowsOfEachTableOfTheDepartment() throws Exception {
        QueryDeptTableTotalReqBO req = new QueryDeptTableTotalReqBO();
        // The department is named by its source code, which dept_info maps to tpd1.
        req.setDeptCode("SRC-PD1");
        QueryDeptTableTotalRspBO rsp = deptTableTotalService.queryDeptTableTotal(req);
        // t_pa sums 100 + 50 to 150 without the 999 stg row, and t_pb has 7. Together that is 157
        // over two tables. t_pc belongs to tpd2 and is not listed.
        assertEquals("t_pa=150,t_pb=7", rsp.getQueryDeptTableDataBOList().stream()
                .map(t -> t.getTableName() + "=" + t.getTableDfDataTotal()).collect(Collectors.joining(",")));
        assertEquals(157L, rsp.getDfDataTotal());
        assertEquals(2, rsp.getTableNumber());
        // An end date on the first day leaves only t_pa's 100 rows of that day.
        req.setEndDate(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2026-03-01"));
        assertEquals(100L, deptTableTotalService.queryDeptTableTotal(req).getDfDataTotal());
        QueryDeptTableTotalReqBO byName = new QueryDeptTableTotalReqBO();
        // With only a table name, the department name can only come from clean_table_info, because
        // tpd2 has no dept_info row.
        byName.setTableName("t_pc");
        assertEquals("测试二局", deptTableTotalService.queryDeptTableTotal(byName).getQueryDeptTableDataBOList().get(0).getDeptName());
        // A request without department code, table code or table name is refused.
        assertEquals("部门编码、表编码和表名不能同时为空", assertThrows(ZTBusinessException.class,
                () -> deptTableTotalService.queryDeptTableTotal(new QueryDeptTableTotalReqBO())).getMessage());
    }

    @Test
    void queryDfDataTotalSumsPerDepartmentAndAlwaysReportsAllDepartments() {
        QueryDfDataTotalRspBO all = dfDataTotalService.queryDfDataTotal(new QueryDfDataTotalReqBO());
        List<QueryDeptDataBO> depts = all.getQueryDeptDataBOList();
        // The totals are checked against the list itself, because other departments in the shared
        // tables change the absolute figures.
        assertEquals(depts.size(), all.getDeptNumber());
        assertEquals(depts.stream().mapToLong(QueryDeptDataBO::getDeptDfSum).sum(), all.getDfTotal());
        // tpd1 is 150 + 7 = 157 and tpd2 is 3. tpd2 is listed even without a dept_info row.
        assertEquals("tpd1=157,tpd2=3", depts.stream().filter(d -> d.getDeptCode() != null && d.getDeptCode().startsWith("tpd"))
                .map(d -> d.getDeptCode() + "=" + d.getDeptDfSum()).collect(Collectors.joining(",")));
        QueryDfDataTotalReqBO req = new QueryDfDataTotalReqBO();
        req.setDeptCode("SRC-PD1");
        // Filtering by source code narrows the list to one department, but deptNumber and dfTotal
        // stay the figures for all departments.
        QueryDfDataTotalRspBO one = dfDataTotalService.queryDfDataTotal(req);
        assertEquals("测试门户局", one.getQueryDeptDataBOList().get(0).getDeptName());
        assertEquals(1, one.getQueryDeptDataBOList().size());
        assertEquals(all.getDeptNumber(), one.getDeptNumber());
        assertEquals(all.getDfTotal(), one.getDfTotal());
    }
}
