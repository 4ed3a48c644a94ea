/*
 * Daily job, 01:30 unless task.time.user.action.statistic sets another cron, that adds yesterday's
 * user behavior statistics and then deletes old word statistics. A Redis lock keyed by the current
 * date lets only one instance run per day, and finally releases it.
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

@Configuration
public class statisticUserBehavior {

    private static final Logger log = LoggerFactory.getLogger(statisticUserBehavior.class);

    @Autowired
    ReportStatisticsService reportStatisticsService;

    @Autowired
    private CacheClient cacheClient;

    @Scheduled(cron = "${task.time.user.action.statistic:0 30 01 * * ?}")
    protected void statisticUserBehavior() {
        String lockKey = "user_action_statistic_"+DateUtil.getCurrentDateNew();
        try{
            //若未获取到锁
            Boolean flag = JedisHelper.tryGetDistributedLock(cacheClient.getJedisPool().getResource(), lockKey, false, null);
            if(!flag){
                log.info("-----------用户行为统计定时任务有其他进程正在执行中,直接返回----");
                return;
            }

        // Passes the month and date that DateUtil gives for yesterday, so the statistics cover the
        // last full day.
        String yearMonth = DateUtil.getYesMonth();
        String yesterdayDate = DateUtil.getYesterday();
        log.info("昨天月为:{},昨天日期为:{}",yearMonth,yesterdayDate);
        reportStatisticsService.incrementStatistics(yearMonth,yesterdayDate);

            // The cutoff is 30 days before today, formatted as yyyy-MM-dd, and is passed to
            // deleteWordStatistic after the statistics step.
            LocalDate date30DaysAgo = LocalDate.now().minusDays(30);
            DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            String formatted30Date = date30DaysAgo.format(dateFormatter);
            reportStatisticsService.deleteWordStatistic(formatted30Date);


        }catch(Exception e){
            log.error("定时任务失败，失败原因为:",e);
        } finally{
            log.error("释放锁:--");
            JedisHelper.releaseDistributedLock(cacheClient.getJedisPool().getResource(), lockKey,null);
        }
    }
}
