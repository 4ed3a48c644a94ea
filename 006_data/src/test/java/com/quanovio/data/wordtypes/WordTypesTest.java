/*
 * Shared base of the word-type tests: injects MockMvc, JdbcTemplate and the CacheClient, and
 * offers helpers to run console calls, make types, find rows and wait for background work. Test
 * data is told apart by the dictb prefix, which cleanUp uses to delete only those rows, log lines
 * and cache fields.
 */
package com.quanovio.data.wordtypes;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.SearchEngineTest;
import com.quanovio.plugin.cache.CacheClient;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import javax.servlet.ServletException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * What the frequent-word, word-type, analytic-word-type and search-config tests share: the console calls, and the rows
 * and cache fields named dictb*.
 */
abstract class WordTypesTest extends SearchEngineTest {

    /**
     * Path prefix of the type endpoints, used here by addType and directly by FrequentWordsTest.
     */
    static final String T = "/data/frequentUsedWordsType/";

    @Autowired
    MockMvc mvc;
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    CacheClient cacheClient;

    void cleanUp() {
        jdbc.update("DELETE FROM search_frequent_used_words WHERE f_word LIKE 'dictb%'");
        jdbc.update("DELETE FROM search_frequent_used_words_type WHERE t_name LIKE 'dictb%'");
        jdbc.update("DELETE FROM search_analytic_words_type WHERE index_field LIKE 'dictb%'");
        // Log text embeds the names, so the match is on a contained dictb.
        jdbc.update("DELETE FROM oper_log WHERE oper_content LIKE '%dictb%'");
        for (String hash : new String[]{"TYPE_SKU_FREQUENT", "TYPE_SKU"}) {
            // Reads every field of the hash and deletes only the dictb ones.
            cacheClient.hgetAll(hash).keySet().stream().filter(f -> f.startsWith("dictb")).forEach(f -> cacheClient.hdel(hash, f));
        }
    }

    /** a console call that succeeds: its data */
    JSONObject ok(MockHttpServletRequestBuilder request) throws Exception {
        // Fails the test unless the JSON body has code "0"; the body is read as UTF-8 so Chinese
        // text comes through intact.
        String body = mvc.perform(request).andExpect(jsonPath("$.code").value("0")).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(body).getJSONObject("data");
    }

    /** a console call the code refuses: its message */
    String refused(MockHttpServletRequestBuilder request) {
        // MockMvc rethrows an exception the controller left unhandled as a ServletException; its
        // cause's message is the refusal text, so this only suits errors that are thrown rather
        // than returned in the body.
        return assertThrows(ServletException.class, () -> mvc.perform(request)).getCause().getMessage();
    }

    long addType(String name, String field, String weight) throws Exception {
        ok(post(T + "addFrequentUsedWordsTypeInfo").param("tName", name).param("indexField", field).param("tWeight", weight));
        // The add returns no id, so it is looked up by the type name, which the add keeps unique.
        return jdbc.queryForObject("SELECT type_id FROM search_frequent_used_words_type WHERE t_name = ?", Long.class, name);
    }

    static JSONObject row(JSONArray rows, String key, String value) {
        // First match or null, which lets callers assert absence.
        return rows.stream().map(r -> (JSONObject) r).filter(r -> value.equals(r.getString(key))).findFirst().orElse(null);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times 100 ms apart, about 30 seconds, then checks once more so a late
        // success still passes.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }
}
