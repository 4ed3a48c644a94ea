/*
 * Drives index management, model-to-index sync and the SKU change pipeline end to end, through
 * MockMvc and against the live Elasticsearch, Milvus, Redis, database and broker. Each test builds
 * its own indexes with add(), then calls the endpoints. Because sync, flush and consumption run
 * asynchronously, the tests poll the observable state with waitFor, which allows up to 60 s.
 * cleanUp runs before and after every test: it releases the Redis locks, drops both indexes and
 * deletes the rows carrying this test's ids. Tests that enable the ixs indexes restore se_sku and
 * se_milvus_vector in finally, because the other tests share those settings.
 */
package com.quanovio.data.indexsync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.SearchEngineTest;
import com.quanovio.data.searchengine.mq.consumer.DealMessageConsumer;
import com.quanovio.data.searchengine.task.SyncSkuAnalyerToES;
import com.quanovio.plugin.cache.CacheClient;

import io.milvus.client.MilvusServiceClient;
import io.milvus.common.clientenum.ConsistencyLevelEnum;
import io.milvus.param.collection.HasCollectionParam;
import io.milvus.param.dml.QueryParam;
import io.milvus.response.QueryResultsWrapper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.servlet.ServletException;

import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.apache.rocketmq.common.message.Message;
import org.apache.rocketmq.common.message.MessageExt;
import org.elasticsearch.action.admin.indices.refresh.RefreshRequest;
import org.elasticsearch.action.get.GetRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.core.CountRequest;
import org.elasticsearch.client.indices.GetIndexRequest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import redis.clients.jedis.Jedis;

/**
 * Index management (/data/esIndex), model sync, pause, resume, retry and flush (/data/indexTemplate), the SKU change
 * consumer on the real broker and the nightly enrichment. Indexes ixs_sku_t (Elasticsearch) and ixs_mv_t (Milvus)
 * and SKUs 2600001.. are this test's own; where it enables them instead of se_sku / se_milvus_vector it switches back.
 */
class IndexSyncTest extends SearchEngineTest {

    /**
     * The ixs prefix marks the indexes and words this test owns; cleanUp deletes rows by these
     * exact names or by that prefix.
     */
    private static final String ES = "ixs_sku_t";
    private static final String MV = "ixs_mv_t";

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private CacheClient cacheClient;
    @Autowired
    private RestHighLevelClient esClient;
    @Autowired
    private MilvusServiceClient milvus;
    @Autowired
    private SyncSkuAnalyerToES nightlyTask;
    @Autowired
    private DealMessageConsumer consumer;
    @Autowired
    private Environment env;
    /**
     * This pool runs the sync jobs; aPausedRunStopsOnceANewRunOfItsIndexHasStarted occupies its
     * core threads to control the order in which runs execute.
     */
    @Autowired
    @Qualifier("taskExecutor")
    private ThreadPoolTaskExecutor taskExecutor;
    /**
     * The SKU change topic, read from configuration; send() publishes the test messages here.
     */
    @Value("${ucc.se.sync.event.topic}")
    private String topic;

    /**
     * Running both before and after means leftovers from an earlier interrupted run cannot affect
     * this test, and this test's own indexes and rows are gone once it ends.
     */
    @BeforeEach
    @AfterEach
    void cleanUp() throws Exception {
        // Sync and flush locks are Redis keys named per index; a lock left behind makes later
        // retries and flushes be refused, as the tests below show.
        for (String name : new String[] {ES, MV}) {
            cacheClient.delete("synch_esindex_lock_" + name);
            cacheClient.delete("flush_esindex_lock_" + name);
        }
        // The indexes are dropped through the endpoint, ES as type 2 and MV as type 5. A missing
        // index makes the controller throw; MockMvc wraps that in a ServletException, which is
        // ignored here.
        for (MockHttpServletRequestBuilder drop : new MockHttpServletRequestBuilder[] {drop(ES, 2), drop(MV, 5)}) {
            try {
                mvc.perform(drop);
            } catch (ServletException e) {
                // not there
            }
        }
        // Each delete is narrowed to this test's ids: the two index names, template 982601, SKUs
        // 2600001–2609999, and the 260, ixs and 9826 prefixes.
        jdbc.update("DELETE FROM es_index_log WHERE index_s_name IN ('ixs_sku_t', 'ixs_mv_t')");
        jdbc.update("DELETE FROM es_index_template WHERE t_id = 982601");
        jdbc.update("DELETE FROM dwd_sku_model WHERE sku_id BETWEEN 2600001 AND 2609999");
        jdbc.update("DELETE FROM search_unsync_sku_record WHERE sync_name LIKE '260%' OR sync_name LIKE 'ixs%'");
        jdbc.update("DELETE FROM search_sync_success_sku_record WHERE sync_name LIKE '260%' OR sync_name LIKE 'ixs%'");
        // The body match catches messages that name SKUs 2600001–2600099; the msg_id match catches
        // ixs-m1 and ixs-m2, which are injected straight into the consumer.
        jdbc.update("DELETE FROM search_mq_consume_fail_record WHERE msg_content LIKE '%260000%' OR msg_id LIKE 'ixs%'");
        jdbc.update("DELETE FROM search_synonym_words WHERE main_word LIKE 'ixs%'");
        jdbc.update("DELETE FROM search_frequent_used_words WHERE f_word LIKE 'ixs%'");
        jdbc.update("DELETE FROM search_ext_catalog_record WHERE ext_c_id LIKE '9826%'");
    }

