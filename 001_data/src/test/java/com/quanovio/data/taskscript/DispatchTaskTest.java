/*
 * Drives dispatch tasks through their whole life cycle against the database and OozieStandIn.
 * TaskScriptFixture writes the rules, tables and rule configuration tasks; the add service stores
 * the dispatch tasks; adding a task in status "3" publishes it, and the publish row's job id is
 * filled in later, so `published` polls for it. The run-log collector is called by hand until the
 * coordinator's runs are recorded. Status changes through `status(...)` then unpublish and delete
 * the tasks. The steps of the first test depend on each other in order: scripts before
 * publication, and unpublishing before deletion.
 */
package com.quanovio.data.taskscript;

import com.quanovio.data.datagovernance.api.task.bo.EditDispatchTaskInfoReqBO;
import com.quanovio.data.datagovernance.api.task.bo.EditDispatchTaskInfoStatusReqBO;
import com.quanovio.data.quality.service.CheckDispatchTaskNameService;
import com.quanovio.data.service.busi.impl.task.QueryOozieRunLogServiceImpl;
import com.quanovio.data.task.bo.AddDispatchTaskInfoReqBO;
import com.quanovio.data.task.bo.CheckQualityTaskNameReqBO;
import com.quanovio.data.task.bo.DataJobCancelReqBO;
import com.quanovio.data.task.bo.CreateRuleConfFileReqBO;
import com.quanovio.data.task.bo.QueryDispatchTaskDeptInfoReqBO;
import com.quanovio.data.task.bo.QueryDispatchTaskTableNameReqBO;
import com.quanovio.data.task.bo.QueryDispathTaskInfoListReqBO;
import com.quanovio.data.task.bo.QueryDispathTaskInfoListRspBO;
import com.quanovio.data.task.bo.QueryTaskInfoDetailReqBO;
import com.quanovio.data.task.bo.QueryTaskInfoDetailRspBO;
import com.quanovio.data.task.bo.QueryTaskRunLogReqBO;
import com.quanovio.data.task.bo.QueryTaskRunLogRspBO;
import com.quanovio.data.task.service.AddDispatchTaskInfoService;
import com.quanovio.data.task.service.CreateRuleConfFileService;
import com.quanovio.data.task.service.EditDispatchTaskInfoService;
import com.quanovio.data.task.service.EditDispatchTaskInfoStatusService;
import com.quanovio.data.task.service.GoveJobCancelService;
import com.quanovio.data.task.service.QueryDispatchTaskDeptNameListService;
import com.quanovio.data.task.service.QueryDispatchTaskTableNameService;
import com.quanovio.data.task.service.QueryDispathTaskInfoListService;
import com.quanovio.data.task.service.QueryTaskInfoDetailService;
import com.quanovio.data.task.service.QueryTaskRunLogService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.oozie.client.CoordinatorJob;
import org.apache.oozie.client.OozieClient;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Dispatch tasks: added (one published to the Oozie stand-in), checked, listed, detailed, edited; the run-log
 * collector records the runs of the published one; unpublished (its coordinator killed) and deleted.
 */
class DispatchTaskTest extends TaskScriptFixture {

    @Autowired
    private CreateRuleConfFileService ruleConfFileService;
    @Autowired
    private AddDispatchTaskInfoService addService;
    @Autowired
    private EditDispatchTaskInfoService editService;
    @Autowired
    private EditDispatchTaskInfoStatusService statusService;
    @Autowired
    private CheckDispatchTaskNameService checkNameService;
    @Autowired
    private QueryDispathTaskInfoListService listService;
    @Autowired
    private QueryDispatchTaskDeptNameListService deptService;
    @Autowired
    private QueryDispatchTaskTableNameService tableService;
    @Autowired
    private QueryTaskInfoDetailService detailService;
    @Autowired
    private QueryTaskRunLogService runLogService;
    /**
     * Injected as the implementation class so the test can call getLog directly with an
     * OozieClient built from oozieUrl.
     */
    @Autowired
    private QueryOozieRunLogServiceImpl runLogCollector;
    @Autowired
    private GoveJobCancelService jobCancelService;

