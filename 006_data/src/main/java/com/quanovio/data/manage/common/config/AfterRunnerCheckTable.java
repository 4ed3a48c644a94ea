/*
 * Runs once at startup to make the two monthly behavior tables exist that are about to be needed.
 * It builds the current month's 23:50 cutoff on its last day and measures how far away that is. In
 * the ten minutes before the cutoff it asks `createBehaviorTable` for the next and the current
 * month; at any other time, for the current and the previous month.
 */
package com.quanovio.data.manage.common.config;

import com.quanovio.data.manage.common.util.DateUtil;
import com.quanovio.data.manage.service.ReportStatisticsService;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.YearMonth;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@Component
@Order(1)
public class AfterRunnerCheckTable implements ApplicationRunner {

    private static final Logger log = LoggerFactory.getLogger(ApplicationRunner.class);
    @Autowired
    ReportStatisticsService reportStatisticsService;

    @Override
    public void run(ApplicationArguments args) {
        checkTableStatus();
    }

    private void checkTableStatus() {
        LocalDateTime now = LocalDateTime.now();
        YearMonth yearMonth = YearMonth.from(now);
        int lastDayOfMonth = yearMonth.atEndOfMonth().getDayOfMonth();
        // For a 30-day month this is day 30 at 23:50; `atEndOfMonth` also handles February and
        // leap years.
        LocalDateTime endOfMonth = LocalDateTime.of(now.getYear(), now.getMonthValue(), lastDayOfMonth, 23, 50);
        Duration between = Duration.between(now, endOfMonth);
        String month = "";
        String lastMonth = "";
        // `isNegative` sends times after 23:50 to the else branch, and `toMinutes` truncates.
        // Example: at 23:45 on the 31st the gap is 5 minutes, so the next and the current month
        // are chosen. At 23:39:30 the gap of 10m30s still counts as 10.
        if (!between.isNegative() && between.toMinutes() <= 10) {
            log.info("当前时间在本月的最后十分钟,判断是否创建了下个月以及这个月的表");
            month = DateUtil.getNextMonth();
            lastMonth = DateUtil.getNowMonth();
        } else {
            log.info("当前时间不在本月的最后十分钟,判断是否创建了这个月以及上个月的表");
            month = DateUtil.getNowMonth();
            lastMonth = DateUtil.getLastMonthFormatted();
        }
        // Both calls always run, one per chosen month, and the current month is passed in either
        // branch.
        reportStatisticsService.createBehaviorTable(month);
        reportStatisticsService.createBehaviorTable(lastMonth);
    }

}