    /**
     * Covers the full lifecycle of both indexes. ES is always type 2 and MV type 5, the same types
     * whose templates add() reads.
     */
    @Test
    void indexesAreAddedFromTheirTemplatesListedEditedSwitchedAndDeleted() throws Exception {
        add(ES, 2);
        add(MV, 5);
        assertTrue(esClient.indices().exists(new GetIndexRequest(ES), RequestOptions.DEFAULT));
        assertTrue(milvus.hasCollection(HasCollectionParam.newBuilder().withCollectionName(MV).build()).getData());

        // new indexes are stopped (flag 1); paging and filters
        JSONObject page = data(post("/data/esIndex/queryESIndexManageList").param("indexSName", "ixs_").param("flag", "1")
                .param("pageSize", "1").param("pageNo", "2"));
        // With pageSize 1 and pageNo 2, the second of the two new stopped ixs_ rows is shown: both
        // totals count 2, while rows holds 1.
        assertEquals(2, page.getIntValue("recordsTotal"));
        assertEquals(2, page.getIntValue("total"));
        assertEquals(1, page.getJSONArray("rows").size());
        // Model id 1, passed by add(), resolves to dwd_sku_model, and tName comes from the type-5
        // template.
        JSONObject mv = row(MV);
        assertEquals("dwd_sku_model", mv.getString("mName"));
        assertEquals("Milvus向量集合模板", mv.getString("tName"));

        call(post("/data/esIndex/updateEsIndex").param("indexSName", ES).param("indexCName", "测试SKU索引改").param("onlyCreate", "false"));
        assertEquals("测试SKU索引改", row(ES).getString("indexCName"));

        // one enabled index per type: enabling it is refused while se_sku is on, allowed once se_sku is stopped
        assertEquals("此类索引下有已经启用的索引,启用失败", refused(switchTo(ES, 2)));
        // se_sku is stopped before ES is enabled. The finally block restores se_sku even if an
        // assertion fails, since the Redis name is shared with other tests.
        try {
            call(switchOff("se_sku", 2));
            call(switchTo(ES, 2));
            // Enabling an index publishes its name under INDEX_ES_SKU_NAME, and flag 0 means
            // enabled, where a new index starts at 1.
            assertEquals(ES, cacheClient.get("INDEX_ES_SKU_NAME", String.class));
            assertEquals(0, row(ES).getIntValue("flag"));
        } finally {
            call(switchOff(ES, 2));
            call(switchTo("se_sku", 2));
        }
        assertEquals("se_sku", cacheClient.get("INDEX_ES_SKU_NAME", String.class));

        call(drop(ES, 2));
        call(drop(MV, 5));
        assertFalse(esClient.indices().exists(new GetIndexRequest(ES), RequestOptions.DEFAULT));
        assertFalse(milvus.hasCollection(HasCollectionParam.newBuilder().withCollectionName(MV).build()).getData());
        assertEquals(0, data(post("/data/esIndex/queryESIndexManageList").param("indexSName", "ixs_")).getIntValue("recordsTotal"));
        // There is one log row per accepted call on ES, in order: add 0, edit 3, enable 1, stop 2,
        // delete 9. The refused enable adds no row.
        assertEquals(Arrays.asList(0, 3, 1, 2, 9), jdbc.queryForList(
                "SELECT op_type FROM es_index_log WHERE index_s_name = ? ORDER BY log_id", Integer.class, ES));
    }

