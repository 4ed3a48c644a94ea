/*
 * Periodically builds one operation record per row returned by the task DAO's table-name query and
 * stores them all with one batch insert. For each row it resolves the table entry with status "1"
 * by table name and dept number, then the task by that table's code. It then reads the step "0"
 * and step "1" ETL times to fill in the start, end and run time. Any DAO failure throws
 * ZTBusinessException and ends the run before the batch insert, so a run stores either all its
 * records or none.
 */
package com.quanovio.data.service.busi.impl.timedTask;

import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.CleanTaskInfoDao;
import com.quanovio.data.dao.TaskOperationRecordDao;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.CleanTaskInfoPO;
import com.quanovio.data.po.DwsProcessCountDfPO;
import com.quanovio.data.po.TaskOperationRecordPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class InsertTaskRecordTimedTask {

    private static final Logger logger = LoggerFactory.getLogger(InsertTaskRecordTimedTask.class);
    @Autowired
    private CleanTaskInfoDao cleanTaskInfoDao;
    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;
    @Autowired
    private TaskOperationRecordDao taskOperationRecordDao;

    /**
     * Timing comes from the task.time.insert property, read as a Spring cron expression.
     */
    @Scheduled(cron = "${task.time.insert}")
    public void insertTaskRecordTimedTask() {
        logger.info("start!");
        // ns divides a millisecond difference into seconds; sec is shared across rows and is set
        // only when both times exist.
        long ns = 1000L;
        long sec = 0L;
        List<DwsProcessCountDfPO> dwsProcessCountDfPOList = new ArrayList<>();
        try {
            dwsProcessCountDfPOList = cleanTaskInfoDao.getTableName();
        } catch (Exception e) {
            logger.error("EditCleanStatusTimedTask========>查询失败", e);
            throw new ZTBusinessException("查询失败");
        }
        List<TaskOperationRecordPO> taskOperationRecordPOList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(dwsProcessCountDfPOList)) {
            for (DwsProcessCountDfPO dwsProcessCountDfPO : dwsProcessCountDfPOList) {
                TaskOperationRecordPO taskOperationRecordPO = new TaskOperationRecordPO();
                CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
                cleanTableInfoPO.setTableName(dwsProcessCountDfPO.getTableNameE());
                cleanTableInfoPO.setDeptCode(dwsProcessCountDfPO.getDeptNo());
                cleanTableInfoPO.setTableStatus("1");
                try {
                    // Only table entries with status "1" match; the returned object replaces the
                    // probe, so its table code, name and description feed the later steps.
                    cleanTableInfoPO = cleanTableInfoDao.getModelBy(cleanTableInfoPO);
                } catch (Exception e) {
                    logger.error("EditCleanStatusTimedTask========>查询表编码失败", e);
                    throw new ZTBusinessException("查询表编码失败");
                }

                CleanTaskInfoPO cleanTaskInfoPO1 = new CleanTaskInfoPO();
                cleanTaskInfoPO1.setTableCode(cleanTableInfoPO.getTableCode());
                try {
                    // The task lookup is keyed only by the table code found above; its task code
                    // goes into the record.
                    cleanTaskInfoPO1 = cleanTaskInfoDao.getModelBy(cleanTaskInfoPO1);
                } catch (Exception e) {
                    logger.error("EditCleanStatusTimedTask========>查询任务编码失败", e);
                    throw new ZTBusinessException("查询任务编码失败");
                }
                DwsProcessCountDfPO startPO =new DwsProcessCountDfPO();
                try{
                    // The source row itself is the query parameter, so its step number must be set
                    // right before each getTime call; "0" selects the start time.
                    dwsProcessCountDfPO.setStepNo("0");
                    startPO = cleanTaskInfoDao.getTime(dwsProcessCountDfPO);
                } catch (Exception e) {
                    logger.error("EditCleanStatusTimedTask========>查询开始时间失败", e);
                    throw new ZTBusinessException("查询开始时间失败");
                }

                DwsProcessCountDfPO endPO =new DwsProcessCountDfPO();
                try{
                    // This overwrites the step set above, so this call reads the step "1" (end)
                    // time.
                    dwsProcessCountDfPO.setStepNo("1");
                    endPO = cleanTaskInfoDao.getTime(dwsProcessCountDfPO);
                } catch (Exception e) {
                    logger.error("EditCleanStatusTimedTask========>查询结束时间失败", e);
                    throw new ZTBusinessException("查询结束时间失败");
                }

                taskOperationRecordPO.setTaskCode(cleanTaskInfoPO1.getTaskCode());
                taskOperationRecordPO.setTableName(cleanTableInfoPO.getTableName());
                taskOperationRecordPO.setTableDesc(cleanTableInfoPO.getTableDesc());
                // A null lookup leaves that time unset in the record instead of failing the run.
                if (null != startPO){
                    taskOperationRecordPO.setStartTime(startPO.getEtlTime());
                }

                if (null != endPO){
                    taskOperationRecordPO.setEndTime(endPO.getEtlTime());
                }
                if (null != startPO && null != endPO){
                   // Date.getTime gives milliseconds, so a start of 10:00:00.000 and an end of
                   // 10:02:30.500 give a diff of 150500 and a sec of 150; integer division drops
                   // the fraction.
                   long diff = endPO.getEtlTime().getTime() - startPO.getEtlTime().getTime();
                    sec  = diff/ns;
                    taskOperationRecordPO.setRunTime((int)sec);
                }

                taskOperationRecordPOList.add(taskOperationRecordPO);
            }
            if (!CollectionUtils.isEmpty(taskOperationRecordPOList)) {
                try {
                    // There is a single insert after the loop, so records reach storage only if
                    // the lookups succeeded for every row.
                    taskOperationRecordDao.insertBatch(taskOperationRecordPOList);
                } catch (Exception e) {
                    logger.error("EditCleanStatusTimedTask========>批量新增失败", e);
                    throw new ZTBusinessException("批量新增失败");
                }
            }
        }
    }
}
