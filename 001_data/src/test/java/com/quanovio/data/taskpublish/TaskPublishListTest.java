/*
 * Tests the publish list query. Each test starts OozieStandIn, then for each freshly named table
 * it creates a snapshot configuration and marks it published through DwdFixture, and finally pages
 * or filters the list through the `list` helper. Every query filters on the per-instance prefix,
 * so rows left in the shared database by other tests or runs don't enter the counts.
 */
package com.quanovio.data.taskpublish;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.dwd.DwdFixture;
import com.quanovio.data.dwd.service.CreateOozieSnapshotTableService;
import com.quanovio.data.oozie.OozieStandIn;
import com.quanovio.data.taskpublish.bo.SwapQryTaskPublishListReqBO;
import com.quanovio.data.taskpublish.bo.SwapQryTaskPublishListRspBO;
import com.quanovio.data.taskpublish.bo.TaskPublishBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;

/** The publish list: rows of the tables published to Oozie, with their files and dictionary descriptions. */
class TaskPublishListTest extends GovernanceTest {

    @Autowired
    private SwapQryTaskPublishListService listService;
    @Autowired
    private CreateOozieSnapshotTableService snapshotService;
    @Autowired
    private JdbcTemplate jdbc;
    @Value("${oozie.url}")
    private String oozieUrl;

    /**
     * JUnit Jupiter makes a new instance for each test method by default, so each test gets its
     * own prefix. The prefix is System.nanoTime in base 36.
     */
    private final String prefix = "zk_list_" + Long.toString(System.nanoTime(), 36) + "_";

    /**
     * Builds a request whose publish name is always the prefix. The status and time arguments are
     * passed through as given; the tests pass null for "no filter", as the unfiltered query
     * returning both rows shows.
     */
    private SwapQryTaskPublishListRspBO list(int pageNo, int pageSize, String status, String createTime,
                                             String publishTime) {
        SwapQryTaskPublishListReqBO req = new SwapQryTaskPublishListReqBO();
        req.setPublishName(prefix);
        req.setPageNo(pageNo);
        req.setPageSize(pageSize);
        req.setStatus(status);
        req.setCreateTime(createTime);
        req.setPublishTime(publishTime);
        return listService.qryTaskPublishList(req);
    }

    @Test
    void publishedTablesAreListedNewestFirstWithFilesAndDescriptions() throws Exception {
        OozieStandIn.start(oozieUrl);
        // Table a is created before table b, so b is the newer of the two.
        for (String table : new String[]{prefix + "a", prefix + "b"}) {
            snapshotService.createConf(DwdFixture.snapshot(table, "0 0 1 * * ?"));
            DwdFixture.published(jdbc, table);
        }
        // With page size 1, getRecordsTotal and getTotal both report the 2 matches while getRows
        // holds only one row. That row is b, the newer table, and page 2 later returns a, which
        // shows the list is ordered newest first.
        SwapQryTaskPublishListRspBO page = list(1, 1, null, null, null);
        assertEquals(2, page.getRecordsTotal());
        assertEquals(2, page.getTotal());
        TaskPublishBO row = page.getRows().get(0);
        assertEquals(prefix + "b", row.getPublishName());
        assertEquals("待发布", row.getStatusDesc());
        assertEquals("Hive", row.getNodeTypeDesc());
        assertEquals("增加", row.getModifyTypeDesc());
        // Each row carries its four publish files; the first is named TP005_ plus the table name
        // plus .sql.
        assertEquals(4, row.getFileInfoBOList().size());
        assertEquals("TP005_" + prefix + "b.sql", row.getFileInfoBOList().get(0).getFileName());
        assertNotNull(row.getJobId());
        assertEquals(prefix + "a", list(2, 1, null, null, null).getRows().get(0).getPublishName());
    }

    @Test
    void statusAndTimeRangesFilterTheList() throws Exception {
        OozieStandIn.start(oozieUrl);
        snapshotService.createConf(DwdFixture.snapshot(prefix + "c", "0 0 1 * * ?"));
        DwdFixture.published(jdbc, prefix + "c");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Builds a window from one hour before now to one hour after, written as "start ~ end".
        // For example, at 2025-03-01 12:00:00 it is "2025-03-01 11:00:00 ~ 2025-03-01 13:00:00".
        // The same window is used for both the create time and the publish time.
        String around = format.format(new Date(System.currentTimeMillis() - 3_600_000)) + " ~ "
                + format.format(new Date(System.currentTimeMillis() + 3_600_000));
        // Status "1" combined with both windows finds the single row. Status "2" finds nothing,
        // and a range in the year 2000 excludes the row whether it is applied to the create time
        // or the publish time.
        assertEquals(1, list(1, 10, "1", around, around).getRecordsTotal());
        assertEquals(0, list(1, 10, "2", null, null).getRecordsTotal());
        assertEquals(0, list(1, 10, null, "2000-01-01 00:00:00 ~ 2000-01-02 00:00:00", null).getRecordsTotal());
        assertEquals(0, list(1, 10, null, null, "2000-01-01 00:00:00 ~ 2000-01-02 00:00:00").getRecordsTotal());
        // a range that does not parse is refused
        assertEquals("创建时间格式错误!", assertThrows(ZTBusinessException.class,
                () -> list(1, 10, null, "yesterday ~ today", null)).getMessage());
    }
}