    /**
     * Checks each endpoint's parameter checks and refusal rules, comparing every message text
     * exactly.
     */
    @Test
    void templatesModelsTypesAndTheRulesOfIndexManagement() throws Exception {
        // a template row of type 1: createESIndexTemplate fills and enables it; type 1 is never offered as a type
        jdbc.update("INSERT INTO es_index_template (t_id, t_name, t_type, t_status) VALUES (982601, 'ixs模板', 1, 0)");
        call(post("/data/esIndex/createESIndexTemplate").param("tId", "982601").param("indexConfig", "{\"settings\":{}}"));
        assertEquals("{\"settings\":{}}", data(post("/data/esIndex/queryIndexTemplateByType").param("tType", "1")).getString("indexConfig"));
        assertEquals("ixs模板", data(post("/data/indexTemplate/selectESIndexTemplate").param("tType", "1")).getString("tName"));
        List<Integer> types = data(post("/data/esIndex/queryIndexType")).getJSONArray("indexTypeList").stream()
                .map(t -> ((JSONObject) t).getInteger("value")).collect(Collectors.toList());
        // Only types 2–6 are offered, in that order; 1 is absent even though a type-1 template
        // exists.
        assertEquals(Arrays.asList(2, 3, 4, 5, 6), types);
        assertEquals("dwd_sku_model", data(post("/data/esIndex/queryIndexModel")).getJSONArray("boList").getJSONObject(0).getString("mName"));
        call(post("/data/indexTemplate/createEsIndex").param("indexSName", ES));

        assertEquals("参数未传递创建失败", refused(post("/data/esIndex/createESIndexTemplate").param("indexConfig", "{}")));
        assertEquals("参数未传递创建失败", refused(post("/data/esIndex/createESIndexTemplate").param("tId", "982601")));
        assertEquals("参数未传递查询失败", refused(post("/data/esIndex/queryIndexTemplateByType")));
        assertEquals("查询索引模板失败", refused(post("/data/indexTemplate/selectESIndexTemplate")));
        assertEquals("参数未传递新增失败", refused(post("/data/esIndex/addEsIndex").param("indexSName", ES).param("iType", "2")));
        // Once ES exists, adding the same name again is refused with the generic add failure.
        add(ES, 2);
        assertEquals("新增索引失败", refused(post("/data/esIndex/addEsIndex").param("indexSName", ES).param("indexCName", "重复")
                .param("iType", "2").param("onlyCreate", "false").param("indexConfig", "{}")));
        assertEquals("参数未传递,编辑失败", refused(post("/data/esIndex/updateEsIndex").param("onlyCreate", "false")));
        assertEquals("参数为传递,删除索引失败!", refused(post("/data/esIndex/deleteEsIndex").param("iType", "2")));
        assertEquals("参数未传递,操作失败!", refused(post("/data/esIndex/startEsIndex").param("iType", "2")));
        assertEquals("参数未传递,操作失败!", refused(post("/data/esIndex/stopEsIndex").param("iType", "2")));
        // one vector index at a time: the Elasticsearch one stays off while the Milvus collection is on
        assertEquals("已经有向量索引被启用,启用失败", refused(switchTo("se_sku_vector", 3)));

        // sync rules: required fields; an unknown model answers without data (nothing started, the lock given back)
        assertEquals("主题模型id必传", refused(post("/data/indexTemplate/modelDataToEsSynchronizer").param("indexSName", ES).param("iType", "2")));
        // Each of mId, indexSName and iType is checked separately, and each one missing gives its
        // own message.
        assertEquals("索引英文名称必传", refused(post("/data/indexTemplate/modelDataToEsSynchronizer").param("mId", "1").param("iType", "2")));
        assertEquals("索引类型必传", refused(post("/data/indexTemplate/modelDataToEsSynchronizer").param("mId", "1").param("indexSName", ES)));
        // mId 999 names no model, so the call answers code 0 with null data.
        assertNull(json(post("/data/indexTemplate/modelDataToEsSynchronizer").param("indexSName", ES).param("iType", "2")
                .param("mId", "999")).get("data"));
        // Raw Jedis is used to test whether the key exists: the lock must be removed, not just
        // emptied.
        try (Jedis jedis = cacheClient.getJedisPool().getResource()) {
            assertFalse(jedis.exists("synch_esindex_lock_" + ES));
        }
        assertEquals("暂停任务失败，任务id不能为空！", refused(post("/data/indexTemplate/pauseSyncTask").param("indexSName", ES)));
        // A taskId matching no running task gets the already-paused answer.
        assertEquals("任务已暂停，可能会有延迟请刷新页面重试！", refused(post("/data/indexTemplate/pauseSyncTask").param("indexSName", ES)
                .param("taskId", "x")));
        assertEquals("索引类型必传", refused(post("/data/indexTemplate/syncTaskReTry").param("mId", "1").param("indexSName", ES)));
        // Status 3 is reported while no flush has run; the sync test below sees 0 while a flush
        // runs and 1 once it is done.
        assertEquals(3, data(post("/data/indexTemplate/getFlushEsIndexProgress").param("indexSName", ES)).getIntValue("status"));
        assertEquals("索引英文名称必传", refused(post("/data/indexTemplate/flushEsIndex")));

        // the consumer: a delete while vectors are off is kept as a failed message; a body without types is dropped
        try {
            // SEARCH_USE_VECTOR 0 turns vectors off for the consumer. It is reset to 1 in finally
            // because this config hash lives in shared Redis.
            cacheClient.hset("SEARCH_CONFIG", "SEARCH_USE_VECTOR", "0");
            // onMessage is called directly, without the broker. operType 1 with syncType 4 deletes
            // by SKU, and with vectors off the message is stored as failed with its reason.
            consumer.onMessage(message("ixs-m1", "{\"operType\":1,\"syncType\":4,\"skuIds\":[2600001]}"));
            // With neither operType nor syncType set, the message is dropped, so ixs-m1 is the
            // only failure recorded.
            consumer.onMessage(message("ixs-m2", "{\"skuIds\":[2600001]}"));
        } finally {
            cacheClient.hset("SEARCH_CONFIG", "SEARCH_USE_VECTOR", "1");
        }
        assertEquals(Arrays.asList("向量未开启，不处理删除消息"), jdbc.queryForList(
                "SELECT err_info FROM search_mq_consume_fail_record WHERE msg_id LIKE 'ixs-m%'", String.class));
    }

