/*
 * Starts a JFinal ActiveRecord layer on one Hikari pool built from the spring.datasource settings.
 * It registers two configs, DATAPLAT and BEHAVIOR, that share that pool, and exposes the DATAPLAT
 * plugin as the bean. If a JFinal config already hands out a connection, nothing new is started
 * and the bean is null. Any startup error ends the process.
 */
package com.quanovio.data.config;

import com.jfinal.plugin.activerecord.ActiveRecordPlugin;
import com.jfinal.plugin.activerecord.DbKit;
import com.jfinal.plugin.activerecord.dialect.MysqlDialect;
import com.jfinal.plugin.hikaricp.HikariCpPlugin;

import java.sql.Connection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 配置主数据库。
 *
 */
@Configuration
public class MuitDataSourceConfig {

    private static final Logger log = LoggerFactory.getLogger(MuitDataSourceConfig.class);

    @Value("${spring.datasource.url}")
    private String mainDbUrl;
    @Value("${spring.datasource.username}")
    private String mainDbUname;
    @Value("${spring.datasource.password}")
    private String mainDbPwd;

    @Bean
    public ActiveRecordPlugin getActiveRecordPlugin(){
        try {
            // jfinal连接已创建直接退出
            if(DbKit.getConfig() != null){
                Connection conn = DbKit.getConfig().getConnection();
                if(conn != null){
                    DbKit.getConfig().close(conn);
                    return null;
                }
            }
            // 主库
            HikariCpPlugin dp =new HikariCpPlugin(mainDbUrl, mainDbUname, mainDbPwd);
            // The pool is started first because each ActiveRecord plugin takes its connections
            // from it.
            dp.start();
            ActiveRecordPlugin arp = new ActiveRecordPlugin("DATAPLAT", dp);
            arp.setDialect(new MysqlDialect());
            arp.start();
            // 行为日志库(BEHAVIOR)与主库同库
            ActiveRecordPlugin behavior = new ActiveRecordPlugin("BEHAVIOR", dp);
            behavior.setDialect(new MysqlDialect());
            behavior.start();
            log.info("多数据源连接成功!");
            return arp;
        }catch (Exception e){
            e.printStackTrace();
            log.error("多数据源连接失败，应用已经停止！");
            // Exits the JVM, so the return below is never reached.
            System.exit(-1);
            return null;
        }
    }
}
