/*
 * Runs optimizeDataService.getRaNerResult at minute zero of every hour and logs its start and end.
 * It uses no lock, so each instance that runs this schedule makes the call.
 */
package com.quanovio.data.manage.task;

import com.quanovio.data.manage.service.OptimizeDataService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.Scheduled;

@Configuration
public class optimizeDataTask {
    private static final Logger log = LoggerFactory.getLogger(optimizeDataTask.class);
    @Autowired
    OptimizeDataService optimizeDataService;

    @Scheduled(cron = "0 0 */1 * * ?")
    protected void optimizeData() {
        log.info("数据优化定时任务=============start");
        optimizeDataService.getRaNerResult();


        log.info("数据优化定时任务=============end");
    }
}