    /**
     * Syncs 1200 generated SKUs from dwd_sku_model into ES, then pauses, resumes, retries and
     * flushes the run, checking the counts at each step.
     */
    @Test
    void aModelTableIsSyncedIntoAnIndexPausedResumedRetriedAndFlushed() throws Exception {
        // Loading ixs焖烧罐 as an HC lexicon word is what makes it appear as ner_category_name in the
        // synced document.
        lexicon("HC", "ixs焖烧罐");
        add(ES, 2);
        // seq_1_to_1200 gives SKU ids 2600001–2601200. seq DIV 3 groups them into commodities: seq
        // 1–2 go to 260000, seq 3–5 to 260001, and so on.
        jdbc.update("INSERT INTO dwd_sku_model (sku_id, sku_name, commodity_id, brand_name, l1_category_id, l3_category_id, "
                + "l3_category_name, channel_id, material_id) SELECT 2600000 + seq, CONCAT('ixs膳魔师ixs焖烧罐', seq), 260000 + seq DIV 3, "
                + "'ixs膳魔师', '1', '111', '水杯', '1,2', 2601 FROM seq_1_to_1200");
        // This counts the whole table, not only the test rows, because a sync copies every model
        // row and the document count is compared with it.
        int rows = jdbc.queryForObject("SELECT COUNT(*) FROM dwd_sku_model", Integer.class);

        // started, then paused before its second batch of 1000
        assertEquals("0", data(sync(ES, 2)).getString("code"));
        // taskId stays empty until the asynchronous run registers itself, and the pause call needs
        // that id.
        waitFor(() -> !row(ES).getString("taskId").isEmpty());
        call(post("/data/indexTemplate/pauseSyncTask").param("indexSName", ES).param("taskId", row(ES).getString("taskId")));
        // syncStatus 5 means paused; completed staying below rows shows the run stopped partway.
        waitFor(() -> row(ES).getIntValue("syncStatus") == 5);
        JSONObject paused = row(ES);
        assertTrue(paused.getIntValue("completed") < rows, paused.toJSONString());

        // resumed from where it stopped, as a new run that carries the counts on
        call(sync(ES, 2).param("taskId", paused.getString("taskId")));
        // A resume starts a new run with a new task id, so done() waits both for the id to change
        // and for progress to reach 100%.
        waitFor(() -> done(paused.getString("taskId")));
        assertEquals(rows, count());
        // Documents are keyed by sku_id, so SKU 2600001 is document "2600001".
        Map<String, Object> doc = esClient.get(new GetRequest(ES, "2600001"), RequestOptions.DEFAULT).getSourceAsMap();
        assertEquals("ixs焖烧罐", doc.get("ner_category_name"));
        // Comma-separated columns arrive as arrays: the l3 ids stay strings, the channel ids
        // become numbers, and material_id stays a number.
        assertEquals(Arrays.asList("111"), doc.get("l3_category_id"));
        assertEquals(Arrays.asList(1, 2), doc.get("channel_id"));
        assertEquals(2601, doc.get("material_id"));

        // a retry rebuilds the index from its template and syncs again; refused while a run holds the lock
        String resumed = row(ES).getString("taskId");
        // A retry rebuilds the index from its template and syncs again; while it holds the lock,
        // the second retry is refused.
        call(post("/data/indexTemplate/syncTaskReTry").param("indexSName", ES).param("iType", "2").param("mId", "1"));
        assertEquals("有正在运行中的同步任务，请稍后再试！", refused(post("/data/indexTemplate/syncTaskReTry").param("indexSName", ES)
                .param("iType", "2").param("mId", "1")));
        waitFor(() -> done(resumed));
        assertEquals(rows, count());
        // After add (0), there are four rows with codes 4, 5, 6 and 7, one for each accepted call
        // in order: sync, pause, resumed sync, retry. The refused retry adds none.
        assertEquals(Arrays.asList(0, 4, 5, 6, 7), jdbc.queryForList(
                "SELECT op_type FROM es_index_log WHERE index_s_name = ? ORDER BY log_id", Integer.class, ES));

        // flush: an update-by-query task, polled until every document is rewritten; one flush at a time
        call(post("/data/indexTemplate/flushEsIndex").param("indexSName", ES));
        // Status reads 0 right after the flush starts, and a second flush is refused until the
        // first ends.
        assertEquals(0, data(post("/data/indexTemplate/getFlushEsIndexProgress").param("indexSName", ES)).getIntValue("status"));
        assertEquals("索引刷新任务进行中，请查看刷新进度后重试！", refused(post("/data/indexTemplate/flushEsIndex").param("indexSName", ES)));
        waitFor(() -> data(post("/data/indexTemplate/getFlushEsIndexProgress").param("indexSName", ES)).getIntValue("status") == 1);
        JSONObject flushed = data(post("/data/indexTemplate/getFlushEsIndexProgress").param("indexSName", ES));
        // Once status reaches 1, both total and updated equal the row count, meaning every
        // document was rewritten.
        assertEquals(rows, flushed.getIntValue("total"));
        assertEquals(rows, flushed.getIntValue("updated"));
    }

