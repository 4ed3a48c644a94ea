package com.quanovio.data.dwd;

import com.quanovio.data.dwd.bo.GetSnapshotTableStrBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;

/** Requests of the DWD publishing services and the wait for their publication (done in a background thread). */
public final class DwdFixture {

    private DwdFixture() {
    }

    /** A daily snapshot of ods_orders into the given table, effective since two days. */
    public static GetSnapshotTableStrBO snapshot(String table, String cron) {
        GetSnapshotTableStrBO req = new GetSnapshotTableStrBO();
        req.setTableSourceName("ods_orders");
        req.setTableZkName(table);
        req.setTableZkPartitionKey("rq");
        req.setTableZkPartitionValue("${bdp.system.bizdate}");
        req.setCrontabExpression(cron);
        req.setEffDate(new Date(System.currentTimeMillis() - 2 * 86_400_000L));
        req.setUserId(7L);
        req.setName("tester");
        return req;
    }

    /** The newest publish row of the table once its publication ended (job id or error remark set). */
    public static Map<String, Object> published(JdbcTemplate jdbc, String publishName) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            List<Map<String, Object>> rows = jdbc.queryForList(
                    "SELECT * FROM task_publish WHERE publish_name = ? ORDER BY unid DESC LIMIT 1", publishName);
            if (!rows.isEmpty() && (rows.get(0).get("job_id") != null || rows.get(0).get("remark") != null)) {
                return rows.get(0);
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no publication of " + publishName);
    }
}
