/*
 * Starts the Spring application with component scanning limited to the listed packages and MyBatis
 * mappers taken from two dao packages, turns on scheduled and async methods, and supplies the
 * async thread pool and a default transaction definition.
 */
package com.quanovio.data;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * 搜索引擎(search-engine)启动类：搜索、管理后台与行为日志，端口 8007，路径 /searchengine
 */
@SpringBootApplication(scanBasePackages = {"com.quanovio.data.config", "com.quanovio.data.searchengine",
        "com.quanovio.data.manage", "com.quanovio.data.behavior", "com.quanovio.plugin.cache"})
@MapperScan({"com.quanovio.data.dao", "com.quanovio.data.behavior.dao"})
@EnableScheduling
@EnableAsync
public class SearchEngineApplication {

    public static void main(String[] args) {
        SpringApplication.run(SearchEngineApplication.class, args);
    }

    // Both names are registered so that @EnableAsync, which looks for a bean named taskExecutor,
    // picks up this pool.
    @Bean(name = {"threadPoolTaskExecutor", "taskExecutor"})
    public ThreadPoolTaskExecutor threadPoolTaskExecutor() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        executor.setCorePoolSize(4);
        executor.setMaxPoolSize(8);
        // Extra threads start only once the queue is full: with 1009 tasks pending, 4 run, 1000
        // wait in the queue, 4 more threads take the next four, and the last task is rejected.
        executor.setQueueCapacity(1000);
        executor.setThreadNamePrefix("search-engine-");
        return executor;
    }

    @Bean
    public TransactionDefinition transactionDefinition() {
        return new DefaultTransactionDefinition();
    }
}