    /**
     * Checks that a paused run stops at its first batch when a newer run on the same index has
     * started meanwhile, rather than resuming to the end.
     */
    @Test
    void aPausedRunStopsOnceANewRunOfItsIndexHasStarted() throws Exception {
        add(ES, 2);
        jdbc.update("INSERT INTO dwd_sku_model (sku_id, sku_name, commodity_id) VALUES (2600001, 'ixs焖烧罐', 260001)");
        // the pool's threads held, so that the first run is paused and a second one started before either runs;
        // then one thread let go runs the first, the second and a marker, one after the other
        CountDownLatch first = new CountDownLatch(1);
        CountDownLatch rest = new CountDownLatch(1);
        // Every core thread is blocked: thread 0 waits on first and the rest wait on rest. Both
        // sync runs therefore queue behind them, and once first is released a single thread takes
        // them in order.
        for (int i = 0; i < taskExecutor.getCorePoolSize(); i++) {
            CountDownLatch held = i == 0 ? first : rest;
            taskExecutor.submit(() -> held.await(60, TimeUnit.SECONDS));
        }
        try {
            call(sync(ES, 2));
            // The pause lands before either run has started executing; its taskId is a value
            // chosen by the test.
            call(post("/data/indexTemplate/pauseSyncTask").param("indexSName", ES).param("taskId", "first"));
            call(sync(ES, 2));
            CountDownLatch ran = new CountDownLatch(1);
            // The marker is queued after both runs. When it counts down, the freed thread has
            // already finished run one and then run two.
            taskExecutor.submit(ran::countDown);
            first.countDown();
            assertTrue(ran.await(60, TimeUnit.SECONDS));
        } finally {
            // The remaining threads are released even on failure, so later tests do not find the
            // shared pool blocked.
            rest.countDown();
        }
        // the first run stopped at its first batch; the second synced every row and ended the index's sync
        assertEquals(Arrays.asList("0", "100%"), jdbc.queryForList("SELECT progress FROM es_sync_record WHERE index_s_name = ?"
                + " ORDER BY id", String.class, ES));
        // syncStatus 2 is the finished state that done() also checks for.
        assertEquals(2, row(ES).getIntValue("syncStatus"));
    }

