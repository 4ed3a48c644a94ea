/*
 * Drives the frequent-word and frequent-word-type endpoints end to end and checks their effects on
 * the database, the operation log and two cache hashes: TYPE_SKU_FREQUENT, keyed by word, and
 * TYPE_SKU, keyed by index field with the type weight. Adding or disabling a word changes the
 * cache at once, while type switches, imports and explicit rebuilds finish in the background, so
 * those checks go through await. Rows are made with dictb names and removed by cleanUp before and
 * after each test. Edits and deletes are sent with a status, and the rules tested refuse them when
 * it says enabled.
 */
package com.quanovio.data.wordtypes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.util.StreamUtils;

/** Frequent words, their types, and the rebuild of the caches they feed (TYPE_SKU_FREQUENT, TYPE_SKU). */
class FrequentWordsTest extends WordTypesTest {

    private static final String W = "/data/frequentUsedWords/";
    /**
     * Cache hash keyed by word; each value is a JSON holding at least the word's indexField and
     * tWeight.
     */
    private static final String F = "TYPE_SKU_FREQUENT";

    @BeforeEach
    @AfterEach
    void clean() {
        cleanUp();
    }

    @Test
    void wordsAndTypesAreAddedCachedSwitchedEditedServedExportedAndDeleted() throws Exception {
        // The returned type ids are what the word calls take as typeId.
        long color = addType("dictb颜色", "dictb_color", "3");
        long steel = addType("dictb材质", "dictb_steel", "2");
        assertEquals(2, ok(post(T + "queryFrequentUsedWordsTypeList").param("tName", "dictb")).getIntValue("recordsTotal"));
        ok(post(W + "addFrequentUsedWordsInfo").param("fWord", "dictb红色").param("typeId", "" + color));
        ok(post(W + "addFrequentUsedWordsInfo").param("fWord", "dictb不锈钢").param("typeId", "" + steel));
        JSONArray rows = ok(post(W + "queryFrequentUsedWordsList").param("fWord", "dictb")).getJSONArray("rows");
        assertEquals(2, rows.size());
        JSONObject red = row(rows, "fWord", "dictb红色");
        assertEquals("dictb颜色", red.getString("tName"));
        assertEquals("dictb_color", red.getString("indexField"));
        // Checked without waiting: adding an enabled word writes its cache entry before the call
        // returns.
        assertTrue(cacheClient.hget(F, "dictb红色").contains("\"indexField\":\"dictb_color\""));

        // a disabled word leaves the cache and may then be edited
        ok(post(W + "updateFrequentUsedWordsStatus").param("id", red.getString("id")).param("fStatus", "0").param("fWord", "dictb红色"));
        // Also checked at once, unlike the type switch below.
        assertNull(cacheClient.hget(F, "dictb红色"));
        // The edit carries fStatus 0; with 1 the same call is refused.
        ok(post(W + "updateFrequentUsedWordsInfo").param("id", red.getString("id")).param("fStatus", "0").param("fWord", "dictb深红"));

        // a disabled type takes its words out of the cache; enabled again (new weight) it brings them back
        ok(post(T + "updateFrequentUsedWordsTypeStatus").param("typeId", "" + steel).param("tStatus", "0").param("tName", "dictb材质"));
        // Disabling a type clears its words from the cache in the background, hence the polling.
        await(() -> cacheClient.hget(F, "dictb不锈钢") == null);
        // A weight can only be changed while the type is disabled.
        ok(post(T + "updateFrequentUsedWordsTypeInfo").param("typeId", "" + steel).param("tStatus", "0").param("tWeight", "5"));
        ok(post(T + "updateFrequentUsedWordsTypeStatus").param("typeId", "" + steel).param("tStatus", "1"));
        // Re-enabling writes the new weight to TYPE_SKU under the index field, as the double 5.0
        // in text, and restores the word's entry.
        await(() -> "5.0".equals(cacheClient.hget("TYPE_SKU", "dictb_steel")) && cacheClient.hget(F, "dictb不锈钢") != null);
        assertTrue(cacheClient.hget(F, "dictb不锈钢").contains("\"tWeight\":5.0"));

        // the word dictionary ES polls: enabled words, with Last-Modified; an unchanged If-Modified-Since gets none
        MvcResult file = mvc.perform(get(W + "wordFile")).andExpect(header().exists("Last-Modified")).andReturn();
        String words = file.getResponse().getContentAsString(StandardCharsets.UTF_8);
        // Only enabled words are served: dictb不锈钢 is enabled, the renamed dictb深红 is still
        // disabled.
        assertTrue(words.contains("dictb不锈钢") && !words.contains("dictb深红"));
        // Sending back the same Last-Modified value as If-Modified-Since yields 304 with an empty
        // body.
        assertEquals("", mvc.perform(get(W + "wordFile").header("If-Modified-Since", file.getResponse().getHeader("Last-Modified")))
                .andExpect(status().isNotModified()).andReturn().getResponse().getContentAsString());

        // exports: every word with its type and field (CSV, and gzip+Base64 JSON), and the types
        String csv = mvc.perform(get(W + "wordFileCsv")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // One line per word as word, type name and field; disabled words are included.
        assertTrue(csv.contains("dictb深红,dictb颜色,dictb_color"));
        String zipped = ok(post(W + "exportFrequentUsedWords")).getString("jsonString");
        // Decoded in reverse of the export: Base64 text, then gzip, then UTF-8 JSON, an array of
        // word, type and field triples.
        String json = StreamUtils.copyToString(new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(zipped))),
                StandardCharsets.UTF_8);
        assertTrue(JSON.parseArray(json).contains(JSON.parseArray("[\"dictb不锈钢\",\"dictb材质\",\"dictb_steel\"]")));
        // The type export is plain JSON, not compressed: an array of name and field pairs.
        assertTrue(JSON.parseArray(ok(post(T + "exportFrequentUsedWordsTypes")).getString("jsonString"))
                .contains(JSON.parseArray("[\"dictb颜色\",\"dictb_color\"]")));

