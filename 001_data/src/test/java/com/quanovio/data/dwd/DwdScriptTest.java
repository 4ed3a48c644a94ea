/*
 * Checks the Hive SQL text built by five DWD script services by filling a request object and
 * asserting on substrings or the ending of the returned string. Each test builds its own request.
 * The snapshot and zipper-to-full tests change one request and call the service again, so each of
 * those checks shows how one field alters the output.
 */
package com.quanovio.data.dwd;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.dwd.bo.GetAddSelfZipperStrBO;
import com.quanovio.data.dwd.bo.GetAddToAllDataTableStrBO;
import com.quanovio.data.dwd.bo.GetSnapshotTableStrBO;
import com.quanovio.data.dwd.bo.GetZipperTableStrBO;
import com.quanovio.data.dwd.bo.GetZipperToAllDataTableStrBO;
import com.quanovio.data.dwd.service.GoveGetAddSelfZipperStringService;
import com.quanovio.data.dwd.service.GoveGetAddToAllDataTableStringService;
import com.quanovio.data.dwd.service.GoveGetSnapshotTableStringService;
import com.quanovio.data.dwd.service.GoveGetZipperTableStringService;
import com.quanovio.data.dwd.service.GoveGetZipperToAllDataTableStringService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The Hive statements of the DWD layer: snapshot, zipper, self-zipper and full tables. */
class DwdScriptTest extends GovernanceTest {

    @Autowired
    private GoveGetSnapshotTableStringService snapshotString;
    @Autowired
    private GoveGetZipperTableStringService zipperString;
    @Autowired
    private GoveGetAddSelfZipperStringService addSelfZipperString;
    @Autowired
    private GoveGetAddToAllDataTableStringService addToAllString;
    @Autowired
    private GoveGetZipperToAllDataTableStringService zipperToAllString;

    /**
     * Without a drop day, the script only copies the source into the new partition. With one, the
     * drop statement is placed directly before that copy.
     */
    @Test
    void snapshotDropsTheOldPartitionOnlyWhenADayIsGiven() {
        GetSnapshotTableStrBO req = new GetSnapshotTableStrBO();
        req.setTableSourceName("ods_orders");
        req.setTableZkName("zk_orders");
        req.setTableZkPartitionKey("rq");
        req.setTableZkPartitionValue("20240102");
        String sql = snapshotString.getStr(req);
        // No drop day is set yet, so no partition drop may appear anywhere in the script.
        assertFalse(sql.contains("drop partition"));
        // The insert is the script's last statement. Its partition clause joins the key and the
        // value, for example rq and 20240102 become rq='20240102'.
        assertTrue(sql.endsWith("INSERT OVERWRITE TABLE zk_orders PARTITION(rq='20240102')\nSELECT * FROM ods_orders;\n"));
        // The same request is reused, so only the drop day differs between the two calls.
        req.setDropDay("20231225");
        assertTrue(snapshotString.getStr(req).contains("alter table zk_orders drop partition (rq='20231225');\n"
                + "INSERT OVERWRITE TABLE zk_orders PARTITION(rq='20240102')"));
    }

    /**
     * The zipper script rewrites the open partition of z_user. It closes rows that changed in
     * zz_user and appends the new rows.
     */
    @Test
    void zipperClosesChangedRowsAndAddsNewOnes() {
        GetZipperTableStrBO req = new GetZipperTableStrBO();
        req.setTableZkName("zk_user");
        req.setTableZkPartitionValue("20240101");
        req.setTableZzName("zz_user");
        req.setTableZName("z_user");
        req.setTableZZipColumns("update_time");
        req.setTableZStartColumns("start_dt");
        req.setTableZEndColumns("end_dt");
        req.setJoinfields("id,code");
        String sql = zipperString.getStr(req);
        // The open partition is dropped first and then refilled through a dynamic partition on the
        // end column. That way no open row is kept twice.
        assertTrue(sql.contains("alter table z_user drop partition (end_dt='9999-12-31'); \n"
                + "INSERT INTO TABLE z_user PARTITION(end_dt) \n"));
        // The closing date of a changed row is the day part of the zip column taken from the new
        // data.
        assertTrue(sql.contains("to_date(tmp2.update_time) AS end_dt \n"));
        // The key list "id,code" becomes one CONCAT per side, so a composite key is compared as a
        // single string.
        assertTrue(sql.contains("ON CONCAT(tmp1.id,tmp1.code) = CONCAT(tmp2.id,tmp2.code) \n"));
        // tmp1 holds only the open rows of the snapshot partition that the partition value
        // selects.
        assertTrue(sql.contains("SELECT * FROM zk_user WHERE rq='20240101' AND end_dt = '9999-12-31') tmp1 JOIN ("));
        // tmp2 keeps only the rows with rank '1' from zz_user.
        assertTrue(sql.contains("SELECT * FROM zz_user WHERE rank='1') tmp2"));
        assertTrue(sql.endsWith("FROM zz_user; \n"));
    }

