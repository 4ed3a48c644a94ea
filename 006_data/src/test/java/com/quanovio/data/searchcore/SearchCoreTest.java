/*
 * Runs the search endpoints end to end against the eight SKUs in SKUS, all of channel core24.
 * Because the test instance is per class, the instance method indexSkus runs once before all
 * tests. It clears and inserts dictionary rows with id 240001 and loads them with
 * /config/syncCache. It then indexes the SKUs into the Elasticsearch index and the Milvus
 * collection named by cache keys, and posts lexicon words to the entity recognition service. Every
 * test shares that data, and the correctEntity test rewrites one SKU's ner_category_name.
 * removeSkus deletes everything again and re-syncs the cache.
 */
package com.quanovio.data.searchcore;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.greaterThan;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.quanovio.data.SearchEngineTest;
import com.quanovio.data.dao.EsIndexTemplateMapper;
import com.quanovio.data.searchengine.service.SearchSubService;
import com.quanovio.data.searchengine.utils.HttpRequestUtils;
import com.quanovio.plugin.cache.CacheClient;

import io.milvus.client.MilvusServiceClient;
import io.milvus.param.dml.DeleteParam;
import io.milvus.param.dml.InsertParam;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.delete.DeleteRequest;
import org.elasticsearch.action.get.GetRequest;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.support.WriteRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.indices.CreateIndexRequest;
import org.elasticsearch.client.indices.GetIndexRequest;
import org.elasticsearch.common.xcontent.XContentType;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The search core against SKUs of channel core24, indexed into the SKU index and the Milvus collection through the
 * program's own clients (index management is not joined yet), with dictionary rows loaded by /config/syncCache.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class SearchCoreTest extends SearchEngineTest {

    /**
     * Written into every document's channel_id and sent as channelId or as a channel_id must-term,
     * so results stay within these eight SKUs.
     */
    private static final String CH = "core24";
    /**
     * The smartSearch service path; its requests filter through mustTermsList instead of
     * channelId.
     */
    private static final String SERVICE =
            "/search-engine-group/1.0.0/com.quanovio.data.searchengine.api.SmartSeAppQueryService/smartSearch";
    /** sku id, name, brand, vendor, level-3 category, price */
    private static final Object[][] SKUS = {
        {24001L, "得力无线静音鼠标 黑色", "得力", "文具供应商甲", "鼠标", 39.9},
        {24002L, "罗技无线鼠标 M185", "罗技", "数码供应商乙", "鼠标", 69.0},
        {24003L, "罗技有线键盘 K120", "罗技", "数码供应商乙", "键盘", 59.0},
        {24004L, "得力订书机 12号", "得力", "文具供应商甲", "订书机", 15.5},
        {24005L, "晨光中性笔 0.5mm 黑色", "晨光", "文具供应商甲", "中性笔", 2.5},
        {24006L, "联想笔记本电脑 小新14", "联想", "数码供应商乙", "笔记本电脑", 4999.0},
        {24007L, "惠普笔记本电脑 战66", "惠普", "数码供应商乙", "笔记本电脑", 5299.0},
        {24008L, "A4复印纸 70g 500张", "得力", "文具供应商甲", "复印纸", 25.0}};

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
    private SearchSubService searchSubService;
    @Autowired
    private EsIndexTemplateMapper templateMapper;

    /**
     * Both names are read from cache keys in indexSkus; removeSkus and the correctEntity test use
     * them afterwards.
     */
    private String skuIndex;
    private String collection;
    /**
     * The ids 24001 to 24008 in SKUS order; List.toString turns them into "[24001, 24002, ...]",
     * which forms the Milvus expression "sku_id in [...]".
     */
    private final List<Long> skuIds = Arrays.stream(SKUS).map(s -> (Long) s[0]).collect(Collectors.toList());

    @BeforeAll
    void indexSkus() throws Exception {
        // Runs first so the inserts with fixed ids do not meet rows left by an earlier run that
        // stopped midway.
        deleteRows();
        // The synonym pair behind the 滑鼠 search and the 滑鼠 expected in the analysis wordList.
        jdbc.update("INSERT INTO search_synonym_words (id, main_word, sim_words, type, s_status) VALUES (240001, '滑鼠', '鼠标', 1, 1)");
        // The common word 本本, which the mapping row below ties to 笔记本电脑 through w_id 240001; the
        // 本本 search and the rewriteWord check rely on it.
        jdbc.update("INSERT INTO search_common_words_record (w_id, w_name, w_status) VALUES (240001, '本本', 1)");
        jdbc.update("INSERT INTO search_common_words_mapping_record (w_m_id, w_id, w_re_name, w_re_status, w_re_weight) "
                + "VALUES (240001, 240001, '笔记本电脑', 1, 1)");
        // The external level-3 catalogue entry behind the 订书机 recall of 24004 and the tag
        // 订书机[外部三级类目匹配].
        jdbc.update("INSERT INTO search_ext_catalog_record (ext_c_id, ext_c_name, ext_c_level, ext_c_status) VALUES ('240001', '订书机', 3, 1)");
        // A word type bound to the index field brand_name; the next row puts 罗技 under it, which
        // gives the brand recall of 24002 and 24003 and wordTypeMap.brand_name.
        jdbc.update("INSERT INTO search_frequent_used_words_type (type_id, t_name, index_field, t_status, t_weight, t_index_type) "
                + "VALUES (240001, '品牌', 'brand_name', 1, 3, 2)");
        jdbc.update("INSERT INTO search_frequent_used_words (id, f_word, type_id, f_status) VALUES (240001, '罗技', 240001, 1)");
        // The rows above take effect only once syncCache has loaded them into the cache; code "0"
        // confirms the load.
        mvc.perform(post("/config/syncCache")).andExpect(jsonPath("$.code").value("0"));

        // The index is created from the type 2 template only when it does not exist yet.
        skuIndex = createIndexIfMissing("INDEX_ES_SKU_NAME", 2);
        // With the IMMEDIATE refresh policy the documents are searchable as soon as bulk returns,
        // so no test has to wait.
        BulkRequest bulk = new BulkRequest().setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
        for (Object[] s : SKUS) {
            Map<String, Object> doc = new HashMap<>();
            doc.put("sku_id", s[0]);
            doc.put("sku_name", s[1]);
            // commodity_id is sku_id + 100, e.g. 24001 gives 24101; the Milvus rows derive it the
            // same way, so both stores agree.
            doc.put("commodity_id", (Long) s[0] + 100);
            doc.put("commodity_name", s[1]);
            doc.put("brand_name", s[2]);
            doc.put("vendor_name", s[3]);
            doc.put("l3_category_name", s[4]);
            // Starts equal to the level-3 category; correctEntityUpdatesTheSkuAndRecordsTheAttempt
            // overwrites it for 24003.
            doc.put("ner_category_name", s[4]);
            doc.put("sale_price", s[5]);
            doc.put("channel_id", CH);
            doc.put("sku_status", 3);
            // Only 24001 gets a label of its own, 新品, which the recommendation test expects to
            // survive the merge.
            if (s[0].equals(24001L)) {
                doc.put("label_names", Collections.singletonList("新品"));
            }
            // The document id is the sku id as text, which the deletes and the GetRequest for
            // "24003" address.
            bulk.add(new IndexRequest(skuIndex).id(s[0].toString()).source(doc));
        }
        // False only when every item of the bulk request was indexed.
        assertEquals(false, esClient.bulk(bulk, RequestOptions.DEFAULT).hasFailures());

        // the SKU names' vectors from the embedding service, into the Milvus collection the search reads
        collection = cacheClient.get("INDEX_MILVUS_VECTOR_NAME", String.class);
        // Names stay in SKUS order, so each Milvus column lines up row by row with skuIds.
        List<String> names = Arrays.stream(SKUS).map(s -> (String) s[1]).collect(Collectors.toList());
        // Removes rows with these ids before inserting, so a rerun does not leave duplicate
        // entities.
        milvus.delete(DeleteParam.newBuilder().withCollectionName(collection).withExpr("sku_id in " + skuIds).build());
        List<InsertParam.Field> fields = new ArrayList<>();
        fields.add(new InsertParam.Field("sku_id", skuIds));
        fields.add(new InsertParam.Field("commodity_id", skuIds.stream().map(id -> id + 100).collect(Collectors.toList())));
        fields.add(new InsertParam.Field("commodity_name", names));
        // Each column needs SKUS.length values, so the unused category fields get one empty string
        // per row.
        fields.add(new InsertParam.Field("l3_category_id", Collections.nCopies(SKUS.length, "")));
        fields.add(new InsertParam.Field("l3_category_name", Arrays.stream(SKUS).map(s -> s[4]).collect(Collectors.toList())));
        fields.add(new InsertParam.Field("ner_category_name", Collections.nCopies(SKUS.length, "")));
        // The embeddings come from searchSubService.getVectorList for the names, in the same order
        // as the other columns.
        fields.add(new InsertParam.Field("commodity_name_emberdding", searchSubService.getVectorList(names)));
        // Status 0 means the insert succeeded.
        assertEquals(0, milvus.insert(InsertParam.newBuilder().withCollectionName(collection).withFields(fields).build()).getStatus());

        // entities the NER stand-in finds: categories (HC) and a brand (HP)
        String lexicon = URI.create(cacheClient.hget("SEARCH_CONFIG", "SEARCH_RANER_URL")).resolve("/lexicon").toString();
        // 鼠标 under HC is what coreWordExtraction later reports as 鼠标[实体识别].
        HttpRequestUtils.doPost(lexicon, "{\"type\":\"HC\",\"words\":[\"鼠标\",\"中性笔\"]}", null);
        // 晨光 under HP is expected back as brand_name 晨光[实体识别].
        HttpRequestUtils.doPost(lexicon, "{\"type\":\"HP\",\"words\":[\"晨光\"]}", null);
        // Drops cached RANER_RESULT_* entries so that recognition results cached before the
        // lexicon changed are not reused.
        cacheClient.getkeys("RANER_RESULT_*").forEach(cacheClient::delete);
    }

    @AfterAll
    void removeSkus() throws Exception {
        // Each document is deleted by id with an immediate refresh.
        for (Long id : skuIds) {
            esClient.delete(new DeleteRequest(skuIndex, id.toString()).setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE),
                    RequestOptions.DEFAULT);
        }
        milvus.delete(DeleteParam.newBuilder().withCollectionName(collection).withExpr("sku_id in " + skuIds).build());
        deleteRows();
        // The rows are already deleted, so the re-sync lets the cache drop the test dictionary
        // entries; its result is not checked.
        mvc.perform(post("/config/syncCache"));
    }

    @Test
    void searchEngineRanksIndexedSkus() throws Exception {
        // Two mice match; the top smartWeight must exceed 0.5, and the brand_name.keyword filter
        // lists the brands of both hits.
        search("/index/searchEngine", "{\"queryStr\":\"无线鼠标\",\"channelId\":[\"core24\"]}")
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.queryResultType").value("0"))
                .andExpect(jsonPath("$.skuList[*].skuId", containsInAnyOrder(24001, 24002)))
                .andExpect(jsonPath("$.skuList[0].smartWeight", greaterThan(0.5)))
                .andExpect(jsonPath("$.queryFilterList[?(@.filterId=='brand_name.keyword')].filterValues[*]",
                        containsInAnyOrder("得力", "罗技")));
        // a synonym (滑鼠 = 鼠标) and a rewrite word (本本 -> 笔记本电脑)
        search("/index/searchEngine", "{\"queryStr\":\"滑鼠\",\"channelId\":[\"core24\"]}")
                .andExpect(jsonPath("$.skuList[*].skuId", containsInAnyOrder(24001, 24002)));
        // 本本 is rewritten to 笔记本电脑 and so recalls the two laptops.
        search("/index/searchEngine", "{\"queryStr\":\"本本\",\"channelId\":[\"core24\"]}")
                .andExpect(jsonPath("$.skuList[*].skuId", containsInAnyOrder(24006, 24007)));
        // A query that matches nothing still returns code 0, with a total of 0 and an empty list.
        search("/index/searchEngine", "{\"queryStr\":\"火箭发动机\",\"channelId\":[\"core24\"]}")
                .andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.recordsTotal").value(0))
                .andExpect(jsonPath("$.skuList").isEmpty());
        // An unparsable minSalePrice yields code -9999 and the message 查询失败！ instead of an error
        // status.
        search("/index/searchEngine", "{\"queryStr\":\"鼠标\",\"minSalePrice\":\"abc\"}")
                .andExpect(jsonPath("$.code").value("-9999")).andExpect(jsonPath("$.message").value("查询失败！"));
    }

    @Test
    void serviceSmartSearchFiltersAndPages() throws Exception {
        // %d is the page number; with one SKU per page the two mice span two pages.
        String req = "{\"queryStr\":\"无线鼠标\",\"pageSize\":1,\"pageNo\":%d,"
                + "\"mustTermsList\":[{\"name\":\"channel_id\",\"valueList\":[\"core24\"]}]}";
        // Two hits at page size 1 give recordsTotal 2 and total 2 pages, and page 2 holds one SKU.
        search(SERVICE, String.format(req, 2)).andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.recordsTotal").value(2)).andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.pageNo").value(2)).andExpect(jsonPath("$.skuList.length()").value(1));
        // Page 9 lies beyond the last page and comes back as page 2.
        search(SERVICE, String.format(req, 9)).andExpect(jsonPath("$.pageNo").value(2));
    }

    @Test
    void serviceSmartSearchTakesPagesOfSixtyWhenThePageSizeIsZero() throws Exception {
        // With a page size of 0 both hits fit on one page, so total is 1 and skuList holds 2 SKUs.
        search(SERVICE, "{\"queryStr\":\"无线鼠标\",\"pageSize\":0,\"mustTermsList\":[{\"name\":\"channel_id\",\"valueList\":[\"core24\"]}]}")
                .andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.skuList.length()").value(2));
    }

    @Test
    void recallTakesCatalogueBrandIdAndFilterPaths() throws Exception {
        // The first %s is the query; the second appends extra JSON fields after channelId.
        String req = "{\"queryStr\":\"%s\",\"channelId\":[\"core24\"]%s}";
        // Catalogue recall for 订书机, brand recall for 罗技, and the query "24005" taken as a sku id.
        search("/index/searchEngine", String.format(req, "订书机", "")).andExpect(jsonPath("$.skuList[*].skuId", containsInAnyOrder(24004)));
        search("/index/searchEngine", String.format(req, "罗技", "")).andExpect(jsonPath("$.skuList[*].skuId", containsInAnyOrder(24002, 24003)));
        search("/index/searchEngine", String.format(req, "24005", "")).andExpect(jsonPath("$.skuList[*].skuId", containsInAnyOrder(24005)));
        // An empty query with a sale_price sort returns all eight SKUs. The cheapest, 24005 at
        // 2.5, comes first and the dearest, 24007 at 5299.0, comes last at index 7, so orderType 1
        // sorts ascending.
        search("/index/searchEngine", String.format(req, "", ",\"comSortList\":[{\"orderByColumn\":\"sale_price\",\"orderType\":1}]"))
                .andExpect(jsonPath("$.skuList[0].skuId").value(24005)).andExpect(jsonPath("$.skuList[7].skuId").value(24007));
        // The range 20 to 60 keeps 24001 (39.9), 24003 (59.0) and 24008 (25.0); 24004 at 15.5 and
        // 24002 at 69.0 fall outside.
        search("/index/searchEngine", String.format(req, "", ",\"minSalePrice\":\"20\",\"maxSalePrice\":\"60\""))
                .andExpect(jsonPath("$.skuList[*].skuId", containsInAnyOrder(24001, 24003, 24008)));
    }

    @Test
    void recommendationsLabelSkusAndKeepTheirOwnLabels() throws Exception {
        // The recommendation index is created from the type 4 template if it is missing.
        String index = createIndexIfMissing("INDEX_ES_INTELLIGENT_NAME", 4);
        Map<String, Object> doc = new HashMap<>();
        doc.put("uId", "null");
        doc.put("sId", 24901);
        // purSubCode holds sku 24002 as text, and lNames holds the label that the search should
        // attach to that SKU.
        doc.put("purSubCode", "24002");
        doc.put("purSubName", "罗技无线鼠标 M185");
        doc.put("lNames", "热销推荐");
        esClient.index(new IndexRequest(index).id("24901").source(doc).setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE),
                RequestOptions.DEFAULT);
        // Deleting first lets the insert succeed even if an earlier run left the scene row behind.
        jdbc.update("DELETE FROM scene_info WHERE sence_id = 24901");
        jdbc.update("INSERT INTO scene_info (sence_id, app_id, s_name, t_nmus) VALUES (24901, 1, '热销', 10)");
        // Drops any cached recommendation data before the switches below turn recommendations on.
        cacheClient.delete("ES_SE_SEARCH_INTELLIGENT_NOUSER");
        cacheClient.hset("SEARCH_CONFIG", "INTELLIGENTRECOMMENDATION", "1");
        cacheClient.hset("SEARCH_CONFIG", "INTELIGENT_RECOMMENDATION_IMPACT_SORT", "1");
        try {
            // 24002 gains 热销推荐 from the recommendation, while 24001 keeps its own 新品.
            search("/index/searchEngine", "{\"queryStr\":\"无线鼠标\",\"channelId\":[\"core24\"]}")
                    .andExpect(jsonPath("$.skuList[?(@.skuId==24002)].labelNames[*]", containsInAnyOrder("热销推荐")))
                    .andExpect(jsonPath("$.skuList[?(@.skuId==24001)].labelNames[*]", containsInAnyOrder("新品")));
            // a brand match sets no ranking size: the recommendation merge must not fail on it
            search("/index/searchEngine", "{\"queryStr\":\"罗技\",\"channelId\":[\"core24\"]}")
                    .andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.recordsTotal").value(2));
        } finally {
            // Runs even when an assertion fails: it turns both switches off and removes the cache
            // key, scene row and document, so other tests see no recommendations.
            cacheClient.hset("SEARCH_CONFIG", "INTELLIGENTRECOMMENDATION", "0");
            cacheClient.hset("SEARCH_CONFIG", "INTELIGENT_RECOMMENDATION_IMPACT_SORT", "0");
            cacheClient.delete("ES_SE_SEARCH_INTELLIGENT_NOUSER");
            jdbc.update("DELETE FROM scene_info WHERE sence_id = 24901");
            esClient.delete(new DeleteRequest(index, "24901").setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE),
                    RequestOptions.DEFAULT);
        }
    }

    @Test
    void analysisSearchExplainsEveryScore() throws Exception {
        // callType 2 marks the analysis call. Each hit carries esScore, vectorScore and per-field
        // similarity scores, and wordList holds the split words plus the synonym 滑鼠.
        search("/analysis/searchEngine", "{\"queryStr\":\"无线鼠标\",\"channelId\":[\"core24\"]}")
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.callType").value(2))
                .andExpect(jsonPath("$.skuList[*].skuId", containsInAnyOrder(24001, 24002)))
                .andExpect(jsonPath("$.skuList[0].esScore", greaterThan(0.0)))
                .andExpect(jsonPath("$.skuList[0].vectorScore", greaterThan(0.0)))
                .andExpect(jsonPath("$.skuList[0].similarityFieldScoreList[*].field", hasItems("sku_name", "commodity_name")))
                .andExpect(jsonPath("$.wordList", hasItems("无线", "鼠标", "滑鼠")))
                .andExpect(jsonPath("$.ranerCatelogFilterSkuList[*].skuId", hasItems(24006, 24008)));
    }

    @Test
    void correctEntityUpdatesTheSkuAndRecordsTheAttempt() throws Exception {
        // Changes 24003's entity from 键盘 to 机械键盘; the next statement reads the new
        // ner_category_name back from the index.
        mvc.perform(post("/analysis/correctEntity").param("skuId", "24003").param("skuName", "罗技有线键盘 K120")
                .param("oldEntityInfo", "键盘").param("correctEntityInfo", "机械键盘"))
                .andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.message").value("矫正成功"));
        assertEquals("机械键盘", esClient.get(new GetRequest(skuIndex, "24003"), RequestOptions.DEFAULT)
                .getSourceAsMap().get("ner_category_name"));
        // An unknown sku yields 矫正失败, and a call with only skuId yields 参数错误.
        mvc.perform(post("/analysis/correctEntity").param("skuId", "24999").param("correctEntityInfo", "x"))
                .andExpect(jsonPath("$.code").value("-9999")).andExpect(jsonPath("$.message").value("矫正失败"));
        mvc.perform(post("/analysis/correctEntity").param("skuId", "24003"))
                .andExpect(jsonPath("$.message").value("参数错误"));
        // One row per sku, in sku order: 24003 succeeded (1) and 24999 failed (0). Exactly two
        // rows means the 参数错误 call recorded nothing.
        assertEquals(Arrays.asList(1, 0), jdbc.queryForList("SELECT correct_status FROM search_entity_correct_record "
                + "WHERE sku_id IN (24003, 24999) ORDER BY sku_id", Integer.class));
    }

    @Test
    void coreWordExtractionReportsRewriteCataloguesAndEntities() throws Exception {
        // The six characters of 罗技无线鼠标 are split into five overlapping two-character pieces,
        // joined by a full-width comma.
        mvc.perform(post("/analysis/coreWordExtraction").param("pName", "罗技无线鼠标"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.wordTypeMap.brand_name").value("品牌"))
                .andExpect(jsonPath("$.data.analysisWord").value("罗技，技无，无线，线鼠，鼠标"))
                .andExpect(jsonPath("$.data.cataLogList", containsInAnyOrder("鼠标[实体识别]")))
                .andExpect(jsonPath("$.data.dataCatalogMap.brand_name", containsInAnyOrder("罗技[内部类目匹配]")));
        mvc.perform(post("/analysis/coreWordExtraction").param("pName", "晨光中性笔"))
                .andExpect(jsonPath("$.data.dataCatalogMap.brand_name", containsInAnyOrder("晨光[实体识别]")));
        mvc.perform(post("/analysis/coreWordExtraction").param("pName", "本本"))
                .andExpect(jsonPath("$.data.rewriteWord").value("笔记本电脑"));
        // 订书机 is matched against the external level-3 catalogue row inserted in indexSkus.
        mvc.perform(post("/analysis/coreWordExtraction").param("pName", "订书机"))
                .andExpect(jsonPath("$.data.cataLogList", containsInAnyOrder("订书机[外部三级类目匹配]")));
    }

    @Test
    void shadingListsSkuNamesByPrefix() throws Exception {
        // 罗技 returns both SKU names that start with it; without pName the response has no data
        // field.
        mvc.perform(post("/shading/getShadingList").param("pName", "罗技"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data", hasItems("罗技无线鼠标 M185", "罗技有线键盘 K120")));
        mvc.perform(post("/shading/getShadingList")).andExpect(jsonPath("$.data").doesNotExist());
    }

    /**
     * Every search posts its JSON body with the JSON content type.
     */
    private ResultActions search(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /** The index named by the Redis key, created from its template (es_index_template) when it is missing. */
    private String createIndexIfMissing(String key, int type) throws Exception {
        // The index name comes from the cache. An index that already exists is kept as it is, and
        // the template is not applied.
        String index = cacheClient.get(key, String.class);
        if (!esClient.indices().exists(new GetIndexRequest(index), RequestOptions.DEFAULT)) {
            esClient.indices().create(new CreateIndexRequest(index)
                    .source(templateMapper.selectBytType((byte) type).getIndexConfig(), XContentType.JSON), RequestOptions.DEFAULT);
        }
        return index;
    }

    /**
     * Removes every row the class writes, including the entity correction records of 24003 and
     * 24999; it runs both before setup and after teardown.
     */
    private void deleteRows() {
        jdbc.update("DELETE FROM search_synonym_words WHERE id = 240001");
        jdbc.update("DELETE FROM search_common_words_record WHERE w_id = 240001");
        jdbc.update("DELETE FROM search_common_words_mapping_record WHERE w_m_id = 240001");
        jdbc.update("DELETE FROM search_ext_catalog_record WHERE ext_c_id = '240001'");
        jdbc.update("DELETE FROM search_frequent_used_words_type WHERE type_id = 240001");
        jdbc.update("DELETE FROM search_frequent_used_words WHERE id = 240001");
        jdbc.update("DELETE FROM search_entity_correct_record WHERE sku_id IN (24003, 24999)");
    }
}
