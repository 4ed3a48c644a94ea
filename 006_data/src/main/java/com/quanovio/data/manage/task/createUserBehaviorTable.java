/*
 * Creates next month's behavior log tables ahead of time, with a Redis lock so that only one
 * instance does the work per day. The lock key ends with the current date, so each day gets its
 * own key, and the lock is released in finally after the run.
 */
package com.quanovio.data.manage.task;

import com.quanovio.data.manage.common.util.DateUtil;
import com.quanovio.data.manage.constant.JedisHelper;
import com.quanovio.data.manage.service.ReportStatisticsService;
import com.quanovio.plugin.cache.CacheClient;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.Scheduled;

/**
 * Runs at 23:50 on each of days 28 to 31 that the month has, so it can fire up to four times per
 * month. Each run creates next month's tables (createBehaviorTable skips tables that exist).
 */
@Configuration
public class createUserBehaviorTable {

    private static final Logger log = LoggerFactory.getLogger(createUserBehaviorTable.class);

    @Autowired
    ReportStatisticsService reportStatisticsService;

    @Autowired
    private CacheClient cacheClient;

    @Scheduled(cron = "0 50 23 28-31 * ?")
    protected void statisticUserBehavior() {
        String lockKey = "user_action_table_"+DateUtil.getCurrentDateNew();
        try{
            //若未获取到锁
            Boolean flag = JedisHelper.tryGetDistributedLock(cacheClient.getJedisPool().getResource(), lockKey, false, null);
            if(!flag){
                log.info("-----------创建用户行为表定时任务有其他进程正在执行中,直接返回----");
                return;
            }

            // Adds one month before formatting, so a run in December gives January of the next
            // year, and the year rolls over correctly.
            LocalDate now = LocalDate.now().plusMonths(1);
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMM");
            String yearMonth = now.format(formatter);
            reportStatisticsService.createBehaviorTable(yearMonth);

        }catch(Exception e){
            log.error("定时任务失败，失败原因为:",e);
        } finally{
            JedisHelper.releaseDistributedLock(cacheClient.getJedisPool().getResource(), lockKey,null);
        }
    }
}
