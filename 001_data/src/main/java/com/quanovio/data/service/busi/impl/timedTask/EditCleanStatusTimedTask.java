/*
 * Periodically marks every clean task returned by the DAO's task query with clean status "6", then
 * records a statistics row holding how many tasks now carry that status. The single scheduled
 * method runs its DAO steps in order: batch status update, count by status, stats insert. A failed
 * initial lookup is only logged, while a failure in any later step throws ZTBusinessException and
 * skips the steps after it.
 */
package com.quanovio.data.service.busi.impl.timedTask;

import com.quanovio.data.dao.CleanTaskInfoDao;
import com.quanovio.data.dao.TaskStatsDao;
import com.quanovio.data.po.CleanTaskInfoPO;
import com.quanovio.data.po.TaskStatsPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class EditCleanStatusTimedTask {

    private static final Logger logger = LoggerFactory.getLogger(EditCleanStatusTimedTask.class);

    private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @Autowired
    private CleanTaskInfoDao cleanTaskInfoDao;
    @Autowired
    private TaskStatsDao taskStatsDao;

    /**
     * Timing comes from the task.time property, read as a Spring cron expression.
     */
    @Scheduled(cron = "${task.time}")
    public void editCleanStatusTimedTask() {
        logger.info("当前时间为：{}", simpleDateFormat.format(new Date()));

        List<CleanTaskInfoPO> cleanTaskInfoPOList = new ArrayList<>();
        // If this query fails the list stays empty, so the batch update is skipped but the count
        // and the stats insert still run.
        try {
            cleanTaskInfoPOList = cleanTaskInfoDao.getCleanTaskInfoPO();
        }catch (Exception e){
            logger.error("EditCleanStatusTimedTask========>qry查询表信息失败",e);
        }

        if (!CollectionUtils.isEmpty(cleanTaskInfoPOList)) {
            List<Long> tableCodeList = new ArrayList<>();
            for (CleanTaskInfoPO cleanTaskInfoPO : cleanTaskInfoPOList) {
                tableCodeList.add(cleanTaskInfoPO.getTableCode());
            }
            String cleanStatus = "6";
            try {
               // Status "6" is written for all collected table codes in one call; with no codes
               // this block is not reached.
               cleanTaskInfoDao.updateBatchCleanStatusNoUpdateTime(tableCodeList.toArray(new Long[tableCodeList.size()]), cleanStatus);
            }catch (Exception e){
                logger.error("EditCleanStatusTimedTask========>edit批量更改状态失败",e);
                throw new ZTBusinessException("批量更改状态失败");
            }
        }
        // The probe object's only set field is the status, so the count covers every task with
        // status "6", not just those updated in this run.
        CleanTaskInfoPO cleanTaskInfoPO = new CleanTaskInfoPO();
        cleanTaskInfoPO.setCleanStatus("6");

        int count = 0;
        try {
           count = cleanTaskInfoDao.getCheckBy(cleanTaskInfoPO);
        }catch (Exception e){
            logger.error("EditCleanStatusTimedTask========>查询失败",e);
            throw new ZTBusinessException("查询失败");
        }
        TaskStatsPO taskStatsPO = new TaskStatsPO();
        // Each run adds one stats row, stamped with the current time.
        taskStatsPO.setTaskDate(new Date());
        taskStatsPO.setTaskSum(count);
        try {
          taskStatsDao.insert(taskStatsPO);
        }catch (Exception e){
            logger.error("EditCleanStatusTimedTask========>新增任务历史失败",e);
            throw new ZTBusinessException("新增任务历史失败");
        }
    }
}
