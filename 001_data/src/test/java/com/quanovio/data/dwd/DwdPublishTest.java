/*
 * Integration tests for the DWD publishing services. Each createConf call builds a Hive script and
 * an Oozie workflow for a target table and stores a task_publish row with its files. Publication
 * then continues in the background, so every test waits in DwdFixture.published until the newest
 * row for the table has a job id or an error remark. An Oozie server is started at oozie.url
 * before each test, and the uploaded script is read back from the local path under
 * oozie.hdfs.path. Publish rows are never deleted, so table names carry the per-instance run
 * suffix and a wait never matches an earlier run's row.
 */
package com.quanovio.data.dwd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.dwd.bo.GetAddSelfZipperStrBO;
import com.quanovio.data.dwd.bo.GetAddToAllDataTableStrBO;
import com.quanovio.data.dwd.bo.GetZipperTableStrBO;
import com.quanovio.data.dwd.bo.GetZipperToAllDataTableStrBO;
import com.quanovio.data.dwd.service.CreateOozieAddSelfZipperService;
import com.quanovio.data.dwd.service.CreateOozieAddToAllDataTableService;
import com.quanovio.data.dwd.service.CreateOozieSnapshotTableService;
import com.quanovio.data.dwd.service.CreateOozieZipperTableService;
import com.quanovio.data.dwd.service.CreateOozieZipperToAllDataTableService;
import com.quanovio.data.oozie.OozieStandIn;
import com.quanovio.data.oozie.bo.OoziePublishReqBO;
import com.quanovio.data.oozie.service.PublishToOozieService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.apache.oozie.client.CoordinatorJob;
import org.apache.oozie.client.OozieClient;
import org.apache.oozie.client.WorkflowJob;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;

/** DWD publishing: Hive script + Oozie workflow of a table, stored, uploaded to HDFS and run by the Oozie stand-in. */
class DwdPublishTest extends GovernanceTest {

    @Autowired
    private CreateOozieSnapshotTableService snapshotService;
    @Autowired
    private CreateOozieZipperTableService zipperService;
    @Autowired
    private CreateOozieAddSelfZipperService addSelfZipperService;
    @Autowired
    private CreateOozieAddToAllDataTableService addToAllService;
    @Autowired
    private CreateOozieZipperToAllDataTableService zipperToAllService;
    @Autowired
    private PublishToOozieService publishService;
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * The same URL starts the server and builds the OozieClient, so both address the same server.
     */
    @Value("${oozie.url}")
    private String oozieUrl;
    /**
     * Read as a directory under the local root: script() finds the uploaded files there on the
     * test machine's file system.
     */
    @Value("${oozie.hdfs.path}")
    private String oozieHdfsPath;

    /** Table names of their own per run: publish rows stay in the database. */
    private final String run = Long.toString(System.nanoTime(), 36);

    @BeforeEach
    void oozie() throws IOException {
        OozieStandIn.start(oozieUrl);
    }

    private String script(String table) throws IOException {
        // The uploaded layout is TP005-workflow/TP005_<table>/TP005_<table>.sql; table zk_orders_x
        // gives TP005_zk_orders_x/TP005_zk_orders_x.sql.
        Path sql = Paths.get("/" + oozieHdfsPath, "TP005-workflow", "TP005_" + table, "TP005_" + table + ".sql");
        return new String(Files.readAllBytes(sql), StandardCharsets.UTF_8);
    }

    /** The table's publication went to Oozie, and its uploaded script holds the statement. */
    private void assertPublished(String table, String statement) throws Exception {
        // Blocks for up to about 30 seconds. A missing job id fails with the row's remark as the
        // message, which holds the publish error.
        Map<String, Object> row = DwdFixture.published(jdbc, table);
        assertNotNull(row.get("job_id"), String.valueOf(row.get("remark")));
        // On a mismatch, the whole script becomes the failure message.
        assertTrue(script(table).contains(statement), script(table));
    }

