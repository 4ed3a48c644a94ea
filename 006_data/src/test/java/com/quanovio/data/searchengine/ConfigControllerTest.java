/*
 * Checks that /config/syncCache copies synonym rows and the sort-config shading switch from the
 * database into the cache, and that /config/getInitConfig reports openShading from the cached
 * value, or from search_config when the cached field is removed. The finally block restores both
 * config rows, deletes the synonym row and re-syncs. The final assertion then shows the sync also
 * drops the synonyms of deleted rows.
 */
package com.quanovio.data.searchengine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.quanovio.data.SearchEngineTest;
import com.quanovio.plugin.cache.CacheClient;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

class ConfigControllerTest extends SearchEngineTest {

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private CacheClient cacheClient;

    @Test
    void syncCacheLoadsSwitchesAndSynonymsFromTheDatabase() throws Exception {
        jdbc.update("DELETE FROM search_synonym_words WHERE id = 990001");
        // A comma-separated synonym group whose second word is mixed case.
        jdbc.update("INSERT INTO search_synonym_words (id, main_word, sim_words, type, s_status) "
                + "VALUES (990001, '笔记本', '手提电脑,Laptop', 1, 1)");
        jdbc.update("UPDATE search_sort_config SET conf_value = '0' WHERE conf_name = 'SEARCH_OPEN_SHADING'");
        try {
            mvc.perform(post("/config/syncCache")).andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
            // Each word maps to the rest of its group, with Laptop stored in lower case. Sets are
            // compared because the stored order is not fixed.
            assertEquals(new HashSet<>(Arrays.asList("手提电脑", "laptop")),
                    new HashSet<>(Arrays.asList(cacheClient.hget("SYNONYM_WORD", "笔记本").split(","))));
            assertEquals(new HashSet<>(Arrays.asList("手提电脑", "笔记本")),
                    new HashSet<>(Arrays.asList(cacheClient.hget("SYNONYM_WORD", "laptop").split(","))));
            assertEquals("se_sku", cacheClient.get("INDEX_ES_SKU_NAME", String.class));
            mvc.perform(post("/config/getInitConfig")).andExpect(jsonPath("$.data.openShading").value("0"));

            cacheClient.hdel("SEARCH_CONFIG", "SEARCH_OPEN_SHADING");
            // With the cached field removed, openShading follows search_config's
            // search_open_shading row, and a NULL value there reads as 0.
            mvc.perform(post("/config/getInitConfig")).andExpect(jsonPath("$.data.openShading").value("1"));
            jdbc.update("UPDATE search_config SET conf_value = NULL WHERE conf_name = 'search_open_shading'");
            mvc.perform(post("/config/getInitConfig")).andExpect(jsonPath("$.data.openShading").value("0"));
        } finally {
            jdbc.update("UPDATE search_sort_config SET conf_value = '1' WHERE conf_name = 'SEARCH_OPEN_SHADING'");
            jdbc.update("UPDATE search_config SET conf_value = '1' WHERE conf_name = 'search_open_shading'");
            jdbc.update("DELETE FROM search_synonym_words WHERE id = 990001");
            mvc.perform(post("/config/syncCache"));
        }
        // No synonym row for laptop remains, so after the last sync its cache entry is gone.
        assertTrue(cacheClient.hget("SYNONYM_WORD", "laptop") == null);
    }
}
