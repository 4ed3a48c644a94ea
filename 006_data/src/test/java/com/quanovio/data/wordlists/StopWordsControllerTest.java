/*
 * Exercises the stop-word endpoints under /data/searchStops/ through MockMvc and checks the
 * results in the search_stop_words and oper_log tables. One test takes two words through add,
 * disable, rename, the stopFile dictionary with its Last-Modified handling, export, delete and
 * import; the other checks refusal messages, paging, exact matching and a partly failing import.
 * Test words share the dicta停 prefix so cleanUp can delete them after each test. Validation
 * failures surface as a ServletException whose cause holds the message, while import failures come
 * back in the JSON body.
 */
package com.quanovio.data.wordlists;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.SearchEngineTest;

import java.nio.charset.StandardCharsets;

import javax.servlet.ServletException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class StopWordsControllerTest extends SearchEngineTest {

    /**
     * Base path; each request URL is this prefix plus an endpoint name.
     */
    private static final String P = "/data/searchStops/";

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;

    @AfterEach
    void cleanUp() {
        // Removes the words and their log entries by prefix so each test starts from the same
        // data.
        jdbc.update("DELETE FROM search_stop_words WHERE stop_word LIKE 'dicta停%'");
        jdbc.update("DELETE FROM oper_log WHERE oper_content LIKE '%dicta停%'");
    }

    @Test
    void stopWordsAreAddedEditedDisabledServedExportedImportedAndDeleted() throws Exception {
        // userId and name are sent so the log check at the end can find them on this entry.
        mvc.perform(post(P + "addStopWordsInfo").param("stopWord", "dicta停甲").param("userId", "7").param("name", "张三"))
                .andExpect(jsonPath("$.code").value("0"));
        // Added without caller details; this word's log entry is not checked.
        mvc.perform(post(P + "addStopWordsInfo").param("stopWord", "dicta停乙")).andExpect(jsonPath("$.code").value("0"));
        JSONArray rows = list("dicta停", false).getJSONArray("rows");
        assertEquals(2, rows.size());
        long a = id(rows, "dicta停甲");
        // Reads the first row, whichever word it is; new words are stored enabled, status 1.
        assertEquals(1, rows.getJSONObject(0).getIntValue("sStatus"));

        mvc.perform(post(P + "updateStopWordsStatus").param("id", "" + a).param("sStatus", "0").param("stopWord", "dicta停甲"))
                .andExpect(jsonPath("$.code").value("0"));
        // The rename is accepted because the word is disabled; it keeps id a and becomes 丙.
        mvc.perform(post(P + "updateStopWordsInfo").param("id", "" + a).param("sStatus", "0").param("stopWord", "dicta停丙"))
                .andExpect(jsonPath("$.code").value("0"));
        // flag true matches the whole word, so only the renamed record is found.
        JSONObject exact = list("dicta停丙", true);
        assertEquals(1, exact.getIntValue("recordsTotal"));
        assertEquals(0, exact.getJSONArray("rows").getJSONObject(0).getIntValue("sStatus"));

        // the dictionary ES polls: enabled words only, with Last-Modified; an unchanged If-Modified-Since gets no words
        MvcResult file = mvc.perform(get(P + "stopFile")).andExpect(header().exists("Last-Modified")).andReturn();
        String words = file.getResponse().getContentAsString(StandardCharsets.UTF_8);
        // 乙 is still enabled and listed; 丙 is disabled and left out.
        assertTrue(words.contains("dicta停乙") && !words.contains("dicta停丙"));
        String lastModified = file.getResponse().getHeader("Last-Modified");
        // The header uses the HTTP date format, which ends in GMT.
        assertTrue(lastModified.endsWith(" GMT"));
        // Sending back the same date gets status 304 and an empty body.
        assertEquals("", mvc.perform(get(P + "stopFile").header("If-Modified-Since", lastModified))
                .andExpect(status().isNotModified()).andReturn().getResponse().getContentAsString());

        // export, then delete both and import the exported words back (enabled again)
        JSONObject export = data(mvc.perform(post(P + "exportStopWords")).andReturn());
        assertEquals("[\"停用词名称\"]", JSON.parseArray(export.getString("titleString")).toJSONString());
        JSONArray exported = JSON.parseArray(export.getString("jsonString"));
        assertTrue(exported.contains(JSON.parseArray("[\"dicta停乙\"]")) && exported.contains(JSON.parseArray("[\"dicta停丙\"]")));
        // The row list was read before the rename; ids do not change, so it still gives 乙's id.
        long b = id(rows, "dicta停乙");
        // Disables 乙 so the delete below is allowed; the response is not checked.
        mvc.perform(post(P + "updateStopWordsStatus").param("id", "" + b).param("sStatus", "0").param("stopWord", "dicta停乙"));
        mvc.perform(post(P + "deleteStopWordsInfo").param("id", "" + a).param("sStatus", "0").param("stopWord", "dicta停丙"))
                .andExpect(jsonPath("$.code").value("0"));
        mvc.perform(post(P + "deleteStopWordsInfo").param("id", "" + b).param("sStatus", "0").param("stopWord", "dicta停乙"));
        assertEquals(0, list("dicta停", false).getIntValue("recordsTotal"));
        // The import file uses the single-column header that export writes.
        JSONObject imported = JSON.parseObject(mvc.perform(multipart(P + "importStopWords")
                .file(xlsx("停用词名称", "dicta停乙", "dicta停丙"))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
        assertEquals("0", imported.getString("code"));
        assertEquals(2, imported.getJSONObject("data").getIntValue("successNums"));
        // Both imported words are enabled again.
        assertEquals(2, list("dicta停", false).getJSONArray("rows").stream().filter(r -> ((JSONObject) r).getIntValue("sStatus") == 1).count());

        // every call was logged under the stop-word module; the caller's id and name come from the request
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM oper_log WHERE oper_content = '新增停用词:dicta停甲'"
                + " AND oper_type = 'A' AND oper_mode = '停用词管理' AND oper_id = '7' AND oper_name = '张三'", Integer.class));
        // Only 甲 was disabled while named 甲, so exactly one such entry exists.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM oper_log WHERE oper_content = '停用停用词:dicta停甲' AND oper_type = 'C'", Integer.class));
        // One delete entry per word, matched by prefix.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM oper_log WHERE oper_content LIKE '删除停用词:dicta停%' AND oper_type = 'D'",
                Integer.class));
    }

    @Test
    void stopWordRulesAndPaging() throws Exception {
        // An empty stopWord counts as missing.
        assertEquals("必传参数【词语内容】为空", refused(post(P + "addStopWordsInfo").param("stopWord", "")));
        mvc.perform(post(P + "addStopWordsInfo").param("stopWord", "dicta停甲"));
        mvc.perform(post(P + "addStopWordsInfo").param("stopWord", "dicta停乙"));
        // The same name is refused a second time.
        assertEquals("停用词名称重复！", refused(post(P + "addStopWordsInfo").param("stopWord", "dicta停甲")));
        long a = id(list("dicta停甲", true).getJSONArray("rows"), "dicta停甲");
        // The status tested is the sStatus sent with the request.
        assertEquals("启用状态，不允许修改！", refused(post(P + "updateStopWordsInfo").param("id", "" + a).param("sStatus", "1").param("stopWord", "x")));
        // A rename onto another existing word is refused.
        assertEquals("停用词名称重复！", refused(post(P + "updateStopWordsInfo").param("id", "" + a).param("sStatus", "0").param("stopWord", "dicta停乙")));
        // Leaving out sStatus gives the generic parameter message.
        assertEquals("参数异常！", refused(post(P + "updateStopWordsStatus").param("id", "" + a)));
        assertEquals("启用状态，不允许删除！", refused(post(P + "deleteStopWordsInfo").param("id", "" + a).param("sStatus", "1")));
        // id 1 is expected to match no stop word in the test database.
        assertEquals("停用词不存在，数据异常！", refused(post(P + "deleteStopWordsInfo").param("id", "1").param("sStatus", "0")));

        // Page 2 of size 1 holds the second of the two words; recordsTotal and total report both
        // words while rows holds one.
        JSONObject page = list("dicta停", false, "pageSize", "1", "pageNo", "2");
        assertEquals(2, page.getIntValue("recordsTotal"));
        assertEquals(2, page.getIntValue("total"));
        assertEquals(1, page.getJSONArray("rows").size());
        // No stored word is exactly the prefix, so an exact search finds nothing.
        assertEquals(0, list("dicta停", true).getIntValue("recordsTotal"));

        // a wrong template is refused; a word already there is counted as a failure
        assertEquals("上传失败:请确保使用正确的excel模板!", JSON.parseObject(mvc.perform(multipart(P + "importStopWords")
                .file(xlsx("停用词", "dicta停丁"))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)).getString("message"));
        // 甲 already exists and fails; 丁 is new and succeeds.
        JSONObject imported = JSON.parseObject(mvc.perform(multipart(P + "importStopWords").file(xlsx("停用词名称", "dicta停甲", "dicta停丁")))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)).getJSONObject("data");
        assertEquals(1, imported.getIntValue("successNums"));
        assertEquals(1, imported.getIntValue("failNums"));
        assertEquals("停用词名称重复!", imported.getJSONArray("failList").getJSONObject(0).getString("failMsg"));
        // The import result also carries a non-empty jsonString alongside the counts.
        assertFalse(imported.getString("jsonString").isEmpty());
    }

    /**
     * Extra arguments are name/value pairs; an odd count throws ArrayIndexOutOfBoundsException on
     * the last name.
     */
    private JSONObject list(String word, boolean exact, String... more) throws Exception {
        MockHttpServletRequestBuilder req = post(P + "queryStopWordsList").param("stopWord", word).param("flag", "" + exact);
        for (int i = 0; i < more.length; i += 2) {
            req.param(more[i], more[i + 1]);
        }
        // Fails unless the response code is "0", then returns the data object.
        return data(mvc.perform(req).andExpect(jsonPath("$.code").value("0")).andReturn());
    }

    private static JSONObject data(MvcResult result) throws Exception {
        return JSON.parseObject(result.getResponse().getContentAsString(StandardCharsets.UTF_8)).getJSONObject("data");
    }

    private static long id(JSONArray rows, String word) {
        // get() throws when no row has that word, failing the test.
        return rows.stream().map(r -> (JSONObject) r).filter(r -> word.equals(r.getString("stopWord")))
                .findFirst().get().getLongValue("id");
    }

    private String refused(MockHttpServletRequestBuilder request) {
        return assertThrows(ServletException.class, () -> mvc.perform(request)).getCause().getMessage();
    }
}