    /**
     * Routes SKU changes through the real broker into the Milvus collection and the nightly queue,
     * then runs the nightly enrichment and checks each table it writes.
     */
    @Test
    void skuChangesReachTheMilvusCollectionAndTheNightlyTaskEnrichesTheSkus() throws Exception {
        lexicon("HC", "ixs焖烧罐", "ixs中性笔");
        add(ES, 2);
        add(MV, 5);
        // Three SKUs go in; 2600002 and 2600003 share commodity 260002, which the commodity delete
        // below relies on.
        jdbc.update("INSERT INTO dwd_sku_model (sku_id, sku_name, commodity_id, brand_name, origin_brand_name, vendor_name, "
                + "l1_category_id, l1_category_name, l2_category_id, l2_category_name, l3_category_id, l3_category_name) VALUES "
                + "(2600001, 'ixs膳魔师ixs焖烧罐500ml', 260001, 'ixs膳魔师', 'ixsTHERMOS', 'ixs膳魔师旗舰店', '982601', '厨具', '98260101', '锅具', '9826010101', 'ixs焖烧罐类'),"
                + "(2600002, 'ixs乙牌ixs中性笔甲款', 260002, 'ixs乙牌', 'ixsyipai', 'ixs文具店', '982602', '办公', '98260201', '文具', '9826020101', 'ixs中性笔类'),"
                + "(2600003, 'ixs乙牌ixs中性笔乙款', 260002, 'ixs乙牌', 'ixsyipai', 'ixs文具店', '982602', '办公', '98260201', '文具', '9826020101', 'ixs中性笔类')");
        call(sync(ES, 2));
        waitFor(() -> row(ES).getIntValue("syncStatus") == 2);
        // Only the pan's level-3 category is pre-registered, so the new-category check further
        // down looks only at the 982602 chain.
        jdbc.update("INSERT INTO search_ext_catalog_record (ext_c_id, ext_c_name, ext_c_level, ext_p_c_id, ext_c_status) "
                + "VALUES ('9826010101', 'ixs焖烧罐类', 3, '98260101', 1)");
        try {
            // the test's SKU index and Milvus collection become the ones in use (in place of se_sku, se_milvus_vector)
            call(switchOff("se_sku", 2));
            call(switchTo(ES, 2));
            call(switchOff("se_milvus_vector", 5));
            call(switchTo(MV, 5));
            mvc.perform(post("/config/syncCache"));
            // Called for its refresh, which makes the synced documents visible before messages
            // arrive; the returned count is not used.
            count();

            // changed SKUs, sent to the broker: embedded into the collection and queued for the nightly task
            send("{\"operType\":2,\"syncType\":4,\"skuIds\":[2600001,2600002,2600003]}");
            // Waits until all three SKUs have vectors and all three are queued in
            // search_unsync_sku_record.
            waitFor(() -> vectors(2600001L, 2600002L, 2600003L).size() == 3 && queued() == 3);
            // commodity_name in the collection holds the SKU's name.
            assertEquals("ixs乙牌ixs中性笔乙款", vectors(2600003L).get(2600003L));
            // again after one was renamed: only the renamed one is embedded and queued again
            jdbc.update("UPDATE dwd_sku_model SET sku_name = 'ixs乙牌ixs中性笔丙款' WHERE sku_id = 2600003");
            String before = row(ES).getString("taskId");
            // The rename is resynced into ES and refreshed first, so the consumer reads the new
            // name.
            call(sync(ES, 2));
            waitFor(() -> done(before));
            count();
            send("{\"operType\":2,\"syncType\":4,\"skuIds\":[2600001,2600003]}");
            waitFor(() -> "ixs乙牌ixs中性笔丙款".equals(vectors(2600003L).get(2600003L)));
            // Unchanged 2600001 is not queued again, while the renamed 2600003 adds a row under
            // its new name: 3 + 1 = 4.
            waitFor(() -> queued() == 4);
            // a deleted commodity: its SKUs leave the collection; a full sync of the collection brings them back
            send("{\"operType\":1,\"syncType\":0,\"commodityIds\":[260002]}");
            // Commodity 260002 covered 2600002 and 2600003, so only 2600001 is left.
            waitFor(() -> vectors(2600001L, 2600002L, 2600003L).keySet().equals(Collections.singleton(2600001L)));
            // A full sync of the collection reloads every model row, bringing the deleted two
            // back.
            call(sync(MV, 5));
            waitFor(() -> vectors(2600001L, 2600002L, 2600003L).size() == 3);

            // the nightly task: NER entities, brand synonyms, brand and vendor words, new categories; the queue emptied
            nightlyTask.sync();
            assertEquals(0, queued());
            // Success rows are keyed by sku id and name joined with an underscore; entity_info
            // holds the NER match.
            assertEquals("ixs焖烧罐", jdbc.queryForObject("SELECT entity_info FROM search_sync_success_sku_record "
                    + "WHERE sync_name = '2600001_ixs膳魔师ixs焖烧罐500ml'", String.class));
            // There are four successes: 2600001 and 2600002 once each, and 2600003 under both its
            // old and its new name.
            assertEquals(4, count("search_sync_success_sku_record WHERE sync_name LIKE '260000%' AND sync_word_status = 1"));
            // origin_brand_name becomes the synonym of brand_name, cached in SYNONYM_WORD as
            // synonym → main word.
            assertEquals("ixsyipai", jdbc.queryForObject("SELECT sim_words FROM search_synonym_words WHERE main_word = 'ixs乙牌'", String.class));
            assertEquals("ixs乙牌", cacheClient.hget("SYNONYM_WORD", "ixsyipai"));
            // Brand words carry type 2601, vendor words 2602, and the lexicon words no type.
            assertEquals(new HashSet<>(Arrays.asList("ixs乙牌:2601", "ixs膳魔师:2601", "ixs文具店:2602", "ixs膳魔师旗舰店:2602",
                    "ixs焖烧罐:-", "ixs中性笔:-")), new HashSet<>(jdbc.queryForList("SELECT CONCAT(f_word, ':', IFNULL(type_id, '-')) "
                    + "FROM search_frequent_used_words WHERE f_word LIKE 'ixs%'", String.class)));
            // The SKU's three category levels fill the chain, with each level's parent id and -1
            // marking the top level.
            assertEquals(new HashSet<>(Arrays.asList("982602:1:-1", "98260201:2:982602", "9826020101:3:98260201")),
                    new HashSet<>(jdbc.queryForList("SELECT CONCAT(ext_c_id, ':', ext_c_level, ':', ext_p_c_id) "
                            + "FROM search_ext_catalog_record WHERE ext_c_id LIKE '982602%'", String.class)));
        } finally {
            call(switchOff(ES, 2));
            call(switchTo("se_sku", 2));
            call(switchOff(MV, 5));
            call(switchTo("se_milvus_vector", 5));
            cleanUp();
            mvc.perform(post("/config/syncCache"));
        }
    }

