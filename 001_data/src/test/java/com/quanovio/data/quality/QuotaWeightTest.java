/*
 * Tests saving and reading a two-level weight tree per template code. The edit service parses a
 * JSON string of first-level quotas, each with twoQuotaType children. It checks that every level
 * sums to 100 and that child codes exist, then stores one row per quota with level, code, weight
 * and operator. The query service returns the full code tree for a template, with the stored
 * weights filled in. Helpers flatten both the tree and the stored rows into one string per
 * assertion.
 */
package com.quanovio.data.quality;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.quality.bo.EditQuotaWeightReqBO;
import com.quanovio.data.quality.bo.QueryQualityQuotaWeightListRspBO;
import com.quanovio.data.quality.bo.QueryQualityQuotaWeightOneBO;
import com.quanovio.data.quality.bo.QueryQualityQuotaWeightReqBO;
import com.quanovio.data.quality.service.EditQuotaWeightService;
import com.quanovio.data.quality.service.QueryQualityQuotaWeightListService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** Quota weights of the test template T17 (removed before each test) and of the default template. */
class QuotaWeightTest extends GovernanceTest {

    /**
     * Lenient JSON with unquoted keys and single quotes. The first level sums to
     * 30+20+20+20+10=100, and every child group sums to 100. A's quotaName is what the error
     * messages quote.
     */
    private static final String ALL = "[{quotaCode:'A',quotaName:'完整性',quotaWeight:30,twoQuotaType:["
            + "{quotaCode:'A01',quotaWeight:60},{quotaCode:'A02',quotaWeight:40}]},"
            + "{quotaCode:'B',quotaWeight:20,twoQuotaType:[{quotaCode:'B01',quotaWeight:50},{quotaCode:'B02',quotaWeight:50}]},"
            + "{quotaCode:'C',quotaWeight:20,twoQuotaType:[{quotaCode:'C01',quotaWeight:100}]},"
            + "{quotaCode:'D',quotaWeight:20,twoQuotaType:[{quotaCode:'D01',quotaWeight:70},{quotaCode:'D02',quotaWeight:30}]},"
            + "{quotaCode:'E',quotaWeight:10,twoQuotaType:[{quotaCode:'E01',quotaWeight:100}]}]";

    @Autowired
    private EditQuotaWeightService editService;
    @Autowired
    private QueryQualityQuotaWeightListService queryService;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void removeTestTemplate() {
        // Only T17 rows are removed here. The default template is cleared inside the one test that
        // writes it.
        jdbc.update("DELETE FROM quality_quota_weight WHERE quota_formwork_code = 'T17'");
    }

    /**
     * The operator name is stored on each written row, which lets tests see which edit last wrote
     * a weight.
     */
    private void edit(String formwork, String weights, String operator) {
        EditQuotaWeightReqBO req = new EditQuotaWeightReqBO();
        req.setQuotaFormworkCode(formwork);
        req.setOneQuoatTypeStr(weights);
        req.setName(operator);
        editService.editQuotaWeight(req);
    }

    private String tree(String formwork) {
        QueryQualityQuotaWeightReqBO req = new QueryQualityQuotaWeightReqBO();
        req.setQuotaFormworkCode(formwork);
        QueryQualityQuotaWeightListRspBO rsp = queryService.queryQualityQuotaWeight(req);
        return rsp.getQuotaFormworkCode() + " "
                + rsp.getOneQuoatType().stream().map(QuotaWeightTest::node).collect(Collectors.joining(" "));
    }

    /**
     * Renders a first-level quota as code and weight followed by its children in brackets, e.g.
     * A30[A01=60,A02=40].
     */
    private static String node(QueryQualityQuotaWeightOneBO one) {
        return one.getQuotaCode() + one.getQuotaWeight() + one.getTwoQuotaType().stream()
                .map(t -> t.getQuotaCode() + "=" + t.getQuotaWeight()).collect(Collectors.joining(",", "[", "]"));
    }

    /**
     * Rows are ordered by code, so each first-level row precedes its children, e.g. 1A=30/operator
     * then 2A01=60/operator.
     */
    private String stored(String formwork) {
        return String.join(",", jdbc.queryForList("SELECT CONCAT(quota_type, quota_code, '=', quota_weight, '/', "
                + "oper_name) FROM quality_quota_weight WHERE quota_formwork_code = ? ORDER BY quota_code", String.class,
                formwork));
    }

