/*
 * Starts the Spring Boot service and takes beans only from the busi.impl and plugin.cache
 * packages. Dubbo services are exported from busi.impl, MyBatis mappers are registered from dao,
 * and scheduled tasks are enabled. The single bean it declares is a pagination interceptor set up
 * with the configured SQL dialect.
 */
package com.quanovio.data;

import com.quanovio.plugin.db.PaginationStatementHandlerInterceptor;

import java.util.Properties;

import org.apache.dubbo.config.spring.context.annotation.EnableDubbo;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 数据治理服务(data-governance-service)启动类：Dubbo 服务提供者
 */
@SpringBootApplication(scanBasePackages = {"com.quanovio.data.service.busi.impl", "com.quanovio.plugin.cache"})
@EnableDubbo(scanBasePackages = "com.quanovio.data.service.busi.impl")
@MapperScan("com.quanovio.data.dao")
@EnableScheduling
public class DataGovernanceApplication {

    public static void main(String[] args) {
        SpringApplication.run(DataGovernanceApplication.class, args);
    }

    @Bean
    public PaginationStatementHandlerInterceptor paginationStatementHandlerInterceptor(
            @Value("${dialectClass:mysql}") String dialectClass) {
        PaginationStatementHandlerInterceptor interceptor = new PaginationStatementHandlerInterceptor();
        Properties properties = new Properties();
        // The dialect goes to the interceptor through setProperties under the key "dialectClass".
        properties.setProperty("dialectClass", dialectClass);
        interceptor.setProperties(properties);
        return interceptor;
    }
}
