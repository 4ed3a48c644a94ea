/*
 * Integration tests for three separate services: storing a file-processing result in file_detail,
 * batch-inserting rows into tmp_dwzhxx_sjglj through the gjj service, and starting Canal for a
 * data source, which produces an instance.properties file. Each database test first deletes its
 * own rows by prefix ('tfile' or 'TGJJ'). The helpers account and gjj build one row that passes
 * every check and wrap rows into a request, so each rule check changes a single field. The Canal
 * test deletes the properties file, calls the service, then polls the file, because the start
 * script writes it on its own after the call returns.
 */
package com.quanovio.data.dept;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.canal.CanalDataSourceService;
import com.quanovio.data.canal.bo.CanalDataSourceReqBO;
import com.quanovio.data.file.bo.SwapInsertFileDetailReqBO;
import com.quanovio.data.file.service.SwapInsertFileDetailBusiService;
import com.quanovio.data.gjj.bo.SwapOutInsertGjjTmpDwzhxxSjgljReqBO;
import com.quanovio.data.gjj.bo.SwapOutInsertGjjTmpDwzhxxSjgljRspBO;
import com.quanovio.data.gjj.bo.SwapOutTmpDwzhxxSjgljBO;
import com.quanovio.data.gjj.service.SwapOutInsertGjjTmpDwzhxxSjgljService;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** File details, the housing fund (gjj) batch insert and the Canal start. */
class FileGjjCanalTest extends GovernanceTest {

    @Autowired
    private SwapInsertFileDetailBusiService fileDetailService;
    @Autowired
    private SwapOutInsertGjjTmpDwzhxxSjgljService gjjService;
    @Autowired
    private CanalDataSourceService canalService;
    /**
     * Clears and reads rows directly to check what the services stored.
     */
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void insertFileDetailStoresTheFileResultWithItsExecutionTime() {
        // queryForMap below expects exactly one row per task id and throws otherwise, so earlier
        // runs' rows are removed first.
        jdbc.update("DELETE FROM file_detail WHERE task_id LIKE 'tfile%'");
        SwapInsertFileDetailReqBO req = new SwapInsertFileDetailReqBO();
        req.setTaskId("tfile1");
        req.setFileUrl("/data/out/a.csv");
        // execDate is passed as yyyyMMddHHmmss text; the read-back shows it stored as a timestamp
        // with minutes kept.
        req.setExecDate("20261217103000");
        req.setFileTotal(3);
        req.setSuccessTotal(2);
        req.setFialTotal(1);
        req.setFialZize(4096L);
        // Code '0' marks success in the response.
        assertEquals("0", fileDetailService.insertFileDetailBusi(req).getCode());
        req.setTaskId("tfile2");
        // An empty execDate is still accepted; it is stored as a null exec_date rather than
        // failing the parse.
        req.setExecDate("");
        assertEquals("0", fileDetailService.insertFileDetailBusi(req).getCode());
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM file_detail WHERE task_id = 'tfile1'");
        assertEquals(LocalDateTime.of(2026, 12, 17, 10, 30), row.get("exec_date"));
        assertEquals(4096L, ((Number) row.get("fial_zize")).longValue());
        assertNull(jdbc.queryForMap("SELECT * FROM file_detail WHERE task_id = 'tfile2'").get("exec_date"));
    }

    /**
     * Every field is filled with a value the service accepts, and only the operation type and dwzh
     * vary. The empty dwxhrq is stored as NULL, as the first gjj test checks.
     */
    private static SwapOutTmpDwzhxxSjgljBO account(String type, String dwzh) {
        SwapOutTmpDwzhxxSjgljBO bo = new SwapOutTmpDwzhxxSjgljBO();
        bo.setPreSyncOperType(type);
        bo.setDwzh(dwzh);
        bo.setDwjcrs("12");
        bo.setDwfcrs("0");
        bo.setYue("1024.50");
        bo.setDwxhrq("");
        bo.setDwxhyy("无");
        bo.setDwzhzt("正常");
        bo.setJzny("202612");
        return bo;
    }

    /**
     * The varargs are copied into an ArrayList rather than passed as the fixed-size Arrays.asList
     * view; with no arguments, the request carries an empty list.
     */
    private SwapOutInsertGjjTmpDwzhxxSjgljRspBO gjj(SwapOutTmpDwzhxxSjgljBO... rows) {
        SwapOutInsertGjjTmpDwzhxxSjgljReqBO req = new SwapOutInsertGjjTmpDwzhxxSjgljReqBO();
        req.setSwapOutTmpDwzhxxSjgljBOList(new ArrayList<>(Arrays.asList(rows)));
        return gjjService.insertGjjTmpDwzhxxSjglj(req);
    }

