/*
 * Seeds three clean tasks, two clean tables of department TT1 and yesterday's count rows, then
 * calls the two timed-task beans' methods directly and checks the rows they write. The status task
 * moves expired tasks in state 4 to state 6 and records a count in task_stats. The record task
 * turns each clean table's step-0 and later rows into one task_operation_record row. The task-info
 * service then summarizes those records, so its test first runs the record task. setUp deletes by
 * the fixed codes and table names before inserting, so reruns start from the same rows.
 */
package com.quanovio.data.statistics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quanovio.data.GovernanceTest;
import com.quanovio.data.datagovernance.api.statistics.bo.QryTaskInfoReqBO;
import com.quanovio.data.datagovernance.api.statistics.bo.TaskInfoBO;
import com.quanovio.data.service.busi.impl.timedTask.EditCleanStatusTimedTask;
import com.quanovio.data.service.busi.impl.timedTask.InsertTaskRecordTimedTask;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The two timed tasks, run as their schedule runs them (the bean's method), over the clean tasks of two clean tables
 * of department TT1 and yesterday's clean runs; and the task statistics read from the run records they write.
 */
class TimedTaskTest extends GovernanceTest {

    /**
     * Computed once when the class loads, in ISO form; it is used both for the seeded etl_time
     * values and in the expected strings.
     */
    private static final String YESTERDAY = LocalDate.now().minusDays(1).toString();

    @Autowired
    private EditCleanStatusTimedTask editCleanStatusTimedTask;
    @Autowired
    private InsertTaskRecordTimedTask insertTaskRecordTimedTask;
    @Autowired
    private QryTaskInfoService taskInfoService;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void cleanTasksAndRuns() {
        jdbc.update("DELETE FROM clean_task_info WHERE task_code IN (990401, 990402, 990403)");
        jdbc.update("DELETE FROM clean_table_info WHERE table_code IN (990411, 990412)");
        jdbc.update("DELETE FROM dws_process_count_df WHERE dept_no = 'TT1'");
        jdbc.update("DELETE FROM task_operation_record WHERE table_name IN ('tt_a', 'tt_c')");
        jdbc.update("INSERT INTO clean_table_info (table_code, table_name, table_desc, dept_code, dept_name, table_status) "
                + "VALUES (990411, 'tt_a', '表A', 'TT1', '定时一部', '1'), (990412, 'tt_c', '表C', 'TT1', '定时一部', '1')");
        // 990401 is in state 4 and expired yesterday; 990402 is in state 4 and still valid; 990403
        // expired but is in state 3, and its table 990499 is not a clean table.
        jdbc.update("INSERT INTO clean_task_info (task_code, table_code, clean_cycle, clean_switch, clean_status, eff_date, "
                + "exp_date) VALUES (990401, 990411, 'd', '2', '4', NOW() - INTERVAL 30 DAY, NOW() - INTERVAL 1 DAY), "
                + "(990402, 990412, 'd', '2', '4', NOW() - INTERVAL 30 DAY, NOW() + INTERVAL 30 DAY), "
                + "(990403, 990499, 'd', '2', '3', NOW() - INTERVAL 30 DAY, NOW() - INTERVAL 1 DAY)");
        String dt = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        // tt_a ran from 01:00:00 to 01:10:30; tt_c started and did not end; tt_x is no clean table
        for (Object[] step : new Object[][]{{"tt_a", "0", "01:00:00"}, {"tt_a", "1", "01:10:30"}, {"tt_a", "2", "01:10:30"},
                {"tt_c", "0", "02:00:00"}, {"tt_x", "0", "03:00:00"}}) {
            jdbc.update("INSERT INTO dws_process_count_df (dt, step_no, etl_level, dept_no, dept_name, table_name_e, total, "
                    + "etl_time) VALUES (?, ?, 'stg', 'TT1', '定时一部', ?, 10, ?)", dt, step[1], step[0],
                    YESTERDAY + " " + step[2]);
        }
    }

    private String status(long taskCode) {
        return jdbc.queryForObject("SELECT clean_status FROM clean_task_info WHERE task_code = ?", String.class, taskCode);
    }

    @Test
    void editCleanStatusFinishesTheRunningTasksThatExpiredAndCountsTheFinished() {
        editCleanStatusTimedTask.editCleanStatusTimedTask();
        // Only 990401 changes, to 6: the status task needs both state 4 and a past exp_date.
        assertEquals("6/4/3", status(990401) + "/" + status(990402) + "/" + status(990403));
        Map<String, Object> stats = jdbc.queryForMap("SELECT task_date, task_sum FROM task_stats ORDER BY task_date DESC LIMIT 1");
        // The newest task_stats row's task_sum must equal the number of tasks in state 6 across
        // the whole table, not just this test's tasks.
        assertEquals(jdbc.queryForObject("SELECT COUNT(1) FROM clean_task_info WHERE clean_status = '6'", Integer.class),
                stats.get("task_sum"));
    }

    @Test
    void insertTaskRecordRecordsYesterdaysRunOfEachCleanTask() {
        insertTaskRecordTimedTask.insertTaskRecordTimedTask();
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT task_code, table_name, table_desc, start_time, end_time, "
                + "run_time FROM task_operation_record WHERE table_name IN ('tt_a', 'tt_c', 'tt_x') ORDER BY table_name");
        // run_time 630 is the 10 min 30 s from 01:00:00 to 01:10:30. tt_c never ended, so its end
        // and run times are null, and tt_x gets no record. The expected "T01:00" is
        // LocalDateTime's text form, which drops zero seconds.
        assertEquals("990401/tt_a/表A/" + YESTERDAY + "T01:00/" + YESTERDAY + "T01:10:30/630,"
                + "990402/tt_c/表C/" + YESTERDAY + "T02:00/null/null", rows.stream().map(r -> r.get("task_code") + "/"
                + r.get("table_name") + "/" + r.get("table_desc") + "/" + r.get("start_time") + "/" + r.get("end_time")
                + "/" + r.get("run_time")).collect(Collectors.joining(",")));
    }

    @Test
    void taskInfoCountsTheRunsOfADayThatEndedAndThatDidNot() {
        insertTaskRecordTimedTask.insertTaskRecordTimedTask();
        QryTaskInfoReqBO req = new QryTaskInfoReqBO();
        req.setEtlTimeStart(YESTERDAY + " 00:00:00");
        req.setEtlTimeEnd(YESTERDAY + " 23:59:59");
        List<TaskInfoBO> rows = taskInfoService.taskInfo(req).getRows();
        // Yesterday gives one row: 2 runs, with tt_a counted as ended and tt_c as not ended.
        assertEquals(YESTERDAY + ":2/1/1", rows.stream().map(b -> b.getDate() + ":" + b.getTotalTask() + "/"
                + b.getSuccessTask() + "/" + b.getFailTask()).collect(Collectors.joining(",")));
    }
}
