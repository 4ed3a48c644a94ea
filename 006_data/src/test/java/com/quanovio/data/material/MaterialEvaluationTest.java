/*
 * Integration tests that drive the material search, material and SKU link, batch search and
 * evaluation endpoints through MockMvc against a live search cluster, database and cache. Setup
 * runs once for the class instance (PER_CLASS lets the @BeforeAll and @AfterAll methods be
 * non-static and fill instance fields). It overwrites one shared cache setting, makes sure both
 * indexes exist, and bulk-indexes four materials and four SKUs. Teardown deletes those documents
 * by id and puts back the earlier setting when there was one. Upload tests start background jobs,
 * poll them through waitFor until their status is 2, and delete their rows from three tables in
 * finally blocks.
 */
package com.quanovio.data.material;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItems;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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
import com.quanovio.data.dao.EsIndexTemplateMapper;
import com.quanovio.plugin.cache.CacheClient;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.delete.DeleteRequest;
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
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Material search, the material/SKU links both ways, the batch material search and the search-quality evaluation,
 * against materials and SKUs indexed into the material and SKU indexes through the program's own client (index
 * management has its own tests), created from their es_index_template rows when missing.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class MaterialEvaluationTest extends SearchEngineTest {

    /** codeId, code, name, description, unit */
    private static final Object[][] MATERIALS = {
        {25101L, "25101001", "六角螺栓", "六角螺栓|M8x30|不锈钢304", "个"},
        {25102L, "25101002", "六角螺母", "六角螺母|M8|不锈钢304", "个"},
        {25103L, "25101003", "电缆", "铜芯电缆|YJV|阻燃", "米"},
        {25104L, "KLWL25101004", "安全帽", "安全帽|ABS|黄色", null}};
    /** sku id, name, level-3 category, linked material */
    private static final Object[][] SKUS = {
        {25001L, "不锈钢六角螺栓 M8x30", "螺栓", 25101L},
        {25002L, "304不锈钢外六角螺栓 M8", "螺栓", null},
        {25003L, "六角螺母 M8 不锈钢", "螺母", 25102L},
        {25004L, "阻燃铜芯电缆 YJV", "电缆", null}};
    /**
     * Value put into the MATERIAL_MATCH_UCC_ATTR_FIELDS setting for the whole class run:
     * comma-separated field names, each with a ^weight suffix, and sku_name weighted highest at
     * 10.
     */
    private static final String MATCH_FIELDS = "sku_name^10,commodity_name^5,spec^3,model^3";

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private CacheClient cacheClient;
    @Autowired
    private RestHighLevelClient esClient;
    @Autowired
    private EsIndexTemplateMapper templateMapper;

    /**
     * Resolved from the cache in setup and reused by teardown, so documents are deleted from the
     * same index they were written to.
     */
    private String materialIndex;
    private String skuIndex;
    /**
     * The setting as it was before this class changed it; null when it was unset, and then
     * teardown leaves the test value in place.
     */
    private String matchFields;

    @BeforeAll
    void indexMaterialsAndSkus() throws Exception {
        // the SKU attributes matched against materials (a shared switch: restored afterwards)
        matchFields = cacheClient.hget("SEARCH_CONFIG", "MATERIAL_MATCH_UCC_ATTR_FIELDS");
        cacheClient.hset("SEARCH_CONFIG", "MATERIAL_MATCH_UCC_ATTR_FIELDS", MATCH_FIELDS);
        // The number is passed on unchanged as the template type to selectBytType, and only
        // matters when the index has to be created.
        materialIndex = createIndexIfMissing("INDEX_ES_MATERIAL_NAME", 6);
        skuIndex = createIndexIfMissing("INDEX_ES_SKU_NAME", 2);
        // IMMEDIATE refresh makes every document searchable as soon as the bulk call returns, so
        // the tests need no wait; without it, a search right after setup could miss them.
        BulkRequest bulk = new BulkRequest().setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
        for (Object[] m : MATERIALS) {
            Map<String, Object> doc = new HashMap<>();
            doc.put("codeId", m[0]);
            doc.put("code", m[1]);
            doc.put("materialName", m[2]);
            // as the full sync writes them: the description, and with specs "AxB" split for the max field
            doc.put("descLong", m[3]);
            doc.put("descLongFineTerm", m[3]);
            doc.put("descLongPretreatMin", m[3]);
            // Only the first material's description contains M8x30, so only its max field differs:
            // 六角螺栓|M8x30|不锈钢304 is stored as 六角螺栓|M8 30|不锈钢304, and the other three keep their
            // description unchanged.
            doc.put("descLongPretreatMax", ((String) m[3]).replace("M8x30", "M8 30"));
            // Material 25104 has a null unit, so its document has no unit field at all; the search
            // test relies on this for its material without a unit.
            if (m[4] != null) {
                doc.put("unit", m[4]);
            }
            bulk.add(new IndexRequest(materialIndex).id(m[0].toString()).source(doc));
        }
        for (Object[] s : SKUS) {
            Map<String, Object> doc = new HashMap<>();
            doc.put("sku_id", s[0]);
            doc.put("sku_name", s[1]);
            // Commodity ids are the SKU id plus 100, e.g. 25001 gives 25101; they live in the SKU
            // index only.
            doc.put("commodity_id", (Long) s[0] + 100);
            doc.put("commodity_name", s[1]);
            doc.put("brand_name", "五金品牌");
            doc.put("vendor_name", "五金供应商");
            doc.put("l3_category_name", s[2]);
            doc.put("channel_id", "mat25");
            doc.put("sku_status", 3);
            // Null for 25002 and 25004, which leaves those SKUs unlinked; the link tests rely on
            // 25001 being linked to 25101 and 25003 to 25102.
            doc.put("material_id", s[3]);
            bulk.add(new IndexRequest(skuIndex).id(s[0].toString()).source(doc));
        }
        // Any rejected document fails setup here, instead of showing up later as a missing search
        // hit.
        assertEquals(false, esClient.bulk(bulk, RequestOptions.DEFAULT).hasFailures());
        // Runs after indexing, so the searches below start with no cached entries under the
        // MATERIAL_SEARCH_ prefix.
        cacheClient.getkeys("MATERIAL_SEARCH_*").forEach(cacheClient::delete);
    }

    @AfterAll
    void removeMaterialsAndSkus() throws Exception {
        // Only the documents are deleted by id; the indexes stay, since they may have existed
        // before this class ran.
        for (Object[] m : MATERIALS) {
            esClient.delete(new DeleteRequest(materialIndex, m[0].toString()).setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE),
                    RequestOptions.DEFAULT);
        }
        for (Object[] s : SKUS) {
            esClient.delete(new DeleteRequest(skuIndex, s[0].toString()).setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE),
                    RequestOptions.DEFAULT);
        }
        // The restore is skipped when no earlier value was read.
        if (matchFields != null) {
            cacheClient.hset("SEARCH_CONFIG", "MATERIAL_MATCH_UCC_ATTR_FIELDS", matchFields);
        }
    }

    @Test
    void materialSearchFindsByCodeAndDescriptionAndPages() throws Exception {
        json("/material/searchEngine", "{\"queryStr\":\"25101001\"}")
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.materialList[*].codeId", containsInAnyOrder("25101")))
                .andExpect(jsonPath("$.materialList[0].highCode").value("<span style=\"color:red\">25101001</span>"))
                .andExpect(jsonPath("$.correlationMap['相似度=100%%']").value(1));
        json("/material/searchEngine", "{\"queryStr\":\"KLWL25101004\"}").andExpect(jsonPath("$.materialList[0].codeId").value("25104"));
        json("/material/searchEngine", "{\"queryStr\":\"六角螺栓\"}")
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.materialList[0].codeId").value("25101"))
                .andExpect(jsonPath("$.materialList[0].correlationPer").value(100));
        // a material without a unit is found too (and does not fail the unit scripts for the others)
        json("/material/searchEngine", "{\"queryStr\":\"黄色安全帽\"}")
                .andExpect(jsonPath("$.materialList[0].codeId").value("25104"));
        // among these materials: page 9 of one-material pages of the two 六角 ones is their last page
        String mine = ",\"mustTermsList\":[{\"name\":\"codeId\",\"valueList\":[\"25101\",\"25102\",\"25103\",\"25104\"]}]";
        // Two records match 六角 at one per page, which gives two pages; the request asks for page
        // 9, and the expected reply is page 2 with one material, so a page past the end comes back
        // as the last page.
        json("/material/searchEngine", "{\"queryStr\":\"六角\",\"accurateQuery\":true,\"pageSize\":1,\"pageNo\":9" + mine + "}")
                .andExpect(jsonPath("$.recordsTotal").value(2)).andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.pageNo").value(2)).andExpect(jsonPath("$.materialList.length()").value(1));
        // letters and digits that are no code: the description search, with the filters alone
        json("/material/searchEngine", "{\"queryStr\":\"M8x30\"" + mine + "}").andExpect(jsonPath("$.materialList[0].codeId").value("25101"));
        // An empty query with only the codeId filter matches all four materials; page 2 of size 3
        // then holds 4 - 3 = 1.
        json("/material/searchEngine", "{\"queryStr\":\"\",\"pageSize\":3,\"pageNo\":2" + mine + "}")
                .andExpect(jsonPath("$.recordsTotal").value(4)).andExpect(jsonPath("$.materialList.length()").value(1));
        // A query with no hits is still a success (code 0), with a total of zero.
        json("/material/searchEngine", "{\"queryStr\":\"火箭发动机\",\"accurateQuery\":true}")
                .andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.recordsTotal").value(0));
        // a quote in the query is text, no script syntax
        json("/material/searchEngine", "{\"queryStr\":\"六角'螺栓\"}").andExpect(jsonPath("$.materialList[0].codeId").value("25101"));
        // a query the analyzer makes no tokens of finds nothing
        json("/material/searchEngine", "{\"queryStr\":\"!!!\"}")
                .andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.recordsTotal").value(0));
    }

    @Test
    void materialsAndSkusAreLinkedBothWays() throws Exception {
        // material -> its linked SKU, and the SKUs matching its description (the linked one left out)
        json("/material/searchUccaut", "{\"materialId\":25101}")
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.materialBO.materialName").value("六角螺栓"))
                .andExpect(jsonPath("$.linkUccautList[*].skuId", containsInAnyOrder(25001)))
                .andExpect(jsonPath("$.recommendUccautList[*].skuId", containsInAnyOrder(25002)))
                .andExpect(jsonPath("$.recommendFilterList[?(@.filterId=='l3_category_name.keyword')].filterValues[*]",
                        containsInAnyOrder("螺栓")));
        // An unknown material id is answered with code -9999 and a message rather than an
        // exception.
        json("/material/searchUccaut", "{\"materialId\":25999}")
                .andExpect(jsonPath("$.code").value("-9999")).andExpect(jsonPath("$.message").value("物料不存在，查询失败！"));
        json("/material/searchUccaut", "{}").andExpect(jsonPath("$.message").value("物料id未传递，查询失败！"));

        // SKU -> its linked material, and the materials matching its name (the linked one left out)
        json("/index/searchMaterial", "{\"skuId\":25003}")
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.skuBO.skuId").value(25003))
                .andExpect(jsonPath("$.linkMaterial.codeId").value("25102"));
        // SKU 25004 has no material_id, so no linked material is returned; the recommendation by
        // name still includes 25103, and hasItems lets other materials appear too.
        json("/index/searchMaterial", "{\"skuId\":25004}")
                .andExpect(jsonPath("$.linkMaterial").doesNotExist())
                .andExpect(jsonPath("$.recommendMaterialList[*].codeId", hasItems("25103")));
        json("/index/searchMaterial", "{\"skuId\":25999}")
                .andExpect(jsonPath("$.code").value("-9999")).andExpect(jsonPath("$.message").value("单品不存在，查询失败！"));
        json("/index/searchMaterial", "{}").andExpect(jsonPath("$.message").value("单品id未传递，查询失败！"));
    }

    @Test
    void batchMaterialSearchRunsInTheBackgroundAndIsListed() throws Exception {
        // A header row plus two word rows: the first code exists among the indexed materials, the
        // second does not.
        JSONObject upload = upload("/material/importMaterialWords",
                xlsxFile("words.xlsx", "编号|物料编码|物料名称|计量单位", "1|25101001|六角螺栓|个", "2|25109999|不存在|个"));
        assertEquals("上传成功！", upload.getString("message"));
        String batchId = upload.getJSONObject("data").getString("batchId");
        try {
            // Returns the first row of the progress data once batchStatus reaches 2, or fails
            // after about a minute.
            JSONObject progress = waitFor(post("/data/material/queryBatchProgress").param("batchId", batchId), "batchStatus");
            assertEquals("100", progress.getString("progress"));
            assertEquals(2, progress.getIntValue("batchCompleteTotal"));
            JSONObject records = data(post("/data/material/queryMaterialBatchRecordList").param("batchId", batchId));
            // The record list reports progress as a percentage with two decimals, while the
            // progress call above gives the bare number 100.
            assertEquals("100.00%", records.getJSONArray("rows").getJSONObject(0).getString("progress"));
            JSONArray words = data(post("/data/material/queryBatchInfoList").param("batchId", batchId)).getJSONArray("rows");
            assertEquals(2, words.size());
            // Rows come back in upload order: the first word's code was found (1), the second's
            // was not (0).
            assertEquals(1, words.getJSONObject(0).getIntValue("materialExists"));
            assertEquals(0, words.getJSONObject(1).getIntValue("materialExists"));
            // Page 2 at one row per page holds the second of the two rows.
            assertEquals(1, data(post("/data/material/queryBatchInfoList").param("batchId", batchId).param("pageSize", "1")
                    .param("pageNo", "2")).getJSONArray("rows").size());
            // queryForObject requires exactly one row, so the batch holds a stored response for
            // just one of its two words.
            String response = jdbc.queryForObject("SELECT uccaut_search_response FROM search_material_batch_word_return_record "
                    + "WHERE batch_id = ?", String.class, Long.valueOf(batchId));
            assertEquals(25001L, JSON.parseObject(response).getJSONArray("linkUccautList").getJSONObject(0).getLongValue("skuId"));

            // refused (recorded as failed, status 3): another file type, a sheet without the template's titles;
            // and a request that is no upload
            JSONObject txt = upload("/material/importMaterialWords", xlsxFile("words.txt", "编号"));
            JSONObject wrong = upload("/material/importMaterialWords", xlsxFile("words.xlsx", "编号|名称|物料名称|计量单位", "1|a|b|c"));
            // Refused uploads still leave a batch record with status 3; deleting under that
            // condition and expecting two rows both cleans them up and checks their status.
            assertEquals(2, jdbc.update("DELETE FROM search_material_batch_record WHERE batch_id IN (?, ?) AND batch_status = 3",
                    txt.getJSONObject("data").getLongValue("batchId"), wrong.getJSONObject("data").getLongValue("batchId")));
            assertEquals("上传失败，仅支持.xlsx文件上传", txt.getString("message"));
            assertEquals("上传失败，文件表头格式错误，请按照模版上传文件", wrong.getString("message"));
            // A plain post with no file part at all.
            assertEquals("上传失败，请上传正确格式的.xlsx或.xls文件", JSON.parseObject(mvc.perform(post("/material/importMaterialWords"))
                    .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)).getString("message"));
            // Bad parameters here are thrown by the controller, which MockMvc surfaces as a
            // ServletException; refused returns the message of its cause.
            assertEquals("batchId参数不能为空！", refused(post("/data/material/queryBatchProgress")));
            assertEquals("批量搜索任务不存在！", refused(post("/data/material/queryBatchProgress").param("batchId", "1")));
            assertEquals("batchId参数不能为空！", refused(post("/data/material/queryBatchInfoList")));
        } finally {
            // Runs even when an assertion above fails; the table names are fixed in code and the
            // batch id is bound as a parameter.
            for (String table : new String[] {"search_material_batch_record", "search_material_batch_word_record",
                "search_material_batch_word_return_record"}) {
                jdbc.update("DELETE FROM " + table + " WHERE batch_id = ?", Long.valueOf(batchId));
            }
        }
    }

    @Test
    void aFailedBatchRecordLeavesNoTransactionOpen() {
        // a unit past its column fails the word rows, and that error, past batch_desc, fails the batch record
        String unit = String.join("", Collections.nCopies(70, "个"));
        // The error escapes the controller, so MockMvc throws a ServletException instead of
        // returning a reply.
        assertThrows(ServletException.class, () -> upload("/material/importMaterialWords",
                xlsxFile("words.xlsx", "编号|物料编码|物料名称|计量单位", "1|25101001|六角螺栓|" + unit)));
        // Checked after the failure: no transaction synchronization may still be bound to the test
        // thread.
        assertFalse(TransactionSynchronizationManager.isSynchronizationActive());
    }

    @Test
    void evaluationRunsTheSmartSearchPerWordAndExportsWhatItRecalled() throws Exception {
        // A single-column sheet whose header is the evaluation template title, followed by two
        // words.
        JSONObject upload = upload("/evalution/importEvaluationWords", xlsxFile("eval.xlsx", "自测词条名称", "六角螺栓", "铜芯电缆"));
        assertEquals("上传成功！", upload.getString("message"));
        String evalId = upload.getJSONObject("data").getString("evalId");
        try {
            // Polls the record list until evalStatus is 2.
            JSONObject record = waitFor(post("/data/evaluation/queryEffectEvaluationRecordList").param("evalId", evalId), "evalStatus");
            assertEquals("100.00%", record.getString("progress"));
            JSONObject progress = data(post("/data/evaluation/queryEvaluationProgress").param("evalId", evalId));
            assertEquals(100, progress.getIntValue("progress"));
            assertEquals(2, progress.getIntValue("evalWTotal"));
            JSONArray words = data(post("/data/evaluation/queryEvaluationWordInfoList").param("evalId", evalId)).getJSONArray("boList");
            assertEquals(2, words.size());
            JSONObject bolt = words.getJSONObject(0);
            assertEquals("六角螺栓", bolt.getString("evalWord"));
            assertEquals(1, bolt.getIntValue("evalWStatus"));
            // At least two, because both 25001 and 25002 contain 六角螺栓 in their names; other SKUs
            // in the index may add more.
            assertTrue(bolt.getIntValue("searchTotal") >= 2);
            JSONObject response = data(post("/data/evaluation/queryWResponseJsonStr").param("evalWId", bolt.getString("evalWId")));
            // 25002 has no linked material, yet the smart search still recalls it for this word.
            assertTrue(response.getJSONObject("evalWResponse").getJSONArray("skuList").stream()
                    .anyMatch(s -> ((JSONObject) s).getLongValue("skuId") == 25002L));

            // the recalled SKUs, from the xlsx template (each word's cell merged over its SKUs) and built in code
            MvcResult exported = mvc.perform(get("/data/evaluation/exportEvaluationRecord").param("evalId", evalId)
                    .param("evalName", "测评")).andReturn();
            // an xlsx download, named with its extension, the name's UTF-8 bytes in the header
            assertEquals("attachment; filename=测评.xlsx", new String(exported.getResponse().getHeader("Content-Disposition")
                    .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            XSSFWorkbook export = xlsx(exported);
            Sheet sheet = export.getSheetAt(0);
            assertEquals("查询短语", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("六角螺栓", sheet.getRow(1).getCell(0).getStringCellValue());
            // The template export merges each word's cell over its SKU rows, so at least one
            // merged region exists.
            assertTrue(sheet.getNumMergedRegions() >= 1);
            Sheet built = xlsx(mvc.perform(get("/data/evaluation/exportResultExcel").param("evalId", evalId)).andReturn()).getSheetAt(0);
            // Both exports must have the same row count; in the built one, the first data row
            // holds the first word and the last row the second.
            assertEquals(sheet.getLastRowNum(), built.getLastRowNum());
            assertEquals("六角螺栓|铜芯电缆", built.getRow(1).getCell(0).getStringCellValue() + "|"
                    + built.getRow(built.getLastRowNum()).getCell(0).getStringCellValue());

            // refused (recorded as failed, status 3): another file type, a sheet of two columns; the calls without their id
            JSONObject csv = upload("/evalution/importEvaluationWords", xlsxFile("eval.csv", "x"));
            JSONObject wrong = upload("/evalution/importEvaluationWords", xlsxFile("eval.xlsx", "自测词条名称|备注", "a|b"));
            // Same check as for the batch uploads: both refused evaluations are recorded with
            // status 3 and deleted here.
            assertEquals(2, jdbc.update("DELETE FROM search_evaluation_record WHERE eval_id IN (?, ?) AND eval_status = 3",
                    csv.getJSONObject("data").getLongValue("evalId"), wrong.getJSONObject("data").getLongValue("evalId")));
            assertEquals("上传失败，仅支持.xlsx文件上传", csv.getString("message"));
            assertEquals("上传失败，文件格式不正确", wrong.getString("message"));
            assertEquals("evalId参数不能为空！", refused(post("/data/evaluation/queryEvaluationProgress")));
            assertEquals("evalId参数不能为空！", refused(post("/data/evaluation/queryEvaluationWordInfoList")));
            assertEquals("evalWId参数不能为空！", refused(post("/data/evaluation/queryWResponseJsonStr")));
            // The export without evalId is refused with its own message.
            assertEquals("入参不完整，下载失败！", refused(get("/data/evaluation/exportResultExcel")));
        } finally {
            for (String table : new String[] {"search_evaluation_record", "search_evaluation_word_record",
                "search_evaluation_word_return_record"}) {
                // Runs even when an assertion above fails.
                jdbc.update("DELETE FROM " + table + " WHERE eval_id = ?", Long.valueOf(evalId));
            }
        }
    }

    /** Polls a record (or the first row of a list of records) until its status field is 2 (完成). */
    private JSONObject waitFor(MockHttpServletRequestBuilder request, String statusField) throws Exception {
        JSONObject record = null;
        // 120 tries at 500 ms each allow about 60 seconds before the AssertionError, which carries
        // the last record seen.
        for (int i = 0; i < 120; i++) {
            record = data(request);
            // List endpoints wrap their records in rows; only the first row is checked, so the
            // request must narrow the list to the one job.
            if (record.containsKey("rows")) {
                record = record.getJSONArray("rows").getJSONObject(0);
            }
            if (record.getIntValue(statusField) == 2) {
                return record;
            }
            Thread.sleep(500);
        }
        throw new AssertionError("not done: " + record);
    }

    private ResultActions json(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    private JSONObject upload(String path, MockMultipartFile file) throws Exception {
        // No check on code: the parsed reply is returned as it is, so refused uploads can be
        // checked through their message.
        return JSON.parseObject(mvc.perform(multipart(path).file(file)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    private JSONObject data(MockHttpServletRequestBuilder request) throws Exception {
        // Asserts code 0 before parsing, so a failing call shows as an assertion error here, and
        // then returns only the data object.
        JSONObject body = JSON.parseObject(mvc.perform(request).andExpect(jsonPath("$.code").value("0")).andReturn()
                .getResponse().getContentAsString(StandardCharsets.UTF_8));
        return body.getJSONObject("data");
    }

    private String refused(MockHttpServletRequestBuilder request) {
        // The cause is the exception the controller threw, wrapped by MockMvc in the
        // ServletException.
        return assertThrows(ServletException.class, () -> mvc.perform(request)).getCause().getMessage();
    }

    private static XSSFWorkbook xlsx(MvcResult result) throws Exception {
        // Reads the whole response body as an xlsx workbook; a body that is not one makes the
        // constructor throw.
        return new XSSFWorkbook(new ByteArrayInputStream(result.getResponse().getContentAsByteArray()));
    }

    /** The index named by the Redis key, created from its template (es_index_template) when it is missing. */
    private String createIndexIfMissing(String key, int type) throws Exception {
        // The index name is read from the cache under the given key; the index is created only
        // when it is missing, using its template row's index configuration as the JSON source.
        String index = cacheClient.get(key, String.class);
        if (!esClient.indices().exists(new GetIndexRequest(index), RequestOptions.DEFAULT)) {
            esClient.indices().create(new CreateIndexRequest(index)
                    .source(templateMapper.selectBytType((byte) type).getIndexConfig(), XContentType.JSON), RequestOptions.DEFAULT);
        }
        return index;
    }
}
