/*
 * Exercises the analytic word type endpoints against the shared database and cache. Each test
 * creates frequent-word types through addType and picks them into the analytic list with a JSON
 * array. It then checks what the list, the unused-type query, the move flags and the operation log
 * report. cleanUp runs before and after every test, so rows left by a failed run cannot change the
 * counts and order asserted here.
 */
package com.quanovio.data.wordtypes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Analytic word types: picked from the word types, kept in display order. */
class AnalyticWordsTypeTest extends WordTypesTest {

    private static final String A = "/data/analyticWordsType/";
    /**
     * Both types in the form the add endpoint takes them; the same text is matched verbatim in
     * oper_log, since the add log embeds the submitted list.
     */
    private static final String BOTH = "[{\"tName\":\"dictb颜色\",\"indexField\":\"dictb_color\"},{\"tName\":\"dictb材质\",\"indexField\":\"dictb_steel\"}]";

    @BeforeEach
    @AfterEach
    void clean() {
        cleanUp();
    }

    @Test
    void typesArePickedOrderedMovedSwitchedAndDeleted() throws Exception {
        addType("dictb颜色", "dictb_color", "3");
        addType("dictb材质", "dictb_steel", "2");
        // Before picking, dictb_steel is offered among the unused types; after the add it must no
        // longer be.
        assertNotNull(row(ok(post(A + "queryNotUsedFrequentUsedWords")).getJSONArray("rows"), "indexField", "dictb_steel"));
        ok(post(A + "addAnalyticWordsTypeInfo").param("analyticWordsList", BOTH));
        assertNull(row(ok(post(A + "queryNotUsedFrequentUsedWords")).getJSONArray("rows"), "indexField", "dictb_steel"));

        // new types go last; the first can move down only, the last up only
        JSONArray rows = list();
        // The array lists dictb_color first, so it takes the lower order, and steel's order is
        // exactly one more.
        assertEquals("dictb_color", rows.getJSONObject(0).getString("indexField"));
        assertEquals(rows.getJSONObject(0).getIntValue("order") + 1, rows.getJSONObject(1).getIntValue("order"));
        assertFalse(rows.getJSONObject(0).getBoolean("isUp"));
        assertTrue(rows.getJSONObject(0).getBoolean("isDown"));
        assertTrue(rows.getJSONObject(1).getBoolean("isUp"));
        // Moving steel up puts it first, and moving it down swaps the pair back.
        ok(post(A + "upAnalyticWordsType").param("indexField", "dictb_steel"));
        assertEquals("dictb_steel", list().getJSONObject(0).getString("indexField"));
        ok(post(A + "downAnalyticWordsType").param("indexField", "dictb_steel"));
        assertEquals("dictb_color", list().getJSONObject(0).getString("indexField"));

        // Disabling comes first because an enabled type is refused deletion.
        ok(post(A + "updateAnalyticWordsTypeStatus").param("indexField", "dictb_color").param("tStatus", "0").param("tName", "dictb颜色"));
        assertEquals(0, list().getJSONObject(0).getIntValue("tStatus"));
        ok(post(A + "deleteAnalyticWordsTypeInfo").param("indexField", "dictb_color").param("tName", "dictb颜色"));
        assertEquals(1, list().size());
        // Only the add, the disable and the delete are counted; the moves are not in the matched
        // list.
        assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM oper_log WHERE oper_mode = '分析词类目管理' AND oper_content IN"
                + " ('新增分析词类目：" + BOTH + "', '停用分析词类目：dictb颜色', '将dictb颜色分析词类目删除')", Integer.class));
    }

    @Test
    void analyticTypeRulesAndPaging() throws Exception {
        ok(post(A + "addAnalyticWordsTypeInfo").param("analyticWordsList", BOTH));
        // A field that is already picked is refused even under another name.
        assertEquals("新增失败", refused(post(A + "addAnalyticWordsTypeInfo").param("analyticWordsList", "[{\"tName\":\"x\",\"indexField\":\"dictb_color\"}]")));
        assertEquals("启用状态不允许删除！", refused(post(A + "deleteAnalyticWordsTypeInfo").param("indexField", "dictb_color")));
        assertEquals("不存在，数据异常！", refused(post(A + "deleteAnalyticWordsTypeInfo").param("indexField", "dictb_none")));
        // Each required parameter has its own message: no indexField here, no tStatus on the next
        // call.
        assertEquals("indexField参数不能为空！", refused(post(A + "updateAnalyticWordsTypeStatus").param("tStatus", "0")));
        assertEquals("参数异常！", refused(post(A + "updateAnalyticWordsTypeStatus").param("indexField", "dictb_color")));
        assertEquals("分析词类目不存在，数据异常！", refused(post(A + "updateAnalyticWordsTypeStatus").param("indexField", "dictb_none").param("tStatus", "0")));
        assertEquals("上移失败", refused(post(A + "upAnalyticWordsType").param("indexField", "dictb_none")));
        assertEquals("indexField参数不能为空！", refused(post(A + "downAnalyticWordsType")));

        // the move flags are worked out within a page
        JSONObject page = ok(post(A + "queryAnalyticWordsTypeList").param("tName", "dictb").param("pageSize", "1").param("pageNo", "2"));
        assertEquals(2, page.getIntValue("recordsTotal"));
        assertEquals("dictb_steel", page.getJSONArray("rows").getJSONObject(0).getString("indexField"));
        // With pageSize 1 and pageNo 2 the only row is steel, second overall but first on its
        // page, so isUp is false.
        assertFalse(page.getJSONArray("rows").getJSONObject(0).getBoolean("isUp"));
    }

    private JSONArray list() throws Exception {
        // The dictb name filter keeps types outside the test out of the rows.
        return ok(post(A + "queryAnalyticWordsTypeList").param("tName", "dictb")).getJSONArray("rows");
    }
}
