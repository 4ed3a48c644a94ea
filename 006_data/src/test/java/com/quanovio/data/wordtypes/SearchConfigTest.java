/*
 * Checks that console edits to search settings reach the SEARCH_CONFIG and
 * SEARCH_COMPLEX_SORT_CONFIG cache hashes, the search_sort_config table and the operation log. The
 * main test reads the seeded configuration, adds and edits a custom sort function, then changes
 * several settings in one call. Its finally block puts the edited score back to 10, deletes the
 * custom rows and their log lines, and re-syncs the cache, so the shared configuration ends as it
 * began even when an assertion fails.
 */
package com.quanovio.data.wordtypes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.manage.service.CacheUpdateService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The console's search configuration: edits reach SEARCH_CONFIG / SEARCH_COMPLEX_SORT_CONFIG and search_sort_config. */
class SearchConfigTest extends WordTypesTest {

    private static final String C = "/data/searchConfig/";
    /**
     * One entry of sortConfList for the accurate-sort maximum score difference, its value filled
     * in by String.format.
     */
    private static final String DIF = "{\"confName\":\"search_accurate_sort_max_dif_score\",\"confValue\":\"%s\"}";

    @Autowired
    private CacheUpdateService cacheUpdateService;

    @Test
    void configIsReadEditedAndKeptInStepWithTheCache() throws Exception {
        try {
            JSONObject init = ok(post(C + "getInitConfig"));
            assertEquals("1", init.getString("openShading"));
            assertEquals(2, init.getJSONArray("channelList").size());
            JSONArray tree = ok(post(C + "queryAllConfigList").param("configType", "1")).getJSONArray("rows");
            JSONObject sort = row(tree, "confTitle", "排序策略");
            // The seeded max difference is 10, the value the finally block restores.
            assertEquals("10", row(sort.getJSONArray("children"), "confName", "search_accurate_sort_max_dif_score").getString("confValue"));

            // a custom sort function is added switched off, then edited by name
            ok(post(C + "addAutoConfig").param("confTitle", "dictb价格因子").param("confValue", "{\"field_value_factor\":{\"field\":\"sale_price\"}}"));
            // The name is generated, so it is read back by title.
            String name = jdbc.queryForObject("SELECT conf_name FROM search_config_new WHERE conf_title = 'dictb价格因子'", String.class);
            assertTrue(name.startsWith("custom_config_"));
            // Cache fields use the upper-cased name; a new function starts with isOpen 0.
            JSONObject function = JSON.parseObject(cacheClient.hget("SEARCH_COMPLEX_SORT_CONFIG", name.toUpperCase()));
            assertEquals(0, function.getIntValue("isOpen"));
            assertEquals(3, function.getIntValue("isComplex"));
            // Passing the existing confName turns the add into an edit of that function.
            ok(post(C + "addAutoConfig").param("confName", name).param("confTitle", "dictb价格因子").param("confValue", "{\"random_score\":{\"seed\":\"7\"}}"));
            assertTrue(cacheClient.hget("SEARCH_COMPLEX_SORT_CONFIG", name.toUpperCase()).contains("random_score"));

            // several settings at once: the cache and the table start-up loads it from follow
            ok(post(C + "updateAllConfig").param("configType", "1").param("sortConfList",
                    "[" + String.format(DIF, "11") + ",{\"confName\":\"" + name + "\",\"confValue\":\"{\\\"random_score\\\":{\\\"seed\\\":\\\"8\\\"}}\",\"isOpen\":0}]"));
            assertEquals("11", cacheClient.hget("SEARCH_CONFIG", "SEARCH_ACCURATE_SORT_MAX_DIF_SCORE"));
            // The function value is kept as an escaped string inside the cached JSON, hence the
            // backslashes.
            assertTrue(cacheClient.hget("SEARCH_COMPLEX_SORT_CONFIG", name.toUpperCase()).contains("\\\"8\\\""));
            // The table row is keyed by the upper-cased name.
            assertEquals("11", jdbc.queryForObject("SELECT conf_value FROM search_sort_config WHERE conf_name = 'SEARCH_ACCURATE_SORT_MAX_DIF_SCORE'", String.class));
            // The log names the setting by its title and gives both values.
            assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM oper_log WHERE oper_mode = '排序策略配置'"
                    + " AND oper_content = '修改排序策略:[精排最大分差],修改前值:[10],修改后值:[11]'", Integer.class));
        } finally {
            // Runs even when an assertion failed, restoring the seeded value of 10.
            ok(post(C + "updateAllConfig").param("configType", "1").param("sortConfList", "[" + String.format(DIF, "10") + "]"));
            List<String> custom = jdbc.queryForList("SELECT conf_name FROM search_config_new WHERE conf_title LIKE 'dictb%'", String.class);
            for (String name : custom) {
                jdbc.update("DELETE FROM search_sort_config WHERE conf_name = ?", name);
                jdbc.update("DELETE FROM search_config_new WHERE conf_name = ?", name);
            }
            jdbc.update("DELETE FROM oper_log WHERE oper_content LIKE '修改排序策略:[精排最大分差]%' OR oper_content LIKE '%dictb%'");
            // Re-syncs the cache after the deletes above; the check below expects 10 in
            // SEARCH_CONFIG afterwards.
            cacheUpdateService.syncSearchConfig();
        }
        assertEquals("10", cacheClient.hget("SEARCH_CONFIG", "SEARCH_ACCURATE_SORT_MAX_DIF_SCORE"));
    }

    @Test
    void configRules() {
        // queryAllConfigList without configType is refused.
        assertEquals("入参不完整", refused(post(C + "queryAllConfigList")));
        // updateAllConfig without configType is refused as well.
        assertEquals("更新失败", refused(post(C + "updateAllConfig").param("sortConfList", "[" + String.format(DIF, "12") + "]")));
        // An add with no confTitle is refused.
        assertEquals("新增失败", refused(post(C + "addAutoConfig").param("confValue", "{}")));
    }
}