    /**
     * Builds an add request for an hourly task that is valid from 2026-01-01 to 2099-12-31. The
     * status argument selects the path: "3" publishes the task (task a), "2" leaves it unpublished
     * (task b), and "1" is refused in the validation test.
     */
    private AddDispatchTaskInfoReqBO add(long task, long table, String name, String status) {
        AddDispatchTaskInfoReqBO req = new AddDispatchTaskInfoReqBO();
        req.setTaskCode(task);
        req.setTableCode(table);
        req.setTaskName(name);
        req.setTaskCycle("H");
        // hourly; the coordinator's start is the local time labelled +0800, so on a UTC machine it starts 8 hours
        // back and has 8 or 9 runs at once
        req.setCrontabExpression("0 * * * *");
        req.setEffExpDate("2026-01-01 ~ 2099-12-31");
        req.setTaskStatus(status);
        req.setUserId(7L);
        req.setName("张三");
        return req;
    }

    /**
     * Applies one operation mode to several task codes in a single request. In these tests "2"
     * unpublishes and "0" deletes; a delete that includes a still-published task is refused for
     * the whole list.
     */
    private void status(String operMode, Long... tasks) {
        EditDispatchTaskInfoStatusReqBO req = new EditDispatchTaskInfoStatusReqBO();
        req.setTaskCode(Arrays.asList(tasks));
        req.setOperMode(operMode);
        req.setName("张三");
        statusService.updateTaskStatus(req);
    }

