/*
 * Exercises the synonym endpoints under /data/searchSynonymWords/ through MockMvc and checks the
 * database, the SYNONYM_WORD cache hash and the synonymFile dictionary. A type "1" group caches an
 * entry for every member, listing the other members, while a type "0" entry caches only its main
 * word. One test covers merging, disabling, editing with a type change, export, delete and import
 * together with the cache; the other covers refusals, paging, type filtering and a partly failing
 * import that merges into an existing group. Each test's words carry the dicta同 prefix so cleanUp
 * can remove them.
 */
package com.quanovio.data.wordlists;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.SearchEngineTest;
import com.quanovio.plugin.cache.CacheClient;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.ServletException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class SynonymWordsControllerTest extends SearchEngineTest {

    /**
     * Base path; each request URL is this prefix plus an endpoint name.
     */
    private static final String P = "/data/searchSynonymWords/";
    /**
     * Every word the tests can leave as a cache field, including synonyms, since type "1" groups
     * cache each member.
     */
    private static final String[] WORDS = {"dicta同主", "dicta同一", "dicta同二", "dicta同四", "dicta同五", "dicta同向", "dicta同三"};

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private CacheClient cacheClient;

    @AfterEach
    void cleanUp() {
        // Rows are matched on main_word alone; every test row has a dicta同 main word.
        jdbc.update("DELETE FROM search_synonym_words WHERE main_word LIKE 'dicta同%'");
        jdbc.update("DELETE FROM oper_log WHERE oper_content LIKE '%dicta同%'");
        cacheClient.hdel("SYNONYM_WORD", WORDS);
    }

    @Test
    void synonymsAreAddedMergedEditedDisabledServedExportedImportedAndDeleted() throws Exception {
        add("dicta同主", "dicta同一,dicta同二", "1");
        add("dicta同向", "dicta同三", "0");
        // Same main word and type as the first add, so it merges into that row: 同二 is already
        // there and 同四 is appended.
        add("dicta同主", "dicta同二,dicta同四", "1");
        JSONArray rows = list("dicta同", false).getJSONArray("rows");
        assertEquals(2, rows.size());
        JSONObject main = row(rows, "dicta同主");
        assertEquals("dicta同一,dicta同二,dicta同四", main.getString("simWords"));
        assertEquals(3, main.getJSONArray("simWordList").size());
        // A type "0" entry is shown as main word, then synonyms, then the main word again.
        assertEquals("dicta同向=>dicta同三,dicta同向", row(rows, "dicta同向").getString("wordContent"));
        assertEquals(set("dicta同一", "dicta同二", "dicta同四"), cached("dicta同主"));
        // A member's entry lists the main word and the other members, but not itself.
        assertEquals(set("dicta同主", "dicta同二", "dicta同四"), cached("dicta同一"));
        assertEquals(set("dicta同三"), cached("dicta同向"));
        // The type "0" synonym gets no field of its own.
        assertNull(cacheClient.hget("SYNONYM_WORD", "dicta同三"));
        // The type "1" group is one comma-joined line with the main word first.
        assertTrue(file().contains("dicta同主,dicta同一,dicta同二,dicta同四\n"));

        long id = main.getLongValue("id");
        status(id, "0", "dicta同主");
        // Disabling the group removes the fields of its members as well as the main word's.
        assertNull(cacheClient.hget("SYNONYM_WORD", "dicta同主"));
        assertNull(cacheClient.hget("SYNONYM_WORD", "dicta同一"));
        // The disabled group leaves the file while the enabled type "0" line stays.
        assertTrue(!file().contains("dicta同主") && file().contains("dicta同向=>dicta同三,dicta同向\n"));
        // Switches the group to type "0" with one synonym; oldSimWords and oldType describe the
        // earlier state and feed the log text checked at the end.
        mvc.perform(post(P + "updateSynonymWordsInfo").param("id", "" + id).param("sStatus", "0").param("mainWord", "dicta同主")
                .param("simWords", "dicta同五").param("type", "0").param("oldSimWords", "dicta同一,dicta同二,dicta同四").param("oldType", "1"))
                .andExpect(jsonPath("$.code").value("0"));
        status(id, "1", "dicta同主");
        // As type "0" only the main word is cached.
        assertEquals(set("dicta同五"), cached("dicta同主"));
        assertNull(cacheClient.hget("SYNONYM_WORD", "dicta同五"));

        // export, delete both (disabled first), import the export back
        JSONObject export = JSON.parseObject(mvc.perform(post(P + "exportSynonymWords")).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8)).getJSONObject("data");
        assertEquals("[\"同义词类型\",\"主词名称\",\"同义词内容\"]", JSON.parseArray(export.getString("titleString")).toJSONString());
        JSONArray exported = JSON.parseArray(export.getString("jsonString"));
        // Both rows are type "0" now and export with the same type label.
        assertTrue(exported.contains(JSON.parseArray("[\"单向\",\"dicta同主\",\"dicta同五\"]")));
        assertTrue(exported.contains(JSON.parseArray("[\"单向\",\"dicta同向\",\"dicta同三\"]")));
        // Rows were read before the edit; ids and main words are unchanged. Delete sends the main
        // word in simWords, and the delete log text checked at the end is built from it.
        for (Object r : rows) {
            JSONObject o = (JSONObject) r;
            status(o.getLongValue("id"), "0", o.getString("mainWord"));
            mvc.perform(post(P + "deleteSynonymWordsInfo").param("id", o.getString("id")).param("sStatus", "0")
                    .param("simWords", o.getString("mainWord"))).andExpect(jsonPath("$.code").value("0"));
        }
        assertEquals(0, list("dicta同", false).getIntValue("recordsTotal"));
        JSONObject imported = JSON.parseObject(mvc.perform(multipart(P + "importSynonymWords")
                .file(xlsx("同义词类型|主词名称|同义词内容", "单向|dicta同主|dicta同五", "单向|dicta同向|dicta同三"))).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8));
        assertEquals("0", imported.getString("code"));
        assertEquals(2, imported.getJSONObject("data").getIntValue("successNums"));
        // Import stores the groups enabled and fills the cache again.
        assertEquals(set("dicta同五"), cached("dicta同主"));
        assertEquals(set("dicta同三"), cached("dicta同向"));

        // The modify entry quotes the synonyms before and after, taken from the request
        // parameters.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM oper_log WHERE oper_mode = '同义词管理' AND oper_type = 'M'"
                + " AND oper_content LIKE '修改同义词-主词内容为:dicta同主,同义词[修改前：dicta同一,dicta同二,dicta同四,修改后：dicta同五%'", Integer.class));
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM oper_log WHERE oper_type = 'D' AND oper_content LIKE '删除同义词-同义词为：dicta同%'",
                Integer.class));
    }

    @Test
    void synonymRulesAndPaging() throws Exception {
        assertEquals("必传参数【主词名称】为空", refused(post(P + "addSynonymWordsInfo").param("simWords", "a").param("type", "1")));
        assertEquals("必传参数【词语类型】为空", refused(post(P + "addSynonymWordsInfo").param("mainWord", "dicta同主").param("simWords", "a")));
        assertEquals("必传参数【词语内容】为空", refused(post(P + "addSynonymWordsInfo").param("mainWord", "dicta同主").param("type", "1")));
        // Same main word with a different type gives a second row rather than a merge.
        add("dicta同主", "dicta同一", "1");
        add("dicta同主", "dicta同二", "0");
        // pageSize 1 returns one row, while both totals report two.
        JSONObject page = list("dicta同主", true, "pageSize", "1");
        assertEquals(2, page.getIntValue("recordsTotal"));
        assertEquals(2, page.getIntValue("total"));
        assertEquals(1, list("dicta同主", true, "type", "0").getIntValue("recordsTotal"));
        String id = list("dicta同主", true, "type", "0").getJSONArray("rows").getJSONObject(0).getString("id");
        // The status tested is the sStatus sent with the request.
        assertEquals("启用状态，不允许修改！", refused(post(P + "updateSynonymWordsInfo").param("id", id).param("sStatus", "1")));
        // Without sStatus the update is refused with a different message.
        assertEquals("数据异常！", refused(post(P + "updateSynonymWordsInfo").param("id", id)));
        // id 1 is expected to match no synonym in the test database.
        assertEquals("同义词不存在，数据异常！", refused(post(P + "updateSynonymWordsInfo").param("id", "1").param("sStatus", "0")
                .param("mainWord", "x").param("simWords", "y").param("type", "1")));
        assertEquals("参数异常！", refused(post(P + "updateSynonymWordsStatus").param("sStatus", "0")));
        assertEquals("启用状态，不允许删除！", refused(post(P + "deleteSynonymWordsInfo").param("id", id).param("sStatus", "1")));

        // The two-column header is refused in the response's message field rather than by an
        // exception.
        assertEquals("上传失败:请确保使用正确的excel模板!", JSON.parseObject(mvc.perform(multipart(P + "importSynonymWords")
                .file(xlsx("主词名称|同义词内容", "dicta同四|dicta同五"))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8))
                .getString("message"));
        // Rows: empty type, empty synonyms, and a 双向 row that merges 同三 into the existing type "1"
        // group of 同主.
        JSONObject imported = JSON.parseObject(mvc.perform(multipart(P + "importSynonymWords")
                .file(xlsx("同义词类型|主词名称|同义词内容", "|dicta同四|dicta同五", "双向|dicta同四|", "双向|dicta同主|dicta同三")))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)).getJSONObject("data");
        assertEquals(1, imported.getIntValue("successNums"));
        assertEquals(2, imported.getIntValue("failNums"));
        // failList follows row order.
        assertEquals("词语类型不能为空!", imported.getJSONArray("failList").getJSONObject(0).getString("failMsg"));
        assertEquals("同义词内容不能为空!", imported.getJSONArray("failList").getJSONObject(1).getString("failMsg"));
        // The merged row appends the imported synonym after the existing one.
        assertEquals("dicta同一,dicta同三", list("dicta同主", true, "type", "1").getJSONArray("rows").getJSONObject(0).getString("simWords"));
    }

    private void add(String main, String sims, String type) throws Exception {
        mvc.perform(post(P + "addSynonymWordsInfo").param("mainWord", main).param("simWords", sims).param("type", type))
                .andExpect(jsonPath("$.code").value("0"));
    }

    private void status(long id, String status, String main) throws Exception {
        mvc.perform(post(P + "updateSynonymWordsStatus").param("id", "" + id).param("sStatus", status).param("mainWord", main))
                .andExpect(jsonPath("$.code").value("0"));
    }

    private String file() throws Exception {
        // Carriage returns are removed so assertions can match plain \n line ends.
        return mvc.perform(get(P + "synonymFile")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8).replace("\r", "");
    }

    private Set<String> cached(String word) {
        // The field is a comma-separated list compared as a set so order does not matter; an
        // absent field throws NullPointerException, so absence is checked with assertNull instead.
        return set(cacheClient.hget("SYNONYM_WORD", word).split(","));
    }

    private static Set<String> set(String... words) {
        return new HashSet<>(Arrays.asList(words));
    }

    /**
     * Extra arguments are name/value pairs; flag true asks for an exact main-word match.
     */
    private JSONObject list(String main, boolean exact, String... more) throws Exception {
        MockHttpServletRequestBuilder req = post(P + "querySearchSynonymWords").param("mainWord", main).param("flag", "" + exact);
        for (int i = 0; i < more.length; i += 2) {
            req.param(more[i], more[i + 1]);
        }
        return JSON.parseObject(mvc.perform(req).andExpect(jsonPath("$.code").value("0")).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8)).getJSONObject("data");
    }

    private static JSONObject row(JSONArray rows, String main) {
        // get() throws when no row has that main word, failing the test.
        return rows.stream().map(r -> (JSONObject) r).filter(r -> main.equals(r.getString("mainWord"))).findFirst().get();
    }

    private String refused(MockHttpServletRequestBuilder request) {
        // Returns the message of the exception's cause, which carries the controller's refusal.
        return assertThrows(ServletException.class, () -> mvc.perform(request)).getCause().getMessage();
    }
}