    /**
     * Only the table names and the key list are set, which is enough to check the clause for
     * unmatched rows.
     */
    @Test
    void zipperFindsTheUnmatchedRowsOfACompositeKey() {
        GetZipperTableStrBO req = new GetZipperTableStrBO();
        req.setTableZkName("zk_user");
        req.setTableZzName("zz_user");
        req.setTableZName("z_user");
        req.setJoinfields("id,code");
        // A tmp1 row with no partner in tmp2 shows up as a NULL CONCAT of tmp2's keys. Those rows
        // carry over unchanged.
        assertTrue(zipperString.getStr(req).contains("WHERE CONCAT(tmp2.id,tmp2.code) IS NULL; \n"));
    }

    /**
     * Each version of a key gets a start date and an end date, taken from the sort column.
     */
    @Test
    void selfZipperNumbersTheVersionsOfEachKey() {
        GetAddSelfZipperStrBO req = new GetAddSelfZipperStrBO();
        req.setSourceTableName("ods_user");
        req.setTargetTableName("dwd_user");
        req.setSourceTableSort("update_time");
        req.setSourceTableWindowKeys("id");
        req.setSourceTablePartitionKey("rq");
        req.setSourceTablePartitionValue("20240101");
        String sql = addSelfZipperString.getStr(req);
        // The end date is the next version's sort value within the same window key. It falls back
        // to the open-end literal when no later row exists. For example, id 1 seen at t1 and t2
        // gets the ends t2 and open.
        assertTrue(sql.contains("INSERT OVERWRITE TABLE dwd_user\nSELECT *\n,to_date(update_time) as sjkssj,\n"
                + "to_date(lead(update_time,1,'9999-12-31') over (partition by id order by update_time ASC)) AS sjjssj"));
        // The Hive regex column name drops exactly the partition column. The possessive (rq)?+
        // takes all of "rq", leaving nothing for .+, while "rqx" and any other name still match.
        assertTrue(sql.contains("( SELECT `(rq)?+.+` FROM ods_user WHERE rq = '20240101' ) tmp;\n"));
    }

    /**
     * The snapshot and the increment are merged, and only the newest row of each key is kept.
     */
    @Test
    void fullTableKeepsTheNewestRowOfEachKey() {
        GetAddToAllDataTableStrBO req = new GetAddToAllDataTableStrBO();
        req.setSourceTableZkName("zk_user");
        req.setSourceTableIName("i_user");
        req.setTargetTableAName("all_user");
        req.setSourceTableZkPartitionValue("20240101");
        req.setSourceTableIPartitionValue("20240102");
        req.setSourceTableWindowKeys("id");
        req.setSourceTableSort("update_time");
        String sql = addToAllString.getStr(req);
        assertTrue(sql.contains("INSERT OVERWRITE TABLE all_user \n"));
        // The ordering is descending by the sort column, so rank 1 is the latest row of each key.
        assertTrue(sql.contains("row_number() over (PARTITION BY id ORDER BY update_time DESC) as rank \n"));
        // Both sources are filtered on a column literally named rq. Only the partition values come
        // from the request.
        assertTrue(sql.contains("FROM zk_user WHERE rq = '20240101' \nUNION ALL  \n"));
        // The outer filter rank =1 leaves one row per key. If id 1 is in both tables, the row with
        // the later update_time wins.
        assertTrue(sql.contains("FROM i_user WHERE rq = '20240102' \n) tmp1 \n) tmp2 WHERE rank =1 \n"));
    }

    @Test
    void zipperToFullTableSelectsTheOpenRows() {
        GetZipperToAllDataTableStrBO req = new GetZipperToAllDataTableStrBO();
        req.setSourceTableName("z_user");
        req.setTargetTableName("all_user");
        req.setTableZStartColumns("start_dt");
        req.setTableZEndColumns("end_dt");
        assertTrue(zipperToAllString.getStr(req).contains("INSERT OVERWRITE TABLE all_user \n"));
        // No end value is set, so the default open-end value is used.
        assertTrue(zipperToAllString.getStr(req).contains("z_user WHERE end_dt = '9999-12-31'  \n"));
        // The end value here carries a trailing quote, used to check how it is escaped.
        req.setTableZEndvalue("2099-12-31'");
        // The quote inside the value is escaped with a backslash, so the literal stays closed.
        assertTrue(zipperToAllString.getStr(req).contains("WHERE end_dt = '2099-12-31\\''"));
    }
}