    @Test
    void snapshotTableIsUploadedRunByOozieAndReplacedWhenPublishedAgain() throws Exception {
        String table = "zk_orders_" + run;
        // The six-field cron '0 0 1 * * ?' means daily at 01:00. snapshot() sets the effective
        // date two days back, so Oozie has past actions to run.
        snapshotService.createConf(DwdFixture.snapshot(table, "0 0 1 * * ?"));
        Map<String, Object> first = DwdFixture.published(jdbc, table);
        // First publication: active status '1', modify_type '1', node type HIVE, and four
        // task_publish_file rows linked by its unid.
        assertEquals("1", first.get("status"));
        assertEquals("1", first.get("modify_type"));
        assertEquals("HIVE", first.get("node_type"));
        assertEquals(4, jdbc.queryForObject("SELECT COUNT(*) FROM task_publish_file WHERE publish_id = ?",
                Integer.class, first.get("unid")));
        assertTrue(script(table).startsWith("use default;\n"));
        assertTrue(script(table).contains("INSERT OVERWRITE TABLE " + table + " PARTITION(rq='${bdp.system.bizdate}')"));

        // Oozie runs the workflow daily at 01:00; the two past days are caught up
        OozieClient oozie = new OozieClient(oozieUrl);
        CoordinatorJob coordinator = oozie.getCoordJobInfo((String) first.get("job_id"));
        assertEquals("TP005_" + table, coordinator.getAppName());
        assertEquals(CoordinatorJob.Status.RUNNING, coordinator.getStatus());
        // The seconds field of the request cron is dropped: '0 0 1 * * ?' becomes the five-field
        // Oozie frequency '0 1 * * ?'.
        assertEquals("0 1 * * ?", coordinator.getFrequency());
        assertFalse(coordinator.getActions().isEmpty());
        // The first coordinator action's external id names its workflow job; index 1 of that
        // workflow's actions is the hive step.
        WorkflowJob workflow = oozie.getJobInfo(coordinator.getActions().get(0).getExternalId());
        assertEquals("TP005_" + table, workflow.getAppName());
        assertEquals("hive", workflow.getActions().get(1).getType());

        // Publishing the same table again at 02:00 adds a new row. published() returns the highest
        // unid, so second is that row, with modify_type '2'. The first row's status is set to '2'
        // and the new row is active.
        snapshotService.createConf(DwdFixture.snapshot(table, "0 0 2 * * ?"));
        Map<String, Object> second = DwdFixture.published(jdbc, table);
        assertEquals("2", second.get("modify_type"));
        assertEquals("2", jdbc.queryForObject("SELECT status FROM task_publish WHERE unid = ?", String.class,
                first.get("unid")));
        assertEquals("1", second.get("status"));
    }

    @Test
    void zipperTableIsPublished() throws Exception {
        // Only the fields this service needs are set; the expected statement drops the open
        // partition end_dt='9999-12-31' of the z table.
        GetZipperTableStrBO req = new GetZipperTableStrBO();
        req.setTableZkName("zk_user_" + run);
        req.setTableZkPartitionValue("20240101");
        req.setTableZzName("zz_user");
        req.setTableZName("z_user");
        req.setTableZZipColumns("update_time");
        req.setTableZStartColumns("start_dt");
        req.setTableZEndColumns("end_dt");
        req.setJoinfields("id");
        req.setCrontabExpression("0 0 1 * * ?");
        req.setEffDate(new Date());
        zipperService.createConf(req);
        assertPublished("zk_user_" + run, "alter table z_user drop partition (end_dt='9999-12-31');");
    }

    @Test
    void addSelfZipperTableIsPublished() throws Exception {
        // Source sort, window keys and partition key are all set, since createConf rejects a
        // missing partition key, as the last test shows.
        GetAddSelfZipperStrBO req = new GetAddSelfZipperStrBO();
        req.setSourceTableName("ods_user");
        req.setTargetTableName("dwd_user_" + run);
        req.setSourceTableSort("update_time");
        req.setSourceTableWindowKeys("id");
        req.setSourceTablePartitionKey("rq");
        req.setSourceTablePartitionValue("20240101");
        req.setCrontabExpression("0 0 1 * * ?");
        req.setEffDate(new Date());
        addSelfZipperService.createConf(req);
        assertPublished("dwd_user_" + run, "INSERT OVERWRITE TABLE dwd_user_" + run);
    }