    /**
     * Creates the index from its type's template config, taken verbatim; mId 1 is the
     * dwd_sku_model model.
     */
    private void add(String name, int type) throws Exception {
        String template = data(post("/data/esIndex/queryIndexTemplateByType").param("tType", "" + type)).getString("indexConfig");
        call(post("/data/esIndex/addEsIndex").param("indexSName", name).param("indexCName", "测试" + name).param("iType", "" + type)
                .param("mId", "1").param("onlyCreate", "false").param("indexConfig", template).param("userId", "7").param("username", "ixs"));
    }

    private static MockHttpServletRequestBuilder sync(String name, int type) {
        return post("/data/indexTemplate/modelDataToEsSynchronizer").param("indexSName", name).param("iType", "" + type).param("mId", "1");
    }

    private static MockHttpServletRequestBuilder drop(String name, int type) {
        return post("/data/esIndex/deleteEsIndex").param("indexSName", name).param("iType", "" + type).param("onlyCreate", "false");
    }

    private static MockHttpServletRequestBuilder switchTo(String name, int type) {
        return post("/data/esIndex/startEsIndex").param("indexSName", name).param("iType", "" + type);
    }

    private static MockHttpServletRequestBuilder switchOff(String name, int type) {
        return post("/data/esIndex/stopEsIndex").param("indexSName", name).param("iType", "" + type);
    }