    @Test
    void editQuotaWeightStoresBothLevels() {
        edit("T17", ALL, "张三");
        assertEquals("1A=30/张三,2A01=60/张三,2A02=40/张三,1B=20/张三,2B01=50/张三,2B02=50/张三,1C=20/张三,2C01=100/张三,"
                + "1D=20/张三,2D01=70/张三,2D02=30/张三,1E=10/张三,2E01=100/张三", stored("T17"));
        edit("T17", "[{quotaCode:'A',quotaWeight:30,twoQuotaType:[{quotaCode:'A01',quotaWeight:50},"
                + "{quotaCode:'A02',quotaWeight:50}]},{quotaCode:'B',quotaWeight:70}]", "李四");
        // The second edit keeps A at 30, so A's row keeps the first operator while A01, A02 and B
        // get the second. Quotas missing from the request, such as C to E and B's children, stay
        // as stored.
        assertEquals("1A=30/张三,2A01=50/李四,2A02=50/李四,1B=70/李四,2B01=50/张三,2B02=50/张三,1C=20/张三,2C01=100/张三,"
                + "1D=20/张三,2D01=70/张三,2D02=30/张三,1E=10/张三,2E01=100/张三", stored("T17"));
    }

    @Test
    void queryQualityQuotaWeightGivesTheTwoLevelTree() {
        // With no stored rows the query still returns every code of the tree, each with a null
        // weight.
        assertEquals("T17 Anull[A01=null,A02=null] Bnull[B01=null,B02=null] Cnull[C01=null] Dnull[D01=null,D02=null] "
                + "Enull[E01=null]", tree("T17"));
        edit("T17", ALL, "张三");
        assertEquals("T17 A30[A01=60,A02=40] B20[B01=50,B02=50] C20[C01=100] D20[D01=70,D02=30] E10[E01=100]",
                tree("T17"));
    }

    @Test
    void editQuotaWeightRules() {
        // 30+60=90 fails the first-level sum. A01+A02=40+50=90 fails with A's name in the message,
        // and the unknown child Z01 is refused by its given name.
        assertEquals("一级分类权重总和不为100！", assertThrows(ZTBusinessException.class,
                () -> edit("T17", "[{quotaCode:'A',quotaWeight:30},{quotaCode:'B',quotaWeight:60}]", "x")).getMessage());
        assertEquals("完整性的二级分类权重总和不为100！", assertThrows(ZTBusinessException.class,
                () -> edit("T17", "[{quotaCode:'A',quotaName:'完整性',quotaWeight:100,twoQuotaType:["
                        + "{quotaCode:'A01',quotaWeight:40},{quotaCode:'A02',quotaWeight:50}]}]", "x")).getMessage());
        assertEquals("二级分类:未知不存在！", assertThrows(ZTBusinessException.class,
                () -> edit("T17", "[{quotaCode:'A',quotaWeight:100,twoQuotaType:[{quotaCode:'Z01',quotaName:'未知',"
                        + "quotaWeight:100}]}]", "x")).getMessage());
        // None of the refused edits wrote a row.
        assertEquals("", stored("T17"));
        // a weight that did not change is not written again, whatever its size
        edit("T17", "[{quotaCode:'A',quotaWeight:150},{quotaCode:'B',quotaWeight:-50}]", "张三");
        // 150-40-10 also sums to 100. A is unchanged and keeps the first operator, while B and C
        // are written by the second.
        edit("T17", "[{quotaCode:'A',quotaWeight:150},{quotaCode:'B',quotaWeight:-40},{quotaCode:'C',quotaWeight:-10}]",
                "李四");
        assertEquals("1A=150/张三,1B=-40/李四,1C=-10/李四", stored("T17"));
        // no template code: the default template 000, written and read back
        jdbc.update("DELETE FROM quality_quota_weight WHERE quota_formwork_code = '000' OR quota_formwork_code IS NULL");
        // A null template code with A at 25 and E at 15 still sums to 100 (25+20+20+20+15).
        edit(null, ALL.replace("quotaWeight:30,two", "quotaWeight:25,two").replace("quotaWeight:10,two", "quotaWeight:15,two"), "x");
        // Reading with an empty code returns the tree under code 000, the same one the null-code
        // edit wrote.
        assertEquals("000 A25[A01=60,A02=40] B20[B01=50,B02=50] C20[C01=100] D20[D01=70,D02=30] E15[E01=100]",
                tree(""));
    }
}
