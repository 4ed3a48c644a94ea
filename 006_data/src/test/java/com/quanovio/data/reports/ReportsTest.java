/*
 * Integration tests for the behaviour logs, the per-user search and action records, the daily
 * statistics task and its reports, the log table task and the word-optimisation review, run
 * through MockMvc against the live database and cache. Log rows go to tables named with a month
 * suffix from DateUtil, and each test adds the search ids it creates to searchIds so cleanUp, run
 * after every test, deletes them from this month's and yesterday's month tables; other rows are
 * found by the rpt prefix. Scheduled tasks are called directly through ReflectionTestUtils rather
 * than waited for. The helpers log, form, stat and records wrap the HTTP calls, and form checks
 * for code 0.
 */
package com.quanovio.data.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.SearchEngineTest;
import com.quanovio.data.manage.common.util.DateUtil;
import com.quanovio.data.manage.task.createUserBehaviorTable;
import com.quanovio.data.manage.task.optimizeDataTask;
import com.quanovio.data.manage.task.statisticUserBehavior;
import com.quanovio.data.searchengine.utils.HttpRequestUtils;
import com.quanovio.plugin.cache.CacheClient;
import com.quanovio.plugin.db.Sequence;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.ServletException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.scheduling.config.ScheduledTaskHolder;
import org.springframework.scheduling.support.ScheduledMethodRunnable;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Behaviour logs, user actions, the statistics task and the reports over it, and the optimisation records. Rows are
 * told apart by the prefix "rpt"; every log row a test writes is deleted afterwards (by SEARCH_ID).
 */
class ReportsTest extends SearchEngineTest {

    /**
     * Base path of the behaviour log service; log() appends the method name to it.
     */
    private static final String LOG = "/search-engine-group/1.0.0/com.quanovio.data.behavior.api.SmartSeBehaviorLogAbilityService/";
    /**
     * Seven base names; the real tables add an underscore and the month. The first, the search
     * in-log, is skipped where each table is expected to hold one row.
     */
    private static final List<String> TABLES = Arrays.asList("se_search_in_log", "se_search_out_log", "se_add_purchase_in_log",
            "se_add_purchase_out_log", "se_comm_detail_in_log", "se_comm_detail_out_log", "se_collection_in_log");

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private CacheClient cacheClient;
    @Autowired
    private statisticUserBehavior statisticTask;
    @Autowired
    private createUserBehaviorTable tableTask;
    @Autowired
    private optimizeDataTask optimizeTask;
    @Autowired
    private ScheduledTaskHolder scheduledTasks;

    /**
     * With JUnit's default per-method lifecycle each test gets a new instance, so this list starts
     * empty for every test.
     */
    private final List<String> searchIds = new ArrayList<>();

    @AfterEach
    void cleanUp() {
        // Skipped when empty, since an empty IN () list is not valid SQL.
        if (!searchIds.isEmpty()) {
            String ids = String.join(",", searchIds);
            // Both months, because moveToYesterday can move rows into yesterday's month table;
            // when the two months are the same, the second pass simply deletes nothing.
            for (String month : Arrays.asList(DateUtil.getNowMonth(), DateUtil.getYesMonth())) {
                TABLES.forEach(t -> jdbc.update("DELETE FROM " + t + "_" + month + " WHERE SEARCH_ID IN (" + ids + ")"));
            }
        }
        jdbc.update("DELETE FROM se_word_statistics WHERE query_str LIKE 'rpt%'");
        jdbc.update("DELETE FROM se_optimize_record WHERE query_str LIKE 'rpt%'");
        jdbc.update("DELETE FROM search_frequent_used_words WHERE f_word LIKE 'rpt%'");
        // Sets the automatic-optimisation switch back to 1 after every test, since the review test
        // turns it to 0 and the auto-optimisation test needs it at 1.
        jdbc.update("UPDATE se_optimize_config SET conf_value = '1' WHERE conf_name = 'enableAutomaticOptimization'");
        // The same cache key the action test clears before it starts.
        cacheClient.delete("user_action1");
    }