    /**
     * Picks the row whose name matches exactly; get() fails the test if no row matches.
     */
    private JSONObject row(String name) throws Exception {
        return data(post("/data/esIndex/queryESIndexManageList").param("indexSName", name)).getJSONArray("rows").stream()
                .map(r -> (JSONObject) r).filter(r -> name.equals(r.getString("indexSName"))).findFirst().get();
    }

    /** the latest run of the test index is a newer one than the given task and has read every row */
    private boolean done(String previousTask) throws Exception {
        JSONObject row = row(ES);
        // Checks the task id as well as the status, so a finished earlier run does not satisfy the
        // wait.
        return !previousTask.equals(row.getString("taskId")) && row.getIntValue("syncStatus") == 2 && "100%".equals(row.getString("progress"));
    }

    /** documents in the test index, after a refresh (so that what was just synced is searchable) */
    private long count() throws Exception {
        esClient.indices().refresh(new RefreshRequest(ES), RequestOptions.DEFAULT);
        return esClient.count(new CountRequest(ES), RequestOptions.DEFAULT).getCount();
    }

    /**
     * Counts queued records for SKUs 2600001–2600009, since sync_name begins with the sku id.
     */
    private int queued() {
        return count("search_unsync_sku_record WHERE sync_name LIKE '260000%'");
    }

    private int count(String fromWhere) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + fromWhere, Integer.class);
    }

    /** sku_id → commodity_name of the given SKUs in the test collection */
    private Map<Long, String> vectors(Long... skuIds) {
        // STRONG consistency makes just-written inserts and deletes visible to the query. SKUs
        // that are absent are simply missing from the map.
        QueryResultsWrapper rows = new QueryResultsWrapper(milvus.query(QueryParam.newBuilder().withCollectionName(MV)
                .withConsistencyLevel(ConsistencyLevelEnum.STRONG).withOutFields(Arrays.asList("sku_id", "commodity_name"))
                .withExpr("sku_id in [" + Arrays.stream(skuIds).map(String::valueOf).collect(Collectors.joining(",")) + "]")
                .build()).getData());
        return rows.getRowRecords().stream().collect(Collectors.toMap(r -> (Long) r.get("sku_id"), r -> (String) r.get("commodity_name")));
    }

    private void send(String body) throws Exception {
        // A throwaway producer sends each message, so delivery passes through the real broker and
        // consumer, unlike message(), which feeds onMessage directly.
        DefaultMQProducer producer = new DefaultMQProducer("ixs-test-producer");
        producer.setNamesrvAddr(env.getProperty("rocketmq.name-server"));
        producer.start();
        try {
            producer.send(new Message(topic, "sku", body.getBytes(StandardCharsets.UTF_8)));
        } finally {
            producer.shutdown();
        }
    }

    /**
     * Only the id and the body are set, which is all the consumer test needs.
     */
    private static MessageExt message(String id, String body) {
        MessageExt message = new MessageExt();
        message.setMsgId(id);
        message.setBody(body.getBytes(StandardCharsets.UTF_8));
        return message;
    }

    private static void lexicon(String type, String... words) throws Exception {
        // Adds words of a lexicon type to the local lexicon server; any status other than 200
        // fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/lexicon").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(JSON.toJSONString(new JSONObject().fluentPut("type", type).fluentPut("words", words))
                .getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls every 300 ms and fails with "timed out" after 60 s.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(300);
        }
    }

    private JSONObject json(MockHttpServletRequestBuilder request) throws Exception {
        return JSON.parseObject(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    private JSONObject data(MockHttpServletRequestBuilder request) throws Exception {
        JSONObject body = json(request);
        // The failure message is the whole response body, so a wrong code shows the server's
        // reason.
        assertEquals("0", body.getString("code"), body.toJSONString());
        return body.getJSONObject("data");
    }

    /** runs a job; a refused call throws */
    private void call(MockHttpServletRequestBuilder request) throws Exception {
        // A refusal never returns a code; it throws out of perform, so this line only has to check
        // for success.
        assertEquals("0", json(request).getString("code"));
    }

    private String refused(MockHttpServletRequestBuilder request) {
        // Refusals leave the controller as exceptions, which MockMvc wraps in a ServletException;
        // the refusal text is the cause's message.
        return assertThrows(ServletException.class, () -> mvc.perform(request)).getCause().getMessage();
    }
}