    @Test
    void insertGjjWritesTheBatchToTheGjjDatabase() {
        jdbc.update("DELETE FROM tmp_dwzhxx_sjglj WHERE dwzh LIKE 'TGJJ%'");
        // Ordering by dwzh below makes TGJJ01 index 0 and TGJJ02, the 'M' row, index 1.
        SwapOutInsertGjjTmpDwzhxxSjgljRspBO rsp = gjj(account("A", "TGJJ01"), account("M", "TGJJ02"));
        assertEquals("0", rsp.getCode());
        assertTrue(rsp.getData());
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT * FROM tmp_dwzhxx_sjglj WHERE dwzh LIKE 'TGJJ%' ORDER BY dwzh");
        assertEquals(2, rows.size());
        assertEquals("M", rows.get(1).get("pre_sync_oper_type"));
        assertNull(rows.get(0).get("dwxhrq"));
        // The request never sets pre_sync_time, so the insert fills it.
        assertNotNull(rows.get(0).get("pre_sync_time"));
    }

    @Test
    void insertGjjRulesForMissingFieldsOperationTypesBatchSizeAndDatabaseErrors() {
        jdbc.update("DELETE FROM tmp_dwzhxx_sjglj WHERE dwzh LIKE 'TGJJ%'");
        // Each call breaks one rule and reads its message: an empty list; a missing dwzh in any
        // row, here the second; a lowercase type, since only upper-case A, D and M pass; and too
        // many rows, where 1001 copies is the smallest batch over the 1000 limit.
        assertEquals("入参不能为空", gjj().getMessage());
        assertEquals("必传参数【dwzh】为空", gjj(account("A", "TGJJ01"), account("A", "")).getMessage());
        assertEquals("必传参数操作类型（A：增、D:删、M:改）只能填写A、D、M", gjj(account("a", "TGJJ01")).getMessage());
        SwapOutTmpDwzhxxSjgljBO[] many = Collections.nCopies(1001, account("A", "TGJJ01")).toArray(new SwapOutTmpDwzhxxSjgljBO[0]);
        assertEquals("每次批量录入不超过1000条", gjj(many).getMessage());
        // The database rejects this jzny value. The response then has code '1' and data false, and
        // the count of 0 shows that the valid first row was not kept either.
        SwapOutTmpDwzhxxSjgljBO tooLong = account("A", "TGJJ02");
        tooLong.setPreSyncOperType("A");
        tooLong.setJzny("2026120000000000000000");
        SwapOutInsertGjjTmpDwzhxxSjgljRspBO failed = gjj(account("A", "TGJJ01"), tooLong);
        assertEquals("1", failed.getCode());
        assertEquals(false, failed.getData());
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM tmp_dwzhxx_sjglj WHERE dwzh LIKE 'TGJJ%'", Integer.class));
    }

    @Test
    void canalDataSourceRunsTheStartScriptWithTheTablesOfTheSource() throws Exception {
        // The configuration lands in a directory named after dbName. Deleting the file first makes
        // the polling wait for this run's output rather than an old file.
        Path conf = Paths.get("/tmp/data-governance/canal/conf/tcanal_db/instance.properties");
        Files.deleteIfExists(conf);
        CanalDataSourceReqBO req = new CanalDataSourceReqBO();
        req.setDbName("tcanal_db");
        req.setDbAddress("127.0.0.1:3306");
        req.setDbUsername("canal");
        req.setDbPassword("canal-pass");
        // Each table is listed with the database name as prefix in three lines. For example,
        // t_user gives tcanal_db.t_user in the filter, topic tcanal_db_t_user, and
        // tcanal_db.t_user:id in the partition hash built from splitPk.
        req.setTable(Arrays.asList("t_user", "t_order"));
        req.setSplitPk("id");
        canalService.canalDataSource(req);
        // Polls up to 300 times at 100 ms, about 30 seconds, and stops early once the file has at
        // least 8 lines.
        List<String> lines = Collections.emptyList();
        for (int i = 0; i < 300 && lines.size() < 8; i++) { // the script runs on its own: wait until it has written
            Thread.sleep(100);
            lines = Files.exists(conf) ? Files.readAllLines(conf, StandardCharsets.UTF_8) : lines;
        }
        assertTrue(lines.contains("canal.instance.master.address=127.0.0.1:3306"));
        assertTrue(lines.contains("canal.instance.filter.regex=tcanal_db.t_user,tcanal_db.t_order"));
        assertTrue(lines.contains("canal.mq.dynamicTopic=tcanal_db_t_user:tcanal_db.t_user,tcanal_db_t_order:tcanal_db.t_order"));
        assertTrue(lines.contains("canal.mq.partitionHash=tcanal_db.t_user:id,tcanal_db.t_order:id"));
    }
}
