/*
 * Exercises the rewrite-word endpoints under /data/searchCommonWord/ through MockMvc, then checks
 * the database through JdbcTemplate and the REWRITE_WORD hash through CacheClient. One test takes
 * two main words through add, disable, edit, re-enable, export, delete and import. The other
 * collects the messages of refused requests and of a partly failing import. Every row, log entry
 * and cache field the tests create carries the dicta改 prefix, so cleanUp can remove them by
 * pattern after each test. The refused helper works because MockMvc rethrows an exception raised
 * by the controller as a ServletException, whose cause carries the message.
 */
package com.quanovio.data.wordlists;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.SearchEngineTest;
import com.quanovio.plugin.cache.CacheClient;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.servlet.ServletException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class CommonWordsControllerTest extends SearchEngineTest {

    /**
     * Base path; each request URL is this prefix plus an endpoint name.
     */
    private static final String P = "/data/searchCommonWord/";

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private CacheClient cacheClient;

    @AfterEach
    void cleanUp() {
        // Mapping rows go first and are found through the join on w_id, because once the word rows
        // are deleted the join has nothing left to match.
        jdbc.update("DELETE m FROM search_common_words_mapping_record m JOIN search_common_words_record w ON w.w_id = m.w_id"
                + " WHERE w.w_name LIKE 'dicta改%'");
        jdbc.update("DELETE FROM search_common_words_record WHERE w_name LIKE 'dicta改%'");
        jdbc.update("DELETE FROM oper_log WHERE oper_content LIKE '%dicta改%'");
        // These three are the only main words the tests add, so their fields are all that can be
        // left in the rewrite hash.
        cacheClient.hdel("REWRITE_WORD", "dicta改甲", "dicta改乙", "dicta改丙");
    }

    @Test
    void commonWordsAreAddedEditedDisabledExportedImportedAndDeletedWithTheRewriteCacheInStep() throws Exception {
        // Two rewrites with weights 5 and 9, so the ordering checks below can tell which one wins.
        add("dicta改甲", "[{\"wReName\":\"dicta改甲一\",\"wReWeight\":5},{\"wReName\":\"dicta改甲二\",\"wReWeight\":9}]")
                .andExpect(jsonPath("$.code").value("0"));
        add("dicta改乙", "[{\"wReName\":\"dicta改乙一\",\"wReWeight\":1}]").andExpect(jsonPath("$.code").value("0"));
        // The weight-9 rewrite beats the weight-5 one, and the cache already holds it when add
        // returns, with no waiting.
        assertEquals("dicta改甲二", rewrite("dicta改甲"));
        JSONArray rows = list("dicta改", null).getJSONArray("rows");
        assertEquals(2, rows.size());
        JSONObject a = row(rows, "dicta改甲");
        // The main word is followed by its rewrites in descending weight: 甲二 (9) before 甲一 (5).
        assertEquals("dicta改甲=>dicta改甲二,dicta改甲一", a.getString("wordContent"));
        assertEquals(2, a.getJSONArray("commWordList").size());
        // Kept as a string for request parameters; the SQL check below converts it to Long.
        String id = a.getString("wId");

        status(id, "0", "dicta改甲");
        // Passing null waits until the field has been removed from the hash.
        awaitRewrite("dicta改甲", null);
        // Disabling the word also moves every one of its mapping rows off status 1.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM search_common_words_mapping_record WHERE w_id = ? AND w_re_status = 1",
                Integer.class, Long.valueOf(id)));
        // Editing is accepted here only because the word was disabled just before; the list
        // replaces both earlier rewrites with one of weight 2.
        mvc.perform(post(P + "updateCommonWordInfo").param("wId", id).param("wName", "dicta改甲")
                .param("commWordList", "[{\"wReName\":\"dicta改甲三\",\"wReWeight\":2}]")).andExpect(jsonPath("$.code").value("0"));
        status(id, "1", "dicta改甲");
        // Re-enabling puts the field back, now pointing at the single edited rewrite.
        awaitRewrite("dicta改甲", "dicta改甲三");
        // One rewrite, not three, shows the edit replaced the list instead of appending to it.
        assertEquals(1, list("dicta改甲", "1").getJSONArray("rows").getJSONObject(0).getJSONArray("commWordList").size());

        // titleString and jsonString are JSON text inside the JSON response, so each is parsed a
        // second time.
        JSONObject export = JSON.parseObject(mvc.perform(post(P + "exportCommonWord")).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8)).getJSONObject("data");
        assertEquals("[\"主词\",\"改写词\",\"改写词权重\"]", JSON.parseArray(export.getString("titleString")).toJSONString());
        JSONArray exported = JSON.parseArray(export.getString("jsonString"));
        // Each exported row is main word, rewrite and weight, with the weight as a number.
        assertEquals(true, exported.contains(JSON.parseArray("[\"dicta改甲\",\"dicta改甲三\",2]")));
        assertEquals(true, exported.contains(JSON.parseArray("[\"dicta改乙\",\"dicta改乙一\",1]")));

        // These rows were read before the edit; the edit kept wId and wName, so they still address
        // both words. Each is disabled first because delete refuses enabled words.
        for (Object r : rows) {
            JSONObject o = (JSONObject) r;
            status(o.getString("wId"), "0", o.getString("wName"));
            mvc.perform(post(P + "deleteCommonWordInfo").param("wId", o.getString("wId")).param("wName", o.getString("wName")))
                    .andExpect(jsonPath("$.code").value("0"));
        }
        assertEquals(0, list("dicta改", null).getIntValue("recordsTotal"));
        // Three rows, two of them for 甲; rows with the same main word end up under one record.
        JSONObject imported = JSON.parseObject(mvc.perform(multipart(P + "importCommonWord")
                .file(xlsx("主词|改写词", "dicta改甲|dicta改甲三", "dicta改乙|dicta改乙一", "dicta改甲|dicta改甲四"))).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8));
        assertEquals("0", imported.getString("code"));
        // All three rows count as successes even though only two main words result.
        assertEquals(3, imported.getJSONObject("data").getIntValue("successNums"));
        // Filtering on status 1 finds both, so imported words come back enabled.
        assertEquals(2, list("dicta改", "1").getIntValue("recordsTotal"));
        assertEquals(2, row(list("dicta改甲", null).getJSONArray("rows"), "dicta改甲").getJSONArray("commWordList").size());

        // 乙 was disabled once, so exactly one entry; 甲 was disabled twice and would not give a
        // count of one.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM oper_log WHERE oper_mode = '搜索改写配置' AND oper_type = 'C'"
                + " AND oper_content = '停用改写词：dicta改乙'", Integer.class));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM oper_log WHERE oper_type = 'D' AND oper_content = '将dicta改甲改写词删除'",
                Integer.class));
    }

    @Test
    void commonWordRules() throws Exception {
        // Each refusal throws, and refused returns the message of the exception's cause.
        assertEquals("必传参数【主词名称】为空", refused(post(P + "addCommonWordInfo").param("commWordList", "[]")));
        assertEquals("必传参数【词语内容】为空", refused(post(P + "addCommonWordInfo").param("wName", "dicta改丙")));
        // A weight of 0 is refused with the same message as a missing weight.
        assertEquals("改写词权重不能为空！", refused(post(P + "addCommonWordInfo").param("wName", "dicta改丙")
                .param("commWordList", "[{\"wReName\":\"dicta改丙一\",\"wReWeight\":0}]")));
        assertEquals("dicta改丙:改写词与词语内容相同！", refused(post(P + "addCommonWordInfo").param("wName", "dicta改丙")
                .param("commWordList", "[{\"wReName\":\"dicta改丙\",\"wReWeight\":1}]")));
        assertEquals("dicta改丙一:改写词内容重复！", refused(post(P + "addCommonWordInfo").param("wName", "dicta改丙")
                .param("commWordList", "[{\"wReName\":\"dicta改丙一\",\"wReWeight\":1},{\"wReName\":\"dicta改丙一\",\"wReWeight\":2}]")));
        // a refused add leaves nothing behind (one transaction)
        assertEquals(0, list("dicta改丙", null).getIntValue("recordsTotal"));
        add("dicta改丙", "[{\"wReName\":\"dicta改丙一\",\"wReWeight\":1}]");
        // The duplicate-name refusal comes even with an empty rewrite list.
        assertEquals("词语内容名称重复！", refused(post(P + "addCommonWordInfo").param("wName", "dicta改丙").param("commWordList", "[]")));
        String id = list("dicta改丙", null).getJSONArray("rows").getJSONObject(0).getString("wId");
        // The word just added is enabled, so edit and delete are refused.
        assertEquals("启用状态不允许编辑！", refused(post(P + "updateCommonWordInfo").param("wId", id).param("commWordList", "[]")));
        assertEquals("启用状态不允许删除！", refused(post(P + "deleteCommonWordInfo").param("wId", id)));
        assertEquals("wId参数不能为空！", refused(post(P + "deleteCommonWordInfo")));
        assertEquals("参数异常！", refused(post(P + "updateCommonWordStatus").param("wId", id)));
        // wId 1 is expected to match no record in the test database.
        assertEquals("词语内容不存在，数据异常！", refused(post(P + "updateCommonWordStatus").param("wId", "1").param("wStatus", "0")));

        // The three-column header that export writes is not accepted as an import template, which
        // takes two columns.
        assertEquals("上传失败:请确保使用正确的excel模板!", refused(multipart(P + "importCommonWord").file(xlsx("主词|改写词|改写词权重", "a|b|1"))));
        // Rows: a rewrite equal to its main word, an empty rewrite, and the rewrite the word
        // already has.
        JSONObject imported = JSON.parseObject(mvc.perform(multipart(P + "importCommonWord")
                .file(xlsx("主词|改写词", "dicta改丙|dicta改丙", "dicta改丙|", "dicta改丙|dicta改丙一"))).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8)).getJSONObject("data");
        assertEquals(1, imported.getIntValue("successNums"));
        assertEquals(2, imported.getIntValue("failNums"));
        // failList follows row order; with an empty rewrite the message starts with an empty word
        // before the colon.
        assertEquals("dicta改丙:改写词与词语内容相同！", imported.getJSONArray("failList").getJSONObject(0).getString("failMsg"));
        assertEquals(":改写词为空", imported.getJSONArray("failList").getJSONObject(1).getString("failMsg"));
        // The valid row counted as a success but did not add a second copy of 丙一.
        assertEquals(1, list("dicta改丙", null).getJSONArray("rows").getJSONObject(0).getJSONArray("commWordList").size());
    }

    /**
     * Returns the ResultActions so callers can chain expectations; a caller that ignores it checks
     * nothing.
     */
    private org.springframework.test.web.servlet.ResultActions add(String word, String rewrites) throws Exception {
        return mvc.perform(post(P + "addCommonWordInfo").param("wName", word).param("commWordList", rewrites));
    }

    private void status(String id, String status, String word) throws Exception {
        mvc.perform(post(P + "updateCommonWordStatus").param("wId", id).param("wStatus", status).param("wName", word))
                .andExpect(jsonPath("$.code").value("0"));
    }

    private String rewrite(String word) {
        // The hash field holds a JSON object whose wReName is the chosen rewrite; a missing field
        // yields null.
        String cached = cacheClient.hget("REWRITE_WORD", word);
        return cached == null ? null : JSON.parseObject(cached).getString("wReName");
    }

    /** the cache is refreshed after the commit, on another thread */
    private void awaitRewrite(String word, String expected) throws InterruptedException {
        // Polls up to 300 times at 100 ms, about 30 seconds, and the final assert reports the last
        // value seen if it never matched.
        for (int i = 0; i < 300 && !Objects.equals(expected, rewrite(word)); i++) {
            Thread.sleep(100);
        }
        assertEquals(expected, rewrite(word));
    }

    /**
     * wName matches by part, so the prefix alone finds both words; wStatus is left out when null
     * so all statuses are listed.
     */
    private JSONObject list(String word, String status) throws Exception {
        MockHttpServletRequestBuilder req = post(P + "querySearchCommonWord").param("wName", word);
        if (status != null) {
            req.param("wStatus", status);
        }
        return JSON.parseObject(mvc.perform(req).andExpect(jsonPath("$.code").value("0")).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8)).getJSONObject("data");
    }

    private static JSONObject row(JSONArray rows, String word) {
        // get() throws NoSuchElementException when no row has that name, which fails the test.
        return rows.stream().map(r -> (JSONObject) r).filter(r -> word.equals(r.getString("wName"))).findFirst().get();
    }

    private String refused(MockHttpServletRequestBuilder request) {
        return assertThrows(ServletException.class, () -> mvc.perform(request)).getCause().getMessage();
    }
}