        // the disabled word is deleted, then its type once disabled
        ok(post(W + "deleteFrequentUsedWordsInfo").param("id", red.getString("id")).param("fStatus", "0").param("fWord", "dictb深红"));
        // The type can be deleted only after it is disabled and its one word, dictb深红, is gone; a
        // type still used by a word is refused.
        ok(post(T + "updateFrequentUsedWordsTypeStatus").param("typeId", "" + color).param("tStatus", "0"));
        ok(post(T + "deleteFrequentUsedWordsTypeInfo").param("typeId", "" + color).param("tStatus", "0").param("tName", "dictb颜色"));
        // One word and one type, both for steel, remain.
        assertEquals(1, ok(post(W + "queryFrequentUsedWordsList").param("fWord", "dictb")).getIntValue("recordsTotal"));
        assertEquals(1, ok(post(T + "queryFrequentUsedWordsTypeList").param("tName", "dictb")).getIntValue("recordsTotal"));
        // On delete the log writes the word itself after 'id=', which is what this text matches.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM oper_log WHERE oper_mode = '频用词管理' AND"
                + " oper_content IN ('新增频用词:dictb红色', '删除频用词-id=dictb深红')", Integer.class));
    }

    @Test
    void sheetsAreImportedTheWordsInTheBackgroundWithProgress() throws Exception {
        // Before the import, dictb红色 exists under the color type and dictb绿色 exists with no type.
        long color = addType("dictb颜色", "dictb_color", "3");
        ok(post(W + "addFrequentUsedWordsInfo").param("fWord", "dictb红色").param("typeId", "" + color));
        ok(post(W + "addFrequentUsedWordsInfo").param("fWord", "dictb绿色"));
        // Five rows, traced: 蓝色 is new under an existing type; 橡木 names an unknown type with a
        // field, so the type is made; 红色 already exists under the color type; 松木 names an unknown
        // type with no field; 绿色 exists only untyped, so the typed one is new. That gives 3
        // successes and 2 failures.
        JSONObject started = JSON.parseObject(mvc.perform(multipart(W + "importFrequentUsedWords").file(xlsx("频用词名称|频用词类目名称|索引字段",
                "dictb蓝色|dictb颜色|dictb_color", "dictb橡木|dictb木材|dictb_wood", "dictb红色|dictb颜色|dictb_color", "dictb松木|dictb树种|",
                "dictb绿色|dictb颜色|dictb_color")))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
        // Code 0 only means the import started; the rows are processed in the background.
        assertEquals("0", started.getString("code"));
        // One-slot holder so the lambda can hand back the last progress it read.
        JSONObject[] progress = new JSONObject[1];
        await(() -> {
            try {
                // code 9999 "no import running" while the background task has cleared the record and written no batch yet
                progress[0] = JSON.parseObject(mvc.perform(post(W + "importFrequentUsedWordsSchedule")).andReturn().getResponse()
                        .getContentAsString(StandardCharsets.UTF_8)).getJSONObject("data");
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so they are wrapped.
                throw new IllegalStateException(e);
            }
            // Done once all five rows are counted; a null data object means no progress yet.
            return progress[0] != null && progress[0].getIntValue("successNums") + progress[0].getIntValue("failNums") == 5;
        });
        assertEquals(3, progress[0].getIntValue("successNums"));
        JSONArray failed = progress[0].getJSONArray("failList");
        assertTrue(row(failed, "fWord", "dictb红色").getString("failMsg").endsWith("频用词已存在！"));
        assertTrue(row(failed, "fWord", "dictb松木").getString("failMsg").endsWith("频用词类目不存在，且导入索引字段为空！"));
        // the unknown type with a field was made, and the rebuild the import starts caches the new words
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM search_frequent_used_words_type WHERE t_name = 'dictb木材'"
                + " AND index_field = 'dictb_wood' AND t_status = 1", Integer.class));
        // The new words reach the cache only through the rebuild, so this polls too.
        await(() -> cacheClient.hget(F, "dictb橡木") != null && cacheClient.hget(F, "dictb蓝色") != null);
        // an enabled word without a type stays beside the typed one imported
        assertEquals(Arrays.asList(null, color), jdbc.queryForList("SELECT type_id FROM search_frequent_used_words"
                + " WHERE f_word = 'dictb绿色' AND f_status = 1 ORDER BY type_id", Long.class));

        // types import at once: a name already there and a row without its field fail
        JSONObject types = JSON.parseObject(mvc.perform(multipart(T + "importFrequentUsedWordsTypes")
                .file(xlsx("频用词类目名|对应索引字段", "dictb产地|dictb_origin", "dictb颜色|dictb_color2", "dictb规格|")))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
        // Type imports answer synchronously, with their counts in data.
        assertEquals("0", types.getString("code"));
        // Of three rows only dictb产地 succeeds: dictb颜色 repeats an existing name though its field
        // differs, and dictb规格 has no field.
        assertEquals(1, types.getJSONObject("data").getIntValue("successNums"));
        assertEquals("频用词类目名称重复!", row(types.getJSONObject("data").getJSONArray("failList"), "tName", "dictb颜色").getString("failMsg"));
        assertEquals("索引字段名称不能为空!", row(types.getJSONObject("data").getJSONArray("failList"), "tName", "dictb规格").getString("failMsg"));

        // sheets not made from the templates are refused
        assertEquals("上传失败:请确保使用正确的excel模板!", JSON.parseObject(mvc.perform(multipart(W + "importFrequentUsedWords")
                .file(xlsx("频用词名称|类目", "dictb紫色|x"))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)).getString("message"));
        // The type sheet lacks its second column header.
        assertEquals("上传失败:请确保使用正确的excel模板!", JSON.parseObject(mvc.perform(multipart(T + "importFrequentUsedWordsTypes")
                .file(xlsx("频用词类目名", "dictb尺寸"))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)).getString("message"));
    }

    @Test
    void wordAndTypeRulesAndPaging() throws Exception {
        // A missing name is reported even though field and weight are given.
        assertEquals("必传参数【类目名称】为空", refused(post(T + "addFrequentUsedWordsTypeInfo").param("indexField", "dictb_x").param("tWeight", "1")));
        // A weight of 0 counts as missing.
        assertEquals("必传参数【类目权重】为空", refused(post(T + "addFrequentUsedWordsTypeInfo").param("tName", "dictb颜色")
                .param("indexField", "dictb_color").param("tWeight", "0")));
        long color = addType("dictb颜色", "dictb_color", "3");
        long steel = addType("dictb材质", "dictb_steel", "2");
        // Names and index fields must each be unique among types.
        assertEquals("类目名称重复！", refused(post(T + "addFrequentUsedWordsTypeInfo").param("tName", "dictb颜色").param("indexField", "dictb_x").param("tWeight", "1")));
        assertEquals("索引字段重复！", refused(post(T + "addFrequentUsedWordsTypeInfo").param("tName", "dictb尺寸").param("indexField", "dictb_color").param("tWeight", "1")));
        // Edits and deletes of a type sent with tStatus 1 are refused.
        assertEquals("启用状态，不允许修改！", refused(post(T + "updateFrequentUsedWordsTypeInfo").param("typeId", "" + color).param("tStatus", "1").param("tWeight", "2")));
        assertEquals("启用状态，不允许删除！", refused(post(T + "deleteFrequentUsedWordsTypeInfo").param("typeId", "" + color).param("tStatus", "1")));
        // A status switch without tStatus is refused as a bad parameter.
        assertEquals("参数异常！", refused(post(T + "updateFrequentUsedWordsTypeStatus").param("typeId", "" + color)));
        // typeId 1 is expected not to match any type.
        assertEquals("类目不存在，数据异常！", refused(post(T + "updateFrequentUsedWordsTypeStatus").param("typeId", "1").param("tStatus", "0")));

        // a word is unique per type, not overall
        assertEquals("必传参数【频用词名称】为空", refused(post(W + "addFrequentUsedWordsInfo").param("typeId", "" + color)));
        ok(post(W + "addFrequentUsedWordsInfo").param("fWord", "dictb红色").param("typeId", "" + color));
        // The same word under the same type is refused; the next line adds it under steel and
        // succeeds.
        assertEquals("频用词名称和品牌重复！", refused(post(W + "addFrequentUsedWordsInfo").param("fWord", "dictb红色").param("typeId", "" + color)));
        ok(post(W + "addFrequentUsedWordsInfo").param("fWord", "dictb红色").param("typeId", "" + steel));
        // The color type's word, the only row with that type_id.
        long first = jdbc.queryForObject("SELECT id FROM search_frequent_used_words WHERE type_id = ?", Long.class, color);
        assertEquals("启用状态，不允许修改！", refused(post(W + "updateFrequentUsedWordsInfo").param("id", "" + first).param("fStatus", "1").param("fWord", "dictb粉")));
        // dictb红色 already exists, so renaming the color row to it is refused even while disabled.
        assertEquals("频用词名称重复！", refused(post(W + "updateFrequentUsedWordsInfo").param("id", "" + first).param("fStatus", "0").param("fWord", "dictb红色")));
        assertEquals("启用状态，不允许删除！", refused(post(W + "deleteFrequentUsedWordsInfo").param("id", "" + first).param("fStatus", "1")));
        // id 1 is expected not to match any word.
        assertEquals("频用词不存在，数据异常！", refused(post(W + "updateFrequentUsedWordsStatus").param("id", "1").param("fStatus", "0")));
        assertEquals("参数异常！", refused(post(W + "updateFrequentUsedWordsStatus").param("id", "" + first)));
        // Disabled but still holding dictb红色, the type cannot be deleted.
        ok(post(T + "updateFrequentUsedWordsTypeStatus").param("typeId", "" + color).param("tStatus", "0"));
        assertEquals("类目被使用，不能删除！", refused(post(T + "deleteFrequentUsedWordsTypeInfo").param("typeId", "" + color).param("tStatus", "0")));

        // Two matching words, page 2 of size 1: both totals say 2 and the page holds one row.
        JSONObject page = ok(post(W + "queryFrequentUsedWordsList").param("fWord", "dictb").param("pageSize", "1").param("pageNo", "2"));
        assertEquals(2, page.getIntValue("recordsTotal"));
        assertEquals(2, page.getIntValue("total"));
        assertEquals(1, page.getJSONArray("rows").size());
        // Only steel is enabled now, since the color type was disabled above.
        assertEquals(1, ok(post(T + "queryFrequentUsedWordsTypeList").param("tName", "dictb").param("tStatus", "1")).getIntValue("recordsTotal"));
        // The all-types list leaves the disabled color type out.
        assertFalse(ok(post(T + "queryFrequentUsedWordsTypeAllList")).getJSONArray("rows").toJSONString().contains("dictb颜色"));
    }

    @Test
    void cacheRebuildsStartPerKindAndUnknownKindsAreRefused() throws Exception {
        long color = addType("dictb颜色", "dictb_color", "3");
        ok(post(W + "addFrequentUsedWordsInfo").param("fWord", "dictb红色").param("typeId", "" + color));
        // One real entry removed and one stale entry planted, so the rebuild must both restore and
        // remove.
        cacheClient.hdel(F, "dictb红色");
        cacheClient.hset(F, "dictb陈旧", "{}");
        // initSyncType 3 starts the rebuild and returns at once; the work happens in the
        // background.
        JSONObject started = ok(get("/data/syncCache/initSyncCache").param("initSyncType", "3"));
        assertEquals("0", started.getString("code"));
        await(() -> cacheClient.hget(F, "dictb红色") != null && cacheClient.hget(F, "dictb陈旧") == null);
        // The rebuild also writes the type weight 3 into TYPE_SKU as 3.0.
        assertEquals("3.0", cacheClient.hget("TYPE_SKU", "dictb_color"));
        // The envelope still reports success; the refusal is carried inside data as code 1 with
        // its message, not thrown as refused() expects.
        JSONObject refused = ok(get("/data/syncCache/initSyncCache").param("initSyncType", "9"));
        assertEquals("1", refused.getString("code"));
        assertEquals("initSyncType参数错误", refused.getString("message"));
    }
}