    @Test
    void addToAllDataTableIsPublished() throws Exception {
        // Combines a zk partition and an i partition of the same window keys into the all-data
        // target table.
        GetAddToAllDataTableStrBO req = new GetAddToAllDataTableStrBO();
        req.setSourceTableZkName("zk_user");
        req.setSourceTableIName("i_user");
        req.setTargetTableAName("all_user_" + run);
        req.setSourceTableZkPartitionValue("20240101");
        req.setSourceTableIPartitionValue("20240102");
        req.setSourceTableWindowKeys("id");
        req.setSourceTableSort("update_time");
        req.setCrontabExpression("0 0 1 * * ?");
        req.setEffDate(new Date());
        addToAllService.createConf(req);
        assertPublished("all_user_" + run, "INSERT OVERWRITE TABLE all_user_" + run);
    }

    @Test
    void zipperToAllDataTableIsPublished() throws Exception {
        // The expected script reads the current rows of z_user, those whose end column holds
        // '9999-12-31'.
        GetZipperToAllDataTableStrBO req = new GetZipperToAllDataTableStrBO();
        req.setSourceTableName("z_user");
        req.setTargetTableName("all_user_z_" + run);
        req.setTableZStartColumns("start_dt");
        req.setTableZEndColumns("end_dt");
        req.setCrontabExpression("0 0 1 * * ?");
        req.setEffDate(new Date());
        zipperToAllService.createConf(req);
        assertPublished("all_user_z_" + run, "z_user WHERE end_dt = '9999-12-31'");
    }

    @Test
    void requiredFieldsAndPublishErrors() throws Exception {
        // Required fields are checked one by one: first the missing target table, then, with
        // target, sort and window keys set, the missing partition key.
        GetAddSelfZipperStrBO self = new GetAddSelfZipperStrBO();
        self.setSourceTableName("ods_user");
        assertEquals("必传参数目标表【targetTableName】为空",
                assertThrows(ZTBusinessException.class, () -> addSelfZipperService.createConf(self)).getMessage());
        self.setTargetTableName("dwd_user");
        self.setSourceTableSort("update_time");
        self.setSourceTableWindowKeys("id");
        assertEquals("必传参数源表分区字段【sourceTablePartitionKey】为空",
                assertThrows(ZTBusinessException.class, () -> addSelfZipperService.createConf(self)).getMessage());
        assertEquals("必传参数来源表【sourceTableName】为空", assertThrows(ZTBusinessException.class,
                () -> zipperToAllService.createConf(new GetZipperToAllDataTableStrBO())).getMessage());

        // An empty request lacks unidList, and an id of -1 matches no stored publish row; both
        // fail before anything is published.
        OoziePublishReqBO publish = new OoziePublishReqBO();
        assertEquals("必传参数【unidList】为空",
                assertThrows(ZTBusinessException.class, () -> publishService.publishOozie(publish)).getMessage());
        publish.setUnidList(Collections.singletonList(-1L));
        assertEquals("未查询到待发布信息",
                assertThrows(ZTBusinessException.class, () -> publishService.publishOozie(publish)).getMessage());

        // a schedule Oozie rejects: the publish row keeps the error and gets no job id
        String table = "zk_bad_" + run;
        // 'every day' is not a cron expression. createConf still stores the row, and the
        // background publication records Oozie's rejection in remark, beginning with the publish
        // failure text and quoting the frequency, while job_id stays null.
        snapshotService.createConf(DwdFixture.snapshot(table, "every day"));
        Map<String, Object> row = DwdFixture.published(jdbc, table);
        assertNull(row.get("job_id"));
        assertTrue(((String) row.get("remark")).startsWith("发布任务到调度器失败！"), (String) row.get("remark"));
        assertTrue(((String) row.get("remark")).contains("frequency [every day]"), (String) row.get("remark"));
    }
}