    @Test
    void behaviourLogsLandInThisMonthsTables() throws Exception {
        String month = DateUtil.getNowMonth();
        // No searchId is sent, so the reply carries a new searchId and traceId.
        JSONObject in = log("putSearchInLog", "{\"queryStr\":\"rpt日志笔\",\"pageNo\":\"1\",\"userId\":\"rptU1\",\"userPermission\":\"22\"}");
        String s = in.getString("searchId");
        searchIds.add(s);
        // a caller that sends its searchId keeps it; each call is a new trace
        JSONObject again = log("putSearchInLog", "{\"queryStr\":\"rpt日志笔\",\"pageNo\":\"2\",\"searchId\":" + s + "}");
        assertEquals(s, again.getString("searchId"));
        assertNotEquals(in.getString("traceId"), again.getString("traceId"));
        String ids = "\"traceId\":" + in.getString("traceId") + ",\"searchId\":" + s;
        log("putSearchOutLog", "{" + ids + ",\"recordsTotal\":\"12\",\"total\":\"2\",\"result\":\"[1,2]\"}");
        // The add-purchase in-log returns an addId that its out-log call then refers to; the
        // detail logs pair up the same way through detailId.
        String addId = log("putAddPurchaseInLog", "{" + ids + ",\"skuId\":\"rptSku1\",\"userId\":\"rptU1\"}").getString("addId");
        log("putAddPurchaseOutLog", "{\"addId\":" + addId + ",\"traceId\":\"" + in.getString("traceId") + "\",\"searchId\":\"" + s
                + "\",\"tipSuccesFlag\":\"1\"}");
        String detailId = log("putCommDetailInLog", "{" + ids + ",\"skuId\":\"rptSku1\"}").getString("detailId");
        log("putCommDetailOutLog", "{\"detailId\":" + detailId + "," + ids + ",\"entAgreementCode\":\"A1\"}");
        JSONObject coll = log("putCollectionInLog", "{" + ids + ",\"skuId\":\"rptSku1\",\"skuName\":\"笔\"}");
        assertEquals(s, coll.getString("searchId"));
        // Two in-log rows under one search id, one for each page logged.
        assertEquals(2, count("se_search_in_log_" + month, s));
        assertEquals("rptU1", jdbc.queryForObject("SELECT USER_ID FROM se_search_in_log_" + month + " WHERE TRACE_ID = ?",
                String.class, in.getLong("traceId")));
        // Each of the other six tables holds exactly one row for this search.
        for (String t : TABLES.subList(1, TABLES.size())) {
            assertEquals(1, count(t + "_" + month, s), t);
        }
        assertEquals("12", jdbc.queryForObject("SELECT RECORDS_TOTAL FROM se_search_out_log_" + month + " WHERE SEARCH_ID = " + s,
                String.class));

        // the test page sends a fixed sample (search id 123) through the same service
        searchIds.add("123");
        JSONObject sample = JSON.parseObject(mvc.perform(get("/test/getShadingList")).andReturn().getResponse().getContentAsString());
        assertEquals(123L, sample.getLongValue("searchId"));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM se_search_in_log_" + month + " WHERE TRACE_ID = ?", Integer.class,
                sample.getLong("traceId")));
        // an out-log without its trace id is refused by the table (TRACE_ID NOT NULL)
        assertThrows(ServletException.class, () -> log("putSearchOutLog", "{\"searchId\":" + s + "}"));
    }

    @Test
    void searchRecordsAndUserActionsShareTheCachedSearch() throws Exception {
        String month = DateUtil.getNowMonth();
        cacheClient.delete("user_action1");
        // no search cached for the user yet: the action is not recorded
        form("/data/search/insertUserActionRecord", "actionType", "0", "skuId", "rptSku0");
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM se_collection_in_log_" + month + " WHERE SKU_ID = 'rptSku0'",
                Integer.class));

        // The new search id comes back as the data string.
        String a = form("/data/search/insertSearchRecord", "queryStr", "rpt用户词", "pageNo", "1", "recordsTotal", "30", "total", "3")
                .getString("data");
        searchIds.add(a);
        // paging through the same query keeps the search id; another query starts a new one
        assertEquals(a, form("/data/search/insertSearchRecord", "queryStr", "rpt用户词", "pageNo", "2").getString("data"));
        String b = form("/data/search/insertSearchRecord", "queryStr", "rpt另一词", "queryFilterList",
                "[{\"filterName\":\"品牌名称\",\"filterValues\":[\"晨光\"]}]").getString("data");
        searchIds.add(b);
        assertNotEquals(a, b);
        assertEquals(2, count("se_search_in_log_" + month, a));
        assertEquals(2, count("se_search_out_log_" + month, a));
        // The stored filter list carries the name 品牌 where the request sent 品牌名称, so the filter
        // name is changed before the row is saved.
        assertEquals("[{\"filterName\":\"品牌\",\"filterValues\":[\"晨光\"]}]", jdbc.queryForObject(
                "SELECT QUERY_FILTER_LIST FROM se_search_in_log_" + month + " WHERE SEARCH_ID = " + b, String.class));

        // Types 0, 1 and 2 land in the collection, add-purchase and detail in-logs, as the checks
        // below show; all three attach to search b, the user's latest search.
        for (String type : Arrays.asList("0", "1", "2")) {
            form("/data/search/insertUserActionRecord", "actionType", type, "skuId", "rptSku" + type, "skuName", "笔", "supplierId", "S1");
        }
        assertEquals(1, count("se_collection_in_log_" + month, b));
        assertEquals(1, count("se_add_purchase_in_log_" + month, b));
        assertEquals(1, count("se_comm_detail_in_log_" + month, b));
        assertEquals("rptSku1", jdbc.queryForObject("SELECT SKU_ID FROM se_add_purchase_in_log_" + month + " WHERE SEARCH_ID = " + b,
                String.class));
        // an action without its type is refused
        assertEquals("插入失败", refused(post("/data/search/insertUserActionRecord").param("skuId", "rptSku9")));
    }

    @Test
    void eachUsersActionIsLinkedToThatUsersOwnSearch() throws Exception {
        String month = DateUtil.getNowMonth();
        try {
            // Two users each start a search; user 7101's action must attach to search a, not to
            // user 7102's later search.
            String a = form("/data/search/insertSearchRecord", "queryStr", "rpt甲用户词", "userId", "7101").getString("data");
            searchIds.add(a);
            searchIds.add(form("/data/search/insertSearchRecord", "queryStr", "rpt乙用户词", "userId", "7102").getString("data"));
            form("/data/search/insertUserActionRecord", "actionType", "2", "skuId", "rptSku7", "userId", "7101");
            assertEquals(1, count("se_comm_detail_in_log_" + month, a));
        } finally {
            // The per-user cache keys are named user_action plus the userId.
            cacheClient.delete("user_action7101");
            cacheClient.delete("user_action7102");
        }
    }

    @Test
    void statisticsTaskFillsTheReportTablesFromYesterdaysLogs() throws Exception {
        String yesterday = DateUtil.getYesterday();
        String today = LocalDate.now().toString();
        // two searches of one word (both acted on, 5 results) and one search without results, by two users
        String[] s1 = search("rpt报表笔", "rptU1", "1", "5");
        String[] s2 = search("rpt报表笔", "rptU2", "2", "5");
        search("rpt无果词", "rptU1", "1", "0");
        log("putAddPurchaseInLog", "{\"traceId\":" + s1[1] + ",\"searchId\":" + s1[0] + ",\"userId\":\"rptU1\",\"userPermission\":\"22\",\"skuId\":\"rptSku1\"}");
        log("putCommDetailInLog", "{\"traceId\":" + s1[1] + ",\"searchId\":" + s1[0] + ",\"userId\":\"rptU1\",\"userPermission\":\"22\"}");
        log("putCollectionInLog", "{\"traceId\":" + s2[1] + ",\"searchId\":" + s2[0] + ",\"userId\":\"rptU2\",\"userPermission\":\"22\"}");
        // The task reads yesterday's logs, so today's rows are moved back a day first.
        moveToYesterday();
        // Removes any earlier row for yesterday, so the row read afterwards is the one this run of
        // the task writes.
        jdbc.update("DELETE FROM se_increment_statistics WHERE sync_date = ?", yesterday);

        // The scheduled method is called directly, on the test thread.
        ReflectionTestUtils.invokeMethod(statisticTask, "statisticUserBehavior");

        // At least three, since other searches logged yesterday count as well.
        assertTrue(jdbc.queryForObject("SELECT search_pv FROM se_increment_statistics WHERE sync_date = ?", Long.class, yesterday) >= 3);
        // Word type 0, two searches, a click total of 2 even though the first search has two
        // actions and the second one, and 5 results.
        assertEquals(Arrays.asList("0|2|2|5"), jdbc.queryForList("SELECT CONCAT_WS('|', word_type, search_total, click_total, records_total)"
                + " FROM se_word_statistics WHERE sync_date = ? AND query_str = 'rpt报表笔'", String.class, yesterday));
        // The search with no results is recorded as word type 1.
        assertEquals(Arrays.asList("1|1"), jdbc.queryForList("SELECT CONCAT_WS('|', word_type, search_total)"
                + " FROM se_word_statistics WHERE sync_date = ? AND query_str = 'rpt无果词'", String.class, yesterday));

        // a range reads the daily tables, a single day the monthly logs
        JSONObject range = stat("selectReportStatistics", "startTime", yesterday, "endTime", today);
        assertTrue(range.getJSONObject("pv").getLongValue("total") >= 3);
        assertTrue(range.getJSONObject("pv").getJSONArray("groupTotal").getJSONArray(0).getString(0).startsWith(yesterday));
        JSONObject day = stat("selectReportStatistics", "startTime", yesterday, "endTime", yesterday);
        assertTrue(day.getJSONObject("pv").getLongValue("total") >= 3);
        assertTrue(day.getJSONObject("noResult").getLongValue("total1") >= 1);
        assertTrue(day.getJSONObject("pvCTR").getLongValue("total1") >= 2);
        JSONObject top = word(stat("selectWordCloudData", "startTime", yesterday, "endTime", today, "flag", "1"), "topWord", "rpt报表笔");
        // Two searches, two clicks, and a click rate of 2 / 2 = 100.00%.
        assertEquals("2|2|100.00%", top.getString("value") + "|" + top.getString("clickPv") + "|" + top.getString("clickPvRate"));
        assertEquals(1, word(stat("selectWordCloudData", "startTime", yesterday, "endTime", yesterday, "flag", "4"), "noResultWord",
                "rpt无果词").getIntValue("value"));
        // With flag 3, the word with 5 results is listed among the low-result words with a value
        // of 2.
        assertEquals(2, word(stat("selectWordCloudData", "startTime", yesterday, "endTime", today, "flag", "3"), "lowResultWord",
                "rpt报表笔").getIntValue("value"));

        // the dynamic reports: tabs from se_configure_report, rows from its SQL over the month's logs
        JSONArray tabs = stat("selectConfigureReportTabName").getJSONArray("rows");
        // The configured report tab with leftId 101 must be present before its data is read.
        assertTrue(tabs.toJSONString().contains("\"leftId\":\"101\""));
        JSONObject report = stat("getDynamicReportData", "leftId", "101", "startTime", yesterday, "endTime", yesterday, "pageSize", "50");
        assertEquals(3, report.getJSONArray("title").size());
        JSONObject row = report.getJSONArray("rows").stream().map(r -> (JSONObject) r)
                .filter(r -> "rpt报表笔".equals(r.getString("queryStr"))).findFirst().get();
        // Two searches by two different users, rptU1 and rptU2, give a search PV and UV of 2 each.
        assertEquals("2|2", row.getString("searchPv") + "|" + row.getString("searchUv"));

        // A slash-separated date is refused with this message.
        assertEquals("时间格式不正确", refused(post("/data/Statistics/selectReportStatistics").param("startTime", "2026/01/01")
                .param("endTime", today)));
        assertEquals("flag不能为空", refused(post("/data/Statistics/selectWordCloudData").param("startTime", yesterday)
                .param("endTime", today)));
    }

    @Test
    void catalogTaskIsScheduled() {
        // Only checks that a scheduled method named updateCatalogData is registered; the task
        // itself does not run.
        assertTrue(scheduledTasks.getScheduledTasks().stream().map(t -> t.getTask().getRunnable()).anyMatch(r ->
                r instanceof ScheduledMethodRunnable && "updateCatalogData".equals(((ScheduledMethodRunnable) r).getMethod().getName())));
    }

    @Test
    void tableTaskCreatesNextMonthsLogTables() {
        String next = DateUtil.getNextMonth();
        // Next month's tables are dropped first, so they exist afterwards only if the task creates
        // them.
        TABLES.forEach(t -> jdbc.execute("DROP TABLE IF EXISTS " + t + "_" + next));
        // This task's method has the same name as the statistics task's, and is called by that
        // name.
        ReflectionTestUtils.invokeMethod(tableTask, "statisticUserBehavior");
        // After the run, next month's, this month's and last month's table must each exist for
        // every log table.
        for (String month : Arrays.asList(next, DateUtil.getNowMonth(), DateUtil.getLastMonthFormatted())) {
            for (String t : TABLES) {
                assertEquals(1, jdbc.queryForList("SHOW TABLES LIKE '" + t + "_" + month + "'").size(), t + "_" + month);
            }
        }
    }

    @Test
    void optimizeTaskRecordsNewWordsForReview() throws Exception {
        // Adds the word to the recogniser's lexicon under type HC; the next line adds one under
        // HP.
        ner("HC", "rpt优化笔");
        ner("HP", "rpt优化牌");
        // the switch is an optimisation setting: off, records wait for review
        form("/data/Statistics/updateOptimizeConfig", "sortConfList", "[{\"confName\":\"enableAutomaticOptimization\",\"confValue\":\"0\"}]");
        JSONObject auto = stat("queryOptimizeConfigList").getJSONArray("rows").stream().map(r -> (JSONObject) r)
                .filter(r -> "enableAutomaticOptimization".equals(r.getString("confName"))).findFirst().get();
        assertEquals("0|运营自优化", auto.getString("confValue") + "|" + auto.getString("confTitle"));
        // A word made of both lexicon words should be split into them; the unrecognised word
        // should produce no record, which leaves exactly one row.
        wordRow("rpt优化牌rpt优化笔");
        wordRow("rpt未识别");

        ReflectionTestUtils.invokeMethod(optimizeTask, "optimizeData");

        JSONArray rows = records("getUnauditedOptimizeRecord", "rpt");
        assertEquals(1, rows.size());
        // Both parts are joined with a comma, in the order they appear in the word.
        assertEquals("rpt优化牌,rpt优化笔", rows.getJSONObject(0).getString("recognizeResult"));
        String id = rows.getJSONObject(0).getString("optimizeId");
        // Only 1 and 2 are accepted as results, so 3 is refused.
        assertEquals("处理结果只能为1-同意或2-驳回", refused(post("/data/Statistics/dealOptimizeRecord")
                .param("dealDataList", "[{\"optimizeId\":" + id + "}]").param("resStatus", "3")));
        assertEquals("待处理的优化记录不能为空", refused(post("/data/Statistics/dealOptimizeRecord").param("resStatus", "1")));

        // agreed with the reviewer's correction: only the reviewed word joins the frequent words
        form("/data/Statistics/dealOptimizeRecord", "dealDataList", "[{\"optimizeId\":" + id + ",\"reviewResult\":\"rpt优化笔\"}]",
                "resStatus", "1");
        assertEquals(Arrays.asList("rpt优化笔"), jdbc.queryForList("SELECT f_word FROM search_frequent_used_words WHERE f_word LIKE 'rpt%'",
                String.class));
        assertEquals(0, records("getUnauditedOptimizeRecord", "rpt").size());
        JSONObject audited = records("getAuditedOptimizeRecord", "rpt优化").getJSONObject(0);
        assertEquals("1|rpt优化笔", audited.getString("resStatus") + "|" + audited.getString("reviewResult"));
        // A second decision on a record that has already been reviewed is refused.
        assertTrue(refused(post("/data/Statistics/dealOptimizeRecord").param("dealDataList", "[{\"optimizeId\":" + id + "}]")
                .param("resStatus", "2")).endsWith("已处理，不能重复审核"));
    }

    @Test
    void autoOptimizeAddsWordsThatARejectionTakesBack() throws Exception {
        // The switch is 1 here, since cleanUp restores it, so the task adds the word itself
        // instead of waiting for review.
        ner("HP", "rpt自动牌");
        wordRow("rpt自动牌");

        ReflectionTestUtils.invokeMethod(optimizeTask, "optimizeData");

        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM search_frequent_used_words WHERE f_word = 'rpt自动牌'", Integer.class));
        JSONObject rec = records("getAutoOptimizeRecordList", "rpt自动").getJSONObject(0);
        // The automatically applied record has status 3; a rejection (2) then removes the word and
        // moves the record to the audited list.
        assertEquals(3, rec.getIntValue("resStatus"));
        String deal = "[{\"optimizeId\":" + rec.getString("optimizeId") + "}]";
        form("/data/Statistics/dealAutoOptimizeRecord", "dealDataList", deal, "resStatus", "2");
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM search_frequent_used_words WHERE f_word = 'rpt自动牌'", Integer.class));
        assertEquals(0, records("getAutoOptimizeRecordList", "rpt自动").size());
        assertEquals(2, records("getAuditedOptimizeRecord", "rpt自动").getJSONObject(0).getIntValue("resStatus"));
        assertTrue(refused(post("/data/Statistics/dealAutoOptimizeRecord").param("dealDataList", deal).param("resStatus", "1"))
                .endsWith("不是自动优化记录或已处理"));
    }

    /** One search through the behaviour service with its out-log: {searchId, traceId}. */
    private String[] search(String word, String user, String page, String records) throws Exception {
        JSONObject in = log("putSearchInLog", "{\"queryStr\":\"" + word + "\",\"userId\":\"" + user + "\",\"pageNo\":\"" + page
                + "\",\"userPermission\":\"22\"}");
        searchIds.add(in.getString("searchId"));
        log("putSearchOutLog", "{\"traceId\":" + in.getString("traceId") + ",\"searchId\":" + in.getString("searchId")
                + ",\"recordsTotal\":\"" + records + "\"}");
        return new String[] {in.getString("searchId"), in.getString("traceId")};
    }

    /** The rows this test logged today, moved to the same time yesterday (into yesterday's month table). */
    private void moveToYesterday() {
        String now = DateUtil.getNowMonth();
        String yes = DateUtil.getYesMonth();
        String ids = String.join(",", searchIds);
        for (String t : TABLES) {
            if (!now.equals(yes)) {
                jdbc.update("INSERT INTO " + t + "_" + yes + " SELECT * FROM " + t + "_" + now + " WHERE SEARCH_ID IN (" + ids + ")");
                jdbc.update("DELETE FROM " + t + "_" + now + " WHERE SEARCH_ID IN (" + ids + ")");
            }
            // Shifting CREATE_TIME by one day makes the rows count as yesterday's for the
            // statistics task.
            jdbc.update("UPDATE " + t + "_" + yes + " SET CREATE_TIME = CREATE_TIME - INTERVAL 1 DAY WHERE SEARCH_ID IN (" + ids + ")");
        }
    }

    private void wordRow(String word) {
        // Today's sync_date and a word_id from the shared sequence; the optimisation task picks
        // the row up from here.
        jdbc.update("INSERT INTO se_word_statistics (word_id, create_time, sync_date, word_type, query_str, search_total) "
                + "VALUES (?, NOW(), CURDATE(), '0', ?, 1)", Sequence.getInstance().nextId(), word);
    }

    private void ner(String type, String word) {
        String lexicon = URI.create(cacheClient.hget("SEARCH_CONFIG", "SEARCH_RANER_URL")).resolve("/lexicon").toString();
        // The reply is not checked; a failure only shows up later, as missing recognition.
        HttpRequestUtils.doPost(lexicon, "{\"type\":\"" + type + "\",\"words\":[\"" + word + "\"]}", null);
    }

    private int count(String table, String searchId) {
        // The search id is inserted into the SQL as a number, the same way it is stored.
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE SEARCH_ID = " + searchId, Integer.class);
    }

    private JSONObject log(String method, String body) throws Exception {
        // Returns the parsed reply without checking its code, so callers can read searchId,
        // traceId, addId or detailId directly.
        return JSON.parseObject(mvc.perform(post(LOG + method).contentType(MediaType.APPLICATION_JSON).content(body))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    private JSONObject form(String path, String... params) throws Exception {
        MockHttpServletRequestBuilder req = post(path);
        // Parameters come as name and value pairs; an odd count makes the last name fail with an
        // index error.
        for (int i = 0; i < params.length; i += 2) {
            req.param(params[i], params[i + 1]);
        }
        JSONObject rsp = JSON.parseObject(mvc.perform(req).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
        // The whole reply is the assertion message, so a failure shows what the server returned.
        assertEquals("0", rsp.getString("code"), rsp.toJSONString());
        return rsp;
    }

    private JSONObject stat(String path, String... params) throws Exception {
        return form("/data/Statistics/" + path, params).getJSONObject("data");
    }

    private JSONArray records(String path, String queryStr) throws Exception {
        return stat(path, "queryStr", queryStr).getJSONArray("rows");
    }

    private static JSONObject word(JSONObject cloud, String list, String name) {
        List<JSONObject> words = cloud.getJSONArray(list).stream().map(w -> (JSONObject) w).collect(Collectors.toList());
        // Fails when the list is empty; if the named word is missing, get() throws
        // NoSuchElementException.
        assertFalse(words.isEmpty(), list);
        return words.stream().filter(w -> name.equals(w.getString("name"))).findFirst().get();
    }

    private String refused(MockHttpServletRequestBuilder request) {
        // Returns the message of the exception the controller threw, which MockMvc wraps in a
        // ServletException.
        return assertThrows(ServletException.class, () -> mvc.perform(request)).getCause().getMessage();
    }
}
