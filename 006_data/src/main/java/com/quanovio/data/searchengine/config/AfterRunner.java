/*
 * Runs one cache synchronization when the Spring Boot application starts, after the context is
 * ready, by calling SyncCacheService.initSync between a start log and an end log.
 */
package com.quanovio.data.searchengine.config;

import com.quanovio.data.searchengine.service.SyncCacheService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@Component
@Order(value=1)
public class AfterRunner implements ApplicationRunner {

    /**
     * The logger category is ApplicationRunner, not this class, so these messages are filtered
     * under that name.
     */
    private static final Logger logger = LoggerFactory.getLogger(ApplicationRunner.class);

    @Autowired
    private SyncCacheService syncCacheService;

    @Override
    public void run(ApplicationArguments args) throws Exception {
        logger.info("==============同步数据开始=============");
        // Any exception here leaves run, so the end log is skipped and Spring Boot treats it as a
        // failed startup.
        syncCacheService.initSync();
        logger.info("==============同步数据结束=============");
    }


}