    @Test
    void dispatchTasksArePublishedRunAndRemoved() throws Exception {
        // The rule expression uses &1 as the placeholder for the column it checks. Only task a is
        // related to this rule, on the name column.
        String notNull = rule("30", "2", "&1 is null or &1 = ''");
        // The helper returns the table code followed by the column codes, so t1[0] is the table
        // and t1[2] is the name column. The run suffix keeps the table names unique in the shared
        // database.
        long[] t1 = table("t_dsp_a_" + run, "id:int", "name:varchar");
        long[] t2 = table("t_dsp_b_" + run, "id:int", "name:varchar");
        long a = ruleConfTask("30", t1[0]);
        long b = ruleConfTask("30", t2[0]);
        relate(a, t1[0], t1[2], notNull, null);
        // Scripts are generated only for a, because only a is added in status "3" and published; b
        // is added unpublished and needs none here.
        CreateRuleConfFileReqBO scripts = new CreateRuleConfFileReqBO();
        scripts.setTaskCodeList(Collections.singletonList(a));
        ruleConfFileService.createConf(scripts);

        // checkTaskName returns true while the name is free and false once a task with that name
        // exists.
        CheckQualityTaskNameReqBO check = new CheckQualityTaskNameReqBO();
        check.setTaskName("调度A" + run);
        assertTrue(checkNameService.checkTaskName(check).getFlag());
        addService.AddDispatchTaskInfo(add(a, t1[0], "调度A" + run, "3"));
        addService.AddDispatchTaskInfo(add(b, t2[0], "调度B" + run, "2"));
        assertFalse(checkNameService.checkTaskName(check).getFlag());
        // The third add uses a lowercase "a" in the name and is still refused as already existing,
        // so names that differ only in letter case count as the same name.
        assertEquals("调度任务名称已存在！", assertThrows(ZTBusinessException.class,
                () -> addService.AddDispatchTaskInfo(add(b, t2[0], "调度a" + run, "2"))).getMessage());

        // published: the expiry is the end day of the range, closed at 23:59:59
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM task_publish WHERE task_code = ? AND status = '1'", a);
        // published(unid, null) waits until the row has a job id or a non-blank remark.
        // assertNotNull then separates a successful publication from a failed one.
        String coordinator = (String) published(row.get("unid"), null).get("job_id");
        assertNotNull(coordinator);
        Map<String, Object> taskA = jdbc.queryForMap("SELECT * FROM dispatch_task_info WHERE task_code = ?", a);
        // The end day of the range is stored as exp_date at 23:59:59, so 2099-12-31 becomes
        // 2099-12-31T23:59:59 in the value's string form. The task status of a is "3".
        assertEquals("3/2099-12-31T23:59:59", taskA.get("task_status") + "/" + taskA.get("exp_date"));

        // listed (with descriptions), its dept and tables, its detail
        QueryDispathTaskInfoListReqBO list = new QueryDispathTaskInfoListReqBO();
        list.setTaskName("调度");
        list.setTableName("t_dsp_%_" + run);
        QueryDispathTaskInfoListRspBO rows = listService.queryDispathTaskInfoList(list);
        // "t_dsp_%_" + run matches no table, because % is not treated as a wildcard. Filtering by
        // the run suffix alone then matches both tables.
        assertEquals(0, rows.getRows().size(), "% is matched literally");
        list.setTableName(run);
        rows = listService.queryDispathTaskInfoList(list);
        // Rows are sorted by task name before comparing, so the list's own order isn't part of the
        // check. Task a carries the published status description and b the unpublished one, and
        // both show the same sub type description.
        assertEquals("[调度A" + run + "/已发布/周期任务, 调度B" + run + "/未发布/周期任务]", rows.getRows().stream()
                .map(r -> r.getTaskName() + "/" + r.getTaskStatusDesc() + "/" + r.getTaskSubTypeDesc()).sorted()
                .collect(Collectors.toList()).toString());
        // Filtering on task status "3" keeps only task a.
        list.setTaskStatus("3");
        assertEquals(1, listService.queryDispathTaskInfoList(list).getRows().size());
        QueryDispatchTaskDeptInfoReqBO dept = new QueryDispatchTaskDeptInfoReqBO();
        dept.setTaskBigType("30");
        // D01 is the department code that the fixture's table helper writes for every clean table.
        assertTrue(deptService.queryDeptNameInfoList(dept).getDeptInfo().stream().anyMatch(d -> "D01".equals(d.getDeptCode())));
        QueryDispatchTaskTableNameReqBO tables = new QueryDispatchTaskTableNameReqBO();
        tables.setDeptCode("D01");
        tables.setTableName(run);
        // Both tables of this run belong to D01 and contain the run suffix, giving 2.
        assertEquals(2, tableService.queryTableName(tables).getTableNameInfo().size());
        QueryTaskInfoDetailReqBO detail = new QueryTaskInfoDetailReqBO();
        detail.setTaskCode(a);
        QueryTaskInfoDetailRspBO info = detailService.queryTaskInfo(detail);
        // The detail resolves the table name, the first configured column (name) and the rule code
        // of that column's first rule. The three are joined with "/" so they can be checked in one
        // comparison.
        assertEquals("t_dsp_a_" + run + "/name/" + notNull, info.getTableName() + "/"
                + info.getColumnRuleBOList().get(0).getColumnName() + "/"
                + info.getColumnRuleBOList().get(0).getColumnCleanruleRelationStr().get(0).getRuleCode());
        // The date range in the detail ends with the end day only, without the time that exp_date
        // carries.
        assertTrue(info.getDateRange().endsWith("~2099-12-31"), info.getDateRange());

        // edited: a new expiry
        EditDispatchTaskInfoReqBO edit = new EditDispatchTaskInfoReqBO();
        // Editing b with a range written without spaces around "~" stores the new end day the same
        // way the add did: 2030-06-30 becomes 2030-06-30T23:59:59.
        edit.setTaskCode(b);
        edit.setTaskSubType("1");
        edit.setTaskStatus("2");
        edit.setMemo("改");
        edit.setEffExpDate("2026-01-01~2030-06-30");
        editService.EditDispatchTaskInfo(edit);
        Map<String, Object> taskB = jdbc.queryForMap("SELECT * FROM dispatch_task_info WHERE task_code = ?", b);
        assertEquals("改/2030-06-30T23:59:59", taskB.get("memo") + "/" + taskB.get("exp_date"));

        // the collector records the coordinator's runs; the run log lists them, a running one too
        QueryTaskRunLogReqBO log = new QueryTaskRunLogReqBO();
        log.setTaskCode(a);
        // Polls up to 100 times, 200 ms apart (about 20 seconds), calling getLog each time, until
        // a finished run of a (end_time set) is recorded. The hourly coordinator starting hours in
        // the past, as the add helper's comment describes, gives it runs to collect at once.
        for (int i = 0; i < 100 && jdbc.queryForObject("SELECT COUNT(1) FROM task_run_record WHERE task_code = ? "
                + "AND end_time IS NOT NULL", Integer.class, a) == 0; i++) {
            runLogCollector.getLog(new OozieClient(oozieUrl));
            Thread.sleep(200);
        }
        // Unfinished records are removed so the first row of the log is a finished run. That row's
        // job id ends with -W and its description is the success text.
        jdbc.update("DELETE FROM task_run_record WHERE task_code = ? AND end_time IS NULL", a);
        QueryTaskRunLogRspBO runs = runLogService.queryTaskRunLog(log);
        assertTrue(runs.getRows().size() >= 1);
        assertTrue(runs.getRows().get(0).getJobId().endsWith("-W"), runs.getRows().get(0).getJobId());
        assertEquals("成功", runs.getRows().get(0).getJobStatusDesc());
        // The inserted record starts one day in the future and comes back first, which shows the
        // log is ordered by start time, newest first. It also shows that a RUNNING record without
        // an end time is listed.
        jdbc.update("INSERT INTO task_run_record (task_code, job_id, start_time, exec_result) VALUES (?, 'running-W', NOW() + INTERVAL 1 DAY, 'RUNNING')", a);
        assertEquals("running-W", runLogService.queryTaskRunLog(log).getRows().get(0).getJobId());

        // a published task is not deleted; unpublished, its coordinator is killed; then both are deleted
        assertEquals("只有未发布或者发布失败的任务可以删除！", assertThrows(ZTBusinessException.class,
                () -> status("0", a, b)).getMessage());
        // Unpublishing a sets its task status back to "2", kills its coordinator in Oozie and sets
        // its publish row status to "0".
        status("2", a);
        assertEquals("2", jdbc.queryForObject("SELECT task_status FROM dispatch_task_info WHERE task_code = ?",
                String.class, a));
        assertEquals(CoordinatorJob.Status.KILLED, new OozieClient(oozieUrl).getCoordJobInfo(coordinator).getStatus());
        assertEquals("0", jdbc.queryForObject("SELECT status FROM task_publish WHERE unid = ?", String.class,
                row.get("unid")));
        // published again (the same publish row, a new coordinator): its runs are collected
        jdbc.update("DELETE FROM task_run_record WHERE task_code = ?", a);
        // Editing a back to status "3" publishes it again through the same publish row. Passing
        // the killed coordinator's id to `published` makes it wait for a different job id. The run
        // records were deleted just before, so the poll below sees only runs of the new
        // coordinator.
        edit.setTaskCode(a);
        edit.setTaskStatus("3");
        editService.EditDispatchTaskInfo(edit);
        published(row.get("unid"), coordinator);
        // Same polling limits as the first poll, but any record counts here, finished or not.
        for (int i = 0; i < 100 && jdbc.queryForObject("SELECT COUNT(1) FROM task_run_record WHERE task_code = ?",
                Integer.class, a) == 0; i++) {
            runLogCollector.getLog(new OozieClient(oozieUrl));
            Thread.sleep(200);
        }
        assertTrue(jdbc.queryForObject("SELECT COUNT(1) FROM task_run_record WHERE task_code = ?", Integer.class, a) > 0);
        // Task a must be unpublished again before the combined delete can remove both a and b.
        status("2", a);
        status("0", a, b);
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(1) FROM dispatch_task_info WHERE task_code IN (?, ?)",
                Integer.class, a, b));
    }

    /**
     * Inserts two publish rows for one task code: one with node type FLINK and one with a null
     * node type. stopJob first refuses a request without operSource. With "TP003" it sets both
     * rows to status "0", and the cancel of the Flink job shows up in the log file.
     */
    @Test
    void flinkJobsAreStoppedByTheirScriptAndRowsWithoutNodeTypeSetOffline() throws Exception {
        // A task code taken from System.nanoTime, so repeated runs don't reuse one.
        long task = System.nanoTime();
        String job = "flink-" + run;
        jdbc.update("INSERT INTO task_publish (task_code, publish_name, node_type, status, job_id) VALUES "
                + "(?, 'f', 'FLINK', '1', ?), (?, 'n', NULL, '1', 'x')", task, job, task);
        DataJobCancelReqBO cancel = new DataJobCancelReqBO();
        cancel.setTaskCode(task);
        assertEquals("必传参数操作来源【operSource】为空",
                assertThrows(ZTBusinessException.class, () -> jobCancelService.stopJob(cancel)).getMessage());
        cancel.setOperSource("TP003");
        jobCancelService.stopJob(cancel);
        assertEquals(Arrays.asList("0", "0"), jdbc.queryForList("SELECT status FROM task_publish WHERE task_code = ?",
                String.class, task));
        String log = "";
        // Polls the log file up to 300 times, 100 ms apart (about 30 seconds), rereading the whole
        // file each time. The cancel line can appear after stopJob has returned.
        for (int i = 0; i < 300 && !log.contains("cancel " + job); i++) {
            Thread.sleep(100);
            log = new String(Files.readAllBytes(Paths.get("/tmp/data-governance/flink/flink.log")), StandardCharsets.UTF_8);
        }
        assertTrue(log.contains("cancel " + job), log);
    }

    /**
     * Checks the refusal messages and the order the checks run in. A missing effExpDate is
     * reported before the nonexistent table code 1 is looked up, and with a real table, status "1"
     * is refused. Editing task -1, changing the status of task -1, and querying a run log without
     * a task code are each refused with their own message.
     */
    @Test
    void requestsMissingFieldsOrWithWrongStatesAreRefused() {
        AddDispatchTaskInfoReqBO req = add(1L, 1L, "x" + run, "2");
        req.setEffExpDate(null);
        assertEquals("必传参数生失效时间【effExpDate】为空",
                assertThrows(ZTBusinessException.class, () -> addService.AddDispatchTaskInfo(req)).getMessage());
        req.setEffExpDate("2026-01-01~2026-12-31");
        assertEquals("表信息不存在！",
                assertThrows(ZTBusinessException.class, () -> addService.AddDispatchTaskInfo(req)).getMessage());
        long[] t = table("t_dsp_c_" + run, "id:int");
        AddDispatchTaskInfoReqBO wrong = add(ruleConfTask("30", t[0]), t[0], "调度C" + run, "1");
        assertEquals("请选择正确的状态！",
                assertThrows(ZTBusinessException.class, () -> addService.AddDispatchTaskInfo(wrong)).getMessage());
        EditDispatchTaskInfoReqBO edit = new EditDispatchTaskInfoReqBO();
        edit.setTaskCode(-1L);
        edit.setTaskSubType("1");
        edit.setTaskStatus("2");
        edit.setCrontabExpression("* * * * *");
        edit.setTaskCycle("M");
        edit.setEffExpDate("2026-01-01");
        assertEquals("调度任务不存在！",
                assertThrows(ZTBusinessException.class, () -> editService.EditDispatchTaskInfo(edit)).getMessage());
        assertEquals("无数据！", assertThrows(ZTBusinessException.class, () -> status("0", -1L)).getMessage());
        QueryTaskRunLogReqBO log = new QueryTaskRunLogReqBO();
        assertEquals("必传参数任务编码【taskCode】为空",
                assertThrows(ZTBusinessException.class, () -> runLogService.queryTaskRunLog(log)).getMessage());
    }
}
